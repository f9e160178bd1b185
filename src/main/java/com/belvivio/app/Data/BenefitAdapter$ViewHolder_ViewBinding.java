/*
 * Connects a BenefitAdapter.ViewHolder to its inflated row by finding the benefit container and
 * its four text views by id and assigning them; unbind clears the same five fields.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivio.app.R;

public class BenefitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BenefitAdapter.ViewHolder target;

  public BenefitAdapter$ViewHolder_ViewBinding(BenefitAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or its view has another type,
    // so a layout change is caught as soon as the holder is built.
    target.ll_benefit = Utils.findRequiredViewAsType(source, R.id.ll_benefit, "field 'll_benefit'", LinearLayout.class);
    target.tv_benefit_type = Utils.findRequiredViewAsType(source, R.id.tv_benefit_type, "field 'tv_benefit_type'", TextView.class);
    target.tv_entitlement = Utils.findRequiredViewAsType(source, R.id.tv_entitlement, "field 'tv_entitlement'", TextView.class);
    target.tv_utilisation = Utils.findRequiredViewAsType(source, R.id.tv_utilisation, "field 'tv_utilisation'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
  }

  @Override
  public void unbind() {
    BenefitAdapter.ViewHolder target = this.target;
    // Unbinding twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_benefit = null;
    target.tv_benefit_type = null;
    target.tv_entitlement = null;
    target.tv_utilisation = null;
    target.tv_balance = null;
  }
}
