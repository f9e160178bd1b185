/*
 * Connects DATncDialog's annotated fields and its two click handlers to views in the inflated
 * layout, and undoes that connection. The constructor looks up every id in the source view and
 * assigns the typed view to the matching dialog field. The close icon and the accept row also get
 * listeners that call closeCancel and onClick. unbind nulls every field and detaches both
 * listeners, and a second call throws IllegalStateException.
 */
package com.belvivio.app.Dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivio.app.R;

public class DATncDialog_ViewBinding implements Unbinder {
  private DATncDialog target;

  /**
   * These references are kept only so unbind can detach the listeners; the other views are held
   * just by the dialog's fields.
   */
  private View imgTermsCloseView;

  private View acceptPayView;

  public DATncDialog_ViewBinding(DATncDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // the layout must provide every one of these ids with a matching type. The string names the
    // field in that error.
    target.relative_terms_conditions = Utils.findRequiredViewAsType(source, R.id.relative_terms_conditions, "field 'relative_terms_conditions'", RelativeLayout.class);
    View view;
    // For clickable views the lookup and the cast are separate steps, so the same view both fills
    // the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.img_terms_close, "field 'img_terms_close' and method 'closeCancel'");
    target.img_terms_close = Utils.castView(view, R.id.img_terms_close, "field 'img_terms_close'", ImageView.class);
    imgTermsCloseView = view;
    // The listener reaches the dialog through target, so a tap calls closeCancel, which dismisses
    // the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // A tap on the accept row calls onClick, which reads the amounts that onViewCreated stored.
    // DebouncingOnClickListener drops a tap that follows another too closely, so a quick double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvAcceptPay = Utils.findRequiredViewAsType(source, R.id.tvAcceptPay, "field 'tvAcceptPay'", TextView.class);
    target.tv_warning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tv_warning'", TextView.class);
  }

  @Override
  public void unbind() {
    DATncDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of touching the fields
    // again.
    this.target = null;

    // Every bound field is nulled, so after unbinding the dialog holds no views and its methods
    // that use these fields would see null.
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

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the dialog.
    imgTermsCloseView.setOnClickListener(null);
    imgTermsCloseView = null;
    acceptPayView.setOnClickListener(null);
    acceptPayView = null;
  }
}
