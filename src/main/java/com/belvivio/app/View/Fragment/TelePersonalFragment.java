/*
 * Shows a family member's identity details and collects the contact, address, nationality and
 * emergency-contact fields for a telemedicine registration step, then starts OTP verification.
 * onCreateView reads the "lfMember" argument and the language JSON, and onViewCreated then fills
 * the form, so langInfo and the identity fields must be set before it runs. A shared TextWatcher
 * enables Next only while every required field is filled. Next runs validateInputs, builds a
 * FullerUser JSON and chains two Retrofit calls: requestTokenOtp gets a token and sendOtp uses it,
 * then opens TeleOTPFragment with a bundle. Address and location come back from AddressTeleDialog
 * through onActivityResult, using request codes 1 and 2.
 */
package com.belvivio.app.View.Fragment;

import logging.DebugLog;

import com.google.gson.Gson;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Dialogs.AddressTeleDialog;
import com.belvivio.app.Model.CreateTokenReturnObj;
import com.belvivio.app.Model.FullerUser;
import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.TeleCountryCodeItem;
import com.belvivio.app.Model.TeleMedOTP;
import com.belvivio.app.Model.TeleNationalityItem;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Holds all form state in plain string fields, which the pickers, the address-dialog results and
 * onNextClicked write and read directly.
 */
public class TelePersonalFragment extends Fragment {

    @BindView(R.id.editEmail)
    EditText editEmail;
    @BindView(R.id.editMobile)
    EditText editMobile;
    @BindView(R.id.editCountryCode)
    EditText editCountryCode;
    @BindView(R.id.txt_full_name)
    TextView txt_full_name;

    @BindView(R.id.emergency_name)
    EditText emergency_name;
    @BindView(R.id.emergency_rel)
    EditText emergency_rel;
    @BindView(R.id.emergency_mobile)
    EditText emergency_mobile;
    @BindView(R.id.ec_countryCode)
    EditText ec_countryCode;

    @BindView(R.id.txt_nric)
    TextView txt_nric;
    @BindView(R.id.txt_gender)
    TextView txt_gender;
    @BindView(R.id.txt_date_of_birth)
    TextView txt_date_of_birth;
    @BindView(R.id.txt_nationality)
    TextView txt_nationality;

    @BindView(R.id.txt_address)
    TextView txt_address;
    @BindView(R.id.txt_location)
    TextView txt_location;

    @BindView(R.id.rlt_address)
    RelativeLayout rlt_address;

    @BindView(R.id.rlt_location)
    RelativeLayout rlt_location;

    @BindView(R.id.rlt_nationality)
    RelativeLayout rlt_nationality;


