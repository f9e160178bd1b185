/*
 * onCreate reads the mode, both address JSON strings and the same-as-delivery flag from the
 * arguments. onViewCreated then applies translated labels, fills the four fields from whichever
 * JSON matches the mode and offers the copy checkbox. onSave checks the required fields, builds a
 * FullerUser.Address from the field text and reports it through the target fragment's
 * onActivityResult before dismissing. Parsing and filling both tolerate bad input: an empty or
 * malformed JSON string leaves the fields as they are.
 */
package com.belvivio.app.Dialogs;

import base.BaseDialogFragment;

import com.google.gson.Gson;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.belvivio.app.R;
import com.belvivio.app.Model.FullerUser;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;

/**
 * Edits one tele-consult address in AddressDialogFragment's layout and hands it back to the
 * target fragment: mode "0" the delivery address, mode "1" the home address (current location).
 * In mode "1", once a delivery address exists (sameAsDelivery true), "same as delivery" copies it.
 * The result (RESULT_OK) carries "full_address", the lines joined for display, and "addressData",
 * the address as FullerUser.Address JSON. Nothing is saved here: the caller saves the profile.
 */
public class AddressTeleDialog extends BaseDialogFragment {
    public static final String TAG = "AddressTeleDialog";

    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSubTitle)
    TextView txtSubTitle;
    @BindView(R.id.txt_address1)
    EditText txt_address1;
    @BindView(R.id.txt_address2)
    EditText txt_address2;
    @BindView(R.id.txt_address3)
    EditText txt_address3;
    @BindView(R.id.txt_postal_code)
    EditText txt_postal_code;
    @BindView(R.id.ln_same)
    LinearLayout ln_same;
    @BindView(R.id.cb_same)
    CheckBox cb_same;
    @BindView(R.id.text_input_layout_ad1)
    TextInputLayout text_input_layout_ad1;
    @BindView(R.id.text_input_layout_ad2)
    TextInputLayout text_input_layout_ad2;
    @BindView(R.id.text_input_layout_ad3)
    TextInputLayout text_input_layout_ad3;
    @BindView(R.id.text_input_layout_ptc)
    TextInputLayout text_input_layout_ptc;

    /**
     * These defaults apply when the dialog is created without arguments. newInstance is the path
     * that sets them.
     */
    private String mode = "0";
    private String deliveryAddressJson = "";
    private String addressJson = "";
    private boolean sameAsDelivery;
    /**
     * Loaded in onCreate for the saved language. onViewCreated dereferences it, so it must be set
     * first.
     */
    private LanguageRetunObj translations;

    public static AddressTeleDialog newInstance(String mode, String deliveryAddressJson, String addressJson, boolean sameAsDelivery) {
        AddressTeleDialog dialog = new AddressTeleDialog();
        Bundle args = new Bundle();
        args.putString("mode", mode);
        args.putString("deliveryAddressJson", deliveryAddressJson);
        args.putString("addressJson", addressJson);
        args.putBoolean("sameAsDelivery", sameAsDelivery);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_address;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, android.R.style.Theme_Translucent);
        Bundle args = getArguments();
        if (args != null) {
            mode = args.getString("mode", "0");
            deliveryAddressJson = args.getString("deliveryAddressJson", "");
            addressJson = args.getString("addressJson", "");
            sameAsDelivery = args.getBoolean("sameAsDelivery");
        }
        // Needs an attached activity, because getActivity() is dereferenced here.
        translations = AppUtils.getLanguage(getActivity(), EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey"));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Makes the window full-screen with a transparent background, so the layout itself
            // draws the visible dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any mode other than "1" is treated as the delivery address.
        boolean delivery = !mode.equals("1");
        txtTitle.setText(delivery ? translations.getTelemed().getDelivery_address() : translations.getTelemed().getCurrent_location());
        txtSubTitle.setText(delivery ? translations.getTelemed().getProvide_delivery_address() : translations.getTelemed().getProvide_address());
        text_input_layout_ad1.setHint(translations.getTelemed().getHouse_block_no());
        text_input_layout_ad2.setHint(translations.getTelemed().getStreet_no_name());
        text_input_layout_ad3.setHint(translations.getTelemed().getUnit_no());
        text_input_layout_ptc.setHint(translations.getTelemed().getCountry_postal());
        cb_same.setText(translations.getTelemed().getSame_as_delivery());
        btnSave.setText(translations.getTelemed().getProceed());

        // Pre-fills the fields from the stored address for this mode. When that JSON is empty or
        // unreadable, the fields stay blank.
        fill(parse(delivery ? deliveryAddressJson : addressJson));
        // The copy option is offered only when editing the home address and a delivery address is
        // already known.
        ln_same.setVisibility(!delivery && sameAsDelivery ? View.VISIBLE : View.GONE);
        cb_same.setOnCheckedChangeListener((button, checked) -> {
            // Unticking does not restore the previous text. The fields keep the copied delivery
            // values until the user edits them.
            if (checked) {
                fill(parse(deliveryAddressJson));
            }
        });
    }

    @OnClick(R.id.imgClose)
    public void onClose() {
        dismiss();
    }

    @OnClick(R.id.btnSave)
    public void onSave() {
        // Only the first line and the postal code are required. The check runs on the raw text, so
        // a value made only of spaces passes.
        if (txt_address1.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "House/Block No. cannot be empty", Toast.LENGTH_SHORT).show();
            return;
        }
        if (txt_postal_code.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Postal Code cannot be empty", Toast.LENGTH_SHORT).show();
            return;
        }
        FullerUser.Address address = new FullerUser.Address(txt_address1.getText().toString(), txt_address2.getText().toString(),
                txt_address3.getText().toString(), txt_postal_code.getText().toString());
        // Joins the non-empty lines with ", " in order. For example, "12", "Main Road", "" and
        // "123456" give "12, Main Road, 123456".
        StringBuilder full = new StringBuilder();
        for (String line : new String[]{address.getAddressLine1(), address.getAddressLine2(), address.getAddressLine3(), address.getAddressPostalCode()}) {
            if (!line.isEmpty()) {
                full.append(full.length() > 0 ? ", " : "").append(line);
            }
        }
        Intent result = new Intent();
        result.putExtra("full_address", full.toString());
        result.putExtra("addressData", new Gson().toJson(address));
        // Without a target fragment the result is dropped, but the dialog still closes.
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, result);
        }
        dismiss();
    }

    /**
     * Returns null for null, blank or malformed JSON. Gson's parse errors are runtime exceptions,
     * so the catch covers them.
     */
    private static FullerUser.Address parse(String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, FullerUser.Address.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A null address leaves the fields unchanged. Null lines become empty text.
     */
    private void fill(FullerUser.Address address) {
        if (address == null) {
            return;
        }
        txt_address1.setText(address.getAddressLine1() != null ? address.getAddressLine1() : "");
        txt_address2.setText(address.getAddressLine2() != null ? address.getAddressLine2() : "");
        txt_address3.setText(address.getAddressLine3() != null ? address.getAddressLine3() : "");
        txt_postal_code.setText(address.getAddressPostalCode() != null ? address.getAddressPostalCode() : "");
    }
}
