/*
 * Binds the one radio button of a member row to the holder's field, throwing if the row has no
 * rdNameNRIC of type RadioButton, and clears it on unbind.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belvivio.app.R;

public class DAMemberAdapter$VHDAMember_ViewBinding implements Unbinder {
    private DAMemberAdapter.VHDAMember target;

    public DAMemberAdapter$VHDAMember_ViewBinding(DAMemberAdapter.VHDAMember target, View source) {
        this.target = target;

        target.rdNameNRIC = Utils.findRequiredViewAsType(source, R.id.rdNameNRIC, "field 'rdNameNRIC'", RadioButton.class);
    }

    @Override
    public void unbind() {
        DAMemberAdapter.VHDAMember target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rdNameNRIC = null;
    }
}
