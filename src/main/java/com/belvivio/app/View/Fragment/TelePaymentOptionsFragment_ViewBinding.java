/*
 * Connects seventeen views of a payment-options screen to fields of a TelePaymentOptionsFragment
 * and later disconnects them. The constructor looks up each view once by its id inside the given
 * root view and writes it straight into the fragment's field. unbind then nulls every one of those
 * fields and drops the fragment reference. The constructor must run before unbind, and unbind
 * works only once per binding object.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class TelePaymentOptionsFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which fragment to clear; it is set to null by unbind, which is how a
   * second call is detected.
   */
  private TelePaymentOptionsFragment target;

  /**
   * source must be the inflated root that contains every id below. A missing id, or a view that is
   * not of the requested class, makes the ButterKnife lookup throw IllegalStateException, with the
   * quoted field text in the message. Fields assigned before the failing line stay assigned on the
   * fragment.
   */
  public TelePaymentOptionsFragment_ViewBinding(TelePaymentOptionsFragment target, View source) {
    this.target = target;

    target.tvPayment = Utils.findRequiredViewAsType(source, 2131298080, "field 'tvPayment'", TextView.class);
    target.tvPaymentSub = Utils.findRequiredViewAsType(source, 2131298081, "field 'tvPaymentSub'", TextView.class);
    target.tv_total_bill = Utils.findRequiredViewAsType(source, 2131298604, "field 'tv_total_bill'", TextView.class);
    target.tv_grand_total = Utils.findRequiredViewAsType(source, 2131298358, "field 'tv_grand_total'", TextView.class);
    target.txt_grand_total = Utils.findRequiredViewAsType(source, 2131298784, "field 'txt_grand_total'", TextView.class);
    target.tv_corporate_benefit = Utils.findRequiredViewAsType(source, 2131298242, "field 'tv_corporate_benefit'", TextView.class);
    target.txt_corporate_benefit = Utils.findRequiredViewAsType(source, 2131298715, "field 'txt_corporate_benefit'", TextView.class);
    target.tv_self_pay = Utils.findRequiredViewAsType(source, 2131298560, "field 'tv_self_pay'", TextView.class);
    target.txt_self_pay = Utils.findRequiredViewAsType(source, 2131298928, "field 'txt_self_pay'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, 2131298601, "field 'tv_total_amount'", TextView.class);
    target.txt_total_amount = Utils.findRequiredViewAsType(source, 2131298964, "field 'txt_total_amount'", TextView.class);
    // Bound as CheckBox, so the view behind this id must be a CheckBox or a subclass of it, unlike
    // the TextView labels around it.
    target.cb_term_cond = Utils.findRequiredViewAsType(source, 2131296488, "field 'cb_term_cond'", CheckBox.class);
    target.txt_term_cond = Utils.findRequiredViewAsType(source, 2131298955, "field 'txt_term_cond'", TextView.class);
    target.ln_payment = Utils.findRequiredViewAsType(source, 2131297239, "field 'ln_payment'", LinearLayout.class);
    target.tv_option1 = Utils.findRequiredViewAsType(source, 2131298441, "field 'tv_option1'", TextView.class);
    target.tv_option2 = Utils.findRequiredViewAsType(source, 2131298442, "field 'tv_option2'", TextView.class);
    // After this last lookup succeeds, all seventeen fields on the fragment are non-null.
    target.btn_pay = Utils.findRequiredViewAsType(source, 2131296444, "field 'btn_pay'", Button.class);
  }

  @Override
  public void unbind() {
    TelePaymentOptionsFragment target = this.target;
    // A second call stops here instead of nulling fields on a fragment that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    // Nulls the same seventeen fields that the constructor set, in the same order. Fragment code
    // that reads these views after unbind gets null.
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
