/*
 * Connects each of DAJoinCallFragment's ten view fields to the view with the matching id in an
 * inflated layout. unbind clears them again.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class DAJoinCallFragment_ViewBinding implements Unbinder {
  private DAJoinCallFragment target;

  /**
   * Each lookup fails with an exception naming the field if the layout lacks the id or the view
   * has a different type, so the layout and these fields must stay in step.
   */
  public DAJoinCallFragment_ViewBinding(DAJoinCallFragment target, View source) {
    this.target = target;

    target.rl_join_call = Utils.findRequiredViewAsType(source, R.id.rl_join_call, "field 'rl_join_call'", RelativeLayout.class);
    target.tv_dialog_desc = Utils.findRequiredViewAsType(source, R.id.tv_dialog_desc, "field 'tv_dialog_desc'", TextView.class);
    target.ic_doctor_profile = Utils.findRequiredViewAsType(source, R.id.ic_doctor_profile, "field 'ic_doctor_profile'", ImageView.class);
    target.tv_doctor_title = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tv_doctor_title'", TextView.class);
    target.tv_clinic_title = Utils.findRequiredViewAsType(source, R.id.tv_clinic_title, "field 'tv_clinic_title'", TextView.class);
    target.rl_proceed = Utils.findRequiredViewAsType(source, R.id.rl_proceed, "field 'rl_proceed'", RelativeLayout.class);
    target.tvJoinCall = Utils.findRequiredViewAsType(source, R.id.tvJoinCall, "field 'tvJoinCall'", TextView.class);
    target.rl_video_call = Utils.findRequiredViewAsType(source, R.id.rl_video_call, "field 'rl_video_call'", RelativeLayout.class);
    target.img_join_close = Utils.findRequiredViewAsType(source, R.id.img_join_close, "field 'img_join_close'", ImageView.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  @Override
  public void unbind() {
    DAJoinCallFragment target = this.target;
    // Setting target to null below makes a second call fail this check and throw instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the fragment object lives on.
    target.rl_join_call = null;
    target.tv_dialog_desc = null;
    target.ic_doctor_profile = null;
    target.tv_doctor_title = null;
    target.tv_clinic_title = null;
    target.rl_proceed = null;
    target.tvJoinCall = null;
    target.rl_video_call = null;
    target.img_join_close = null;
    target.txt_copyright = null;
  }
}
