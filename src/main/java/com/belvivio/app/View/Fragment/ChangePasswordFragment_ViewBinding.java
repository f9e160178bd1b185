/*
 * Connects a ChangePasswordFragment to the views in an inflated layout. The constructor finds each
 * view by resource id under the given root, casts it to the stated class and writes it into the
 * fragment field of the same name, and unbind clears those fields. Calls must go constructor
 * first, then a single unbind, because a second unbind throws. Each field's declared type in the
 * fragment must accept the class passed here, since the found view is cast to that class before
 * assignment.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

/**
 * Held by the caller as an Unbinder so the bindings can be released later through unbind.
 */
public class ChangePasswordFragment_ViewBinding implements Unbinder {
    /**
     * The fragment receiving the views; unbind sets this to null.
     */
    private ChangePasswordFragment target;

    /**
     * Each lookup is required, so the layout must hold all 35 ids. The ButterKnife helper throws
     * if an id is absent under source or the view has another class, and the quoted text appears
     * only in that error.
     */
    public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
        this.target = target;

        // Lookups do not depend on each other, so their order does not change the result. A throw
        // at one line stops the constructor there, leaving the fields after it unset.
        target.ln_pw_form = Utils.findRequiredViewAsType(source, R.id.ln_pw_form, "field 'ln_pw_form'", LinearLayout.class);
        target.nested_pw_form = Utils.findRequiredViewAsType(source, R.id.nested_pw_form, "field 'nested_pw_form'", NestedScrollView.class);
        // Two separate WebView fields, each found by its own id; both views must be WebView or a
        // subclass of it.
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", WebView.class);
        target.mWebmask = Utils.findRequiredViewAsType(source, R.id.mWebmask, "field 'mWebmask'", WebView.class);
        // The text_input_layout ids, including the OTP one below, are bound as TextView. The views
        // at those ids must therefore be TextView or a subclass for the type check to pass.
        target.text_input_layout_old_pwd = Utils.findRequiredViewAsType(source, R.id.text_input_layout_old_pwd, "field 'text_input_layout_old_pwd'", TextView.class);
        target.txt_old_pwd = Utils.findRequiredViewAsType(source, R.id.txt_old_pwd, "field 'txt_old_pwd'", EditText.class);
        target.text_input_layout_new_pwd = Utils.findRequiredViewAsType(source, R.id.text_input_layout_new_pwd, "field 'text_input_layout_new_pwd'", TextView.class);
        target.txt_new_pwd = Utils.findRequiredViewAsType(source, R.id.txt_new_pwd, "field 'txt_new_pwd'", EditText.class);
        target.text_input_layout_verify_new_pwd = Utils.findRequiredViewAsType(source, R.id.text_input_layout_verify_new_pwd, "field 'text_input_layout_verify_new_pwd'", TextView.class);
        target.txt_verify_new_pwd = Utils.findRequiredViewAsType(source, R.id.txt_verify_new_pwd, "field 'txt_verify_new_pwd'", EditText.class);
        // Containers are bound with differing classes (FrameLayout, RelativeLayout, LinearLayout).
        // Each must match what the layout declares at that id.
        target.fm_Submit = Utils.findRequiredViewAsType(source, R.id.fm_Submit, "field 'fm_Submit'", FrameLayout.class);
        target.btnBackCP = Utils.findRequiredViewAsType(source, R.id.btnBackCP, "field 'btnBackCP'", Button.class);
        target.btnNextCP = Utils.findRequiredViewAsType(source, R.id.btnNextCP, "field 'btnNextCP'", Button.class);
        target.rlt_otp = Utils.findRequiredViewAsType(source, R.id.rlt_otp, "field 'rlt_otp'", RelativeLayout.class);
        target.rl_logo = Utils.findRequiredViewAsType(source, R.id.rl_logo, "field 'rl_logo'", FrameLayout.class);
        target.txt_title_one_time = Utils.findRequiredViewAsType(source, R.id.txt_title_one_time, "field 'txt_title_one_time'", TextView.class);
        target.tv_otp_mobile = Utils.findRequiredViewAsType(source, R.id.tv_otp_mobile, "field 'tv_otp_mobile'", TextView.class);
        target.fm_mobile = Utils.findRequiredViewAsType(source, R.id.fm_mobile, "field 'fm_mobile'", FrameLayout.class);
        target.editCountryCode = Utils.findRequiredViewAsType(source, R.id.editCountryCode, "field 'editCountryCode'", EditText.class);
        target.lyMobileNumber = Utils.findRequiredViewAsType(source, R.id.lyMobileNumber, "field 'lyMobileNumber'", RelativeLayout.class);
        target.editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field 'editMobile'", EditText.class);
        target.fm_otp = Utils.findRequiredViewAsType(source, R.id.fm_otp, "field 'fm_otp'", RelativeLayout.class);
        target.text_input_layout_otp = Utils.findRequiredViewAsType(source, R.id.text_input_layout_otp, "field 'text_input_layout_otp'", TextView.class);
        // etOTP, editMobile and editCountryCode are separate EditText fields, each found by its
        // own id, just like the password inputs above.
        target.etOTP = Utils.findRequiredViewAsType(source, R.id.etOTP, "field 'etOTP'", EditText.class);
        target.fm_resend = Utils.findRequiredViewAsType(source, R.id.fm_resend, "field 'fm_resend'", RelativeLayout.class);
        target.btnResend = Utils.findRequiredViewAsType(source, R.id.btnResend, "field 'btnResend'", Button.class);
        target.ll_bottom_mob = Utils.findRequiredViewAsType(source, R.id.ll_bottom_mob, "field 'll_bottom_mob'", LinearLayout.class);
        target.btnBackMobile = Utils.findRequiredViewAsType(source, R.id.btnBackMobile, "field 'btnBackMobile'", Button.class);
        target.btnNextMobile = Utils.findRequiredViewAsType(source, R.id.btnNextMobile, "field 'btnNextMobile'", Button.class);
        target.ll_bottom_otp = Utils.findRequiredViewAsType(source, R.id.ll_bottom_otp, "field 'll_bottom_otp'", LinearLayout.class);
        target.btnBackOTP = Utils.findRequiredViewAsType(source, R.id.btnBackOTP, "field 'btnBackOTP'", Button.class);
        target.btnNextOTP = Utils.findRequiredViewAsType(source, R.id.btnNextOTP, "field 'btnNextOTP'", Button.class);
        target.tv_password_not_match = Utils.findRequiredViewAsType(source, R.id.tv_password_not_match, "field 'tv_password_not_match'", TextView.class);
        target.tvPasswordReq = Utils.findRequiredViewAsType(source, R.id.tvPasswordReq, "field 'tvPasswordReq'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the field to a local, so the clearing below still reaches the fragment once
        // this.target is null.
        ChangePasswordFragment target = this.target;
        // Guards against a second unbind: the first call leaves this.target null, so a repeat
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all 35 fields bound above so the fragment drops its view references. Adding a
        // lookup in the constructor needs a matching null line here.
        target.ln_pw_form = null;
        target.nested_pw_form = null;
        target.mWebview = null;
        target.mWebmask = null;
        target.text_input_layout_old_pwd = null;
        target.txt_old_pwd = null;
        target.text_input_layout_new_pwd = null;
        target.txt_new_pwd = null;
        target.text_input_layout_verify_new_pwd = null;
        target.txt_verify_new_pwd = null;
        target.fm_Submit = null;
        target.btnBackCP = null;
        target.btnNextCP = null;
        target.rlt_otp = null;
        target.rl_logo = null;
        target.txt_title_one_time = null;
        target.tv_otp_mobile = null;
        target.fm_mobile = null;
        target.editCountryCode = null;
        target.lyMobileNumber = null;
        target.editMobile = null;
        target.fm_otp = null;
        target.text_input_layout_otp = null;
        target.etOTP = null;
        target.fm_resend = null;
        target.btnResend = null;
        target.ll_bottom_mob = null;
        target.btnBackMobile = null;
        target.btnNextMobile = null;
        target.ll_bottom_otp = null;
        target.btnBackOTP = null;
        target.btnNextOTP = null;
        target.tv_password_not_match = null;
        target.tvPasswordReq = null;
        target.txtTitle = null;
    }
}
