/*
 * Looks up each bound view in the inflated layout, stores it in AddressTeleDialog's fields and
 * attaches click handlers to the save and close views. It keeps those two views so unbind can
 * detach the handlers. A missing view, or one of the wrong type, makes the constructor throw an
 * error that names the field. unbind clears every field and listener and may run only once.
 */
package com.belvivio.app.Dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.belvivio.app.R;

/** Binds AddressTeleDialog's views and wires its save and close clicks; unbind reverses both. */
public class AddressTeleDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null target marks the binding as already released.
     */
    private AddressTeleDialog target;
    /**
     * Kept apart from the target's fields so unbind can still remove the listeners after those
     * fields are nulled.
     */
    private View btnSaveView;
    private View imgCloseView;

    public AddressTeleDialog_ViewBinding(final AddressTeleDialog target, View source) {
        this.target = target;
        View view;
        // The description string names the field and the method for the error thrown when the view
        // is absent.
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSave'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        btnSaveView = view;
        // The debouncing listener ignores a second tap that arrives before the first one has been
        // handled, so a quick double tap runs onSave once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onClose'");
        target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        // The remaining views need no click handling, so they are only found and cast.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
        target.txt_address1 = Utils.findRequiredViewAsType(source, R.id.txt_address1, "field 'txt_address1'", EditText.class);
        target.txt_address2 = Utils.findRequiredViewAsType(source, R.id.txt_address2, "field 'txt_address2'", EditText.class);
        target.txt_address3 = Utils.findRequiredViewAsType(source, R.id.txt_address3, "field 'txt_address3'", EditText.class);
        target.txt_postal_code = Utils.findRequiredViewAsType(source, R.id.txt_postal_code, "field 'txt_postal_code'", EditText.class);
        target.ln_same = Utils.findRequiredViewAsType(source, R.id.ln_same, "field 'ln_same'", LinearLayout.class);
        target.cb_same = Utils.findRequiredViewAsType(source, R.id.cb_same, "field 'cb_same'", CheckBox.class);
        target.text_input_layout_ad1 = Utils.findRequiredViewAsType(source, R.id.text_input_layout_ad1, "field 'text_input_layout_ad1'", TextInputLayout.class);
        target.text_input_layout_ad2 = Utils.findRequiredViewAsType(source, R.id.text_input_layout_ad2, "field 'text_input_layout_ad2'", TextInputLayout.class);
        target.text_input_layout_ad3 = Utils.findRequiredViewAsType(source, R.id.text_input_layout_ad3, "field 'text_input_layout_ad3'", TextInputLayout.class);
        target.text_input_layout_ptc = Utils.findRequiredViewAsType(source, R.id.text_input_layout_ptc, "field 'text_input_layout_ptc'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
        AddressTeleDialog target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnSave = null;
        target.imgClose = null;
        target.txtTitle = null;
        target.txtSubTitle = null;
        target.txt_address1 = null;
        target.txt_address2 = null;
        target.txt_address3 = null;
        target.txt_postal_code = null;
        target.ln_same = null;
        target.cb_same = null;
        target.text_input_layout_ad1 = null;
        target.text_input_layout_ad2 = null;
        target.text_input_layout_ad3 = null;
        target.text_input_layout_ptc = null;
        // The listeners are removed so the views no longer hold a reference back to the dialog.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
    }
}
