/*
 * Connects TeleDashboardFragment's view fields to its inflated layout and later releases them. The
 * constructor looks up each id in source and assigns the cast view to the matching field.
 * Utils.findRequiredViewAsType throws if a view is missing or has another type, and names the
 * field in its message. unbind() nulls the same fields so the fragment stops holding views, and it
 * may run only once.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class TeleDashboardFragment_ViewBinding implements Unbinder {
    private TeleDashboardFragment target;

    /**
     * source must be the root of the inflated dashboard layout. Every bound field is set here, so
     * the fragment can use all of them right after binding, as onCreateView does.
     */
    public TeleDashboardFragment_ViewBinding(TeleDashboardFragment target, View source) {
        this.target = target;

        target.tvTelConsultation = Utils.findRequiredViewAsType(source, R.id.tvTelConsultation, "field 'tvTelConsultation'", TextView.class);
        target.tvTelConsultationSub = Utils.findRequiredViewAsType(source, R.id.tvTelConsultationSub, "field 'tvTelConsultationSub'", TextView.class);
        target.tv_consult_doctor = Utils.findRequiredViewAsType(source, R.id.tv_consult_doctor, "field 'tv_consult_doctor'", TextView.class);
        target.tv_my_profile = Utils.findRequiredViewAsType(source, R.id.tv_my_profile, "field 'tv_my_profile'", TextView.class);
        target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
        target.tv_supervised_art = Utils.findRequiredViewAsType(source, R.id.tv_supervised_art, "field 'tv_supervised_art'", TextView.class);
        target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
        target.ln_consult_doctor = Utils.findRequiredViewAsType(source, R.id.ln_consult_doctor, "field 'ln_consult_doctor'", LinearLayout.class);
        target.ln_my_profile = Utils.findRequiredViewAsType(source, R.id.ln_my_profile, "field 'ln_my_profile'", LinearLayout.class);
        target.ln_history = Utils.findRequiredViewAsType(source, R.id.ln_history, "field 'ln_history'", LinearLayout.class);
        target.ln_supervised_art = Utils.findRequiredViewAsType(source, R.id.ln_supervised_art, "field 'ln_supervised_art'", LinearLayout.class);
        target.imgBackDB = Utils.findRequiredViewAsType(source, R.id.imgBackDB, "field 'imgBackDB'", ImageView.class);
    }

    @Override
    public void unbind() {
        TeleDashboardFragment target = this.target;
        // A second unbind finds target already null and throws instead of releasing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTelConsultation = null;
        target.tvTelConsultationSub = null;
        target.tv_consult_doctor = null;
        target.tv_my_profile = null;
        target.tv_history = null;
        target.tv_supervised_art = null;
        target.txt_copyright = null;
        target.ln_consult_doctor = null;
        target.ln_my_profile = null;
        target.ln_history = null;
        target.ln_supervised_art = null;
        target.imgBackDB = null;
    }
}
