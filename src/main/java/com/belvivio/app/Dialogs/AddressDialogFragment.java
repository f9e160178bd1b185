/*
 * Shows a full-screen, non-cancelable form that asks for a home address, then sends the whole
 * stored user profile back to the server with that address. onCreate parses the user JSON into
 * profile fields and request parts, and reads the notification for the success text and
 * appointment id. onViewCreated fills the labels from the translations and pre-fills the form.
 * Save validates, rebuilds the address, company and emergency-contact parts and calls
 * saveAddressInfo. A success code closes the form and shows a success dialog, whose OK button
 * fetches the appointment and opens MainActivity with it, both calls sharing one progress dialog
 * and the context field.
 */
package com.belvivio.app.Dialogs;

import base.BaseDialogFragment;

import com.google.gson.Gson;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.belvivio.app.R;
import com.belvivio.app.Model.AppointmentInfoReturnObj;
import com.belvivio.app.Model.FulerUserReturnObj;
import com.belvivio.app.Model.FullerUser;
import com.belvivio.app.Model.LFUserInfoReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.NotificationsObj;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.View.MainActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Build it through newInstance: only that path sets notification, and without it the success
 * dialog text and the appointment id stay empty.
 */
public class AddressDialogFragment extends BaseDialogFragment {

    /**
     * Filled in onCreate with the member list held by RealmManager.
     */
    List itemList = new ArrayList();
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
     * These start from the parsed profile in onCreate and are overwritten with the form text when
     * save is pressed.
     */
    private String address1 = "",address2 = "",address3 = "",postalCode = "",userId= "",userDataJson="";
    private String dialogTitle = "";
    private String dialogContent = "";
    private String appointmentId = "";

    /**
     * Copied from the stored profile only; the form has no delivery fields, so the saved delivery
     * address is whatever the profile already held.
     */
    private String deliveryAddress1 = "",deliveryAddress2 = "",deliveryAddress3 = "",deliveryPostalCode = "";

    //set all parameter for add or update user
    private String fullName = "", certificate = "", birthday = "", gender = "", mobile = "", countryCode = "", email = "",drugAllergy = "",nationality = "";
    /**
     * These stay "" when the profile lacks a company or emergency contact, so the request parts
     * built from them get empty strings rather than null.
     */
    private String companyId = "", companyName = "",emergencyName = "", emergencyRelationship = "",emergencyCountryCode = "",emergencyMobile = "";
    private String extraValue = "";

    private LFUserInfoReturnObj.Data.DeliveryAddress deliveryAddressData = null;
    private LFUserInfoReturnObj.Data.Address addressData = null;

    /**
     * Parts of the request body that saveAddressInfo sends; all stay null when the user JSON is
     * empty.
     */
    private FullerUser.DeliveryAddress deliveryAddressRequest = null;
    private FullerUser.Address addressRequest = null;
    private LFUserInfoReturnObj.Data userInfo = null;
    private FullerUser.Company companyRequest = null;
    private FullerUser.EmergencyContact emergencyContactRequest = null;
    private NotificationsObj notification = null;

    /**
     * Created on first use and shared by the save call and the appointment call; onDestroyView
     * dismisses it if it is still showing.
     */
    private ProgressDialog progressDialog;

    /**
     * Used for toasts, alerts, stored prefs and starting MainActivity; it is the context given to
     * newInstance, or the activity as a fallback.
     */
    private Context context;
    private LanguageRetunObj translations;


    /**
     * Context and notification are set only here, as plain fields. User id and user JSON are also
     * kept in the arguments, and onCreate falls back to the activity when context is missing.
     */
    public static AddressDialogFragment newInstance(Context context,String userId,String userDataJson, NotificationsObj notification) {
        AddressDialogFragment f = new AddressDialogFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("userDataJson", userDataJson);
        f.setArguments(args);
        f.context = context;
        f.userId = userId;
        f.userDataJson = userDataJson;
        f.notification = notification;
        return f;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_address;
    }

