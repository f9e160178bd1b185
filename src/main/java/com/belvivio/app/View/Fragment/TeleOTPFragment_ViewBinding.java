/*
 * Connects each of TeleOTPFragment's fourteen @BindView fields to its view in the inflated layout,
 * and can release them again. The constructor looks up every id in source and casts the view to
 * the field's type. unbind sets those same fields back to null and drops its reference to the
 * fragment.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivio.app.R;
import com.belvivio.app.Utils.OtpView;

public class TeleOTPFragment_ViewBinding implements Unbinder {
    private TeleOTPFragment target;

    public TeleOTPFragment_ViewBinding(TeleOTPFragment target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if an id is absent from source or the view has a
        // different type, so a layout that drops one of these ids fails here as soon as
        // ButterKnife.bind runs.
        target.editInputCode = Utils.findRequiredViewAsType(source, R.id.editInputCode, "field 'editInputCode'", OtpView.class);
        target.lnOTPField = Utils.findRequiredViewAsType(source, R.id.ln_OTPField, "field 'lnOTPField'", LinearLayout.class);
        target.lnOTPIncorrect = Utils.findRequiredViewAsType(source, R.id.ln_OTPIncorrect, "field 'lnOTPIncorrect'", LinearLayout.class);
        target.txtOTPTitle = Utils.findRequiredViewAsType(source, R.id.txt_otpTitle, "field 'txtOTPTitle'", TextView.class);
        target.txtOTPSub = Utils.findRequiredViewAsType(source, R.id.txt_otpSub, "field 'txtOTPSub'", TextView.class);
        target.txtIncorrectTitle = Utils.findRequiredViewAsType(source, R.id.txt_incorrectTitle, "field 'txtIncorrectTitle'", TextView.class);
        target.txtIncorrectSub = Utils.findRequiredViewAsType(source, R.id.txt_incorrectSub, "field 'txtIncorrectSub'", TextView.class);
        target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txt_Cancel, "field 'txtCancel'", TextView.class);
        target.txtCountdown = Utils.findRequiredViewAsType(source, R.id.txt_countdown, "field 'txtCountdown'", TextView.class);
        target.txtResend = Utils.findRequiredViewAsType(source, R.id.txt_Resend, "field 'txtResend'", TextView.class);
        target.txtOTPNum = Utils.findRequiredViewAsType(source, R.id.txt_otpNum, "field 'txtOTPNum'", TextView.class);
        target.fmSubmitOTP = Utils.findRequiredViewAsType(source, R.id.fm_SubmitOTP, "field 'fmSubmitOTP'", Button.class);
        target.fmTryAgain = Utils.findRequiredViewAsType(source, R.id.fm_TryAgain, "field 'fmTryAgain'", Button.class);
        target.fmResendOTP = Utils.findRequiredViewAsType(source, R.id.fm_ResendOTP, "field 'fmResendOTP'", Button.class);
    }

    @Override
    public void unbind() {
        TeleOTPFragment target = this.target;
        // Clearing target first makes a second unbind throw "Bindings already cleared." instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only these fourteen view fields are reset; the fragment's other state is left untouched.
        target.editInputCode = null;
        target.lnOTPField = null;
        target.lnOTPIncorrect = null;
        target.txtOTPTitle = null;
        target.txtOTPSub = null;
        target.txtIncorrectTitle = null;
        target.txtIncorrectSub = null;
        target.txtCancel = null;
        target.txtCountdown = null;
        target.txtResend = null;
        target.txtOTPNum = null;
        target.fmSubmitOTP = null;
        target.fmTryAgain = null;
        target.fmResendOTP = null;
    }
}
