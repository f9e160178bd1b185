/*
 * Connects a clinic row to its text view. The constructor finds the required view with id
 * txtClinic, stores it in the holder's txtClinics field, and unbind clears that field.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivio.app.R;

public class ViewClinicsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ViewClinicsAdapter.ViewHolder target;

    public ViewClinicsAdapter$ViewHolder_ViewBinding(ViewClinicsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtClinics = Utils.findRequiredViewAsType(source, R.id.txtClinic, "field 'txtClinics'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewClinicsAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.txtClinics = null;
    }
}
