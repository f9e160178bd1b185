/*
 * Runs a full-screen dialog that checks the user with a one-time code. It starts at a
 * mobile-number step in mode 1 or straight at the code step in mode 0, as set by setOtpArgs or
 * setFragmentArgs before the dialog is shown. In mode 1 the number, with the chosen country
 * prefix, goes to the server through SubmitMobileCallback, which on success switches to the code
 * step and asks for a code. Every code request first needs network, location permission and a GPS
 * fix with non-zero coordinates, then fetches a token and posts device details through
 * RequestOtpCallback; a trip to a settings screen resumes the request from onResume. The SMS
 * Retriever receiver can fill in the code, VerifyOtpCallback reports success to the listener, and
 * other dismissals report onCancel.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.Task;
import com.belvivio.app.R;
import com.belvivio.app.Model.CountryCodeObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.GpsLocationService;
import com.belvivio.app.Utils.SmsOtpReceiver;
import com.belvivio.app.Utils.StreamUtils;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class OneTimePasswordFragment extends DialogFragment implements SmsOtpReceiver.OnOtpReceivedListener{

    /**
     * Profile fields stored by setOtpArgs and handed back unchanged through onComplete by
     * VerifyOtpCallback; setFragmentArgs leaves them at their defaults.
     */
    int countryId;
    String firstName;
    String lastName;
    String email;
    String phoneNumber;

    /**
     * Bound by ButterKnife.bind in onCreateView, so these are null until the view exists;
     * SubmitMobileCallback reads the step containers directly to switch steps.
     */
    @BindView(R.id.tv_otp_mobile)
    TextView tv_otp_mobile;
    @BindView(R.id.txt_title)
    TextView txt_title_one_time;

    /**
     * fm_mobile, tv_otp_mobile and ll_bottom make up the mobile step; fm_otp, fm_forgot and
     * ll_bottomOTP make up the code step. For mode 0 or 1, onViewCreated shows exactly one of
     * these sets.
     */
    @BindView(R.id.fm_mobile)
    FrameLayout fm_mobile;
    @BindView(R.id.fm_otp)
    RelativeLayout fm_otp;
    @BindView(R.id.fm_forgot)
    RelativeLayout fm_forgot;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_bottomOTP)
    LinearLayout ll_bottomOTP;

    @BindView(R.id.editCountryCode)
    EditText editCountryCode;
    @BindView(R.id.editMobile)
    EditText editMobile;
    @BindView(R.id.etOTP)
    EditText etOTP;

    @BindView(R.id.w3_btn_ForgePassw_Next)
    Button btnNextMobile;
    @BindView(R.id.w3_btn_ForgePassw_Back)
    Button btnBackMobile;
    @BindView(R.id.w3_btn_OTP_Next)
    Button btnNextOTP;
    @BindView(R.id.w3_btn_OTP_Back)
    Button btnBackOTP;
    @BindView(R.id.w3_btn_resend)
    Button btnResend;

    @BindView(R.id.rltContainer)
    RelativeLayout rlt_container;

    /**
     * Filled by loadLanguage in onCreateView. The text watchers and all three callback classes
     * read it, so it must be loaded before any of them run.
     */
    private LanguageRetunObj translations;
    /**
     * Country dropdown opened by showCountryDropdown; a row tap in CountryCodeAdapter closes it
     * through getAlertDialog.
     */
    private AlertDialog alertDialog;

    /**
     * 1 starts at the mobile step and 0 at the code step; any other value leaves the layout's own
     * visibility. startSmsListener starts the first OTP request automatically only in mode 0.
     */
    private int mode;

    /**
     * True only between a successful registerReceiver and the matching unregisterReceiver, so a
     * second unregister attempt is skipped.
     */
    private boolean smsReceiverRegistered = false;

    /**
     * Created by startSmsListener after the retriever starts; while they are null,
     * registerSmsReceiver does nothing.
     */
    private IntentFilter smsFilter;
    private SmsOtpReceiver smsReceiver;


    /**
     * Set only by setFragmentArgs. When non-null, a verified code is reported through
     * onFragmentComplete with it instead of onComplete, and onCreateView does not reset the
     * pdpaAccept preference.
     */
    Fragment nextFragment;

    public String authAction = "LOGIN";

    /**
     * Dial prefix picked in the dropdown; in mode 1 it defaults to the first list entry.
     */
    String countryCode = "";

    String fullMobile = "";
    /**
     * Must be non-null before any request, because the token call and every API call read its
     * member type, registration and company fields.
     */
    MobileUser user;

    public OneTimePasswordListener listener;

    String otpCode = "";

    /**
     * Raw list of CountryCodeObj, filled only in mode 1; CountryCodeAdapter casts each item back
     * to CountryCodeObj.
     */
    private List countryCodes = new ArrayList<CountryCodeObj>();

    /**
     * Created on first use in refreshIfReturnedFromSettings and reused after that; onDestroy stops
     * its GPS updates.
     */
    private GpsLocationService locationHelper;

    /**
     * Set in onStart to the shown dialog. onDismiss acts only when the dismissed dialog is this
     * one, so the back buttons clear it first to keep onCancel from being reported twice.
     */
    public Dialog dialog;

    /**
     * onComplete fires after verification when no next fragment was given, onFragmentComplete
     * fires with that fragment otherwise, and onCancel fires when the user backs out or the dialog
     * closes unverified.
     */
    public interface OneTimePasswordListener {
        void onComplete(int countryId, String firstName, String lastName, String email, String phoneNumber, MobileUser user);
        void onFragmentComplete(Fragment fragment);
        void onCancel();
    }

    /** The name LoginFragment, HomeFragment and MainActivity implement. */
    public interface OtpListener extends OneTimePasswordListener {
    }

    /**
     * Set by VerifyOtpCallback before it dismisses the dialog, so onDismiss treats that dismissal
     * as a success and skips onCancel.
     */
    private boolean otpVerified = false;



    /**
     * Set just before leaving for a settings screen; refreshIfReturned uses it once to retry the
     * OTP request after the user comes back.
     */
    private boolean returnedFromSettings = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the dialog is built, so the theme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onetime_password_layout, container, false);
        // Views must be bound before loadLanguage and the rest of setup touch them.
        ButterKnife.bind(this, view);
         // Translations are loaded here, before onViewCreated attaches the watchers that read
         // them. The SMS Retriever is then started in the background.
         loadLanguage();
        //Start Async SMS Listener
        startSmsRetriever();
     // When there is no next fragment, the pdpaAccept preference is reset to the string "false"
     // each time the view is created.
     if(nextFragment==null){   EncryptedPrefs.putString(getContext().getApplicationContext(),"pdpaAccept","false");}
        // Pads the container at the top and bottom by the system bar sizes, so the full-screen
        // content stays clear of the status and navigation bars; the left and right padding are
        // kept.
        ViewCompat.setOnApplyWindowInsetsListener(rlt_container, (v, insets) -> {
            Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            // Apply systemInsets (Insets object)
            v.setPadding(v.getPaddingLeft(),
                    systemInsets.top,
                    v.getPaddingRight(),
                    systemInsets.bottom);
            return insets;
        });
        return  view;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
       final Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Montserrat-Light.ttf");
        // Mode 1 shows only the mobile step and sets up the country list; mode 0 shows only the
        // code step.
        if(mode == 1){
            tv_otp_mobile.setVisibility(View.VISIBLE);
            fm_mobile.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);

            fm_otp.setVisibility(View.GONE);
            fm_forgot.setVisibility(View.GONE);
            ll_bottomOTP.setVisibility(View.GONE);

            // Singapore comes first, so index 0 sets the default prefix in both the field and
            // countryCode.
            countryCodes.add(new CountryCodeObj("+65","Singapore","sg_flag"));
            countryCodes.add(new CountryCodeObj("+60","Malaysia","msia_flag"));

            editCountryCode.setText(((CountryCodeObj )countryCodes.get(0)).getCountryCode());
            countryCode = ((CountryCodeObj )countryCodes.get(0)).getCountryCode();

            // Next stays disabled until the text watcher sees input.
            disableMobileNext();

        }else if(mode == 0) {

            tv_otp_mobile.setVisibility(View.GONE);
            fm_mobile.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);

            fm_otp.setVisibility(View.VISIBLE);
            fm_forgot.setVisibility(View.VISIBLE);
            ll_bottomOTP.setVisibility(View.VISIBLE);
            disableOtpNext();

        }
        // Listeners are attached after visibility is set, whichever mode is active.
        onClick();
    }



    /**
     * Registers the listeners for the country dropdown, both text fields and the five buttons.
     */
    private void onClick() {

        editCountryCode.setOnClickListener((View view) -> showCountryDropdown(view));

        editMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint helper is told whether the field has text. Next is enabled on the first
                // non-empty text and is not disabled again when the field is cleared, which is why
                // handleMobileNext checks for empty input again.
                AppUtils.setHintIfEnabled(getContext(), editMobile, translations.getCustomTranslation().getRequireMobileNumber(), !editMobile.getText().toString().isEmpty());

                if (!editMobile.getText().toString().isEmpty()) {
                    enableMobileNext();
                }

            }
        });
        etOTP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also fires when onOtpReceived writes an SMS code into the field, so an
                // auto-filled code enables Next as well.
                AppUtils.setHintIfEnabled(getContext(), etOTP, translations.getCustomTranslation().getRequireOTP(), !etOTP.getText().toString().isEmpty());
                if (!etOTP.getText().toString().isEmpty()) {
                    enableOtpNext();
                }

            }
        });

        btnNextMobile.setOnClickListener((View view) -> handleMobileNext(view));

        btnBackMobile.setOnClickListener((View view) -> cancelMobileStep(view));

        btnNextOTP.setOnClickListener((View view) -> submitOtp(view));

        btnBackOTP.setOnClickListener((View view) -> cancelOtpStep(view));

        btnResend.setOnClickListener((View view) -> resendOtp(view));
    }



    @Override
    public void onStart() {
        super.onStart();
        // Stretch the dialog to fill the screen
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog window exists by onStart, so it can be resized to fill the screen here.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT , WindowManager.LayoutParams.MATCH_PARENT);
            this.dialog = dialog;
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reacts only to the tracked dialog. Clearing the reference first means a repeated
        // callback for the same dialog, or a back-button dismissal, does not report onCancel
        // again.
        if (dialog == this.dialog) {
            if (!otpVerified) {
                this.dialog = null;
                if (listener != null) {
                    listener.onCancel();
                }
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 500 ms after each resume, the OTP request is retried if the user came back from a screen
        // opened by openAppSettings or openLocationSettings.
        new android.os.Handler().postDelayed(new Runnable() {

            public void run() {

                refreshIfReturned();

            }

        }, 500L);


    }

    private void refreshIfReturned() {
        // The flag is cleared before retrying, so later resumes do not repeat the request.
        if(returnedFromSettings){
            returnedFromSettings = false;
            refreshIfReturnedFromSettings();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters only while retrieval is marked active; unregisterSmsReceiver also skips when
        // nothing is registered.
        if (smsRetrievalActive) {
            unregisterSmsReceiver();
        }

        if (locationHelper != null) locationHelper.stopUsingGps();
    }
    /**
     * Maps the stored language code to a bundled JSON translation file. SCN, TCN, MAY and TA each
     * pick their own file, and any other value falls back to English. The whole file is read into
     * a string and parsed by Gson into LanguageRetunObj.
     */
    private void loadLanguage(){
        String lan = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(),"LanguagePrefKey");
        int langugeRaw = R.raw.eng;
        if (lan.equals("SCN")) {
            langugeRaw = R.raw.schinese;
        } else if (lan.equals("TCN")) {
            langugeRaw = R.raw.tchinese;
        } else if (lan.equals("MAY")) {
            langugeRaw = R.raw.malay;
        } else if (lan.equals("TA")) {
            langugeRaw = R.raw.tamil;
        } else {
            langugeRaw = R.raw.eng;
        }
        String returnString = StreamUtils.readStreamToString(getResources().openRawResource(langugeRaw));
        Gson gson = new Gson();
        translations = gson.fromJson(returnString, LanguageRetunObj.class);
    }
    /**
     * Requests a new OTP once its conditions are met, checked in this order: network, location
     * permission, fragment attached, location available, and a fix with both coordinates non-zero.
     * When a check fails, the method is entered again later from onRequestPermissionsResult, from
     * the one-second retryCheck loop, or from onResume after a settings screen. The resend button
     * and SubmitMobileCallback also start here.
     */
    public void refreshIfReturnedFromSettings() {
        // Any registered SMS receiver is dropped first; RequestOtpCallback registers it again when
        // this new request reports OTPSent.
        if (smsRetrievalActive) {
            unregisterSmsReceiver();
        }

        // With no network, only a toast is shown and nothing retries on its own; the resend button
        // runs this method again.
        if (!AppUtils.isNetworkAvailable(getContext())) {
            Toast.makeText(getActivity(), translations.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
            return;
        }

        // The permission result comes back through onRequestPermissionsResult, which calls this
        // method again when the permission is granted.
        if (!AppUtils.hasLocationPermission(getContext())) {
            requestLocationPermission();
            return;
        }

        // The method is also run from delayed handlers, so it does nothing once the fragment is
        // detached.
        if (isAdded()) {
            if (locationHelper == null) {
                locationHelper = new GpsLocationService(getContext());
            }
            // GPS updates are restarted before the coordinates are read. When no location source
            // is available, the settings prompt appears 500 ms later.
            if (locationHelper.canGetLocation()) {
                locationHelper.stopUsingGps();
                locationHelper.getLocation(false);
                // A latitude or longitude of exactly 0 counts as no fix yet. The check then
                // repeats every second through retryCheck until both values are non-zero or the
                // fragment is detached.
                if (locationHelper.getLatitude() != 0 && locationHelper.getLongitude() != 0) {
                    try {
                        // The progress dialog is created here and passed through the token
                        // callback to RequestOtpCallback, which dismisses it.
                        ProgressDialog progressDialog = AppUtils.createProgressDialog(getContext());

                        ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
                        AppUtils.requestToken(getContext(), user.getMembertype(), user.getRegTo(), (tokenApi, isExternalMember) -> requestOtp(apiService, progressDialog, tokenApi, isExternalMember));
                    }catch (Exception ex){
                        ex.printStackTrace();
                        // If building the request throws, an alert is shown whose OK button
                        // removes the top back stack entry.
                        AppUtils.showErrorAlert(getContext(), "Error", "Something Wrong!! Please Try Again Later", translations.getCustomTranslation().getOk(),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface buttonDialog, int button) {
                                        popBackStack();

                                    }
                                });
                    }
                } else {
                    try {
                        new android.os.Handler().postDelayed(new Runnable() {
                            public void run() {
                                retryCheck();
                            }
                        }, 1000L);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            } else {
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                        showLocationDialog();

                    }
                }, 500L);
            }
        }
    }

    /**
     * Sets up the flow that ends in onComplete. It must be called before the dialog is shown,
     * because onViewCreated reads mode and every request reads user; nextFragment stays null.
     */
    public void setOtpArgs(OneTimePasswordListener listener, int mode,
                           int countryId,
                           String firstName,
                           String lastName,
                           String email,
                           String phoneNumber, MobileUser user){
        this.listener = listener;
        this.mode = mode;
        this.countryId = countryId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.user = user;

    }

    /**
     * Sets up the flow that ends in onFragmentComplete with the given fragment; the profile fields
     * keep their defaults.
     */
    public void setFragmentArgs(OneTimePasswordListener listener, int mode, Fragment fragment, MobileUser user){
        this.listener = listener;
        this.mode = mode;
        this.nextFragment = fragment;
        this.user = user;
    }

    /** The name HomeFragment and MainActivity call setFragmentArgs by. */
    public void setup(OneTimePasswordListener listener, int mode, Fragment fragment, MobileUser user) {
        setFragmentArgs(listener, mode, fragment, user);
    }

    /**
     * True only after the retriever started, with mode 0 and a user set. It decides whether
     * RequestOtpCallback registers the receiver and whether onDestroy and
     * refreshIfReturnedFromSettings unregister it.
     */
    private boolean smsRetrievalActive = false;

    /**
     * Runs when the SMS Retriever task succeeds. It builds the receiver for the SMS_RETRIEVED
     * broadcast with this fragment as its listener, but registration waits until the server
     * reports the code sent. In mode 0 with a user it also starts the first OTP request; in mode 1
     * the flag stays false and the request waits for SubmitMobileCallback.
     */
    private void startSmsListener() {
        try {
            smsFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
            smsReceiver = new SmsOtpReceiver();
            smsReceiver.setOnOtpListener(this);

            if (mode == 0 && user != null) {
                smsRetrievalActive = true;
                refreshIfReturnedFromSettings();
            }
        } catch (Exception e) {
            // If setup throws, retrieval is marked inactive and the OTP request still runs,
            // without filling the code automatically.
            e.printStackTrace();
        smsRetrievalActive = false;
            refreshIfReturnedFromSettings();

        }
    }

    private void requestLocationPermission() {
        // Request code 20 is matched in onRequestPermissionsResult.
        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 20);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 20:
                // Only the first result is checked, which is the coarse permission given the order
                // of the request array. On denial, a dialog that cannot be cancelled offers only
                // the app settings screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    refreshIfReturnedFromSettings();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                    builder.setCancelable(false);
                    builder.setTitle("Location Access Disabled");
                    builder.setMessage("This app needs access to your location to check nearby available service");
                    builder.setPositiveButton("Enable", (DialogInterface dialog, int id) -> openAppSettings(dialog, id));
                    builder.show();

                }
                break;
        }

    }

    private void openAppSettings(DialogInterface dialog, int id) {
        // The flag is set before leaving, so onResume retries the request when the user returns.
        // The package URI opens this app's own details page.
        returnedFromSettings = true;
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
        intent.setData(uri);
        getContext().startActivity(intent);
    }

    private void showLocationDialog() {
        // The prompt cannot be cancelled, so its only way out is the location settings screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("Turn On Location Services to Allow IHP to Determine Your Location");
        builder.setCancelable(false);
        builder.setPositiveButton("Settings",
                (DialogInterface dialog, int id) -> {

                    openLocationSettings(dialog, id);

                });

        builder.show();
    }

    private void openLocationSettings(DialogInterface dialog, int id) {
        // The flag is set first, and the screen is opened only while the fragment is attached and
        // its activity is not finishing.
        returnedFromSettings = true;
        dialog.dismiss();

        if (getActivity() != null && isAdded() && !getActivity().isFinishing()) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            getActivity().startActivity(intent);
        }
    }

    private void retryCheck() {
        // Re-enters only while the fragment is attached, so the one-second polling stops once it
        // is removed.
        if (isAdded()) {
            refreshIfReturnedFromSettings();
        }
    }

    /**
     * Sends the OTP request with the device model, the OS release, the position (latitude 1.3 and
     * longitude 103.8 give "1.3,103.8"), and the OneSignal user id, or an empty string when there
     * is no device state. GPS is stopped only after the position string is built, and a failure
     * there is just logged. External members send null in the fourth argument, others send the
     * fixed "004".
     */
    private void requestOtp(ApiService apiService, ProgressDialog progressDialog, String tokenApi, Boolean isExternalMember) {
        String deviceModel = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        // Current position as "latitude,longitude"
        String location = locationHelper.getLatitude() + "," + locationHelper.getLongitude();
        OSDeviceState deviceState = OneSignal.getDeviceState();
        String pushUserId = deviceState != null ? deviceState.getUserId() : "";
        try {
            locationHelper.stopUsingGps();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<String> dbCall = apiService.requestOTP(tokenApi, isExternalMember ? null : "004", user.getRegTo(), user.getCompanyID(), user.getMembertype(),
                deviceModel, osVersion, "ihp", "2.43.1", location, pushUserId, "IHP");
        dbCall.enqueue(new RequestOtpCallback(this, progressDialog));
    }


    /**
     * Without network, only a toast is shown. Otherwise the progress dialog travels with the token
     * callback into SubmitMobileCallback, which dismisses it.
     */
    public void startMobileSubmit(String mobileNo) {

        if (AppUtils.isNetworkAvailable(getContext())) {

            final ProgressDialog progressDialog = AppUtils.createProgressDialog(getContext());

            final ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
            AppUtils.requestToken(getContext(), user.getMembertype(), user.getRegTo(), (tokenApi, isExternalMember) -> submitMobileNumber(apiService, mobileNo, progressDialog, tokenApi, isExternalMember));

        } else {
            Toast.makeText(getActivity(), translations.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }
    }

    private void submitMobileNumber(ApiService apiService, String mobileNo, ProgressDialog progressDialog, String tokenApi, Boolean isExternalMember) {
        // Uses the same null or "004" rule for external members as requestOtp, and sends the full
        // prefixed number.
        Call<String> dbCall = apiService.submitMobileNumber(tokenApi, isExternalMember ? null : "004", user.getRegTo(), user.getCompanyID(), user.getMembertype(), mobileNo, "IHP");

        dbCall.enqueue(new SubmitMobileCallback(this, progressDialog));
    }

    /**
     * Same pattern as startMobileSubmit. An exception while setting up the request shows a "Verify
     * OTP Failed" alert, and the dialog stays open for another try.
     */
    public void verifyOtp(String code) {

        if (AppUtils.isNetworkAvailable(getContext())) {


            try {

                final ProgressDialog progressDialog = AppUtils.createProgressDialog(getContext());

                final ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
                AppUtils.requestToken(getContext(), user.getMembertype(), user.getRegTo(), (tokenApi, isExternalMember) -> sendOtpVerify(apiService, code, progressDialog, tokenApi, isExternalMember));
            }catch (Exception ex){
                ex.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Verify OTP Failed", "Please try again later", translations.getCustomTranslation().getOk(), null);
            }
        } else {
            Toast.makeText(getActivity(), translations.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }
    }

    private void sendOtpVerify(ApiService apiService, String code, ProgressDialog progressDialog, String tokenApi, Boolean isExternalMember) {
        // The reply goes to VerifyOtpCallback, which decides between success and an error alert.
        Call<String> dbCall = apiService.verifyOTP(tokenApi, isExternalMember ? null : "004", user.getRegTo(), user.getCompanyID(),
                user.getMembertype(), code, "IHP");
        dbCall.enqueue(new VerifyOtpCallback(this, progressDialog));
    }

    /**
     * Called by SmsOtpReceiver. Writing the code into etOTP triggers its watcher, which enables
     * Next; verification still waits for the user to tap Next. Null codes are ignored.
     */
    @Override
    public void onOtpReceived(String otp) {
        if (otp != null) {
            etOTP.setText(otp);
        }
    }

    /**
     * From Android 13 (API 33), a runtime receiver must state whether it is exported;
     * RECEIVER_EXPORTED is used because Google Play services sends SMS_RETRIEVED from outside this
     * app. The registered flag is set only after registration succeeds.
     */
    private void registerSmsReceiver() {
        if (getActivity() != null && smsReceiver != null && smsFilter != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getActivity().registerReceiver(smsReceiver, smsFilter, Context.RECEIVER_EXPORTED);
                } else {
                    getActivity().registerReceiver(smsReceiver, smsFilter);
                }
                smsReceiverRegistered = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void unregisterSmsReceiver() {
        // Unregisters only what this fragment registered, and clears the flag only when that
        // succeeds.
        if (getActivity() != null && smsReceiver != null && smsReceiverRegistered) {
            try {
                getActivity().unregisterReceiver(smsReceiver);
                smsReceiverRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void focusAndShowKeyboard(View view) {
        // The activity window is set to keep the keyboard visible only if the field actually took
        // focus.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    /**
     * Starts the SMS Retriever. On success, startSmsListener builds the receiver; on task failure,
     * retrieval is only marked inactive and logged. Without a context it returns at once.
     */
    private void startSmsRetriever() {
        try {
            if (getContext() == null) return;

            SmsRetrieverClient client = SmsRetriever.getClient(getContext());

            // Start the SMS retriever.
            client.startSmsRetriever();

            // Listeners are attached to the task of this second call.
            Task<Void> task = client.startSmsRetriever();

            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // Set up the SMS receiver
                    initSmsListenerFromCallback(OneTimePasswordFragment.this);
                }
            });

            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    smsRetrievalActive = false;
                    Log.d("error %s", e.getLocalizedMessage());
                }
            });
        } catch (Exception e) {
            // An exception while starting still leads into the OTP request path, with retrieval
            // marked inactive.
            e.printStackTrace();
            smsRetrievalActive = false;
            refreshIfReturnedFromSettings();
        }
    }
    /**
     * These package-level static helpers let the callback classes in this package reach the
     * private state and methods of a given fragment instance.
     */
    static void initSmsListenerFromCallback(OneTimePasswordFragment fragment) {
        fragment.startSmsListener();
    }

    /**
     * Called by RequestOtpCallback once the server reports the code sent.
     */
    static void onOtpSentRegister(OneTimePasswordFragment fragment) {
        fragment.registerSmsReceiver();
    }

    static boolean isSmsRetrievalActive(OneTimePasswordFragment fragment) {
        return fragment.smsRetrievalActive;
    }

    static void setSmsRetrievalActive(OneTimePasswordFragment fragment, boolean active) {
        fragment.smsRetrievalActive = active;
    }

    /**
     * OnClick Dropdown Country Code
     */
    private void showCountryDropdown(View view) {
        // The adapter gets no click listener here; each row's own click handler applies the choice
        // and closes the dialog.
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());

        builderSingle.setAdapter(
                new CountryCodeAdapter(), null);

        alertDialog = builderSingle.show();
    }

    /**
     * B1.onClick next mobile step
     */
    private void handleMobileNext(View view) {
        // Empty input shows the required hint and moves focus back to the field instead of sending
        // a request.
        if (editMobile.getText().toString().length() == 0) {
            AppUtils.setHintIfEnabled(getContext(), editMobile, translations.getCustomTranslation().getRequireMobileNumber(), true);
            focusAndShowKeyboard(editMobile);
        } else {
            // The prefix comes from the field text, so "+65" and "12345678" give "+6512345678".
            fullMobile = editCountryCode.getText().toString() + editMobile.getText().toString();
            //Http Req
            startMobileSubmit(fullMobile);
        }
    }

    /**
     * B2.onClick back mobile step
     */
    private void cancelMobileStep(View view) {
        // The reference is cleared before dismiss(), so onDismiss's check fails and onCancel is
        // reported only once, here.
        dialog = null;
        if (listener != null) {
            listener.onCancel();
        }

        dismiss();
    }

    /**
     * C1.onClick submit OTP
     */
    private void submitOtp(View v) {
        // A call without a view does nothing; an empty field shows the hint and refocuses instead
        // of verifying.
        if (v != null) {
            if (etOTP.getText().toString().length() == 0) {

                AppUtils.setHintIfEnabled(getContext(), etOTP, translations.getCustomTranslation().getRequireOTP(), true);
                focusAndShowKeyboard(etOTP);
            } else {

                // The typed code is kept in otpCode and sent as-is.
                otpCode = etOTP.getText().toString();
                //Http Req
                verifyOtp(otpCode);

            }

        }
    }

    /**
     * C2.onClick back OTP step
     */
    private void cancelOtpStep(View view) {
        // Same order as cancelMobileStep, and for the same reason.
        dialog = null;
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    /**
     * D.onClick resend OTP
     */
    private void resendOtp(View view) {
        // Runs the whole request sequence again, then clears the field and disables Next until a
        // new code is typed or filled in from SMS.
        refreshIfReturnedFromSettings();
        etOTP.setText("");
        disableOtpNext();
    }

    /**
     * These four helpers always change the enabled state and the red or gray background together.
     */
    private void enableMobileNext() {
        btnNextMobile.setEnabled(true);
        btnNextMobile.setBackgroundResource(R.drawable.w3_bg_red_btn);
    }

    private void disableMobileNext() {
        btnNextMobile.setEnabled(false);
        btnNextMobile.setBackgroundResource(R.drawable.w3_bg_gray_btn);
    }

    private void enableOtpNext() {
        btnNextOTP.setEnabled(true);
        btnNextOTP.setBackgroundResource(R.drawable.w3_bg_red_btn);
    }

    private void disableOtpNext() {
        btnNextOTP.setEnabled(false);
        btnNextOTP.setBackgroundResource(R.drawable.w3_bg_gray_btn);
    }

    private void popBackStack() {
        // Pops the topmost back stack entry, that entry included, by its id; with no manager or an
        // empty stack nothing happens.
        FragmentManager fm = getFragmentManager();
        if (fm != null && fm.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry backTo = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);

            fm.popBackStack(backTo.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

    }
    static void popBackStackFromDialog(OneTimePasswordFragment fragment) {
        fragment.popBackStack();
    }

    static void onMobileTextEntered(OneTimePasswordFragment fragment) {
        fragment.enableMobileNext();
    }

    static void onOtpTextEntered(OneTimePasswordFragment fragment) {
        fragment.enableOtpNext();
    }

    static void setOtpVerified(OneTimePasswordFragment fragment, boolean verified) {
        // VerifyOtpCallback sets this before dismissing, so onDismiss sees the dialog as verified.
        fragment.otpVerified = verified;
    }

    static AlertDialog getAlertDialog(OneTimePasswordFragment fragment) {
        return fragment.alertDialog;
    }

    static LanguageRetunObj getTranslations(OneTimePasswordFragment fragment) {
        return fragment.translations;
    }

    static List getCountryCodes(OneTimePasswordFragment fragment) {
        return fragment.countryCodes;
    }


    /**
     * Lists countryCodes as rows such as "+65 Singapore" for the dropdown; tapping a row copies
     * its prefix into editCountryCode and countryCode, then closes the dialog.
     */
    private class CountryCodeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return getCountryCodes(OneTimePasswordFragment.this).size();
        }

        @Override
        public Object getItem(int i) {
            return getCountryCodes(OneTimePasswordFragment.this).get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position serves as its id.
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row is reused; a new one is inflated from row_state without a parent.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.row_state, null);
            }
            TextView option = (TextView) convertView.findViewById(R.id.row_state_name);

            option.setText(((CountryCodeObj) getCountryCodes(OneTimePasswordFragment.this).get(position)).getCountryCode()
                    + " " + ((CountryCodeObj) getCountryCodes(OneTimePasswordFragment.this).get(position)).getCountryName());
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The field and countryCode get the same prefix, so handleMobileNext's
                    // field-based number matches the selection.
                    editCountryCode.setText(((CountryCodeObj) getCountryCodes(OneTimePasswordFragment.this).get(position)).getCountryCode());
                    countryCode = ((CountryCodeObj) getCountryCodes(OneTimePasswordFragment.this).get(position)).getCountryCode();
                    notifyDataSetChanged();
                    // The dropdown is closed through the dialog stored when showCountryDropdown
                    // opened it.
                    getAlertDialog(OneTimePasswordFragment.this).cancel();

                }
            });


            return convertView;
        }
    }
}
