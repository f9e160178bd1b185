/*
 * Runs the one-time-password step for a patient: it sends a code to the patient's phone, verifies
 * the six-digit code the user types, then fetches the patient record and moves on to the services
 * screen. onCreateView takes the patient id and phone number from a DAUpdatePatientObj passed as
 * JSON under "daUpdateObj". When the "sendOTP" flag is set, it requests a code at once. verifyOtp
 * chains into fetchPatient on a non-empty success body, and fetchPatient caches the response under
 * "da_m_get" before opening DAServicesFragment. All three network calls share one progressDialog
 * field.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.DA.DAErrorReturn;
import com.belvivio.app.Model.DA.DAGetPatientObj;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
import com.belvivio.app.Model.DA.DASendOTPListObj;
import com.belvivio.app.Model.DA.DAUpdatePatientObj;
import com.belvivio.app.Model.DA.DAVerifyOTPObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.OtpView;
import com.belvivio.app.Utils.StreamUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DARegOTPFragment extends Fragment {

    @BindView(R.id.tvTitleStep9)
    TextView tvTitleStep9;

    @BindView(R.id.btnResendOTP)
    TextView btnResendOTP;

    @BindView(R.id.btnSubmitOTP)
    TextView btnSubmitOTP;

    @BindView(R.id.edit_inputcode)
    OtpView editInputCode;

    @BindView(R.id.txt_copyright)
    TextView txt_copyright;

    @BindView(R.id.img_back_s9)
    ImageView imgBackS9;

    @BindView(R.id.progressbar9)
    ProgressBar progressbar9;


    String languageKey;

    String languageJson;

    int languageResId;

    /**
     * Parsed from the arguments in onCreateView. verifyOtp's success path reads the patient id
     * from it again, so it must be set before a code can be verified.
     */
    DAUpdatePatientObj updatePatientObj;


    String updateObjJson="";

    LanguageRetunObj language;

    private ProgressDialog progressDialog;

    /**
     * Bundle.getBoolean returns false when the key is missing, so no code is sent on open unless
     * the caller asks for it.
     */
    boolean sendOtpOnOpen=false;

    /**
     * The patient id, country code and phone number stay empty unless "daUpdateObj" was passed,
     * and are then sent empty.
     */
    String patientId="";

    String countryCode="";

    String phoneNumber="";

    /**
     * Uses the same key-to-resource mapping as DARatingFragment, with unknown keys falling back to
     * eng_ui. It must run before any alert or toast, because they take their labels from language.
     */
    private void loadLanguage(){
        languageKey = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        if(languageKey.equals("SCN")) {
            languageResId = R.raw.scn_ui;
        }else if(languageKey.equals("TCN")){
            languageResId = R.raw.tcn_ui;
        }else if(languageKey.equals("MAY")){
            languageResId = R.raw.may_ui;
        }else if(languageKey.equals("TA")){
            languageResId = R.raw.ta_ui;
        }else{
            languageResId = R.raw.eng_ui;
        }

        languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageResId));
        language = new Gson().fromJson(languageJson, LanguageRetunObj.class);
    }

    /**
     * Requires at least one back stack entry; with an empty stack, getBackStackEntryAt(-1) throws.
     */
    private void popBackStack() {
        FragmentManager  fm = getFragmentManager();
        // pops the top entry inclusively
        fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), 1);
    }

    /**
     * The code must be exactly 6 characters long. For example "12345" or "1234567" shows a toast
     * and sends nothing. A 6-character code is checked for network access and then sent with the
     * patient id and the phone number split into country code and number.
     */
    private void submitOtp(View view) {
        String otpCode = editInputCode.getText().toString();
        if(otpCode.length()==6) {
            if(AppUtils.isNetworkAvailable(getContext())) {
                DAVerifyOTPObj.Params.PhoneNumber phoneNum = new DAVerifyOTPObj.Params.PhoneNumber(countryCode, phoneNumber);
                DAVerifyOTPObj.Params param = new DAVerifyOTPObj.Params(patientId, otpCode, phoneNum, "IHP");
                DAVerifyOTPObj obj = new DAVerifyOTPObj(param, true, "/patient/verifyOTP");
                verifyOtp(obj);
            }else{
                Toast.makeText( getActivity() , language.getAlerts().getNointernet(),Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(getContext(),"Please enter valid code" ,Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Resending repeats sendOtp with the same patient id and phone number.
     */
    private void resendOtp(View view) {

        sendOtp();
    }

    /**
     * Adds the new fragment over this one and hides this one rather than replacing it. It also
     * records a back stack entry named after this class, so Back removes the new screen and shows
     * this one again. Arguments are attached only when a bundle is given.
     */
    private void openFragment(Fragment fragment, Bundle bundle) {

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        transaction.add(R.id.frameView, fragment);
        transaction.hide(this);
        transaction.addToBackStack(DARegOTPFragment.class.getName());
        transaction.commitAllowingStateLoss();
    }

    private void focusAndShowKeyboard(View view) {

        // The keyboard mode is changed only if the view actually accepted focus.
        if(view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Creates the dialog only when none exists yet; otherwise it reuses whichever dialog the field
     * holds.
     */
    private void sendOtp(){
        if(progressDialog==null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        DASendOTPListObj.Params.PhoneNumber phoneNum = new DASendOTPListObj.Params.PhoneNumber(countryCode,phoneNumber);
        DASendOTPListObj.Params param = new DASendOTPListObj.Params(patientId,"IHP",phoneNum);
        DASendOTPListObj obj = new DASendOTPListObj(param,true,"/patient/sendOTP");
        Call<String> sendOtpCall = RetrofitHelper.getRetrofit()
                .create(ApiService.class)
                .sendOTP(obj);
        sendOtpCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                if(response.isSuccessful()){
                    progressDialog.dismiss();
                    // Success is reported through the same alert helper, with an empty title.
                    AppUtils.showErrorAlert(getContext(), "", "OTP SENT", language.getCustomTranslation().getOk(), null);

                } else{
                    progressDialog.dismiss();
                    try {
                        String json = response.errorBody().string();
                        Gson gson = new Gson();
                        // Only server messages containing "not a valid phone number" become
                        // "Invalid phone number."; any other message, or none, shows "Connection
                        // Error". A body that isn't valid JSON throws into the catch, so no alert
                        // is shown.
                        DAErrorReturn daer = gson.fromJson(json, DAErrorReturn.class);
                        String responseMsg ="Connection Error";
                        if(daer != null && daer.getMessage() != null && daer.getMessage().contains("not a valid phone number")){
                            responseMsg ="Invalid phone number.";
                        }
                        AppUtils.showErrorAlert(getContext(), "Error", responseMsg, language.getCustomTranslation().getOk(), null);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                String message = t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }
        });
    }

    /**
     * Replaces any existing dialog with a fresh one built from the activity. fetchPatient later
     * finds this instance non-null and reuses it.
     */
    private void verifyOtp(DAVerifyOTPObj registerUserObj) {
        if (progressDialog != null ) {
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }

        }
        progressDialog = AppUtils.createProgressDialog(getActivity());
        progressDialog.show();

        Call<String> verifyUserCall = RetrofitHelper.getRetrofit()
                .create(ApiService.class)
                .daVerifyOTP(registerUserObj);
        verifyUserCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if(response.isSuccessful()){
                    progressDialog.dismiss();
                    // If the fragment was detached before the response arrived, it stops after
                    // dismissing the dialog.
                    if (getActivity() == null) {
                        return;
                    }
                    String resString = (String) response.body();
                    // Any non-empty body counts as verified; its contents are not inspected.
                    if(resString!=null && !resString.equals("")) {
                        // Takes the id from updatePatientObj, which holds the same value as the
                        // patientId field set in onCreateView.
                        String pid=updatePatientObj.getParams().getPatientId();
                        DAGetPatientObj.Params param = new DAGetPatientObj.Params(pid ,"IHP");
                        DAGetPatientObj obj = new DAGetPatientObj(param,true,"/patient/getPatient");
                        fetchPatient(obj);
                    }else{
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error",language.getCustomTranslation().getOk(), null);
                    }
                }else{
                    progressDialog.dismiss();
                    try {
                        String json = response.errorBody().string();
                        Gson gson = new Gson();
                        DAErrorReturn daer = gson.fromJson(json, DAErrorReturn.class);
                        String responseMsg ="Connection Error";
                        // Messages containing "expired" or "not tally" map to the OTP message. For
                        // example "OTP expired" maps to it, while "server busy" shows "Connection
                        // Error".
                        if(daer != null && daer.getMessage() != null && (daer.getMessage().contains("expired")|| daer.getMessage().contains("not tally"))){
                            responseMsg ="OTP has expired or invalid.";
                        }
                        AppUtils.showErrorAlert(getContext(), "Error", responseMsg, language.getCustomTranslation().getOk(), null);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                String message = t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }
        });
    }

    private void onClick() {
        imgBackS9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });

        btnSubmitOTP.setOnClickListener(v -> submitOtp(v));

        btnResendOTP.setOnClickListener(v -> resendOtp(v));
    }

    /**
     * Reuses the shared dialog and creates one only if none exists yet.
     */
    public void fetchPatient(DAGetPatientObj obj) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        Call<String> fetchPatientCall = RetrofitHelper.getRetrofit()
                .create(ApiService.class)
                .getPatient(obj);
        fetchPatientCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    if (getActivity() == null) {
                        return;
                    }
                    String resString = (String) response.body();
                    if(resString!=null && !resString.equals("")) {

                        Gson gsonHelper1 = new Gson();
                        DAGetPatientReturnObj fpResObj = gsonHelper1.fromJson(resString,DAGetPatientReturnObj.class);

                        // The response is cached only when it carries a phone number, and
                        // DARatingFragment later reads the patient id from that cache. Navigation
                        // to the services screen happens either way.
                        if(fpResObj.getPhoneNumber()!=null){
                            AppUtils.putPreference(getActivity(), "da_m_get", resString);
                        }
                       // Passes a null bundle, so DAServicesFragment receives no arguments.
                       openFragment(new DAServicesFragment(), null);

                    }else{
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error",language.getCustomTranslation().getOk(), null);
                    }

                } else {
                    // On an unsuccessful response the error body is not read; a fixed "Connection
                    // Error" alert is shown.
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error",language.getCustomTranslation().getOk(), null);

                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                String message = t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater  inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.da_regotp_fragment, container,false);

        ButterKnife.bind(this, rootView);
        loadLanguage();
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Gson gsonHelper = new Gson();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // The JSON is parsed only when the key holds a non-empty string; otherwise the id and
            // phone fields keep their empty defaults.
            if(bundle.getString("daUpdateObj")!=null) {
                updateObjJson = bundle.getString("daUpdateObj");
                if(updateObjJson!=null && !updateObjJson.equals("")) {
                    updatePatientObj = gsonHelper.fromJson(updateObjJson, DAUpdatePatientObj.class);
                    patientId=updatePatientObj.getParams().getPatientId();
                    countryCode=updatePatientObj.getParams().getPhoneNumber().getCountryCode();
                    phoneNumber=updatePatientObj.getParams().getPhoneNumber().getPhoneNumber();
                }
            }
            sendOtpOnOpen = bundle.getBoolean("sendOTP");
            // The request starts inside onCreateView, before the view is returned, so the dialog
            // appears while the screen is still being built.
            if (sendOtpOnOpen) {
                sendOtp();
            }
        }

        onClick();

        // Focuses the code field so the keyboard can open as soon as the screen shows.
        focusAndShowKeyboard(editInputCode);

        return rootView;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Dismisses the dialog with the view, so it does not stay over the next screen. A callback
        // that arrives later still calls dismiss on the same dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SpannableString content = new SpannableString(btnResendOTP.getText().toString());
        // Underlines the whole resend label by spanning from 0 to its full length.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        btnResendOTP.setText(content);

        // Relies on loadLanguage having run in onCreateView, which always precedes onViewCreated.
        txt_copyright.setText(language.getFooter().getCopyright());
    }

}
