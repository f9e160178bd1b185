/*
 * Connects PdpaDialog's view fields and its two click handlers to views in an inflated layout, and
 * undoes this on unbind. The constructor looks up each id in source, casts it and stores it on the
 * dialog; a missing or mistyped view fails right there, with the description string naming the
 * field. The close image and the accept row get listeners that call closeCancel and onClick.
 * unbind clears every field and detaches both listeners, and it can succeed only once per
 * instance.
 */
package com.belvivio.app.Dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PdpaDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private PdpaDialog target;

  /**
   * Kept only so that unbind can detach the close listener from the same view it was set on.
   */
  private View imgTermsCloseView;

  /**
   * Kept for the same reason for the accept row's listener.
   */
  private View acceptPayView;

  /**
   * Every id must exist in the inflated layout with the expected type; Utils throws
   * IllegalStateException otherwise, and fields after the failing one stay unassigned.
   */
  public PdpaDialog_ViewBinding(PdpaDialog target, View source) {
    this.target = target;

    target.relative_terms_conditions = Utils.findRequiredViewAsType(source, R.id.relative_terms_conditions, "field 'relative_terms_conditions'", RelativeLayout.class);
    View view;
    // Clickable views are found once as plain View, then cast for the field and kept as the
    // listener holder, so the field and the listener share one lookup. The description names both
    // the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.img_terms_close, "field 'img_terms_close' and method 'closeCancel'");
    target.img_terms_close = Utils.castView(view, R.id.img_terms_close, "field 'img_terms_close'", ImageView.class);
    imgTermsCloseView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling closeCancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeCancel();
      }
    });
    target.tv_tnc = Utils.findRequiredViewAsType(source, R.id.tv_tnc, "field 'tv_tnc'", TextView.class);
    target.tv_tnc_desc = Utils.findRequiredViewAsType(source, R.id.tv_tnc_desc, "field 'tv_tnc_desc'", TextView.class);
    target.tv_total_bill = Utils.findRequiredViewAsType(source, R.id.tv_total_bill, "field 'tv_total_bill'", TextView.class);
    target.rl_consult_fee = Utils.findRequiredViewAsType(source, R.id.rl_consult_fee, "field 'rl_consult_fee'", RelativeLayout.class);
    target.tv_consult_fee = Utils.findRequiredViewAsType(source, R.id.tv_consult_fee, "field 'tv_consult_fee'", TextView.class);
    target.tv_consult_price = Utils.findRequiredViewAsType(source, R.id.tv_consult_price, "field 'tv_consult_price'", TextView.class);
    target.rl_benefit_coverage = Utils.findRequiredViewAsType(source, R.id.rl_benefit_coverage, "field 'rl_benefit_coverage'", RelativeLayout.class);
    target.tv_benefit_coverage = Utils.findRequiredViewAsType(source, R.id.tv_benefit_coverage, "field 'tv_benefit_coverage'", TextView.class);
    target.rl_current_balance = Utils.findRequiredViewAsType(source, R.id.rl_current_balance, "field 'rl_current_balance'", RelativeLayout.class);
    target.tv_current_balance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'tv_current_balance'", TextView.class);
    target.tv_balance_price = Utils.findRequiredViewAsType(source, R.id.tv_balance_price, "field 'tv_balance_price'", TextView.class);
    target.rl_amount_pay = Utils.findRequiredViewAsType(source, R.id.rl_amount_pay, "field 'rl_amount_pay'", RelativeLayout.class);
    target.tv_amount_pay = Utils.findRequiredViewAsType(source, R.id.tv_amount_pay, "field 'tv_amount_pay'", TextView.class);
    target.rl_copay = Utils.findRequiredViewAsType(source, R.id.rl_copay, "field 'rl_copay'", RelativeLayout.class);
    target.tv_copay = Utils.findRequiredViewAsType(source, R.id.tv_copay, "field 'tv_copay'", TextView.class);
    target.tv_copay_price = Utils.findRequiredViewAsType(source, R.id.tv_copay_price, "field 'tv_copay_price'", TextView.class);
    target.rl_payment_gateway = Utils.findRequiredViewAsType(source, R.id.rl_payment_gateway, "field 'rl_payment_gateway'", RelativeLayout.class);
    target.tv_payment_gateway = Utils.findRequiredViewAsType(source, R.id.tv_payment_gateway, "field 'tv_payment_gateway'", TextView.class);
    target.tv_payment_gateway_price = Utils.findRequiredViewAsType(source, R.id.tv_payment_gateway_price, "field 'tv_payment_gateway_price'", TextView.class);
    target.tv_balance_pay = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay, "field 'tv_balance_pay'", TextView.class);
    target.tv_total_balance_to_pay = Utils.findRequiredViewAsType(source, R.id.tv_total_balance_to_pay, "field 'tv_total_balance_to_pay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_accept_pay, "field 'rl_accept_pay' and method 'onClick'");
    target.rl_accept_pay = Utils.castView(view, R.id.rl_accept_pay, "field 'rl_accept_pay'", RelativeLayout.class);
    acceptPayView = view;
    // The same debouncing applies to accept, whose handler sends the result and dismisses, so a
    // quick second tap is filtered rather than handled again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.tvAcceptPay = Utils.findRequiredViewAsType(source, R.id.tvAcceptPay, "field 'tvAcceptPay'", TextView.class);
    target.tv_warning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tv_warning'", TextView.class);
  }

  @Override
  public void unbind() {
    PdpaDialog target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the null check above rejects any later call.
    this.target = null;

    // Nulling the fields stops the dialog from holding views after they are released.
    target.relative_terms_conditions = null;
    target.img_terms_close = null;
    target.tv_tnc = null;
    target.tv_tnc_desc = null;
    target.tv_total_bill = null;
    target.rl_consult_fee = null;
    target.tv_consult_fee = null;
    target.tv_consult_price = null;
    target.rl_benefit_coverage = null;
    target.tv_benefit_coverage = null;
    target.rl_current_balance = null;
    target.tv_current_balance = null;
    target.tv_balance_price = null;
    target.rl_amount_pay = null;
    target.tv_amount_pay = null;
    target.rl_copay = null;
    target.tv_copay = null;
    target.tv_copay_price = null;
    target.rl_payment_gateway = null;
    target.tv_payment_gateway = null;
    target.tv_payment_gateway_price = null;
    target.tv_balance_pay = null;
    target.tv_total_balance_to_pay = null;
    target.rl_accept_pay = null;
    target.tvAcceptPay = null;
    target.tv_warning = null;

    // Removing the listeners drops the anonymous classes, which hold the dialog, from the views.
    imgTermsCloseView.setOnClickListener(null);
    imgTermsCloseView = null;
    acceptPayView.setOnClickListener(null);
    acceptPayView = null;
  }
}
