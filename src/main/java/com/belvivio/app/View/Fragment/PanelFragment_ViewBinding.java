/*
 * Binds PanelFragment's three annotated views: the constructor looks each one up in the inflated
 * view and stores it in the fragment, and unbind clears them.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class PanelFragment_ViewBinding implements Unbinder {
    private PanelFragment target;

    public PanelFragment_ViewBinding(PanelFragment target, View source) {
        this.target = target;

        // Throws if the id is absent from the layout or the view is not of the requested class.
        target.txt_search_box = Utils.findRequiredViewAsType(source, R.id.txt_search_box, "field 'txt_search_box'", AppCompatEditText.class);
        target.btnSubmitSP = Utils.findRequiredViewAsType(source, R.id.btnSubmitSP, "field 'btnSubmitSP'", AppCompatButton.class);
        target.cl_button = Utils.findRequiredViewAsType(source, R.id.cl_button, "field 'cl_button'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        PanelFragment target = this.target;
        // Target is cleared first, so a second unbind throws instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_search_box = null;
        target.btnSubmitSP = null;
        target.cl_button = null;
    }
}
