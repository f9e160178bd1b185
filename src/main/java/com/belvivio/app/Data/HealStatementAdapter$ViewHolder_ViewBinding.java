/*
 * Connects the five text views of a statement row holder (detail, withdrawal, deposit, balance and
 * explanation) to the row's item view, and releases them again on unbind.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class HealStatementAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HealStatementAdapter.ViewHolder target;

    public HealStatementAdapter$ViewHolder_ViewBinding(HealStatementAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws if its id is absent or not a TextView, so the row layout
        // must contain all five.
        target.tv_heal_detail = Utils.findRequiredViewAsType(source, R.id.tv_heal_detail, "field 'tv_heal_detail'", TextView.class);
        target.tv_heal_withdrawal = Utils.findRequiredViewAsType(source, R.id.tv_heal_withdrawal, "field 'tv_heal_withdrawal'", TextView.class);
        target.tv_heal_deposit = Utils.findRequiredViewAsType(source, R.id.tv_heal_deposit, "field 'tv_heal_deposit'", TextView.class);
        target.tv_heal_balance = Utils.findRequiredViewAsType(source, R.id.tv_heal_balance, "field 'tv_heal_balance'", TextView.class);
        target.tv_heal_explanation = Utils.findRequiredViewAsType(source, R.id.tv_heal_explanation, "field 'tv_heal_explanation'", TextView.class);
    }

    @Override
    public void unbind() {
        HealStatementAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind throw instead of running again.
        this.target = null;

        target.tv_heal_detail = null;
        target.tv_heal_withdrawal = null;
        target.tv_heal_deposit = null;
        target.tv_heal_balance = null;
        target.tv_heal_explanation = null;
    }
}
