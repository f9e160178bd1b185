/*
 * Binds the address dialog layout's views to the fragment's fields and routes clicks on the save
 * button to its onClick. The constructor looks each view up by id in the given root and assigns it
 * straight into the fragment's package-visible fields. unbind clears every bound field, removes
 * the click listener and can run only once per binding.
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

import com.google.android.material.textfield.TextInputLayout;
import com.belvivio.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddressDialogFragment_ViewBinding implements Unbinder {

    private AddressDialogFragment target;
    private View btnSaveView;

    public AddressDialogFragment_ViewBinding(final AddressDialogFragment target, View source) {
        this.target = target;
        // Each lookup throws with the quoted description if the id is missing or the view has
        // another type, so the layout must contain every one of these ids.
        target.txt_address1 = (EditText) Utils.findRequiredViewAsType(source, R.id.txt_address1, "field 'txt_address1'", EditText.class);
        target.txt_address2 = (EditText) Utils.findRequiredViewAsType(source, R.id.txt_address2, "field 'txt_address2'", EditText.class);
        target.txt_address3 = (EditText) Utils.findRequiredViewAsType(source, R.id.txt_address3, "field 'txt_address3'", EditText.class);
        target.txt_postal_code = (EditText) Utils.findRequiredViewAsType(source, R.id.txt_postal_code, "field 'txt_postal_code'", EditText.class);
        // The save button is looked up once and used both for the field and for the click handler.
        View view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
        target.btnSave = (Button) Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        // The view is kept so unbind() can detach its listener after the fields are cleared.
        btnSaveView = view;
        // The debouncing listener ignores a second click until the first has been handled, so a
        // rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        target.imgClose = (ImageView) Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
        target.txtTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtSubTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
        target.ln_same = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ln_same, "field 'ln_same'", LinearLayout.class);
        target.cb_same = (CheckBox) Utils.findRequiredViewAsType(source, R.id.cb_same, "field 'cb_same'", CheckBox.class);
        target.text_input_layout_ad1 = (TextInputLayout) Utils.findRequiredViewAsType(source, R.id.text_input_layout_ad1, "field 'text_input_layout_ad1'", TextInputLayout.class);
        target.text_input_layout_ad2 = (TextInputLayout) Utils.findRequiredViewAsType(source, R.id.text_input_layout_ad2, "field 'text_input_layout_ad2'", TextInputLayout.class);
        target.text_input_layout_ad3 = (TextInputLayout) Utils.findRequiredViewAsType(source, R.id.text_input_layout_ad3, "field 'text_input_layout_ad3'", TextInputLayout.class);
        target.text_input_layout_ptc = (TextInputLayout) Utils.findRequiredViewAsType(source, R.id.text_input_layout_ptc, "field 'text_input_layout_ptc'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
        AddressDialogFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.txt_address1 = null;
        target.txt_address2 = null;
        target.txt_address3 = null;
        target.txt_postal_code = null;
        target.btnSave = null;
        target.imgClose = null;
        target.txtTitle = null;
        target.txtSubTitle = null;
        target.ln_same = null;
        target.cb_same = null;
        target.text_input_layout_ad1 = null;
        target.text_input_layout_ad2 = null;
        target.text_input_layout_ad3 = null;
        target.text_input_layout_ptc = null;
        // The listener refers to the fragment, so it is removed here along with the view
        // reference.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
