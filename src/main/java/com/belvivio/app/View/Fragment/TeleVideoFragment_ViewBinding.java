/*
 * Butter Knife binding for TeleVideoFragment. The constructor finds each annotated view in the
 * inflated layout by id and assigns it to the matching fragment field, throwing if a view is
 * missing or has another type. unbind nulls those fields and drops the target, so the binding is
 * single-use.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belvivio.app.R;

public class TeleVideoFragment_ViewBinding implements Unbinder {
  private TeleVideoFragment target;

  /**
   * Fills every field in one pass; a failed lookup throws before the later fields are assigned.
   */
  public TeleVideoFragment_ViewBinding(TeleVideoFragment target, View source) {
    this.target = target;

    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.ivAudio, "field 'ivAudio'", ImageView.class);
    target.ivSwitchCamera = Utils.findRequiredViewAsType(source, R.id.ivSwitchCamera, "field 'ivSwitchCamera'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", Chronometer.class);
    target.mRemoteContainer = Utils.findRequiredViewAsType(source, R.id.remote_video_view_container, "field 'mRemoteContainer'", FrameLayout.class);
    target.mLocalContainer = Utils.findRequiredViewAsType(source, R.id.local_video_view_container, "field 'mLocalContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TeleVideoFragment target = this.target;
    // The target is cleared first, so a second unbind fails instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAudio = null;
    target.ivSwitchCamera = null;
    target.tvTime = null;
    target.mRemoteContainer = null;
    target.mLocalContainer = null;
  }
}
