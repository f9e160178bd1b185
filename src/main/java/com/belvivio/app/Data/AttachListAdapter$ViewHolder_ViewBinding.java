/*
 * Connects an AttachListAdapter.ViewHolder to its card by finding the container, the thumbnail
 * image and the remove button by id and storing them in the holder. unbind sets all three back to
 * null. A missing or differently typed view makes the constructor throw.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class AttachListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttachListAdapter.ViewHolder target;

  @UiThread
  public AttachListAdapter$ViewHolder_ViewBinding(AttachListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rl_att = Utils.findRequiredViewAsType(source, R.id.rl_att, "field 'rl_att'", RelativeLayout.class);
    target.img_attach = Utils.findRequiredViewAsType(source, R.id.img_attach, "field 'img_attach'", ImageView.class);
    target.ib_remove = Utils.findRequiredViewAsType(source, R.id.ib_remove, "field 'ib_remove'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail the null check.
    this.target = null;

    target.rl_att = null;
    target.img_attach = null;
    target.ib_remove = null;
  }
}
