/*
 * Connects the eight text views of a guarantee history row holder to the row's item view, then
 * clears all of them on unbind so the holder stops pointing at views.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class GuaranteeHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GuaranteeHistoryAdapter.ViewHolder target;

    public GuaranteeHistoryAdapter$ViewHolder_ViewBinding(GuaranteeHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another type throws here, while the
        // holder is being built.
        target.tv_log_date = Utils.findRequiredViewAsType(source, R.id.tv_log_date, "field 'tv_log_date'", TextView.class);
        target.txt_hospital = Utils.findRequiredViewAsType(source, R.id.txt_hospital, "field 'txt_hospital'", TextView.class);
        target.txt_doctor = Utils.findRequiredViewAsType(source, R.id.txt_doctor, "field 'txt_doctor'", TextView.class);
        target.txt_log_type = Utils.findRequiredViewAsType(source, R.id.txt_log_type, "field 'txt_log_type'", TextView.class);
        target.tv_request_status = Utils.findRequiredViewAsType(source, R.id.tv_request_status, "field 'tv_request_status'", TextView.class);
        target.txt_request_status = Utils.findRequiredViewAsType(source, R.id.txt_request_status, "field 'txt_request_status'", TextView.class);
        target.tv_log_type = Utils.findRequiredViewAsType(source, R.id.tv_log_type, "field 'tv_log_type'", TextView.class);
        target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    }

    @Override
    public void unbind() {
        GuaranteeHistoryAdapter.ViewHolder target = this.target;
        // Reading target into a local first lets the method detect a repeated call: after the
        // first unbind the field is null and this throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eight fields are cleared, matching the eight assigned in the constructor; a new
        // field must be added to both lists.
        target.tv_log_date = null;
        target.txt_hospital = null;
        target.txt_doctor = null;
        target.txt_log_type = null;
        target.tv_request_status = null;
        target.txt_request_status = null;
        target.tv_log_type = null;
        target.tv_hospital = null;
    }
}
