/*
 * Binds the ten views of one preferred-provider card to the holder's fields by id and widget type,
 * so the adapter can fill in name, clinic, photo and description and react to taps on the header
 * and the select area. Any missing or mistyped view makes the constructor throw. unbind clears
 * every field it set, once only.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belvivio.app.R;

public class DAPreferredProviderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DAPreferredProviderAdapter.ViewHolder target;

    /**
     * All views are searched inside the card's root view. A missing id, or a view of another
     * class, throws IllegalStateException naming the field, so when this constructor returns every
     * field holds a view of the declared type.
     */
    public DAPreferredProviderAdapter$ViewHolder_ViewBinding(DAPreferredProviderAdapter.ViewHolder target,
                                                             View source) {
        this.target = target;

        target.rlt_provided = Utils.findRequiredViewAsType(source, R.id.rlt_provided, "field 'rlt_provided'", RelativeLayout.class);
        target.ic_doctor_profile = Utils.findRequiredViewAsType(source, R.id.ic_doctor_profile, "field 'ic_doctor_profile'", ImageView.class);
        target.provided_info = Utils.findRequiredViewAsType(source, R.id.provided_info, "field 'provided_info'", LinearLayout.class);
        target.tv_items_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_items_doctor_name, "field 'tv_items_doctor_name'", TextView.class);
        target.tv_items_clinic = Utils.findRequiredViewAsType(source, R.id.tv_items_clinic, "field 'tv_items_clinic'", TextView.class);
        target.ln_profile = Utils.findRequiredViewAsType(source, R.id.ln_profile, "field 'ln_profile'", LinearLayout.class);
        target.tv_profile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tv_profile'", TextView.class);
        target.tv_doctor_description = Utils.findRequiredViewAsType(source, R.id.tv_doctor_description, "field 'tv_doctor_description'", TextView.class);
        target.rlt_select = Utils.findRequiredViewAsType(source, R.id.rlt_select, "field 'rlt_select'", RelativeLayout.class);
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is read and nulled first, so a second call throws before any field is touched.
        DAPreferredProviderAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the holder no longer
        // references the card's views.
        target.rlt_provided = null;
        target.ic_doctor_profile = null;
        target.provided_info = null;
        target.tv_items_doctor_name = null;
        target.tv_items_clinic = null;
        target.ln_profile = null;
        target.tv_profile = null;
        target.tv_doctor_description = null;
        target.rlt_select = null;
        target.tvSelect = null;
    }
}
