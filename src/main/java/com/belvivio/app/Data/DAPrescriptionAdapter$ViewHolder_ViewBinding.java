/*
 * Binds the prescription row's checkbox, price text and description text to the holder's fields by
 * id and widget type, so the adapter can fill them and track the check state. The constructor
 * throws if any view is missing or has another class. unbind nulls all three fields.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belvivio.app.R;

public class DAPrescriptionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DAPrescriptionAdapter.ViewHolder target;

    public DAPrescriptionAdapter$ViewHolder_ViewBinding(DAPrescriptionAdapter.ViewHolder target,
                                                        View source) {
        this.target = target;

        target.cb_items_title = Utils.findRequiredViewAsType(source, R.id.cb_items_title, "field 'cb_items_title'", CheckBox.class);
        target.tv_items_price = Utils.findRequiredViewAsType(source, R.id.tv_items_price, "field 'tv_items_price'", TextView.class);
        target.tv_items_desc = Utils.findRequiredViewAsType(source, R.id.tv_items_desc, "field 'tv_items_desc'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // running again.
        DAPrescriptionAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cb_items_title = null;
        target.tv_items_price = null;
        target.tv_items_desc = null;
    }
}
