/*
 * Binds the prescription payment fragment's widgets to views found in its layout and releases them
 * on unbind. These include labels, email and name inputs, a card entry widget, a country row and a
 * pay button. The constructor stores fifteen looked-up views in the fragment's fields. unbind then
 * nulls the same fifteen fields and its own target reference. Construction must come before
 * unbind, and unbind succeeds only once per instance.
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

public class DAPayPrescriptionFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind relies on this.
     */
    private DAPayPrescriptionFragment target;

    public DAPayPrescriptionFragment_ViewBinding(DAPayPrescriptionFragment target, View source) {
        this.target = target;

        // Each lookup throws, quoting the field name, if its id is absent from source or points to
        // a view of a different class. So the layout must contain all fifteen views.
        target.imgBackDAST = Utils.findRequiredViewAsType(source, R.id.imgBackDAST, "field 'imgBackDAST'", ImageView.class);
        target.tv_consult_title = Utils.findRequiredViewAsType(source, R.id.tv_consult_title, "field 'tv_consult_title'", TextView.class);
        target.tv_consult_price_payment = Utils.findRequiredViewAsType(source, R.id.tv_consult_price_payment, "field 'tv_consult_price_payment'", TextView.class);
        target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
        target.edit_email = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'edit_email'", EditText.class);
        target.tv_card_information = Utils.findRequiredViewAsType(source, R.id.tv_card_information, "field 'tv_card_information'", TextView.class);
        // The card widget comes from the Stripe Android library. Its class is checked like any
        // other, so a plain view at this id makes the lookup fail.
        target.cardMultilineWidget = Utils.findRequiredViewAsType(source, R.id.cardMultilineWidget, "field 'cardMultilineWidget'", CardMultilineWidget.class);
        target.tv_name_on_card = Utils.findRequiredViewAsType(source, R.id.tv_name_on_card, "field 'tv_name_on_card'", TextView.class);
        target.edit_name_on_card = Utils.findRequiredViewAsType(source, R.id.edit_name_on_card, "field 'edit_name_on_card'", EditText.class);
        target.country_region = Utils.findRequiredViewAsType(source, R.id.country_region, "field 'country_region'", TextView.class);
        target.rlt_country_region = Utils.findRequiredViewAsType(source, R.id.rlt_country_region, "field 'rlt_country_region'", RelativeLayout.class);
        target.txt_country = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txt_country'", TextView.class);
        target.rl_pay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rl_pay'", RelativeLayout.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
        // Each lookup is independent of the others, so the order in which fields are bound has no
        // effect.
        target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
    }

    @Override
    public void unbind() {
        DAPayPrescriptionFragment target = this.target;
        // A second unbind finds target null and throws, rather than clearing the fields again
        // without notice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field releases the fragment's references to the old view tree. Any field
        // left set would keep its view alive.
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