    @OnClick(R.id.btnSave)
    public void onClick() {
        // Validation runs before the network check, so empty required fields are reported even
        // when offline.
        if (!validateInputs()) {
            return;
        }

        if (!AppUtils.isNetworkAvailable(getContext())) {
            Toast.makeText(context, translations.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Form text replaces the address loaded from the profile; only this address comes from the
        // user.
        address1 = txt_address1.getText().toString();
        address2 = txt_address2.getText().toString();
        address3 = txt_address3.getText().toString();
        postalCode = txt_postal_code.getText().toString();
        addressRequest = new FullerUser.Address(address1,address2,address3,postalCode);
        // Company and emergency contact are rebuilt from the values onCreate took from the
        // profile, so they are sent back unchanged.
        companyRequest = new FullerUser.Company(companyId, companyName);
        emergencyContactRequest = new FullerUser.EmergencyContact(emergencyName,emergencyRelationship,emergencyCountryCode,emergencyMobile);
        saveAddressInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 2 is DialogFragment.STYLE_NO_FRAME, combined with a translucent theme.
        setStyle(2, android.R.style.Theme_Translucent);

        // When the system recreates the fragment only its arguments survive, so context falls back
        // to the activity and the ids are read back from the bundle.
        if (context == null) {
            context = getActivity();
        }
        if (getArguments() != null) {
            // The second argument keeps the current field value when the key is absent.
            userId = getArguments().getString("userId", userId);
            userDataJson = getArguments().getString("userDataJson", userDataJson);
        }

        // Every label, hint and alert below reads from translations, so it must be loaded here
        // before onViewCreated.
        translations = AppUtils.getLanguage(getActivity(), EncryptedPrefs.getStringOrDefault(context.getApplicationContext(), "LanguagePrefKey"));

        RealmManager realmManager = RealmManager.getInstance();
        itemList.addAll(realmManager.getMemberList());
        Gson gson = new Gson();

        // An empty JSON skips all parsing: profile fields stay "" and both address request parts
        // stay null.
        if(!userDataJson.equals("")){
            userInfo = gson.fromJson(userDataJson, LFUserInfoReturnObj.Data.class);
            // A missing delivery address becomes four empty strings, so once JSON is present
            // deliveryAddressRequest is never null.
            if(userInfo.getDeliveryAddress() != null){
                deliveryAddressData = userInfo.getDeliveryAddress();
                deliveryAddress1 = deliveryAddressData.getAddressLine1();
                deliveryAddress2 = deliveryAddressData.getAddressLine2();
                deliveryAddress3 = deliveryAddressData.getAddressLine3();
                deliveryPostalCode = deliveryAddressData.getAddressPostalCode();
            }
            else{
                deliveryAddress1 = "";
                deliveryAddress2 = "";
                deliveryAddress3 = "";
                deliveryPostalCode = "";
            }
            deliveryAddressRequest = new FullerUser.DeliveryAddress(deliveryAddress1,deliveryAddress2,deliveryAddress3,deliveryPostalCode);

            if(userInfo.getAddress() != null){
                addressData = userInfo.getAddress();
                address1 = addressData.getAddressLine1();
                address2 = addressData.getAddressLine2();
                address3 = addressData.getAddressLine3();
                postalCode = addressData.getAddressPostalCode();
            }
            else{
                address1 = "";
                address2 = "";
                address3 = "";
                postalCode = "";
            }
            addressRequest = new FullerUser.Address(address1,address2,address3,postalCode);

            fullName = userInfo.getFullName();
            certificate = userInfo.getCertificate();
            birthday = userInfo.getBirthday();
            gender = userInfo.getGender();
            countryCode = userInfo.getCountryCode();
            mobile = userInfo.getMobile();
            email = userInfo.getEmail();

            // Each company and emergency value replaces its "" default only when non-null.
            if(userInfo.getCompany()!=null){
                if(userInfo.getCompany().getCompanyId() != null)
                    companyId = userInfo.getCompany().getCompanyId();
                if(userInfo.getCompany().getCompanyName() != null)
                    companyName = userInfo.getCompany().getCompanyName();
            }

            if(userInfo.getEmergencyContact()!=null){
                if(userInfo.getEmergencyContact().getCountryCode()!=null)
                    emergencyCountryCode = userInfo.getEmergencyContact().getCountryCode();
                if(userInfo.getEmergencyContact().getMobile()!=null)
                    emergencyMobile = userInfo.getEmergencyContact().getMobile();
                if(userInfo.getEmergencyContact().getName()!=null)
                    emergencyName = userInfo.getEmergencyContact().getName();
                if(userInfo.getEmergencyContact().getRelationship()!=null)
                    emergencyRelationship = userInfo.getEmergencyContact().getRelationship();
            }

            if(userInfo.getNationality()!=null)
                nationality = userInfo.getNationality();

            if(userInfo.getDrugAllergy()!=null)
                drugAllergy = userInfo.getDrugAllergy();

        }

        // The notification supplies the success dialog title and text and the appointment id for
        // loadAppointmentDetails.
        if(notification != null){
            dialogTitle = notification.getTitle();
            dialogContent = notification.getContent();
            appointmentId = notification.getAppointmentId();
        }

        // Back cannot dismiss it and onViewCreated hides the close icon, so the form closes only
        // after a successful save.
        setCancelable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes a spinner still showing from a pending call once the form's view is gone.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog.cancel();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full screen with a transparent window so only the layout's own background shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With the close icon hidden, the only way forward is the save button.
        imgClose.setVisibility(View.GONE);
        txtTitle.setText(translations.getTelemed().getBefore_we_start());
        txtSubTitle.setText(translations.getTelemed().getProvide_address());
        text_input_layout_ad1.setHint(translations.getTelemed().getHouse_block_no());
        text_input_layout_ad2.setHint(translations.getTelemed().getStreet_no_name());
        text_input_layout_ad3.setHint(translations.getTelemed().getUnit_no());
        text_input_layout_ptc.setHint(translations.getTelemed().getCountry_postal());
        cb_same.setText(translations.getTelemed().getSame_as_delivery());

        // addressData is null when the profile had no address; otherwise each non-null line is
        // pre-filled, and a null line leaves its field empty.
        if (this.addressData != null) {
            if (this.addressData.getAddressLine1() != null)
                txt_address1.setText(this.addressData.getAddressLine1());
            if (this.addressData.getAddressLine2() != null)
                txt_address2.setText(this.addressData.getAddressLine2());
            if (this.addressData.getAddressLine3() != null)
                txt_address3.setText(this.addressData.getAddressLine3());
            if (this.addressData.getAddressPostalCode() != null)
                txt_postal_code.setText(this.addressData.getAddressPostalCode());
        }

        btnSave.setText(translations.getTelemed().getProceed());

        // Only the two fields validateInputs requires are watched.
        txt_address1.addTextChangedListener(textWatcher);
        txt_postal_code.addTextChangedListener(textWatcher);
    }

    private void saveAddressInfo() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(context);
        }
        progressDialog.show();

        ApiService mApiService = RetrofitHelper.getRetrofit().create(ApiService.class);

        // Sends the full profile, not just the address: the address from the form, the rest from
        // onCreate, with fixed client and mode strings, the stored key and the user id.
        mApiService.saveFullerUserInfo(new FullerUser(fullName, "1", certificate, birthday, gender, countryCode, mobile, email, addressRequest,deliveryAddressRequest,emergencyContactRequest,companyRequest, "sync",drugAllergy,nationality), "CLIENT_IHP", EncryptedPrefs.getString(context, "LIVEFULLER_KEY"),userId).enqueue(new Callback<FulerUserReturnObj>() {
            @Override
            public void onFailure(Call<FulerUserReturnObj> call, Throwable t) {
                progressDialog.dismiss();

                AppUtils.showErrorAlert(context, "", translations.getAlerts().getNoserver(), translations.getCustomTranslation().getOk(), null);

                t.getMessage();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<FulerUserReturnObj> call, Response<FulerUserReturnObj> response) {
                progressDialog.dismiss();
                String message = "";

                // HTTP success with code SUC_200 closes the form and shows the success dialog; any
                // other code shows the server's message; a non-2xx status or a failed call shows
                // the generic no-server alert.
                if (response.isSuccessful()) {
                    if (response.body().getCode().equals("SUC_200")) {

                        // The form is dismissed first, then the success dialog is built from the
                        // activity.
                        dismiss();
                        showSuccessDialog();

                    }
                    else{
                        message = response.body().getMessage();
                        AppUtils.showErrorAlert(context, "", message, translations.getCustomTranslation().getOk(), null);
                    }
                }
                else{
                    AppUtils.showErrorAlert(context, "", translations.getAlerts().getNoserver(), translations.getCustomTranslation().getOk(), null);
                }
            }
        });

    }

