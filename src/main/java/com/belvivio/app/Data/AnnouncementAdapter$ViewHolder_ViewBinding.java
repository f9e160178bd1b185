/*
 * Connects an AnnouncementAdapter.ViewHolder to its card. The constructor finds the message
 * TextView and the slider RelativeLayout by id and stores them in the holder, and unbind sets both
 * back to null. Each lookup throws when its view is missing or of another type.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class AnnouncementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnnouncementAdapter.ViewHolder target;

  @UiThread
  public AnnouncementAdapter$ViewHolder_ViewBinding(AnnouncementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txt_announcement_message = Utils.findRequiredViewAsType(source, R.id.txt_announcement_message, "field 'txt_announcement_message'", TextView.class);
    target.rlt_announcement_slider = Utils.findRequiredViewAsType(source, R.id.rlt_announcement_slider, "field 'rlt_announcement_slider'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails the null check instead of running again.
    this.target = null;

    target.txt_announcement_message = null;
    target.rlt_announcement_slider = null;
  }
}
