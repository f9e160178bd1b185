/*
 * Connects TeleDoctorsFragment's view fields to its inflated layout and releases them again. The
 * constructor resolves each id in source and casts the view to the field's type: the expandable
 * doctor list, the search box, the on-demand consult row and button, and the custom text views.
 * findRequiredViewAsType throws, naming the field, when an id is missing or the view has another
 * class. unbind() clears every field it set and can run only once.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;
import com.belvivio.app.Utils.AnimatedExpandableListView;
import com.belvivio.app.Utils.CustomTextView;

import butterknife.internal.Utils;

public class TeleDoctorsFragment_ViewBinding implements Unbinder {
    private TeleDoctorsFragment target;

    /**
     * source has to contain all eleven ids, so any layout used with TeleDoctorsFragment must
     * provide each of these views.
     */
    public TeleDoctorsFragment_ViewBinding(TeleDoctorsFragment target, View source) {
        this.target = target;

        target.elv_doctors = Utils.findRequiredViewAsType(source, R.id.elv_doctors, "field 'elv_doctors'", AnimatedExpandableListView.class);
        target.txtDoctor = Utils.findRequiredViewAsType(source, R.id.txtDoctor, "field 'txtDoctor'", TextView.class);
        target.txtSub_Doctor = Utils.findRequiredViewAsType(source, R.id.txtSub_Doctor, "field 'txtSub_Doctor'", TextView.class);
        target.tvNoRecords = Utils.findRequiredViewAsType(source, R.id.tvNoRecords, "field 'tvNoRecords'", TextView.class);
        target.imgBackDT = Utils.findRequiredViewAsType(source, R.id.imgBackDT, "field 'imgBackDT'", ImageView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
        target.ln_on_demand_consult = Utils.findRequiredViewAsType(source, R.id.ln_on_demand_consult, "field 'ln_on_demand_consult'", LinearLayout.class);
        target.btn_connect_now = Utils.findRequiredViewAsType(source, R.id.btn_connect_now, "field 'btn_connect_now'", Button.class);
        target.tv_consult_doctor_now_desc = Utils.findRequiredViewAsType(source, R.id.tv_consult_doctor_now_desc, "field 'tv_consult_doctor_now_desc'", CustomTextView.class);
        target.lbl_on_demand_consult = Utils.findRequiredViewAsType(source, R.id.lbl_on_demand_consult, "field 'lbl_on_demand_consult'", CustomTextView.class);
        target.tv_consult_doctor_now = Utils.findRequiredViewAsType(source, R.id.tv_consult_doctor_now, "field 'tv_consult_doctor_now'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        TeleDoctorsFragment target = this.target;
        // The target is nulled before the fields are cleared, so a repeated unbind fails at once
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.elv_doctors = null;
        target.txtDoctor = null;
        target.txtSub_Doctor = null;
        target.tvNoRecords = null;
        target.imgBackDT = null;
        target.search = null;
        target.ln_on_demand_consult = null;
        target.btn_connect_now = null;
        target.tv_consult_doctor_now_desc = null;
        target.lbl_on_demand_consult = null;
        target.tv_consult_doctor_now = null;
    }
}
