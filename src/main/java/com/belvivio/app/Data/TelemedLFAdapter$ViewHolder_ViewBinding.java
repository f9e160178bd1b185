/*
 * Connects a family-member row to its radio button. The constructor finds the required rdNameNRIC
 * view in the row and assigns it to the holder, and unbind sets that field back to null.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivio.app.R;

public class TelemedLFAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TelemedLFAdapter.ViewHolder target;

    public TelemedLFAdapter$ViewHolder_ViewBinding(TelemedLFAdapter.ViewHolder target, View source) {
        this.target = target;

        target.rdNameNRIC = Utils.findRequiredViewAsType(source, R.id.rdNameNRIC, "field 'rdNameNRIC'", RadioButton.class);
    }

    @Override
    public void unbind() {
        TelemedLFAdapter.ViewHolder target = this.target;
        // Throws when unbind runs again after the first call has cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rdNameNRIC = null;
    }
}
