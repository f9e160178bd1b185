/*
 * Connects a OneTimePasswordFragment to the views of its inflated layout and later releases them.
 * The constructor fills each view field from the source view by id, and unbind nulls the same
 * fields. Lookups are required, so a missing id or a view of the wrong class throws during
 * construction. unbind can run only once; a second call throws IllegalStateException.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class OneTimePasswordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind. Its null state is what marks the bindings
   * as already cleared.
   */
  private OneTimePasswordFragment target;

  public OneTimePasswordFragment_ViewBinding(OneTimePasswordFragment target, View source) {
    this.target = target;

    // Each lookup passes a description naming the field, which ButterKnife puts in its exception
    // message when the view is absent or has an unexpected class.
    target.rlt_container = Utils.findRequiredViewAsType(source, R.id.rlt_container, "field 'rlt_container'", RelativeLayout.class);
    target.txt_title_one_time = Utils.findRequiredViewAsType(source, R.id.txt_title_one_time, "field 'txt_title_one_time'", TextView.class);
    target.tv_otp_mobile = Utils.findRequiredViewAsType(source, R.id.tv_otp_mobile, "field 'tv_otp_mobile'", TextView.class);
    // The frame-named views use different classes: fm_mobile is a FrameLayout, while fm_otp and
    // fm_forgot below are RelativeLayouts. The layout must match each declared class or binding
    // fails.
    target.fm_mobile = Utils.findRequiredViewAsType(source, R.id.fm_mobile, "field 'fm_mobile'", FrameLayout.class);
    target.editCountryCode = Utils.findRequiredViewAsType(source, R.id.editCountryCode, "field 'editCountryCode'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field 'editMobile'", EditText.class);
    target.fm_otp = Utils.findRequiredViewAsType(source, R.id.fm_otp, "field 'fm_otp'", RelativeLayout.class);
    target.etOTP = Utils.findRequiredViewAsType(source, R.id.etOTP, "field 'etOTP'", EditText.class);
    target.fm_forgot = Utils.findRequiredViewAsType(source, R.id.fm_forgot, "field 'fm_forgot'", RelativeLayout.class);
    target.btnResend = Utils.findRequiredViewAsType(source, R.id.btnResend, "field 'btnResend'", Button.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.btnBackMobile = Utils.findRequiredViewAsType(source, R.id.btnBackMobile, "field 'btnBackMobile'", Button.class);
    target.btnNextMobile = Utils.findRequiredViewAsType(source, R.id.btnNextMobile, "field 'btnNextMobile'", Button.class);
    target.ll_bottomOTP = Utils.findRequiredViewAsType(source, R.id.ll_bottomOTP, "field 'll_bottomOTP'", LinearLayout.class);
    target.btnBackOTP = Utils.findRequiredViewAsType(source, R.id.btnBackOTP, "field 'btnBackOTP'", Button.class);
    target.btnNextOTP = Utils.findRequiredViewAsType(source, R.id.btnNextOTP, "field 'btnNextOTP'", Button.class);
  }

  @Override
  public void unbind() {
    OneTimePasswordFragment target = this.target;
    // Guards against a double unbind. After the first call the target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets exactly the sixteen fields set in the constructor. The two lists must be kept in step
    // when views are added or removed.
    target.rlt_container = null;
    target.txt_title_one_time = null;
    target.tv_otp_mobile = null;
    target.fm_mobile = null;
    target.editCountryCode = null;
    target.editMobile = null;
    target.fm_otp = null;
    target.etOTP = null;
    target.fm_forgot = null;
    target.btnResend = null;
    target.ll_bottom = null;
    target.btnBackMobile = null;
    target.btnNextMobile = null;
    target.ll_bottomOTP = null;
    target.btnBackOTP = null;
    target.btnNextOTP = null;
  }
}
