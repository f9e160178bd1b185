/*
 * Connects SymptomsVaccinationDate's annotated fields, including the date field and the tappable
 * rv_experience layout, to views in its inflated layout, and clears them on unbind. Each view is
 * looked up by id in source and cast to the field's type, so a layout missing any of these ids
 * cannot be bound.
 */
package com.belvivio.app.View.Fragment.SymptomsIQ;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.belvivio.app.R;

import butterknife.internal.Utils;

public class SymptomsVaccinationDate_ViewBinding implements Unbinder {
    private SymptomsVaccinationDate target;

    /**
     * findRequiredViewAsType throws when a view is missing or of the wrong type and names the
     * quoted field in the message; binding stops at that field, and the fields assigned before it
     * stay set.
     */
    public SymptomsVaccinationDate_ViewBinding(SymptomsVaccinationDate target, View source) {
        this.target = target;
        target.tvSymptomsTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tvSymptomsTitle, "field 'tvSymptomsTitle'", TextView.class);
        target.txtSubTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
        target.tv_vaccination_date = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_vaccination_date, "field 'tv_vaccination_date'", TextView.class);
        target.txt_vaccination_date = (TextInputEditText) Utils.findRequiredViewAsType(source, R.id.txt_vaccination_date, "field 'txt_vaccination_date'", TextInputEditText.class);
        target.img_back = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.btn_next = (Button) Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
        target.btn_cancel = (Button) Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
        target.rv_experience = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rv_experience, "field 'rv_experience'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SymptomsVaccinationDate target = this.target;
        // Bindings can be cleared only once; a later call throws IllegalStateException because
        // target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks this binder as used before the fields are nulled, so the
        // check above catches any repeated call.
        this.target = null;
        target.tvSymptomsTitle = null;
        target.txtSubTitle = null;
        target.tv_vaccination_date = null;
        target.txt_vaccination_date = null;
        target.img_back = null;
        target.btn_next = null;
        target.btn_cancel = null;
        target.rv_experience = null;
    }
}
