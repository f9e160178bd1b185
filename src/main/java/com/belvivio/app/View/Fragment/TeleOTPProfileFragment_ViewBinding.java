package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;
import com.belvivio.app.Utils.OtpView;

import binding.ViewFinder;

/**
 * Binds each annotated view of TeleOTPProfileFragment from the inflated layout and clears them
 * again on unbind.
 */
public class TeleOTPProfileFragment_ViewBinding implements Unbinder {
    private TeleOTPProfileFragment target;

    public TeleOTPProfileFragment_ViewBinding(TeleOTPProfileFragment target, View source) {
        this.target = target;

        target.editInputCode = ViewFinder.findRequiredViewAs(source, R.id.editInputCode, "field 'editInputCode'", OtpView.class);
        target.lnOTPField = ViewFinder.findRequiredViewAs(source, R.id.lnOTPField, "field 'lnOTPField'", LinearLayout.class);
        target.lnOTPIncorrect = ViewFinder.findRequiredViewAs(source, R.id.lnOTPIncorrect, "field 'lnOTPIncorrect'", LinearLayout.class);
        target.txtOTPTitle = ViewFinder.findRequiredViewAs(source, R.id.txtOTPTitle, "field 'txtOTPTitle'", TextView.class);
        target.txtOTPSub = ViewFinder.findRequiredViewAs(source, R.id.txtOTPSub, "field 'txtOTPSub'", TextView.class);
        target.txtIncorrectTitle = ViewFinder.findRequiredViewAs(source, R.id.txtIncorrectTitle, "field 'txtIncorrectTitle'", TextView.class);
        target.txtIncorrectSub = ViewFinder.findRequiredViewAs(source, R.id.txtIncorrectSub, "field 'txtIncorrectSub'", TextView.class);
        target.txtCancel = ViewFinder.findRequiredViewAs(source, R.id.txtCancel, "field 'txtCancel'", TextView.class);
        target.txtCountdown = ViewFinder.findRequiredViewAs(source, R.id.txtCountdown, "field 'txtCountdown'", TextView.class);
        target.txtResend = ViewFinder.findRequiredViewAs(source, R.id.txtResend, "field 'txtResend'", TextView.class);
        target.txtOTPNum = ViewFinder.findRequiredViewAs(source, R.id.txtOTPNum, "field 'txtOTPNum'", TextView.class);
        target.fmSubmitOTP = ViewFinder.findRequiredViewAs(source, R.id.fmSubmitOTP, "field 'fmSubmitOTP'", Button.class);
        target.fmTryAgain = ViewFinder.findRequiredViewAs(source, R.id.fmTryAgain, "field 'fmTryAgain'", Button.class);
        target.fmResendOTP = ViewFinder.findRequiredViewAs(source, R.id.fmResendOTP, "field 'fmResendOTP'", Button.class);
    }

    @Override
    public void unbind() {
        TeleOTPProfileFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call hits the check above.
        this.target = null;

        // Nulls every bound field so the fragment keeps no references to the destroyed view
        // hierarchy.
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
