/*
 * Connects each view field of TeleOTPProfileFragment to its view in the inflated layout, and
 * clears those fields again on unbind. The constructor looks up every id under source and casts it
 * to the field's declared type, and unbind nulls the same fourteen fields and can succeed only
 * once per binding.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;
import com.belvivio.app.Utils.OtpView;

import butterknife.internal.Utils;

public class TeleOTPProfileFragment_ViewBinding implements Unbinder {
    private TeleOTPProfileFragment target;

    /**
     * findRequiredViewAsType throws, naming the field in its message, when an id is missing or the
     * view has another type, so a layout without any of these views fails at bind time rather than
     * at first use.
     */
    public TeleOTPProfileFragment_ViewBinding(TeleOTPProfileFragment target, View source) {
        this.target = target;

        target.editInputCode = Utils.findRequiredViewAsType(source, R.id.editInputCode, "field 'editInputCode'", OtpView.class);
        target.lnOTPField = Utils.findRequiredViewAsType(source, R.id.lnOTPField, "field 'lnOTPField'", LinearLayout.class);
        target.lnOTPIncorrect = Utils.findRequiredViewAsType(source, R.id.lnOTPIncorrect, "field 'lnOTPIncorrect'", LinearLayout.class);
        target.txtOTPTitle = Utils.findRequiredViewAsType(source, R.id.txtOTPTitle, "field 'txtOTPTitle'", TextView.class);
        target.txtOTPSub = Utils.findRequiredViewAsType(source, R.id.txtOTPSub, "field 'txtOTPSub'", TextView.class);
        target.txtIncorrectTitle = Utils.findRequiredViewAsType(source, R.id.txtIncorrectTitle, "field 'txtIncorrectTitle'", TextView.class);
        target.txtIncorrectSub = Utils.findRequiredViewAsType(source, R.id.txtIncorrectSub, "field 'txtIncorrectSub'", TextView.class);
        target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txtCancel, "field 'txtCancel'", TextView.class);
        target.txtCountdown = Utils.findRequiredViewAsType(source, R.id.txtCountdown, "field 'txtCountdown'", TextView.class);
        target.txtResend = Utils.findRequiredViewAsType(source, R.id.txtResend, "field 'txtResend'", TextView.class);
        target.txtOTPNum = Utils.findRequiredViewAsType(source, R.id.txtOTPNum, "field 'txtOTPNum'", TextView.class);
        target.fmSubmitOTP = Utils.findRequiredViewAsType(source, R.id.fmSubmitOTP, "field 'fmSubmitOTP'", Button.class);
        target.fmTryAgain = Utils.findRequiredViewAsType(source, R.id.fmTryAgain, "field 'fmTryAgain'", Button.class);
        target.fmResendOTP = Utils.findRequiredViewAsType(source, R.id.fmResendOTP, "field 'fmResendOTP'", Button.class);
    }

    @Override
    public void unbind() {
        TeleOTPProfileFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means the binding no longer holds the fragment once unbind
        // returns.
        this.target = null;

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