    /**
     * Both checks always run, so two toasts can appear; for example address "12" with an empty
     * postal code gives one toast and false. Text of only spaces counts as filled.
     */
    private boolean validateInputs() {
        boolean validate = true;

        if(txt_address1.getText().toString().equals("")) {
            showToast("House/Block No. cannot be empty");
            validate = false;
        }
        if(txt_postal_code.getText().toString().isEmpty()){
            showToast("Postal Code cannot be empty");
            validate = false;
        }

        return validate;
    }

    /*
      Show success dialog with icon; OK opens the appointment details, the close icon only dismisses
      */
    private void showSuccessDialog() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_normal, null);
        final Button btnExitProcess = (Button)view.findViewById(R.id.btnOk);
        final ImageView imgDialog = (ImageView) view.findViewById(R.id.imgDialog);
        final ImageView imgClose = (ImageView) view.findViewById(R.id.imgClose);

        final TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        final TextView txtContent = (TextView) view.findViewById(R.id.txtSubTitle);
        alertDialog.setView(view);

        imgDialog.setImageResource(R.drawable.successfull_popup);
        txtTitle.setText(dialogTitle);
        txtContent.setText(dialogContent);

        final AlertDialog dialog = alertDialog.create();
        // Animation and transparent background are set after create() and before show(), when the
        // window exists but is not yet displayed.
        dialog.getWindow().getAttributes().windowAnimations = R.style.AnimationAlertDialog;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        // Listeners are attached after show(); the views come from the inflated layout, so they
        // work either way.
        btnExitProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog.cancel();

                // OK closes the dialog and then fetches the appointment that the notification
                // refers to.
                loadAppointmentDetails();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                dialog.cancel();
            }
        });
    }

    private void showToast(String content){
        Toast.makeText(context,content, Toast.LENGTH_SHORT).show();
    }

    private void loadAppointmentDetails() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(context);
        }
        progressDialog.show();

        ApiService mApiService = RetrofitHelper.getRetrofit().create(ApiService.class);

        // Same headers as the save call; appointmentId is "" when no notification was given.
        mApiService.getAppointmentDetails(appointmentId, "CLIENT_IHP", EncryptedPrefs.getString(context, "LIVEFULLER_KEY"),userId).enqueue(new Callback<AppointmentInfoReturnObj>() {
            @Override
            public void onFailure(Call<AppointmentInfoReturnObj> call, Throwable t) {
                progressDialog.dismiss();

                AppUtils.showErrorAlert(context, "", translations.getAlerts().getNoserver(), translations.getCustomTranslation().getOk(), null);

                t.getMessage();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<AppointmentInfoReturnObj> call, Response<AppointmentInfoReturnObj> response) {
                progressDialog.dismiss();
                String message = "";

                if (response.isSuccessful()) {
                    if (response.body().getCode().equals("SUC_200")) {
                        // The appointment data is turned back into JSON and passed along with the
                        // original user JSON and fixed markers that MainActivity reads.
                        String appointmentInfo = new Gson().toJson(response.body().getData());
                        Intent i_main = new Intent(context, MainActivity.class);
                        i_main.putExtra("from_address","yes");
                        i_main.putExtra("appointmentInfo",appointmentInfo);
                        i_main.putExtra("userData",userDataJson);
                        i_main.putExtra("pageType","notification");
                        // NEW_TASK lets startActivity work when context is not an activity, such
                        // as an application context passed to newInstance.
                        i_main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i_main);
                    }
                    else{
                        message = response.body().getMessage();
                        AppUtils.showErrorAlert(context, "", message, translations.getCustomTranslation().getOk(), null);
                    }
                }
                else{
                    AppUtils.showErrorAlert(context, "", translations.getAlerts().getNoserver(), translations.getCustomTranslation().getOk(), null);
                }
            }
        });
    }

    //restyle the save button once both required fields are filled
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads both fields whichever one changed: address "12" with postal "" gives idle, and
            // filling the postal code then gives active.
            if (txt_address1.getText().toString().length() == 0 || txt_postal_code.getText().toString().length() == 0) {
                applySaveButtonIdleStyle();
            } else {

                applySaveButtonActiveStyle();
            }
        }
    };

    /**
     * Both styles leave the button enabled; only the background changes, and validateInputs still
     * blocks empty input on click.
     */
    private void applySaveButtonIdleStyle() {
        btnSave.setBackgroundResource(R.drawable.btn_idle);
        btnSave.setEnabled(true);
    }

    private void applySaveButtonActiveStyle() {
        btnSave.setEnabled(true);
        btnSave.setBackgroundResource(R.drawable.btn_active);
    }
}
