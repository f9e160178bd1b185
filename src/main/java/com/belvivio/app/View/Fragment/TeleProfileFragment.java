/*
 * Loads a stored profile (passed in as JSON arguments and partly overridden by an optional
 * family-member record) into an editable form, and sends the edited profile back to the user-info
 * service. onCreateView parses the arguments and local Realm data into string fields.
 * onViewCreated copies those fields into the views and then attaches one TextWatcher, which
 * enables the save button only when every required field is filled and at least one differs from
 * the loaded values. Addresses are picked through AddressTeleDialog, whose results come back
 * through onActivityResult as JSON plus display text; country codes and nationality come from list
 * pickers built from the bundled language file. On save, an unchanged mobile number goes straight
 * to the save request; otherwise a token and then an OTP are requested before the OTP screen opens
 * with the serialized profile.
 */
package com.belvivio.app.View.Fragment;

import logging.DebugLog;

import com.google.gson.Gson;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.R2;
import com.belvivio.app.Dialogs.AddressTeleDialog;
import com.belvivio.app.Model.CreateTokenReturnObj;
import com.belvivio.app.Model.FulerUserReturnObj;
import com.belvivio.app.Model.FullerUser;
import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Model.LFUserInfoReturnObj;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeleProfileFragment extends Fragment {

    /**
     * Index into memberList, read from encrypted preferences under "position"; it is used only to
     * pick a fallback company name when the loaded profile has none.
     */
    private int position;
    // For mobile number and Email
    private String mobileCountryCode = "";
    /**
     * These three hold the form values read at submit time; mobileNumber is compared with the
     * loaded mobile to choose between a direct save and the OTP flow.
     */
    private String mobileNumber = "";
    private String emailInput = "";
    /**
     * JSON of the delivery address. It is seeded from the loaded profile, passed into every
     * AddressTeleDialog, replaced by the "addressData" extra of a request-code-3 result, and
     * parsed into FullerUser.DeliveryAddress on submit.
     */
    private String deliveryAddressJson = "";
    /**
     * JSON of the current location, handled like deliveryAddressJson but through request code 4
     * and parsed into FullerUser.Address.
     */
    private String addressJson = "";
    /**
     * Display text from the last location and delivery-address dialog results, as delivered in the
     * "full_address" extra.
     */
    private String locationText = "";
    private String addressText = "";

    /**
     * Builds the result Intent with the two extra keys that onActivityResult reads: "addressData"
     * carries the address JSON and "full_address" carries the text shown in the form.
     */
    public static Intent createResultIntent(String address, String fullAddress) {

        Intent returnIntent = new Intent();
        returnIntent.putExtra("addressData", address);
        returnIntent.putExtra("full_address", fullAddress);

        return returnIntent;

    }



    /**
     * Member records copied from Realm. An entry is cast to MemberList only when reading the
     * fallback company name at index position.
     */
    List memberList = new ArrayList();
    /**
     * Country code values in the same order as languageData's country code list, so a picker row
     * index maps back to the same list entry.
     */
    private ArrayList countryCodeValues = new ArrayList();
    private String userData;
    /**
     * Profile parsed from the "userData" argument; it is the main source of every value shown in
     * the form.
     */
    private LFUserInfoReturnObj.Data userInfo = null;
    private String spareTextF = "";
    private String spareTextG = "";
    /**
     * countryCode, mobile and email keep the values as loaded, so formWatcher can tell whether the
     * user edited the fields; mobile also decides whether an OTP is needed.
     */
    private String countryCode = "";
    private String mobile = "";
    private String email = "";
    private String fullName = "";
    private String spareTextL = "";
    private String nric = "";
    /**
     * Birthday as epoch milliseconds in a decimal string, sent in FullerUser; birthDate holds the
     * same day as "dd-MMM-yyyy" text for display.
     */
    private String birthdayMillis = "";
    private String genderLabel = "";
    /**
     * Gender code sent to the server. In onCreateView, "1" is shown as Male, "2" as Female and any
     * other value as Unknown.
     */
    private String genderCode = "";
    /**
     * Joined address and location text as first shown; formWatcher compares the current text
     * against these baselines.
     */
    private String originalAddressText = "";
    private String originalLocation = "";
    private String certificateType = "";
    /**
     * Nationality as loaded, overwritten when a nationality is picked; the address and delivery
     * line fields feed setJoinedAddress.
     */
    private String nationality = "", addressLine1 = "", addressLine2 = "", addressLine3 = "";
    private String addressPostalCode = "", deliveryLine1 = "", deliveryLine2 = "", deliveryLine3 = "", deliveryPostalCode = "";
    private String birthDate = "";
    private String companyId = "";
    private String companyName = "";
    private String companyCode = "";
    /**
     * Serialized fullerUser, handed to the OTP screen when the mobile number changed.
     */
    private String requestJson = "";
    // For emergency contact
    private String emergencyName = "";
    private String emergencyRelationship = "";
    private String emergencyCountryCode = "";
    private String emergencyMobile = "";
    /**
     * Built in onSubmitClicked and read by saveFullerUser, so a submit must run before any save
     * request.
     */
    private FullerUser fullerUser = null;
    /**
     * Empty when this screen was opened without a "pageType" argument, and "profile" when it was
     * recreated after a save; onBackClicked branches on it.
     */
    private String pageType = "";
    /**
     * Family-member JSON, passed on unchanged to every screen this fragment opens.
     */
    private String lfMemberJson = "";
    private LFFamilyMemberList lfMember = null;
    /**
     * The most recently shown picker; each picker row cancels the dialog through this field after
     * a selection.
     */
    private AlertDialog pickerDialog;
    /**
     * Account token from encrypted preferences, sent with both the save and the fetch requests.
     */
    private String accountToken;
    @BindView(R2.id.tv_personal_info)
    TextView tv_personal_info;
    @BindView(R2.id.tv_full_name)
    TextView tv_full_name;
    @BindView(R2.id.tv_nric)
    TextView tv_nric;
    @BindView(R2.id.tv_date_of_birth)
    TextView tv_date_of_birth;
    @BindView(R2.id.tv_gender)
    TextView tv_gender;
    @BindView(R2.id.txt_full_name)
    TextView txt_full_name;
    @BindView(R2.id.txt_nric)
    TextView txt_nric;
    @BindView(R2.id.txt_date_of_birth)
    TextView txt_date_of_birth;
    @BindView(R2.id.txt_gender)
    TextView txt_gender;
    @BindView(R2.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R2.id.editMobile)
    EditText editMobile;
    @BindView(R2.id.tv_email)
    TextView tv_email;
    @BindView(R2.id.editEmail)
    EditText editEmail;
    @BindView(R2.id.tv_nationality)
    TextView tv_nationality;
    @BindView(R2.id.txt_nationality)
    TextView txt_nationality;
    @BindView(R2.id.RlTNationality)
    RelativeLayout rlt_nationality;
    @BindView(R2.id.tv_delivery_address)
    TextView tv_delivery_address;
    @BindView(R2.id.txt_address)
    TextView txt_address;
    @BindView(R2.id.tv_current_location)
    TextView tv_current_location;
    @BindView(R2.id.txt_location)
    TextView txt_location;
    @BindView(R2.id.tv_emergency)
    TextView tv_emergency;
    @BindView(R2.id.tv_emergency_name)
    TextView tv_emergency_name;
    @BindView(R2.id.tv_emergency_rel)
    TextView tv_emergency_rel;
    @BindView(R2.id.tv_emergency_number)
    TextView tv_emergency_number;
    @BindView(R2.id.btnNext)
    Button btnNext;
    @BindView(R2.id.emergency_name)
    EditText emergency_name;
    @BindView(R2.id.emergency_rel)
    EditText emergency_rel;
    @BindView(R2.id.emergency_mobile)
    EditText emergency_mobile;
    @BindView(R2.id.tv_telRegistration)
    TextView tvTelRegistration;
    @BindView(R2.id.rlt_address)
    RelativeLayout rlt_address;
    @BindView(R2.id.rlt_location)
    RelativeLayout rlt_location;
    @BindView(R2.id.imgBack)
    ImageView imgBackPI;
    @BindView(R2.id.tv_teleWarning)
    TextView tvTelWarning;
    @BindView(R2.id.etCountryCode)
    EditText editCountryCode;
    @BindView(R2.id.ec_countryCode)
    EditText ec_countryCode;
    // Address dialog
    private AddressTeleDialog addressDialog;
    /**
     * Set by bindLanguageText. It must be loaded before any label, alert, country list or
     * nationality list reads it, which is why onCreateView binds it before filling the fields.
     */
    LanguageRetunObj languageData;
    /**
     * Created on first use and shared by the save and fetch calls; the two OTP requests use their
     * own local dialogs instead.
     */
    private ProgressDialog progressDialog;
    /**
     * Last mobile user found in Realm; it supplies the fallback company ID and company code.
     */
    private MobileUser mobileUser;
    /**
     * English nationality names, in the order of the language file's nationality list.
     */
    private List nationalityList = new ArrayList();

    /**
     * Opens the address dialog for the delivery address with both current JSON values; the result
     * returns through onActivityResult with request code 3.
     */
    private void showDeliveryAddressDialog(View view) {

        addressDialog = AddressTeleDialog.newInstance("0", deliveryAddressJson, addressJson, false);
        addressDialog.setTargetFragment(this, 3);

        addressDialog.show(getFragmentManager().beginTransaction(), AddressTeleDialog.TAG);
    }

    private void showLocationDialog(View view) {

        // The last argument is true only when a delivery address is already shown in the form.
        if(txt_address.getText().toString().equals("")) {
            addressDialog = AddressTeleDialog.newInstance("1", deliveryAddressJson, addressJson, false);
        } else {
            addressDialog = AddressTeleDialog.newInstance("1", deliveryAddressJson, addressJson, true);
        }

        // Request code 4 marks the result as the current location in onActivityResult.
        addressDialog.setTargetFragment(this, 4);
        addressDialog.show(getFragmentManager(), AddressTeleDialog.TAG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed dialog leaves every address field unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        DebugLog.log("requestCode %s", requestCode);

        // Setting the view text fires formWatcher, so the save button state is re-checked against
        // the original address baselines.
        if (requestCode == 3) {
            addressText = data.getStringExtra("full_address");
            txt_address.setText(addressText);
            deliveryAddressJson = data.getStringExtra("addressData");
        } else if (requestCode == 4) {
            locationText = data.getStringExtra("full_address");
            txt_location.setText(locationText);
            addressJson = data.getStringExtra("addressData");
        }

    }

    /**
     * Saving the FullerUser Entity
     */
    private void onSubmitClicked(View view) {

        // validateForm shows a toast for each failing field before returning, so several problems
        // can be reported at once.
        if (validateForm()) {
            if (AppUtils.isNetworkAvailable(getContext())) {

                final Gson gson = new Gson();

                // Values are read from the views here. The country picker also writes
                // mobileCountryCode, but the text in editCountryCode is what gets used.
                mobileNumber = editMobile.getText().toString();
                mobileCountryCode = editCountryCode.getText().toString();
                emailInput = editEmail.getText().toString();
                // Emergency contact details
                emergencyCountryCode = ec_countryCode.getText().toString();
                emergencyMobile = emergency_mobile.getText().toString();
                emergencyName = emergency_name.getText().toString();
                emergencyRelationship = emergency_rel.getText().toString();

                // The stored address JSON is turned back into model objects for the request body.
                FullerUser.Address userAddress = gson.fromJson(addressJson, FullerUser.Address.class);
                FullerUser.DeliveryAddress deliveryAddress = gson.fromJson(deliveryAddressJson, FullerUser.DeliveryAddress.class);
                // Company values come from the loaded profile or the fallbacks in onCreateView;
                // this form does not edit them.
                FullerUser.Company company = new FullerUser.Company(companyId, companyName);
                FullerUser.EmergencyContact emergencyContact = new FullerUser.EmergencyContact(emergencyName, emergencyRelationship, emergencyCountryCode, emergencyMobile);

                // Creating an object
                fullerUser = new FullerUser(fullName, certificateType, nric, birthdayMillis, genderCode, mobileCountryCode, mobileNumber, emailInput, userAddress, deliveryAddress, emergencyContact, company, "sync", "", nationality);
                // The serialized snapshot is kept so the OTP screen receives exactly the profile
                // that was built here.
                requestJson = gson.toJson(fullerUser);

                // Only the number is compared with the loaded mobile. For example, loaded
                // "91234567" and typed "91234567" saves directly, even with a new country code,
                // while typed "98765432" starts the token and OTP requests.
                if (mobile.equals(mobileNumber)) {
                    saveFullerUser();
                } else {
                    requestTokenOtp(mobileCountryCode, mobileNumber, emailInput);
                }
            } else {
                Toast.makeText(getActivity(), languageData.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Second step of the OTP flow: sends the email, number and country code with the token
     * obtained in requestTokenOtp, then opens the OTP screen with requestJson instead of saving
     * here.
     */
    private void requestOtp(final String tokenID, final String countryCode, final String mobileNo, final String emailAddress) {

        //showProgress
        final ProgressDialog progress = AppUtils.createProgressDialog(getContext());
        TeleMedOTP teleOTP = new TeleMedOTP(emailAddress, mobileNo, countryCode, tokenID);

        RetrofitHelper.getMfaRetrofit().create(ApiService.class).getOTP(teleOTP).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                progress.dismiss();

                // Only status 201 counts as success; any other 2xx status falls into the error
                // branch.
                if (response.isSuccessful() && response.code() == 201) {

                    openOtpScreen(tokenID, countryCode, mobileNo, emailAddress, requestJson);

                } else {
                    // Shows the generic no-server text unless the status is 501 or 401, each of
                    // which replaces it with a fixed English message.
                    String l_merror = languageData.getAlerts().getNoserver();
                    if (response.code()==501){
                        l_merror = "Internal Server Error. Please Contact your Administrator";
                    }else if (response.code()==401){
                        l_merror = "There is a problem in parameters";
                    }

                    AppUtils.showErrorAlert(getContext(), "", l_merror, languageData.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

                // Network failures dismiss the progress dialog and show the generic no-server
                // message.
                progress.dismiss();
                String l_merror = languageData.getAlerts().getNoserver();

                AppUtils.showErrorAlert(getContext(), "", l_merror, languageData.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * FullerUser save service
     */
    private void saveFullerUser() {

        // Sends the fullerUser field built in onSubmitClicked, together with a client id, the key
        // stored under "LIVEFULLER_KEY" and the account token.
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        RetrofitHelper.getUserInfoRetrofit().create(ApiService.class).saveFullerUserInfo(fullerUser, "CLIENT_ID_PLACEHOLDER", EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"), accountToken).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                progressDialog.dismiss();

                // An HTTP success is not enough: the body code must also be "SUC_200", otherwise
                // the server's own message is shown.
                if (response.isSuccessful()) {
                    FulerUserReturnObj fulerUserReturnObj = (FulerUserReturnObj) response.body();

                    if (fulerUserReturnObj.getCode().equals("SUC_200")) {
                        // Fetch User Info again
                        fetchUserInfo();
                    } else {

                        String l_merror = fulerUserReturnObj.getMessage();
                        AppUtils.showErrorAlert(getContext(), "", l_merror, languageData.getCustomTranslation().getOk(), null);
                    }
                } else {
                    String l_merror = languageData.getAlerts().getNoserver();

                    AppUtils.showErrorAlert(getContext(), "", l_merror, languageData.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

                progressDialog.dismiss();
                String l_merror = languageData.getAlerts().getNoserver();

                AppUtils.showErrorAlert(getContext(), "", l_merror, languageData.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Service to fetch the user info from server.
     */
    private void fetchUserInfo() {
        // Reloads the saved profile so the form can be rebuilt from what the server now holds.
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        RetrofitHelper.getUserInfoRetrofit().create(ApiService.class).getFullerUserInfo(EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"), "CLIENT_ID_PLACEHOLDER", accountToken).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    LFUserInfoReturnObj lfUserInfoReturnObj = (LFUserInfoReturnObj) response.body();
                    if (lfUserInfoReturnObj.getCode().equals("SUC_200")) {

                        // The response's text form is checked for "data=null". When it matches,
                        // the dashboard opens with the userData this fragment first received.
                        if (lfUserInfoReturnObj.toString().contains("data=null")) {

                            navigateToDashboard();

                        } else {
                            // The fresh data is serialized back to JSON so the new fragment parses
                            // it like any other "userData" argument; pageType "profile" makes its
                            // back button open the dashboard.
                            String data = new Gson().toJson(lfUserInfoReturnObj.getData());
                            Bundle bundle = new Bundle();
                            bundle.putString("userData", data);
                            bundle.putString("pageType", "profile");
                            bundle.putString("lfMember", lfMemberJson);

                            Fragment fragment = new TeleProfileFragment();
                            fragment.setArguments(bundle);

                            // replace, not add, drops this instance so only the rebuilt form stays
                            // in the container.
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.fragment_container, fragment);
                            transaction.commit();
                        }
                    } else {
                        String l_merror = lfUserInfoReturnObj.getMessage();
                        AppUtils.showErrorAlert(getContext(), "", l_merror, languageData.getCustomTranslation().getOk(), null);
                    }
                } else {
                    String l_merror = languageData.getAlerts().getNoserver();
                    AppUtils.showErrorAlert(getContext(), "", l_merror, languageData.getCustomTranslation().getOk(), null);
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                String l_merror = languageData.getAlerts().getNoserver();
                AppUtils.showErrorAlert(getContext(), "", l_merror, languageData.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Replaces the container with the dashboard and forwards the user data and family-member JSON,
     * so the dashboard gets the same arguments this screen received.
     */
    private void navigateToDashboard() {
        Fragment fragment = new TeleDashboardFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("userData", userData);
        bundle.putString("lfMember", lfMemberJson);
        fragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    private void onBackClicked(View view) {

        // With no pageType this screen was reached through a back-stack transaction, so back pops
        // it; otherwise it was created by a replace, and the dashboard is rebuilt instead.
        if (pageType.equals("")) {
            FragmentManager fragManager = getFragmentManager();
            // Pops the topmost back-stack entry and everything above it. This needs at least one
            // back-stack entry, because index count minus one is read.
            fragManager.popBackStack(fragManager.getBackStackEntryAt(fragManager.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("userData", userData);
            bundle.putString("lfMember", lfMemberJson);

            Fragment fragment = new TeleDashboardFragment();
            fragment.setArguments(bundle);

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
        }

    }

    /**
     * Replaces the first iterationNumber characters with maskingCharacter. For example,
     * "S1234567D" with 5 and '*' gives "*****567D"; a count of zero or less returns the text
     * unchanged.
     */
    private String maskString(String text, int iterationNumber, char maskingCharacter) {
        if (iterationNumber <= 0) {
            return text;
        }
        // Clamping keeps substring inside the string when the count exceeds the length, which
        // yields a fully masked string.
        iterationNumber = Math.min(iterationNumber, text.length());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < iterationNumber; i++) {
            sb.append(maskingCharacter);
        }
        sb.append(text.substring(iterationNumber));
        return sb.toString();
    }

    /**
     * Service call and open otp page
     */
    private void requestTokenOtp(final String countryCode, final String mobileNo, final String emailAddress) {

        final ProgressDialog progress = AppUtils.createProgressDialog(getContext());

        RetrofitHelper.getMfaRetrofit().create(ApiService.class).getTokenOTP("5", "APP_USER_PLACEHOLDER", "APP_SECRET_PLACEHOLDER").enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                progress.dismiss();
                // Only status 201 carries a token; any other status shows the matching error text
                // and stops the flow.
                if (response.isSuccessful() && response.code() == 201) {
                    final String tokenID = ((CreateTokenReturnObj) response.body()).getTokenId();
                    DebugLog.log("teleMed OTP Token received");

                    // Another Call for OTP
                    requestOtp(tokenID, countryCode, mobileNo, emailAddress);
                } else {

                    String l_merror = languageData.getAlerts().getNoserver();
                    if (response.code()==501){
                        l_merror = "An unhandled exception was thrown by service.";
                    }else if (response.code()==401){
                        l_merror = "There is a problem in parameters";
                    }
                    AppUtils.showErrorAlert(getContext(), "", l_merror, languageData.getCustomTranslation().getOk(), null);

                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progress.dismiss();
                String l_merror = languageData.getAlerts().getNoserver();

                AppUtils.showErrorAlert(getContext(), "", l_merror, languageData.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });

    }

    /**
     * Joins the non-empty parts with ", " between them. For example, "A", "", "C", "123" gives "A,
     * C, 123", and four empty parts give an empty text, which validateForm rejects.
     */
    private void setJoinedAddress(TextView userAddress, String line1, String line2, String line3, String postCode) {
        String address = "";
        if (!line1.isEmpty()) address += line1;
        if (!line2.isEmpty()) address += ", " + line2;
        if (!line3.isEmpty()) address += ", " + line3;
        if (!postCode.isEmpty()) address += ", " + postCode;

        userAddress.setText(address);
    }

    /**
     * Opens the OTP screen with the contact details for pre-filling, the serialized profile and
     * the family-member JSON.
     */
    private void openOtpScreen(String tokenID, String countryCode, String mobileNo, String emailAddress, String fullerUser) {

        //Sending tokenID and other details for pre-population
        Bundle bundle = new Bundle();
        bundle.putString("tokenID", tokenID);
        bundle.putString("countryCode", countryCode);
        bundle.putString("mobileNo", mobileNo);
        bundle.putString("emailAddr", emailAddress);
        bundle.putString("fullerUser", fullerUser);
        bundle.putString("lfMember", lfMemberJson);
        Fragment fragment = new TeleOTPProfileFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        // add plus hide, rather than replace, keeps this fragment and its entered values alive.
        // addToBackStack lets back return to it.
        transaction.add(R.id.fragment_container, fragment);
        transaction.hide(this);
        transaction.addToBackStack(TeleProfileFragment.class.getName());
        transaction.commit();
    }

    /**
     * Shows a short toast message
     */
    private void showToast(String toastMessage) {

        Toast.makeText(getActivity(), toastMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Permission check
     */
    private void checkPermissions() {
        DebugLog.log("verifyPermissions: asking user for permissions");
        String[] permissions;
        // From Android 13 the first entry is READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE;
        // the storage-write and camera entries are the same on both paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };

        } else {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };
        }

        // All three results must be PERMISSION_GRANTED. Calling setupClickListeners again only
        // replaces the same listeners.
        if (ContextCompat.checkSelfPermission(getContext().getApplicationContext(), permissions[0]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext().getApplicationContext(), permissions[1]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext().getApplicationContext(), permissions[2]) == PackageManager.PERMISSION_GRANTED) {

            setupClickListeners();
        }
    }

    /**
     * Connects each tappable view to its handler: the two country pickers, the nationality picker,
     * the two address dialogs, submit and back.
     */
    private void setupClickListeners() {
        editCountryCode.setOnClickListener(view -> {
            showEditCountryCodePicker(view);
        });
        ec_countryCode.setOnClickListener(view -> {
            showEmergencyCountryPicker(view);
        });
        rlt_nationality.setOnClickListener(view -> {
            showNationalityPicker(view);
        });
        rlt_address.setOnClickListener(view -> {
            showDeliveryAddressDialog(view);
        });
        rlt_location.setOnClickListener(view -> {
            showLocationDialog(view);
        });
        btnNext.setOnClickListener(view -> {
            onSubmitClicked(view);
        });
        imgBackPI.setOnClickListener(view -> {
            onBackClicked(view);
        });
    }

    /**
     * Dismisses a progress dialog still showing, so it is not left attached once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
    }

    /**
     * Ignores the request code and results and simply re-runs the permission check.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        checkPermissions();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs after onCreateView, so it relies on languageData and every loaded field being set
     * there. It copies those values into the views and then starts watching for edits.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The button starts disabled; only formWatcher enables it, after a real change.
        disableButton();
        tv_mobile.setText(Html.fromHtml(languageData.getTelemed().getMobile_number() + " <font color='red'>*</font>"));
        tv_email.setText(Html.fromHtml(languageData.getTelemed().getEmail_address() + " <font color='red'>*</font>"));
        tv_delivery_address.setText(Html.fromHtml(languageData.getTelemed().getDelivery_address() + " <font color='red'>*</font>"));
        tv_current_location.setText(Html.fromHtml(languageData.getTelemed().getCurrent_location() + " <font color='red'>*</font>"));
        tv_nationality.setText(Html.fromHtml(languageData.getTelemed().getNationality_text() + " <font color='red'>*</font>"));

        txt_full_name.setText(fullName);
        // Keeps the last four characters visible. An ID of four characters or fewer gives a count
        // of zero or less and is shown unmasked.
        txt_nric.setText(maskString(nric, nric.length() - 4, '*'));
        txt_date_of_birth.setText(birthDate);
        txt_gender.setText(genderLabel);

        editCountryCode.setText(countryCode);
        editMobile.setText(mobile);
        editEmail.setText(email);

        tv_emergency.setText(languageData.getTelemed().getEmergency_contact());
        tv_emergency_name.setText(Html.fromHtml(languageData.getTelemed().getName() + " <font color='red'>*</font>"));
        tv_emergency_rel.setText(Html.fromHtml(languageData.getTelemed().getRelationship() + " <font color='red'>*</font>"));
        tv_emergency_number.setText(Html.fromHtml(languageData.getTelemed().getMobile_number() + " <font color='red'>*</font>"));

        // Only non-empty loaded values overwrite the views, so empty fields keep whatever the
        // layout supplies.
        if (!nationality.equals("")) {
            txt_nationality.setText(nationality);
        }

        // If there is emergency contact details, populate them too
        if (!emergencyName.equals("")) {
            emergency_name.setText(emergencyName);
        }
        if (!emergencyRelationship.equals("")) {
            emergency_rel.setText(emergencyRelationship);
        }
        if (!emergencyMobile.equals("")) {
            emergency_mobile.setText(emergencyMobile);
        }
        // The emergency country code is always written, even when it is empty.
        ec_countryCode.setText(emergencyCountryCode);

        setJoinedAddress(txt_address, deliveryLine1, deliveryLine2, deliveryLine3, deliveryPostalCode);
        setJoinedAddress(txt_location, addressLine1, addressLine2, addressLine3, addressPostalCode);

        // Baselines are captured after setJoinedAddress, so they hold exactly the joined text that
        // formWatcher will compare against.
        originalAddressText = txt_address.getText().toString();
        originalLocation = txt_location.getText().toString();

        // The watchers are attached last, so the setText calls above do not trigger them while the
        // form is being filled.
        editCountryCode.addTextChangedListener(formWatcher);
        editMobile.addTextChangedListener(formWatcher);
        editEmail.addTextChangedListener(formWatcher);
        txt_address.addTextChangedListener(formWatcher);
        txt_location.addTextChangedListener(formWatcher);
        txt_nationality.addTextChangedListener(formWatcher);
        emergency_mobile.addTextChangedListener(formWatcher);
        emergency_name.addTextChangedListener(formWatcher);
        emergency_rel.addTextChangedListener(formWatcher);
    }

    /**
     * Every rule is checked even after one fails. Both mobile numbers must be present and at least
     * 5 characters long; nationality, both addresses, the emergency name and the relationship must
     * be non-empty; and email must be valid only when given.
     */
    private boolean validateForm() {

        boolean ret = true;

        if (editMobile.getText().toString().isEmpty()) {
            showToast("Mobile number cannot be empty");
            ret = false;
        } else if (editMobile.getText().toString().length() < 5) {
            ret = false;
            showToast("Mobile number not correct");
        }

        // Nationality from dropdown
        if (txt_nationality.getText().toString().equals("")) {
            showToast("Nationality cannot be empty");
            ret = false;
        }

        // Email can be optional field but if filled, should be valid email
        if (!editEmail.getText().toString().isEmpty()) {
            if (!AppUtils.isValidEmail(editEmail.getText().toString())) {
                showToast("Please enter valid email address");
                ret = false;
            }
        }

        //Delivery Address
        if (txt_address.getText().toString().equals("")) {
            showToast("Delivery address cannot be empty");
            ret = false;
        }

        //Location
        if (txt_location.getText().toString().equals("")) {
            showToast("Current location cannot be empty");
            ret = false;
        }

        // For emergency
        if (emergency_mobile.getText().toString().isEmpty()) {
            showToast("Mobile number cannot be empty");
            ret = false;
        } else if (emergency_mobile.getText().toString().length() < 5) {
            ret = false;
            showToast("Mobile number not correct");
        }

        if (emergency_name.getText().toString().equals("")) {
            showToast("Emergency name cannot be empty");
            ret = false;
        }

        if (emergency_rel.getText().toString().equals("")) {
            showToast("Relationship cannot be empty");
            ret = false;
        }

        return ret;
    }

    /**
     * Grey background and disabled state go together, so the look always matches whether the
     * button can be tapped.
     */
    private void disableButton() {
        btnNext.setBackgroundResource(R.drawable.btn_grey);
        btnNext.setEnabled(false);
    }

    /**
     * Red background marks the button as usable.
     */
    private void enableButton() {
        btnNext.setEnabled(true);
        btnNext.setBackgroundResource(R.drawable.btn_red);
    }

    /**
     * Picks the raw language file from the stored language key, falling back to English for an
     * unknown key, then parses it and sets the static labels.
     */
    private void bindLanguageText() {

        //Setting up language data
        String language = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");

        int langResId;
        // For example, "TCN" selects language_tcn and "MAY" selects language_my; any other value,
        // including an unset preference, falls to language_en.
        if (language.equals("SCN")) {
            langResId = R.raw.language_cn;
        } else if (language.equals("TCN")) {
            langResId = R.raw.language_tcn;
        } else if (language.equals("MAY")) {
            langResId = R.raw.language_my;
        } else if (language.equals("TA")) {
            langResId = R.raw.language_ta;
        } else {
            langResId = R.raw.language_en;
        }

        // The raw JSON is read in full and parsed into LanguageRetunObj, which supplies every
        // translated label and the country and nationality lists.
        String jsonString = StreamUtils.readStreamToString(getResources().openRawResource(langResId));

        Gson gson = new Gson();
        languageData = gson.fromJson(jsonString, LanguageRetunObj.class);
        // The title and subtitle are fixed English text, whatever the language setting.
        tvTelRegistration.setText("My Profile");
        tvTelWarning.setText("Edit and update your profile");
        tv_full_name.setText(languageData.getTelemed().getFull_name());
        tv_nric.setText(languageData.getTelemed().getNational_passport());
        tv_date_of_birth.setText(languageData.getTelemed().getDob());
        tv_gender.setText(languageData.getTelemed().getGender());
        btnNext.setText(languageData.getTelemed().getSaveProfile());
        // A red asterisk is appended to the required-field labels; onViewCreated sets the same
        // labels again.
        tv_mobile.setText(Html.fromHtml(languageData.getTelemed().getMobile_number() + " <font color='red'>*</font>"));
        tv_email.setText(Html.fromHtml(languageData.getTelemed().getEmail_address() + " <font color='red'>*</font>"));
        tv_nationality.setText(Html.fromHtml(languageData.getTelemed().getNationality_text() + " <font color='red'>*</font>"));
        tv_delivery_address.setText(Html.fromHtml(languageData.getTelemed().getDelivery_address() + "  <font color='red'>*</font>"));
        tv_current_location.setText(Html.fromHtml(languageData.getTelemed().getCurrent_location() + " <font color='red'>*</font>"));
        tv_emergency.setText(languageData.getTelemed().getEmergency_contact());
        tv_emergency_name.setText(Html.fromHtml(languageData.getTelemed().getName() + " <font color='red'>*</font>"));
        tv_emergency_rel.setText(Html.fromHtml(languageData.getTelemed().getRelationship() + " <font color='red'>*</font>"));
        tv_emergency_number.setText(Html.fromHtml(languageData.getTelemed().getMobile_number() + " <font color='red'>*</font>"));

    }

    // Country code pickers

    private void showEditCountryCodePicker(View view) {
        // Shows the country code list for the user's own number. The builder gets no click
        // listener because each adapter row handles its own taps.
        AlertDialog.Builder countrycode = new AlertDialog.Builder(getContext());
        // Each call creates a new adapter over the shared countryCodeValues list.
        countrycode.setAdapter(new CountryCodeAdapter(), null);
        pickerDialog = countrycode.show();
    }

    private void showEmergencyCountryPicker(View view) {
        AlertDialog.Builder countrycode = new AlertDialog.Builder(getContext());
        countrycode.setAdapter(new EmergencyCountryCodeAdapter(), null);
        pickerDialog = countrycode.show();
    }

    /**
     * Lists countryCodeValues for the user's mobile number. A row tap writes the chosen code into
     * the view and into mobileCountryCode, then closes pickerDialog.
     */
    private class CountryCodeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return countryCodeValues.size();
        }

        @Override
        public Object getItem(int position) {
            return countryCodeValues.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                // A recycled row view is reused; a new one is inflated only when none is given.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_country_list, null);
            }

            TextView tvCountry = convertView.findViewById(R.id.tvCountry);
            tvCountry.setText((CharSequence) countryCodeValues.get(position));

            // The listener is set on every getView call because a recycled row may now show a
            // different position.
            tvCountry.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The lookup by position is correct only because countryCodeValues was built
                    // from this same list, in the same order.
                    editCountryCode.setText(languageData.getTelemed().getCountryCode().get(position).getCodeValue());
                    mobileCountryCode = languageData.getTelemed().getCountryCode().get(position).getCodeValue();
                    notifyDataSetChanged();
                    pickerDialog.cancel();
                }
            });

            return convertView;
        }
    }

    /**
     * Same as CountryCodeAdapter, but writes the chosen code into the emergency contact field and
     * emergencyCountryCode.
     */
    private class EmergencyCountryCodeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return countryCodeValues.size();
        }

        @Override
        public Object getItem(int position) {
            return countryCodeValues.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_country_list, null);
            }

            TextView tvCountry = convertView.findViewById(R.id.tvCountry);
            tvCountry.setText((CharSequence) countryCodeValues.get(position));

            tvCountry.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Setting the text does not change the save button by itself, because
                    // ec_countryCode has no formWatcher attached.
                    ec_countryCode.setText(languageData.getTelemed().getCountryCode().get(position).getCodeValue());
                    emergencyCountryCode = languageData.getTelemed().getCountryCode().get(position).getCodeValue();
                    notifyDataSetChanged();
                    pickerDialog.cancel();
                }
            });

            return convertView;
        }
    }

    // Nationality picker

    private void showNationalityPicker(View view) {
        AlertDialog.Builder countrycode = new AlertDialog.Builder(getContext());
        countrycode.setAdapter(new NationalityAdapter(), null);
        pickerDialog = countrycode.show();
    }

    /**
     * Lists the English nationality names. A row tap writes the name into the view and into the
     * nationality field, then closes pickerDialog.
     */
    private class NationalityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return nationalityList.size();
        }

        @Override
        public Object getItem(int position) {
            return nationalityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_country_list, null);
            }

            TextView tvNationality = convertView.findViewById(R.id.tvCountry);
            tvNationality.setText((CharSequence) nationalityList.get(position));

            tvNationality.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The view text is set before the field changes, so formWatcher still compares
                    // the new text against the previously loaded nationality.
                    txt_nationality.setText((CharSequence) nationalityList.get(position));
                    nationality = (String) nationalityList.get(position);
                    notifyDataSetChanged();
                    pickerDialog.cancel();
                }
            });

            return convertView;
        }
    }

    // Enables the save button only when all fields are filled and something changed

    private final TextWatcher formWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // If any required field is empty, the button is disabled whatever else changed; email
            // is required here even though validateForm allows it to be empty.
            if (editMobile.getText().toString().length() == 0 ||
                    editEmail.getText().toString().length() == 0 ||
                    txt_nationality.getText().toString().length() == 0 ||
                    txt_address.getText().toString().length() == 0 ||
                    txt_location.getText().toString().length() == 0 ||
                    emergency_mobile.getText().toString().length() == 0 ||
                    emergency_name.getText().toString().length() == 0 ||
                    emergency_rel.getText().toString().length() == 0) {

                disableButton();

            } else {
                // The button stays disabled while all ten values match what was loaded. For
                // example, editing only the emergency name makes one comparison fail, so the
                // button is enabled.
                if (editCountryCode.getText().toString().equals(countryCode) &&
                        editMobile.getText().toString().equals(mobile) &&
                        txt_nationality.getText().toString().equals(nationality) &&
                        editEmail.getText().toString().equals(email) &&
                        originalAddressText.equals(txt_address.getText().toString()) &&
                        originalLocation.equals(txt_location.getText().toString()) &&
                        ec_countryCode.getText().toString().equals(emergencyCountryCode) &&
                        emergency_mobile.getText().toString().equals(emergencyMobile) &&
                        emergency_name.getText().toString().equals(emergencyName) &&
                        emergency_rel.getText().toString().equals(emergencyRelationship)) {

                    disableButton();

                } else {

                    enableButton();

                }
            }
        }
    };

    /**
     * Reads Realm data, preferences and arguments, loads the language file, then fills every form
     * field. The family-member record takes precedence over the profile where the two differ.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tele_profile, container, false);
        ButterKnife.bind(this, view);

        // Pan the window when the keyboard shows
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        RealmManager rem = RealmManager.getInstance();

        // Every stored mobile user is visited, so the last one returned is the one kept.
        for (MobileUser mU : rem.getMobileUsers()) {
            mobileUser = mU;
        }
        memberList.addAll(rem.getMemberList());
        // The position index and the account token come from encrypted preferences and are read on
        // each view creation.
        position = EncryptedPrefs.getInt(getActivity(), "position");
        accountToken = EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken");
        Bundle bundle = getArguments();
        // The code below reads userInfo without a null check, so this fragment needs arguments
        // containing "userData".
        if (bundle != null) {
            userData = bundle.getString("userData");
            if (bundle.getString("pageType") != null) {
                pageType = bundle.getString("pageType");
            }
            if (bundle.getString("lfMember") != null) {
                lfMemberJson = bundle.getString("lfMember");
            }

            Gson gson = new Gson();
            userInfo = gson.fromJson(userData, LFUserInfoReturnObj.Data.class);
            // The family-member record is parsed only when its JSON is non-empty; otherwise
            // lfMember stays null and the profile values are used alone.
            if (!lfMemberJson.equalsIgnoreCase("")) {
                lfMember = gson.fromJson(lfMemberJson, LFFamilyMemberList.class);
            }
        }

        //Setting up language data
        bindLanguageText();

        // Family member values take priority where they differ from the stored user info

        if (userInfo.getFullName() != null) {
            // The member's name wins only when it is non-empty and differs. For example, profile
            // "A" with member "B" shows "B"; a member name that is empty or also "A" shows "A".
            if(lfMember != null && !lfMember.getFullName().isEmpty() && !lfMember.getFullName().equals(userInfo.getFullName())) {
                fullName = lfMember.getFullName();
            } else {
                fullName = userInfo.getFullName();
            }
        } else if (lfMember != null) {
            fullName = lfMember.getFullName();
        }
        // The ID follows the same precedence rule as the name.
        if (userInfo.getCertificate() != null) {
            if(lfMember != null && !lfMember.getNRIC().isEmpty() && !lfMember.getNRIC().equals(userInfo.getCertificate())) {
                nric = lfMember.getNRIC();
            } else {
                nric = userInfo.getCertificate();
            }
        } else if (lfMember != null) {
            nric = lfMember.getNRIC();
        }
        // Nationality, email, mobile, country code and certificate type come from the profile only
        // and stay empty when it has none.
        if (userInfo.getNationality() != null) {
            nationality = userInfo.getNationality();
        }
        if (userInfo.getEmail() != null) {
            email = userInfo.getEmail();
        }
        if (userInfo.getCountryCode() != null) {
            countryCode = userInfo.getCountryCode();
        }
        if (userInfo.getMobile() != null) {
            mobile = userInfo.getMobile();
        }
        if (userInfo.getCertificateType() != null) {
            certificateType = userInfo.getCertificateType();
        }

        // The same US-locale pattern parses the member's DOB text and formats the profile's
        // millisecond value for display.
        DateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        if (userInfo.getBirthday() != null) {
            // The member's DOB text, such as "05-Jan-1990", is shown as is and parsed to millis in
            // the device time zone. If parsing fails, birthdayMillis stays empty.
            if(lfMember != null && !lfMember.getDOB().isEmpty() && !lfMember.getDOB().equals(userInfo.getBirthday())) {
                birthDate = lfMember.getDOB();
                try {
                    Date temp = df.parse(lfMember.getDOB());
                    birthdayMillis = String.valueOf(temp.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // The profile stores the birthday as decimal milliseconds; Long.parseLong requires
                // a numeric string here.
                birthdayMillis = userInfo.getBirthday();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(Long.parseLong(birthdayMillis));
                Date date = calendar.getTime();
                birthDate = df.format(date);
            }
        } else if (lfMember != null) {
            // Convert the member's DOB to millis for the request json
            birthDate = lfMember.getDOB();
            try {
                Date temp = df.parse(lfMember.getDOB());
                birthdayMillis = String.valueOf(temp.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (userInfo.getGender() != null) {
            // In this branch only the shown label comes from the member record; genderCode is
            // assigned on the else path alone.
            if(lfMember != null && !lfMember.getGender().isEmpty() && !lfMember.getGender().equals(userInfo.getGender())) {
                genderLabel = lfMember.getGender();
            } else {
                genderCode = userInfo.getGender();
                if (genderCode.equals("1")) {
                    genderLabel = "Male";
                } else if (genderCode.equals("2")) {
                    genderLabel = "Female";
                } else {
                    genderLabel = "Unknown";
                }
            }
        } else if (lfMember != null) {
            genderLabel = lfMember.getGender();
        }
        // Company values are filled only when the profile has a company. A missing ID or code
        // falls back to the mobile user's company ID, and a missing name falls back to memberList
        // at index position.
        if (userInfo.getCompany() != null) {
            if (userInfo.getCompany().getCompanyId() != null) {
                companyId = userInfo.getCompany().getCompanyId();
            } else {
                companyId = mobileUser.getCompanyID();
            }
            if (userInfo.getCompany().getCompanyName() != null) {
                companyName = userInfo.getCompany().getCompanyName();
            } else {
                companyName = ((MemberList) memberList.get(position)).getCompanyName();
            }
            if (userInfo.getCompany().getCompanyCode() != null) {
                // An empty company code is treated like a missing one.
                if (!userInfo.getCompany().getCompanyCode().isEmpty()) {
                    companyCode = userInfo.getCompany().getCompanyCode();
                } else {
                    companyCode = mobileUser.getCompanyID();
                }
            } else {
                companyCode = mobileUser.getCompanyID();
            }
        }
        if (userInfo.getEmergencyContact() != null) {
            if (userInfo.getEmergencyContact().getCountryCode() != null) {
                emergencyCountryCode = userInfo.getEmergencyContact().getCountryCode();
            } else {
                // When the profile's emergency contact has no country code, the entry at index 33
                // of the language file's country list is used; this requires that list to hold at
                // least 34 entries.
                emergencyCountryCode = languageData.getTelemed().getCountryCode().get(33).getCodeValue();
            }

            if (userInfo.getEmergencyContact().getMobile() != null) {
                emergencyMobile = userInfo.getEmergencyContact().getMobile();
            }
            if (userInfo.getEmergencyContact().getName() != null) {
                emergencyName = userInfo.getEmergencyContact().getName();
            }
            if (userInfo.getEmergencyContact().getRelationship() != null) {
                emergencyRelationship = userInfo.getEmergencyContact().getRelationship();
            }
        }

        final Gson gsonHelper = new Gson();

        // For each address, the JSON copy is kept for the dialogs and the submit, and the single
        // lines for setJoinedAddress. A missing address resets all its parts to empty text.
        if (userInfo.getAddress() != null) {
            addressJson = gsonHelper.toJson(userInfo.getAddress());
            addressLine1 = userInfo.getAddress().getAddressLine1();
            addressLine2 = userInfo.getAddress().getAddressLine2();
            addressLine3 = userInfo.getAddress().getAddressLine3();
            addressPostalCode = userInfo.getAddress().getAddressPostalCode();
        } else {
            addressPostalCode = "";
            addressLine3 = "";
            addressLine2 = "";
            addressLine1 = "";
        }
        if (userInfo.getDeliveryAddress() != null) {
            deliveryAddressJson = gsonHelper.toJson(userInfo.getDeliveryAddress());
            deliveryLine1 = userInfo.getDeliveryAddress().getAddressLine1();
            deliveryLine2 = userInfo.getDeliveryAddress().getAddressLine2();
            deliveryLine3 = userInfo.getDeliveryAddress().getAddressLine3();
            deliveryPostalCode = userInfo.getDeliveryAddress().getAddressPostalCode();
        } else {
            deliveryPostalCode = "";
            deliveryLine3 = "";
            deliveryLine2 = "";
            deliveryLine1 = "";
        }

        /* ************* COUNTRY CODE ************* */
        List countryValuesList = languageData.getTelemed().getCountryCode();
        // The country and nationality picker lists are appended in language-file order, which the
        // row click handlers rely on.
        for (int i = 0; i < countryValuesList.size(); i++) {
            countryCodeValues.add(((TeleCountryCodeItem) countryValuesList.get(i)).getCodeValue());
        }

        /* ************* NATIONALITY ************* */
        List nationalityValueList = languageData.getTelemed().getNationality();
        for (int i = 0; i < nationalityValueList.size(); i++) {
            nationalityList.add(((TeleNationalityItem) nationalityValueList.get(i)).getNationalityEN());
        }

        // The permission check wires the listeners only if every permission is granted; the call
        // after it wires them in every case.
        checkPermissions();
        setupClickListeners();

        return view;
    }
}
