/*
 * Fills the radio button and two text fields of a guarantee member row from its item view, and
 * clears them again on unbind, which may run only once.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class GuaranteeMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GuaranteeMemberAdapter.ViewHolder target;

    public GuaranteeMemberAdapter$ViewHolder_ViewBinding(GuaranteeMemberAdapter.ViewHolder target, View source) {
        this.target = target;

        // The radio button is found here before the holder constructor attaches its click listener
        // to it, because ButterKnife.bind runs first in that constructor.
        target.nric_select = Utils.findRequiredViewAsType(source, R.id.nric_select, "field 'nric_select'", RadioButton.class);
        target.tv_gl_name = Utils.findRequiredViewAsType(source, R.id.tv_gl_name, "field 'tv_gl_name'", TextView.class);
        target.tv_gl_rel = Utils.findRequiredViewAsType(source, R.id.tv_gl_rel, "field 'tv_gl_rel'", TextView.class);
    }

    @Override
    public void unbind() {
        GuaranteeMemberAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nric_select = null;
        target.tv_gl_name = null;
        target.tv_gl_rel = null;
    }
}
