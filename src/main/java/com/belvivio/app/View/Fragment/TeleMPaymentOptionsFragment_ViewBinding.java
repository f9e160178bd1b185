/*
 * Connects the payment-options fragment's view fields to its layout and disconnects them again.
 * The constructor looks up each required view by id in the inflated layout and casts it to the
 * field's widget type, so a missing id or a wrong type fails right away. unbind releases the
 * target and sets every bound field to null, and it can run only once.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class TeleMPaymentOptionsFragment_ViewBinding implements Unbinder {
    private TeleMPaymentOptionsFragment target;

    /**
     * source must be the fragment's inflated layout; each lookup names its field so that a failure
     * says which one is missing.
     */
    public TeleMPaymentOptionsFragment_ViewBinding(TeleMPaymentOptionsFragment target,
                                                   View source) {
        this.target = target;

        // Each field is assigned in turn, so a missing view stops the constructor and leaves later
        // fields unassigned.
        target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tvPayment, "field 'tvPayment'",
                TextView.class);
        target.tvPaymentSub = Utils.findRequiredViewAsType(source, R.id.tvPaymentSub, "field" +
                " 'tvPaymentSub'", TextView.class);
        target.tv_total_bill = Utils.findRequiredViewAsType(source, R.id.tv_total_bill, "field " +
                "'tv_total_bill'", TextView.class);
        target.tv_grand_total = Utils.findRequiredViewAsType(source, R.id.tv_grand_total, "field" +
                " 'tv_grand_total'", TextView.class);
        target.txt_grand_total = Utils.findRequiredViewAsType(source, R.id.txt_grand_total,
                "field 'txt_grand_total'", TextView.class);
        target.tv_corporate_benefit = Utils.findRequiredViewAsType(source, R.id
                .tv_corporate_benefit, "field 'tv_corporate_benefit'", TextView.class);
        target.txt_corporate_benefit = Utils.findRequiredViewAsType(source, R.id
                .txt_corporate_benefit, "field 'txt_corporate_benefit'", TextView.class);
        target.tv_self_pay = Utils.findRequiredViewAsType(source, R.id.tv_self_pay, "field " +
                "'tv_self_pay'", TextView.class);
        target.txt_self_pay = Utils.findRequiredViewAsType(source, R.id.txt_self_pay, "field " +
                "'txt_self_pay'", TextView.class);
        target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field" +
                " 'tv_total_amount'", TextView.class);
        target.txt_total_amount = Utils.findRequiredViewAsType(source, R.id.txt_total_amount,
                "field 'txt_total_amount'", TextView.class);
        target.cb_term_cond = Utils.findRequiredViewAsType(source, R.id.cb_term_cond, "field " +
                "'cb_term_cond'", CheckBox.class);
        target.txt_term_cond = Utils.findRequiredViewAsType(source, R.id.txt_term_cond, "field " +
                "'txt_term_cond'", TextView.class);
        target.ln_payment = Utils.findRequiredViewAsType(source, R.id.ln_payment, "field " +
                "'ln_payment'", LinearLayout.class);
        target.tv_option1 = Utils.findRequiredViewAsType(source, R.id.tv_option1, "field " +
                "'tv_option1'", TextView.class);
        target.tv_option2 = Utils.findRequiredViewAsType(source, R.id.tv_option2, "field " +
                "'tv_option2'", TextView.class);
        target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'",
                Button.class);
    }

    @Override
    public void unbind() {
        TeleMPaymentOptionsFragment target = this.target;
        // Clearing target first means a second call hits this check and throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment must not touch these fields after unbind, since each is now null.
        target.tvPayment = null;
        target.tvPaymentSub = null;
        target.tv_total_bill = null;
        target.tv_grand_total = null;
        target.txt_grand_total = null;
        target.tv_corporate_benefit = null;
        target.txt_corporate_benefit = null;
        target.tv_self_pay = null;
        target.txt_self_pay = null;
        target.tv_total_amount = null;
        target.txt_total_amount = null;
        target.cb_term_cond = null;
        target.txt_term_cond = null;
        target.ln_payment = null;
        target.tv_option1 = null;
        target.tv_option2 = null;
        target.btn_pay = null;
    }
}