    @BindView(R.id.img_back_PI)
    ImageView imgBackPI;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.tv_personal_info)
    TextView tv_personal_info;
    @BindView(R.id.tv_full_name)
    TextView tv_full_name;
    @BindView(R.id.tv_nric)
    TextView tv_nric;

    @BindView(R.id.tv_date_of_birth)
    TextView tv_date_of_birth;
    @BindView(R.id.tv_gender)
    TextView tv_gender;

    @BindView(R.id.tv_personal_info)
    TextView tvTelRegistration;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_nationality)
    TextView tv_nationality;

    @BindView(R.id.tv_emergency)
    TextView tv_emergency;
    @BindView(R.id.tv_emergency_name)
    TextView tv_emergency_name;
    @BindView(R.id.tv_emergency_rel)
    TextView tv_emergency_rel;
    @BindView(R.id.tv_emergency_number)
    TextView tv_emergency_number;
    @BindView(R.id.tv_delivery_address)
    TextView tv_delivery_address;
    @BindView(R.id.tv_current_location)
    TextView tv_current_location;
    /**
     * Parsed in loadLanguageStrings; every label, alert text, country-code list and nationality
     * list is read from it, so it must be loaded before onViewCreated or any click handler runs.
     */
    LanguageRetunObj langInfo;
    @BindView(R.id.tv_telwarning)
    TextView tvTelWarning;

    /**
     * dobMillis is the birth date as epoch milliseconds in text form. genderCode is "1", "2" or
     * "0". deliveryAddressJson and locationJson keep the raw JSON returned by the address dialog,
     * which is parsed only when Next is pressed.
     */
    private String countryCode="",mobileNo="",email="",fullName="",rask ="",nric="",dobMillis="",dob="",genderText="",genderCode="",deliveryAddressJson="",locationJson="";
    private String lfMemberJson="",nationality="",companyId="",companyName="",companyCode="",fullerUserJson="";
    private ProgressDialog progressDialog;

    /**
     * Raw list filled from Realm in onCreateView; it is indexed by the stored "position"
     * preference when looking up the company name.
     */
    List memberList = new ArrayList<>();
    /**
     * Shared by all three pickers; each adapter's row click cancels whichever picker was shown
     * last.
     */
    private AlertDialog pickerDialog;
    /**
     * Code values copied in order from langInfo's country-code list, so a row position indexes
     * both lists alike.
     */
    private ArrayList countryCodes = new ArrayList<>();
    private String emergencyName ="", emergencyRelationship="", emergencyCountryCode="", emergencyMobile="";

    private FullerUser fullerUser= null;
    private LFFamilyMemberList lfFamilyMember= null;

    /**
     * English nationality names from langInfo, in list order; these are what get shown and stored.
     */
    private List nationalities = new ArrayList();
    private String deliveryAddress="";
    private String currentLocation="";
    private AddressTeleDialog addressDialog;
    /**
     * Read from the "position" preference; it selects the memberList entry whose company name is
     * used.
     */
    private int position;
    MobileUser mobileUser;

    /**
     * Attached to all eight required fields, so a change in any one of them re-checks every one.
     * It only checks that each field is non-empty; the length and email format checks still run in
     * validateInputs when Next is pressed.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void afterTextChanged(Editable s) {
            if(editMobile.getText().toString().length()==0 || editEmail.getText().toString().length()==0 ||
                    txt_nationality.getText().toString().length() ==0 || txt_address.getText().toString().length() ==0 ||
                    txt_location.getText().toString().length() ==0 || emergency_mobile.getText().toString().length() ==0 ||
                    emergency_name.getText().toString().length() ==0 || emergency_rel.getText().toString().length() ==0){
                disableNextButton();
            }else {
                enableNextButton();
            }
        }
    };

    public TelePersonalFragment() {
        // Required empty public constructor
    }

    /**
     * Called at the end of onCreateView, after ButterKnife has bound the views these listeners are
     * set on.
     */
    private void setClickListeners(){
        editCountryCode.setOnClickListener(v -> showCountryCodePicker(v));
        ec_countryCode.setOnClickListener(v -> showEmergencyCountryCodePicker(v));
        rlt_nationality.setOnClickListener(v -> showNationalityPicker(v));
        rlt_address.setOnClickListener(v -> openAddressPicker(v));
        rlt_location.setOnClickListener(v -> openLocationPicker(v));
        btnNext.setOnClickListener(v -> onNextClicked(v));
        imgBackPI.setOnClickListener(v -> onBackClicked(v));
    }

    /**
     * Picks the raw JSON resource from the "LanguagePrefKey" preference: SCN, TCN, MAY and TA each
     * select their own file, and any other value falls back to R.raw.en. It then parses the file
     * with Gson into langInfo and sets every label from it.
     */
    private void loadLanguageStrings(){
        String str = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(),"LanguagePrefKey");
        int readTxtString = R.raw.en;
        if(str.equals("SCN")){
            readTxtString = R.raw.chinese;
        }else if(str.equals("TCN")){
            readTxtString= R.raw.chinese_traditional;
        }else if(str.equals("MAY")){
            readTxtString= R.raw.malay;
        }else if(str.equals("TA")){
            readTxtString= R.raw.tamil;
        }
        String jsonString = StreamUtils.readStreamToString(getResources().openRawResource(readTxtString));
        Gson gsonHelper = new Gson();
        langInfo = gsonHelper.fromJson(jsonString, LanguageRetunObj.class);

        tvTelWarning.setText(langInfo.getTelemed().getEnsure_your_information());

        tv_full_name.setText(langInfo.getTelemed().getFull_name());
        tv_nric.setText(langInfo.getTelemed().getNational_passport());
        tv_date_of_birth.setText(langInfo.getTelemed().getDob());
        tv_gender.setText(langInfo.getTelemed().getGender());

        // Required-field labels get a red asterisk appended as HTML, which Html.fromHtml turns
        // into styled text.
        tv_mobile.setText(Html.fromHtml(langInfo.getTelemed().getMobile_number() + " <font color='red'>*</font>"));
        tv_email.setText(Html.fromHtml(langInfo.getTelemed().getEmail_address() + " <font color='red'>*</font>"));
        tv_nationality.setText(Html.fromHtml(langInfo.getTelemed().getNationality_text() + " <font color='red'>*</font>"));
        tv_delivery_address.setText(Html.fromHtml(langInfo.getTelemed().getDelivery_address() + "  <font color='red'>*</font>"));
        tv_current_location.setText(Html.fromHtml(langInfo.getTelemed().getCurrent_location() + " <font color='red'>*</font>"));

        tv_emergency.setText(langInfo.getTelemed().getEmergency_contact());
        tv_emergency_name.setText(Html.fromHtml(langInfo.getTelemed().getName() + " <font color='red'>*</font>"));
        tv_emergency_rel.setText(Html.fromHtml(langInfo.getTelemed().getRelationship() + " <font color='red'>*</font>"));
        tv_emergency_number.setText(Html.fromHtml(langInfo.getTelemed().getMobile_number() + " <font color='red'>*</font>"));

        tvTelRegistration.setText(langInfo.getTelemed().getPersonalinfo());
        btnNext.setText(langInfo.getTelemed().getNext());
    }

    /**
     * The background changes along with the enabled state, so the button looks inactive as well as
     * ignoring taps.
     */
    private void disableNextButton(){
        btnNext.setBackgroundResource(R.drawable.button_gray);
        btnNext.setEnabled(false);
    }

    private void enableNextButton(){
        btnNext.setEnabled(true);
        btnNext.setBackgroundResource(R.drawable.button_purple);
    }

    /**
     * Stores "dialog" as "false" and replaces the content container with HomeFragment. The
     * transaction adds no back-stack entry, so back does not return to this form.
     */
    private void returnToHome(){
        HomeFragment nextFragment = new HomeFragment();
        EncryptedPrefs.putString(getActivity().getApplicationContext(),"dialog","false");
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fagment_content, nextFragment);
        transaction.commit();
    }

    /**
     * Checks every rule without stopping at the first failure, so several toasts can queue up, and
     * returns false if any rule fails. Mobile numbers need at least 5 characters: "1234" fails and
     * "12345" passes. Email format is checked only when email is non-empty.
     */
    private boolean validateInputs(){
        boolean isValid = true;
        if (editMobile.getText().toString().isEmpty()) {
            showToast("Mobile number cannot be empty");
            isValid = false;
        }else if (editMobile.getText().toString().length()<5){
            showToast("Mobile number not correct");
            isValid = false;
        }
        if (txt_nationality.getText().toString().equals("")) {
            showToast("Nationality cannot be empty");
            isValid = false;
        }
        if (!editEmail.getText().toString().isEmpty() && !AppUtils.isValidEmail(editEmail.getText().toString())) {
            showToast("Please enter valid email address");
            isValid = false;
        }
        if (txt_address.getText().toString().equals("")) {
            showToast("Delivery address cannot be empty");
            isValid = false;
        }
        if (txt_location.getText().toString().equals("")) {
            showToast("Current location cannot be empty");
            isValid = false;
        }
        if (emergency_mobile.getText().toString().isEmpty()) {
            showToast("Emergency number cannot be empty");
            isValid = false;
        }else if (emergency_mobile.getText().toString().length()<5){
            showToast("Emergency number not correct");
            isValid = false;
        }
        if (emergency_name.getText().toString().equals("")) {
            showToast("Emergency name cannot be empty");
            isValid = false;
        }
        if (emergency_rel.getText().toString().equals("")) {
            showToast("Relationship cannot be empty");
            isValid = false;
        }
        return isValid;
    }

    /**
     * The builder gets a null click listener because each row in the adapter handles its own tap,
     * writing the chosen code and cancelling pickerDialog.
     */
    private void showCountryCodePicker(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        CountryCodeAdapter adapter = new CountryCodeAdapter();
        builder.setAdapter(adapter, null);
        pickerDialog = builder.show();
    }

    private void showEmergencyCountryCodePicker(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        EmergencyCountryCodeAdapter adapter = new EmergencyCountryCodeAdapter();
        builder.setAdapter(adapter, null);
        pickerDialog = builder.show();
    }

    private void showNationalityPicker(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        NationalityAdapter adapter = new NationalityAdapter();
        builder.setAdapter(adapter, null);
        pickerDialog = builder.show();
    }

    /**
     * Mode "0" with request code 1, which onActivityResult maps to the delivery address. Both
     * current JSON strings are passed to the dialog.
     */
    private void openAddressPicker(View v) {
        boolean disableLocation = false;
        addressDialog = AddressTeleDialog.newInstance("0", deliveryAddressJson,locationJson, disableLocation);
        addressDialog.setTargetFragment(this,1);
        addressDialog.show(getFragmentManager(), AddressTeleDialog.TAG);
    }

    /**
     * Mode "1" with request code 2, which onActivityResult maps to the current location.
     * disableLocation becomes true once a delivery address has been chosen (txt_address is
     * non-empty) and stays false otherwise.
     */
    private  void openLocationPicker(View view){
        boolean disableLocation = false;
        if(txt_address.getText().toString().equals("")){
            disableLocation = false;
            addressDialog = AddressTeleDialog.newInstance("1", deliveryAddressJson, locationJson, disableLocation);
        }else {
            disableLocation = true;
            addressDialog = AddressTeleDialog.newInstance("1", deliveryAddressJson, locationJson, disableLocation);
        }
        addressDialog.setTargetFragment(this,2);
        addressDialog.show(getFragmentManager().beginTransaction(), AddressTeleDialog.TAG);
    }

    /**
     * Runs only when validation passes and a network is available. It copies the form into fields,
     * parses the two address JSON strings into FullerUser parts and serializes the assembled user
     * into fullerUserJson. sendOtp later forwards that JSON to the OTP screen, so it must be built
     * before requestTokenOtp starts the call chain.
     */
    private void onNextClicked(View v) {
        if (validateInputs()) {
            if(AppUtils.isNetworkAvailable(getContext())) {
                mobileNo = editMobile.getText().toString();
                countryCode = editCountryCode.getText().toString();
                email = editEmail.getText().toString();

                emergencyCountryCode = ec_countryCode.getText().toString();
                emergencyMobile = emergency_mobile.getText().toString();
                emergencyName = emergency_name.getText().toString();
                emergencyRelationship = emergency_rel.getText().toString();

                Gson gsonHelper = new Gson();
                FullerUser.Address location = gsonHelper.fromJson(locationJson, FullerUser.Address.class);
                FullerUser.DeliveryAddress deliveryAddress = gsonHelper.fromJson(deliveryAddressJson, FullerUser.DeliveryAddress.class);

                FullerUser.Company company = new FullerUser.Company(companyId, companyName, companyCode);
                FullerUser.EmergencyContact emergencyContact = new FullerUser.EmergencyContact(emergencyName, emergencyRelationship, emergencyCountryCode, emergencyMobile);

                // Name, NRIC, dobMillis and genderCode come from the arguments read in
                // onCreateView, not from the editable fields; "1", "sync" and "" are fixed values.
                fullerUser = new FullerUser(fullName, "1", nric,
                        dobMillis, genderCode, countryCode, mobileNo, email,
                        location, deliveryAddress, emergencyContact, company, "sync", "",nationality);
                fullerUserJson = gsonHelper.toJson(fullerUser);

                requestTokenOtp(countryCode,mobileNo,email);
            }else{
                Toast.makeText(getActivity(), langInfo.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void onBackClicked(View v) {
        returnToHome();
    }

    /**
     * Replaces the first numChars characters with maskChar and keeps the rest, capped at the
     * string length. For example, "S1234567A" with numChars 5 gives "*****567A". A value of zero
     * or less returns the input unchanged, so a 3-character NRIC masked with length-4 (that is,
     * -1) is shown in full.
     */
    private String maskNric(String nric, int numChars, char maskChar) {
        if (numChars <= 0) return nric;
        int maskLength = Math.min(numChars, nric.length());
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < maskLength; i++) {
            result.append(maskChar);
        }
        result.append(nric.substring(maskLength));
        return result.toString();
    }

    /**
     * Packs the two extras under the keys that onActivityResult reads back: "addressData" for JSON
     * and "full_address" for display text.
     */
    public static Intent buildAddressResult(String data, String fullAddress) {
        Intent intent = new Intent();
        intent.putExtra("addressData", data);
        intent.putExtra("full_address", fullAddress);
        return intent;
    }

    /**
     * Second step of the chain: sends the token and contact details. Only HTTP 201 counts as
     * success, so even a 200 goes to the error branch. Codes 401 and 501 get fixed messages, and
     * anything else gets the localized no-server text.
     */
    private void sendOtp(String tokenId, String countryCode, String mobileNo, String emailAddr) {
        if(progressDialog==null) progressDialog = AppUtils.createProgressDialog(getContext());
        progressDialog.show();
        Retrofit retrofit = RetrofitHelper.getMfaRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        TeleMedOTP teleMedOTP = new TeleMedOTP(emailAddr, mobileNo, countryCode, tokenId);
        Call call = apiService.getOTP(teleMedOTP);
        call.enqueue(new Callback<TeleMedOTP>() {
            @Override
            public void onResponse(Call<TeleMedOTP> call, Response<TeleMedOTP> response) {
                // The dialog is dismissed before the detached check, so it is not left showing if
                // the fragment has already left its activity.
                progressDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful() && response.code() == 201) {
                    openOtpFragment(tokenId, countryCode, mobileNo, emailAddr,fullerUserJson);
                } else {
                    String message = langInfo.getAlerts().getNoserver();
                    if (response.code() == 401) {
                        message = "There is a problem in parameters";
                    }else if (response.code() == 501) {
                        message = "Internal Server Error. Please Contact your Administrator";
                    }
                    AppUtils.showErrorAlert(getContext(), "", message, langInfo.getCustomTranslation().getOk(),null);
                }
            }

            @Override
            public void onFailure(Call<TeleMedOTP> call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getContext(), "", langInfo.getAlerts().getNoserver(), langInfo.getCustomTranslation().getOk(),null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * First step of the chain: requests a token and, on HTTP 201, reads tokenId from the body and
     * calls sendOtp with the same contact values. progressDialog is created once and reused, so
     * sendOtp shows it again after this call dismisses it.
     */
    private void requestTokenOtp(String countryCode, String mobileNo, String hiemail) {
        if(progressDialog==null) progressDialog = AppUtils.createProgressDialog(getContext());
        progressDialog.show();
        Retrofit retrofit = RetrofitHelper.getMfaRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<CreateTokenReturnObj> call = apiService.getTokenOTP("5", "YOUR_CLIENT_USER", "YOUR_CLIENT_SECRET");
        call.enqueue(new Callback<CreateTokenReturnObj>() {
            @Override
            public void onResponse(Call<CreateTokenReturnObj> call, Response<CreateTokenReturnObj> response) {
                progressDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful() && response.code() == 201) {
                    String tokenId = response.body().getTokenId();
                    DebugLog.log("teleMed OTP Token received");
                    sendOtp(tokenId, countryCode,mobileNo, hiemail);
                } else {
                    String message = langInfo.getAlerts().getNoserver();
                    if (response.code() == 401) {
                        message = "There is a problem in parameters";
                    }else if (response.code() == 501) {
                        message = "An unhandled exception was thrown by service.";
                    }
                    AppUtils.showErrorAlert(getContext(), "", message, langInfo.getCustomTranslation().getOk(),null);
                }
            }

            @Override
            public void onFailure(Call<CreateTokenReturnObj> call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getContext(), "", langInfo.getAlerts().getNoserver(), langInfo.getCustomTranslation().getOk(),null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Adds TeleOTPFragment on top and hides this fragment instead of replacing it, with a
     * back-stack entry, so back returns to this form with its entries intact.
     * commitAllowingStateLoss lets the commit go ahead from a network callback even after state
     * has been saved, where commit() would throw.
     */
    private void openOtpFragment(String tokenId, String countryCode, String mobileNo, String emailAddr,String fullerUser) {
        Bundle bundle = new Bundle();
        bundle.putString("tokenID", tokenId);
        bundle.putString("countryCode", countryCode);
        bundle.putString("mobileNo", mobileNo);
        bundle.putString("emailAddr", emailAddr);
        bundle.putString("fullerUser", fullerUser);
        bundle.putString("lfMember", lfMemberJson);
        TeleOTPFragment otpFragment = new TeleOTPFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        otpFragment.setArguments(bundle);
        transaction.add(R.id.fagment_content, otpFragment);
        transaction.hide(TelePersonalFragment.this);
        transaction.addToBackStack(TelePersonalFragment.class.getName());
        transaction.commitAllowingStateLoss();
    }

    /**
     * AddressTeleDialog returns here because it was given this fragment as its target. Any result
     * other than RESULT_OK is ignored. Setting the text fires the TextWatcher, which may enable
     * Next.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                deliveryAddress =data.getStringExtra("full_address");
                txt_address.setText(deliveryAddress);
                deliveryAddressJson =data.getStringExtra("addressData");
            } else if (requestCode == 2) {
                currentLocation =data.getStringExtra("full_address");
                txt_location.setText(currentLocation);
                locationJson =data.getStringExtra("addressData");
            }
        }
    }

    /**
     * Each row shows a code from countryCodes. A tap reads the value again from langInfo at the
     * same position, which matches because countryCodes was filled from that list in order. The
     * tap sets the emergency code field and closes the picker.
     */
    private class EmergencyCountryCodeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return countryCodes.size();
        }

        @Override
        public Object getItem(int position) {
            return countryCodes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row view is reused and only its text and listener are replaced.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_view_addmember, null);
            }

            TextView tvmember = (TextView) convertView.findViewById(R.id.textmember);
            tvmember.setText((String) countryCodes.get(position));

            // The listener is set again on every getView call, so a recycled row always acts on
            // its current position.
            tvmember.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ec_countryCode.setText(langInfo.getTelemed().getCountryCode().get(position).getCodeValue());
                    emergencyCountryCode= langInfo.getTelemed().getCountryCode().get(position).getCodeValue();
                    notifyDataSetChanged();
                    pickerDialog.cancel();
                }
            });

            return convertView;
        }
    }

    /**
     * Same behaviour as the emergency adapter, but a tap writes to the main mobile number's
     * country-code field and countryCode.
     */
    private class CountryCodeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return countryCodes.size();
        }

        @Override
        public Object getItem(int position) {
            return countryCodes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_view_addmember, null);
            }

            TextView tvmember = (TextView) convertView.findViewById(R.id.textmember);
            tvmember.setText((String) countryCodes.get(position));

            tvmember.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    editCountryCode.setText(langInfo.getTelemed().getCountryCode().get(position).getCodeValue());
                    countryCode= langInfo.getTelemed().getCountryCode().get(position).getCodeValue();
                    notifyDataSetChanged();
                    pickerDialog.cancel();
                }
            });

            return convertView;
        }
    }

    private void showToast(String message){
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A tap shows the English nationality name and stores that same string in nationality, which
     * goes into FullerUser.
     */
    private class NationalityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return nationalities.size();
        }

        @Override
        public Object getItem(int position) {
            return nationalities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_view_addmember, null);
            }

            TextView tvmember = (TextView) convertView.findViewById(R.id.textmember);
            tvmember.setText((String) nationalities.get(position));

            tvmember.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    txt_nationality.setText((String) nationalities.get(position));
                    nationality= (String) nationalities.get(position);
                    notifyDataSetChanged();
                    pickerDialog.cancel();
                }
            });

            return convertView;
        }
    }


    /**
     * Order matters here: bind the views, read Realm data and arguments, load langInfo, fill the
     * picker lists from it, match the company, then set the click listeners.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tele_personal, container, false);
        ButterKnife.bind(this, view);

        // ADJUST_PAN pans the window when the keyboard opens, so the focused field stays visible
        // without resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        RealmManager realmManager = RealmManager.getInstance();
        List<MobileUser> mobileUsers = realmManager.getMobileUsers();
        // The loop leaves the last stored MobileUser in mobileUser; if the list is empty it stays
        // null.
        for (MobileUser object : mobileUsers) {
            mobileUser =object;
        }
        List<MemberList> list = realmManager.getMemberList();

        memberList.addAll(list);

        position = EncryptedPrefs.getInt(getActivity(), "position");
        DebugLog.log("userData %s", position);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            lfMemberJson = bundle.getString("lfMember");
            DebugLog.log("lfMember %s", lfMemberJson);

            Gson gsonHelper = new Gson();
            if(lfMemberJson!=null){
                lfFamilyMember = gsonHelper.fromJson(lfMemberJson, LFFamilyMemberList.class);
                fullName = lfFamilyMember.getFullName();
                nric = lfFamilyMember.getNRIC();
                dob = lfFamilyMember.getDOB();
                mobileNo = lfFamilyMember.getMobileNo();
                email = lfFamilyMember.getEmail();

                // Birth dates are parsed as "dd-MMM-yyyy" in the US locale, for example
                // "05-Mar-1990". If DOB is null, date stays at the current time, so dobMillis
                // becomes now. On a ParseException dobMillis keeps its empty value.
                DateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                Date date = new Date();
                try {
                    if(lfFamilyMember.getDOB() !=null){
                        date = format.parse(lfFamilyMember.getDOB());
                    }
                    dobMillis = String.valueOf(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Gender mapping is case-sensitive: "Male" gives "1", "Female" gives "2", and
                // anything else, including "male", gives "0".
                genderText = lfFamilyMember.getGender();
                if(genderText.equals("Male")){
                    genderCode = "1";
                }else if(genderText.equals("Female")){
                    genderCode = "2";
                }else {
                    genderCode = "0";
                }
            }
        }

        loadLanguageStrings();
        List<TeleCountryCodeItem> countryCodeList  = langInfo.getTelemed().getCountryCode();
        for(int i =0; i< countryCodeList.size(); i++){
            countryCodes.add(countryCodeList.get(i).getCodeValue());
        }
        List<TeleNationalityItem> nationalityList  = langInfo.getTelemed().getNationality();
        for(int i =0; i< nationalityList.size(); i++){
            nationalities.add(nationalityList.get(i).getNationalityEN());
        }
        // For a member whose UUID matches the family member's ID (ignoring case), companyId and
        // companyCode both take mobileUser's company ID. companyName comes from memberList at the
        // stored position, not from the matched entry. With several matches the last one wins;
        // with none the fields stay "".
        for (MemberList member : (ArrayList<MemberList>) memberList) {
            DebugLog.log(member.getMemberUUID() + "==" + lfFamilyMember.getMemberID());
            if (member.getMemberUUID().equalsIgnoreCase(lfFamilyMember.getMemberID())) {
                companyId = mobileUser.getCompanyID();
                companyName = ((MemberList) memberList.get(position)).getCompanyName();
                companyCode = mobileUser.getCompanyID();
            }
        }

        setClickListeners();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Dismisses a still-showing progress dialog so it does not outlive the view it was shown
        // over.
        super.onDestroyView();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log("onResume Personal");
    }

    /**
     * Runs after onCreateView, so langInfo and the identity fields are already set. The country
     * code at index 33 of langInfo's list is the default for both code fields, unless the stored
     * mobile number supplies one. The watchers are attached after the initial setText calls, so
     * prefilled values do not fire them and Next stays disabled until a field is edited.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        disableNextButton();
        String code = langInfo.getTelemed().getCountryCode().get(33).getCodeValue();
        txt_full_name.setText(fullName);
        // Masks all but the last four characters.
        txt_nric.setText(maskNric(nric, nric.length()-4, '*'));
        txt_date_of_birth.setText(dob);
        txt_gender.setText(genderText);
        editEmail.setText(email);
        // A number too short for the substring calls, such as "+6", throws and is caught here;
        // editMobile is then left unset and code keeps its default.
        try{
            if(mobileNo!=null && !mobileNo.equals("")){
                String mobile = "";
                // With a leading plus, the two characters after it become the country code and the
                // remainder becomes the number. For example, "+6591234567" gives code "65" and
                // mobile "91234567". Without one, "6591234567" gives the same.
                if(mobileNo.contains("+")){
                    code = mobileNo.substring(1, 3);
                    mobile = mobileNo.substring(3);
                }else {
                    code = mobileNo.substring(0, 2);
                    mobile = mobileNo.substring(2);
                }
                editMobile.setText(mobile);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Either the parsed prefix or the index-33 default, whichever code ended up holding.
        editCountryCode.setText(code);
        ec_countryCode.setText(langInfo.getTelemed().getCountryCode().get(33).getCodeValue());

        editMobile.addTextChangedListener(textWatcher);
        editEmail.addTextChangedListener(textWatcher);
        txt_address.addTextChangedListener(textWatcher);
        txt_location.addTextChangedListener(textWatcher);
        txt_nationality.addTextChangedListener(textWatcher);
        emergency_mobile.addTextChangedListener(textWatcher);
        emergency_name.addTextChangedListener(textWatcher);
        emergency_rel.addTextChangedListener(textWatcher);
    }
}
