/*
 * Connects the fragment's annotated view fields to views found by id in the inflated layout, and
 * clears those fields again on unbind.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;
import com.stripe.android.view.CardMultilineWidget;

import butterknife.internal.Utils;

public class DAPayWithStripeFragment_ViewBinding implements Unbinder {
  private DAPayWithStripeFragment target;

  /**
   * Each lookup requires the id to exist with the given type; otherwise it fails with an error
   * that names the field in the description string.
   */
  public DAPayWithStripeFragment_ViewBinding(DAPayWithStripeFragment target,
      View view) {
    this.target = target;
    target.imgBackDAST = (ImageView) Utils.findRequiredViewAsType(view, R.id.imgBackDAST, "field 'imgBackDAST'", ImageView.class);
    target.tv_consult_title = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_consult_title, "field 'tv_consult_title'", TextView.class);
    target.tv_consult_price_payment = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_consult_price_payment, "field 'tv_consult_price_payment'", TextView.class);
    target.tv_email = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.edit_email = (EditText) Utils.findRequiredViewAsType(view, R.id.edit_email, "field 'edit_email'", EditText.class);
    target.tv_card_information = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_card_information, "field 'tv_card_information'", TextView.class);
    target.cardMultilineWidget = (CardMultilineWidget) Utils.findRequiredViewAsType(view, R.id.cardMultilineWidget, "field 'cardMultilineWidget'", CardMultilineWidget.class);
    target.tv_name_on_card = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_name_on_card, "field 'tv_name_on_card'", TextView.class);
    target.edit_name_on_card = (EditText) Utils.findRequiredViewAsType(view, R.id.edit_name_on_card, "field 'edit_name_on_card'", EditText.class);
    target.country_region = (TextView) Utils.findRequiredViewAsType(view, R.id.country_region, "field 'country_region'", TextView.class);
    target.rlt_country_region = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rlt_country_region, "field 'rlt_country_region'", RelativeLayout.class);
    target.txt_country = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_country, "field 'txt_country'", TextView.class);
    target.rl_pay = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_pay, "field 'rl_pay'", RelativeLayout.class);
    target.tvPay = (TextView) Utils.findRequiredViewAsType(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.txt_copyright = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  /**
   * Calling unbind a second time throws, because the first call clears target. Setting every field
   * to null stops the fragment from holding references to views after unbinding.
   */
  @Override // butterknife.Unbinder
  public void unbind() {
    DAPayWithStripeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
    target.imgBackDAST = null;
    target.tv_consult_title = null;
    target.tv_consult_price_payment = null;
    target.tv_email = null;
    target.edit_email = null;
    target.tv_card_information = null;
    target.cardMultilineWidget = null;
    target.tv_name_on_card = null;
    target.edit_name_on_card = null;
    target.country_region = null;
    target.rlt_country_region = null;
    target.txt_country = null;
    target.rl_pay = null;
    target.tvPay = null;
    target.txt_copyright = null;
    }
  }
}
