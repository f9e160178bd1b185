/*
 * Runs the change-password screen. It checks the current and new passwords, can collect a mobile
 * number and a one-time code, and sends the update through Retrofit calls that each first get an
 * API token from AppUtils.requestToken. Three flags set in onCreateView (fromLogin, otpEnabled and
 * mobileCaptured) decide which panel shows and what the Next buttons do, and panels are swapped by
 * toggling view visibility. Before a change is posted, the three password strings go through a
 * script function in a hidden WebView, and the three asynchronous results are joined before the
 * token request. On success the screen either returns to the home fragment or, in the login flow,
 * shows a consent dialog that restarts MainActivity.
 */
package com.belvivio.app.View.Fragment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import com.google.gson.Gson;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.CountryCodeObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.CodeGenerator;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.GpsLocationService;
import com.belvivio.app.Utils.ProportionalImageView;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.LoginActivity;
import com.belvivio.app.View.MainActivity;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import androidx.appcompat.content.res.AppCompatResources;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static nested callback classes below hold an explicit reference to this fragment and read its
 * package-private fields and views directly, so renaming those members affects them too.
 */
public class ChangePasswordFragment extends Fragment {
    /**
     * Read from the "dobandpass" preference in onCreateView. validatePasswordForm compares the
     * old-password box against it, and PasswordUpdateCallback overwrites the preference with the
     * new password after a successful update.
     */
    String dobAndPassword;
    /**
     * handleFingerprintOption treats the value 1 as a request to set isTouch to "yes" and show the
     * fingerprint dialog; any other value goes through the stored-setting and hardware checks.
     */
    int fingerprintState;
    /**
     * regTo, companyId and userType are sent with every API request and token request made here;
     * they come from the stored mobile user, except userType, which comes from a preference.
     */
    private String userName, nric,regTo,companyId,userType;
    /**
     * Filled from the three text boxes just before every call to submitPasswordChange.
     * callUpdatePassword reads these fields later, after the asynchronous script and token steps,
     * to build the request.
     */
    private String newPassword,verifyPassword,oldPassword;
    /**
     * Parsed in onCreateView from the raw language JSON. Every label, alert button and toast text
     * here reads from it, so it must be set before setupViews, the watchers or any callback runs.
     */
    private LanguageRetunObj translations;
    String languageKey;
    int languageResId;
    String languageJson;
    /**
     * May be null when no theme is stored; setupToolbarIcon and showPdpaDialog check for null
     * before parsing its colours.
     */
    AppThemeObj appTheme;
    @BindView(R.id.txt_old_pwd) EditText txt_old_pwd;
    @BindView(R.id.txt_new_pwd) EditText txt_new_pwd;
    @BindView(R.id.tv_password_not_match) TextView tv_password_not_match;
    @BindView(R.id.txt_title_one_time) TextView txt_title_one_time;
    @BindView(R.id.txt_verify_new_pwd) EditText txt_verify_new_pwd;
    @BindView(R.id.fm_Submit)
    FrameLayout fm_Submit;
    @BindView(R.id.btn_back_cp) Button btnBackCP;
    @BindView(R.id.btn_next_cp) Button btnNextCP;
    /**
     * The password panel. It is shown and hidden together with fm_Submit, always opposite to
     * rlt_otp, whenever the flow moves between steps.
     */
    @BindView(R.id.nested_pw_form) NestedScrollView nested_pw_form;
    @BindView(R.id.text_input_layout_old_pwd) TextView text_input_layout_old_pwd;
    @BindView(R.id.text_input_layout_new_pwd) TextView text_input_layout_new_pwd;
    @BindView(R.id.text_input_layout_otp) TextView text_input_layout_otp;
    @BindView(R.id.text_input_layout_verify_new_pwd) TextView text_input_layout_verify_new_pwd;
    @BindView(R.id.tvPasswordReq) TextView tvPasswordReq;
    @BindView(R.id.txtTitle) TextView txtTitle;

    @BindView(R.id.btnResend) Button btnResend;
    /**
     * Container for both the mobile-number step (fm_mobile, ll_bottom_mob) and the one-time-code
     * step (fm_otp, fm_resend, ll_bottom_otp); which inner group is visible decides the step
     * shown.
     */
    @BindView(R.id.rlt_otp) RelativeLayout rlt_otp;
    @BindView(R.id.fm_otp) RelativeLayout fm_otp;
    @BindView(R.id.fm_resend) RelativeLayout fm_resend;

    RealmManager realmHelper;

    /**
     * Dismissed and cancelled in onDestroy when still showing, so a dialog does not outlive the
     * fragment's window.
     */
    public Dialog fingerprintDialog, alertDialog;
    /**
     * Reset to 0 by evaluateRsaEncryption. The first script callback that finds all three result
     * fields non-null while this is 0 raises it to 1 and submits; later callbacks then skip, so
     * one evaluation round sends one update.
     */
    int rsaCallbackCount = 0;
    /**
     * Set only by showFingerprintDialog and handleFingerprintOption; showDeviceCredentialScreen
     * uses it, so one of those must have run first.
     */
    private KeyguardManager keyguardManager;
    private FingerprintManager fingerprintManager;
    boolean fromLogin = false;
    /**
     * Assigned in onCreateView from the stored mobile users; onCreateView reads OTPEnabled from
     * it, so at least one stored mobile user is needed when the screen opens.
     */
    MobileUser mobileUser;
    String storedTouchSetting;
    int position1;

    Toolbar toolbar;
    /**
     * Written by the three script callbacks with their quote characters stripped; a field left
     * null keeps the submit gate closed.
     */
    String encryptedOldPassword, encryptedNewPassword, encryptedVerifyPassword;

    /**
     * Preference keys shared with the fingerprint flow. touchPrefKey holds "ok" or "cancel" after
     * the dialog, and handleFingerprintOption skips the dialog when it reads "ok".
     */
    String touchPrefKey = "touch";
    String termPrefKey = "term";
    String firstPrefKey = "first";
    String isTouchPrefKey = "isTouch";
    String dialogPrefKey = "dialog";

    private String oldPwdKey = "OldPwd",newPwdKey="NewPwd", newConfirmPwdKey = "NewConfirmPwd";
    /**
     * Seeded by setupViews with two entries when the mobile-number step is shown; entry 0 is the
     * default code, and CountryCodeAdapter renders the list in order.
     */
    private List countryCodes = new ArrayList<>();
    /**
     * Kept so the row click listener in CountryCodeAdapter can cancel the picker after a code is
     * chosen.
     */
    private AlertDialog countryCodeDialog;

    private boolean pdpaAccepted = false;
    private boolean fingerprintEnabled = false;
    /**
     * Uses add rather than replace, so the home fragment is layered on top of whatever already
     * sits in content_frame. The dialog preference is reset to "false" first.
     */
    private void goHome() {
        HomeFragment fragment = new HomeFragment();
        EncryptedPrefs.putString(getActivity().getApplicationContext(), dialogPrefKey, "false");
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.add(R.id.content_frame, fragment);
        ft.commit();
    }

    /**
     * Marks the user logged out and clears the notification-dialog flag, so both are reset before
     * the login screen opens.
     */
    private void logout() {
        EncryptedPrefs.putString(getActivity().getApplicationContext(), "is_user_logged_in", "false");
        EncryptedPrefs.removePref(getActivity().getApplicationContext(), "is_notification_dialog_shown");
        Intent intent = new Intent(getActivity().getBaseContext(), LoginActivity.class);
        // NEW_TASK with CLEAR_TASK starts the login screen in a fresh task with nothing behind it,
        // so Back cannot return here; finish() then closes the host activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();

    }


    /**
     * Member list loaded from Realm in onCreateView; showPdpaDialog serialises it with Gson into
     * the "extraextra" extra when restarting MainActivity.
     */
    List mobileUsers = new ArrayList<>();

    @BindView(R.id.lyMobileNumber) RelativeLayout lyMobileNumber;
    @BindView(R.id.edit_country_code) EditText editCountryCode;
    @BindView(R.id.edit_mobile) EditText editMobile;
    @BindView(R.id.btn_next_mobile) Button btnNextMobile;
    @BindView(R.id.btn_back_mobile) Button btnBackMobile;
    @BindView(R.id.fm_mobile)
    FrameLayout fm_mobile;
    @BindView(R.id.ln_pw_form) LinearLayout ln_pw_form;
    @BindView(R.id.tv_otp_mobile) TextView tv_otp_mobile;
    @BindView(R.id.etOTP) EditText etOTP;
    @BindView(R.id.btnNextOTP) Button btnNextOTP;
    @BindView(R.id.btnBackOTP) Button btnBackOTP;

    @BindView(R.id.rl_logo)
    FrameLayout rl_logo;

    @BindView(R.id.ll_bottom_mob) LinearLayout ll_bottom_mob;
    @BindView(R.id.ll_bottom_otp) LinearLayout ll_bottom_otp;


    /**
     * Comes from the "mobCaptured" argument and stays empty when absent. setupViews tests for
     * "yes" while the Next handler tests for "no", so an empty value with OTP enabled shows the
     * mobile step first but then skips the number submission on Next.
     */
    private String mobileCaptured = "";

    /**
     * Hosts rsa.html, whose getRsaKeyReturn function evaluateRsaEncryption calls; mWebmask is only
     * destroyed in onDestroy.
     */
    @BindView(R.id.mWebview) WebView mWebview;
    @BindView(R.id.mWebmask) WebView mWebmask;
    /**
     * Built by onMobileNextClicked as country code plus digits, for example "+65" and "81234567"
     * give "+6581234567", and sent by submitMobileNumberFlow.
     */
    private String mobileNumber = "", pendingValue = "";
    private String otpCode = "";
    /**
     * True only when the stored user's OTPEnabled value equals "yes" in any letter case; it adds
     * the one-time-code step before the password is posted.
     */
    private boolean otpEnabled = false;
    /**
     * Set just before a settings screen is opened so that onResume retries the code request once
     * on return.
     */
    private boolean returnedFromSettings = false;

    /**
     * Created lazily on the first successful permission check in fetchLocationThenRequestOtp;
     * requestOtp and onDestroy stop it.
     */
    private GpsLocationService locationTracker;
    View appBarLayout;

    /**
     * Casts the host to MainActivity, so this fragment only works inside that activity. The app
     * bar is hidden in both branches; only outside the login flow is the standalone toolbar shown
     * and wired up. appBarLayout is used unchecked inside the toolbar null checks.
     */
    private void updateToolbarTitle() {
        ((MainActivity) getActivity()).showTitleText(translations.getSidemenu().getChangePassword());
        if (fromLogin) {
            if (toolbar != null) {
                toolbar.setVisibility(GONE);
                appBarLayout.setVisibility(GONE);
            }
        }
        else {
            if (toolbar != null) {
                appBarLayout.setVisibility(GONE);
                toolbar.setVisibility(VISIBLE);
                MainActivity.instance.setupToolbar(toolbar,0);
            }
        }
    }

    /**
     * Only the login flow changes panel visibility here; outside it the layout's own defaults
     * stay, and the rest of the method sets fonts, masking and translated labels for every case.
     */
    private void setupViews() {
        updateToolbarTitle();

        if (fromLogin) {
            // Mobile already captured: go straight to the password form; the one-time code is
            // requested after Next.
            if (mobileCaptured.equals("yes")) {
                nested_pw_form.setVisibility(VISIBLE);
                fm_Submit.setVisibility(VISIBLE);
                rlt_otp.setVisibility(GONE);
                disableButton(btnNextOTP);
            } else {
                // Mobile not captured yet and OTP on: show the mobile-number step first and keep
                // the password form hidden until onMobileNextClicked.
                if(otpEnabled){
                    rlt_otp.setVisibility(VISIBLE);
                    tv_otp_mobile.setVisibility(VISIBLE);
                    fm_mobile.setVisibility(VISIBLE);
                    ll_bottom_mob.setVisibility(VISIBLE);
                    nested_pw_form.setVisibility(GONE);
                    fm_Submit.setVisibility(GONE);

                    // The first added entry becomes the default shown in the country-code box.
                    countryCodes.add(new CountryCodeObj("+65", "Singapore", "sg_flag"));
                    countryCodes.add(new CountryCodeObj("+60", "Malaysia", "msia_flag"));
                    editCountryCode.setText(((CountryCodeObj) countryCodes.get(0)).getCountryCode());
                    disableButton(btnNextMobile);
                }else{
                    nested_pw_form.setVisibility(VISIBLE);
                    fm_Submit.setVisibility(VISIBLE);
                    rlt_otp.setVisibility(GONE);
                    disableButton(btnNextCP);
                }
            }
        }
        String retypePass = translations.getChangepassword().getRetypePassword();


        text_input_layout_old_pwd.setTypeface(AppUtils.loadBoldFont(getContext()));
        txt_old_pwd.setTypeface(AppUtils.loadLightFont(getContext()));
        text_input_layout_new_pwd.setTypeface(AppUtils.loadBoldFont(getContext()));
        txt_new_pwd.setTypeface(AppUtils.loadLightFont(getContext()));
        text_input_layout_verify_new_pwd.setTypeface(AppUtils.loadBoldFont(getContext()));
        txt_verify_new_pwd.setTypeface(AppUtils.loadLightFont(getContext()));
        tv_password_not_match.setTypeface(AppUtils.loadBoldFont(getContext()));
        // Masks all three boxes regardless of the layout's input type.
        txt_old_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        txt_new_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        txt_verify_new_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        txtTitle.setText(translations.getSidemenu().getChangePassword());
        txt_old_pwd.setHint(translations.getLogin().getOldPassword());
        txt_new_pwd.setHint(translations.getLogin().getNewPassword());
        txt_verify_new_pwd.setHint(retypePass);
        text_input_layout_old_pwd.setHint(translations.getLogin().getOldPassword());
        text_input_layout_new_pwd.setHint(translations.getLogin().getNewPassword());
        text_input_layout_verify_new_pwd.setHint(retypePass);
        btnNextCP.setText(translations.getLogin().getNext());
        btnBackCP.setText(translations.getLogin().getBack());
        btnNextMobile.setText(translations.getLogin().getNext());
        btnBackMobile.setText(translations.getLogin().getBack());

        btnBackOTP.setText(translations.getLogin().getBack());
        btnNextOTP.setText(translations.getTelemed().getSubmit());
        // The requirement list is built as HTML so the bullet items render. validateNewPassword
        // shows this view's plain text as its error message, so these lines also explain the
        // pattern rules.
        String txt = "<p style=\"font-size:1rem\">"+translations.getChangepassword().getPasswordRequirements()+"</p> " +
                "<ul class=\"list-primary\">"+
                "<li>"+translations.getChangepassword().getRequirement1()+"</li>"+
                "<li>"+translations.getChangepassword().getRequirement2()+"</li>" +
                "<li>"+translations.getChangepassword().getRequirement4()+"</li></ul>";
        tvPasswordReq.setText(Html.fromHtml(txt));
        // Next stays disabled until every password box has text; the watchers re-enable it.
        disableButton(btnNextCP);

    }

    @Nullable
    @SuppressLint({"WrongViewCast", "WrongConstant"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_pw, container, false);
        ButterKnife.bind(this, view);
        // Stores this instance in a static field on MainActivity before any other setup.
        MainActivity.currentFragment = this;
        // Panning keeps the focused box visible above the keyboard without resizing the layout.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        // Chooses the raw translation file from the stored language key; for example "TCN" selects
        // languages3, and any key not listed, including a missing one, falls back to languages.
        languageKey = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        if(languageKey.equals("SCN")){
            languageResId = R.raw.languages2;
        }else if (languageKey.equals("TCN")){
            languageResId = R.raw.languages3;
        }else if (languageKey.equals("MAY")){
            languageResId = R.raw.languages4;
        }else if (languageKey.equals("TA")){
            languageResId = R.raw.languages5;
        }else{
            languageResId = R.raw.languages;
        }

        languageJson = StreamUtils.readStreamToString(
                getResources().openRawResource(languageResId)
        );
        // Gson maps the whole JSON into LanguageRetunObj in one pass; a malformed file would make
        // this throw and the screen would not open.
        translations = new Gson().fromJson(languageJson,LanguageRetunObj.class);

        realmHelper = RealmManager.getInstance();
        mobileUsers.addAll(realmHelper.getMemberList());
        position1 = EncryptedPrefs.getInt(getActivity(), "position");
        appTheme = realmHelper.getAppTheme();

        // Each pass overwrites the fields, so the values kept come from the last user returned by
        // getMobileUsers.
        for (MobileUser m : realmHelper.getMobileUsers()) {
            mobileUser = m;
            regTo = m.getRegTo();
            companyId = m.getCompanyID();
            userType = EncryptedPrefs.getStringOrDefault(getContext(), "user_type");
            userName = m.getName();
            nric = m.getNric();
        }
        // Any failure looking up MainActivity's views is printed and ignored, which can leave
        // toolbar or appBarLayout null; updateToolbarTitle and setupToolbarIcon check toolbar
        // before use.
        try {
            appBarLayout = MainActivity.instance.findViewById(R.id.appbar);
            toolbar = MainActivity.instance.findViewById(R.id.tl_activity_main);
            View bottom_navigation = MainActivity.instance.findViewById(R.id.bottom_navigation);
            bottom_navigation.setVisibility(GONE);
        }catch (Exception e){
            e.printStackTrace();
        }

        dobAndPassword = EncryptedPrefs.getStringOrDefault(getActivity(), "dobandpass");
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A supplied arguments bundle must contain "from_login"; "yes" in any case marks the
            // login flow, which also resets the pdpaAccept preference so consent is asked again
            // after the change.
            if (bundle.getString("from_login").equalsIgnoreCase("yes")) {
                fromLogin = true;
                EncryptedPrefs.putString(getActivity(), "change_pwd_from_login", "yes");
                EncryptedPrefs.putString(getActivity(), "pdpaAccept", "false");
                // The mobCaptured argument is copied only when present, otherwise the empty
                // default stays.
                if (bundle.getString("mobCaptured") != null) {
                    mobileCaptured = bundle.getString("mobCaptured");
                }
            } else {
                EncryptedPrefs.putString(getActivity(), "change_pwd_from_login", "no");
            }
        } else {
            fromLogin = false;
            EncryptedPrefs.putString(getActivity(), "change_pwd_from_login", "no");
        }

        // Null, empty and any value other than "yes" (ignoring case) all mean OTP is off.
        otpEnabled = mobileUser.getOTPEnabled() != null && !mobileUser.getOTPEnabled().isEmpty() && mobileUser.getOTPEnabled().equalsIgnoreCase("yes");


        // The web view load is scheduled first so the script page is ready by the time a password
        // is submitted; setupViews needs translations and the three flags computed above, and the
        // click handlers come last.
        loadWebViewDelayed();
        setupViews();
        setupTextWatchers();
        setupToolbarIcon();
        onClick();

        return view;
    }

    /**
     * Tints the back arrow with the theme's primary colour; Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse, so a stored theme needs a valid
     * colour.
     */
    private void setupToolbarIcon(){
        if(appTheme!=null){
            Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(getActivity().getApplicationContext(), R.drawable.ic_back_btn_1));
            DrawableCompat.setTint(drawable, Color.parseColor(appTheme.getPrimaryColor()));
            if(toolbar!=null){
                toolbar.setNavigationIcon(drawable);
                MainActivity.instance.setupToolbar(toolbar,0);
            }
        }
    }
    /**
     * The three password watchers each recheck areFieldsFilled after every edit, so Next always
     * follows whether all three boxes have text.
     */
    private void setupTextWatchers(){
        txt_old_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint change gets true when the box has text, plus the upper-cased translated
                // label.
                AppUtils.animateHintChange(getContext(),(!txt_old_pwd.getText().toString().isEmpty()), text_input_layout_old_pwd, txt_old_pwd,
                        translations.getLogin().getOldPassword().toUpperCase(),translations.getLogin().getOldPassword().toUpperCase(),false);
                if(areFieldsFilled()){
                    enableButton(btnNextCP);
                }else{
                    disableButton(btnNextCP);
                }
            }
        });
        txt_new_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Hides the mismatch warning as soon as editing starts; only the verify box's
                // afterTextChanged can show it again.
                tv_password_not_match.setVisibility(GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.animateHintChange(getContext(),(!txt_new_pwd.getText().toString().isEmpty()), text_input_layout_new_pwd, txt_new_pwd,
                        translations.getLogin().getNewPassword().toUpperCase(),translations.getLogin().getNewPassword().toUpperCase(),false);
                if(areFieldsFilled()){
                    enableButton(btnNextCP);
                }else{
                    disableButton(btnNextCP);
                }
            }
        });
        txt_verify_new_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tv_password_not_match.setVisibility(GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.animateHintChange(getContext(),(!txt_verify_new_pwd.getText().toString().isEmpty()), text_input_layout_verify_new_pwd, txt_verify_new_pwd,
                        translations.getLogin().getVerifyPassword().toUpperCase(),translations.getLogin().getVerifyPassword().toUpperCase(),false);
                if(areFieldsFilled()){
                    enableButton(btnNextCP);
                }else{
                    disableButton(btnNextCP);
                }
                // Equal lengths compare the content, so "Abc12345!" against "Abc12345?" shows the
                // warning and identical text hides it; any length difference, such as a
                // 4-character verify against a 9-character new password, always shows it.
                if(s.length() == txt_new_pwd.getText().toString().length()){
                    if (!(txt_new_pwd.getText().toString().equals(s.toString()))){
                        tv_password_not_match.setVisibility(VISIBLE);
                    }else{
                        tv_password_not_match.setVisibility(GONE);
                    }
                }else if(s.length() > txt_new_pwd.getText().toString().length()){
                    tv_password_not_match.setVisibility(VISIBLE);
                }else{
                    tv_password_not_match.setVisibility(VISIBLE);
                }

            }
        });

        // Next is only ever enabled here, never disabled, so an emptied box is caught by the empty
        // check in onMobileNextClicked.
        editMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.setHintIfEnabled(getContext(),editMobile, translations.getCustomTranslation().getRequireMobileNumber(), !editMobile.getText().toString().isEmpty());
                if (!(editMobile.getText().toString().isEmpty())){
                    enableButton(btnNextMobile);
                }
            }
        });
        // As with the mobile box, the code box only enables Submit; the resend button disables it
        // again and onOtpNextClicked rechecks for empty input.
        etOTP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.setHintIfEnabled(getContext(),etOTP, translations.getCustomTranslation().getRequireOTP(), !etOTP.getText().toString().isEmpty());
                if (!(etOTP.getText().toString().isEmpty())){
                    enableButton(btnNextOTP);
                }
            }
        });
    }



    /**
     * Only checks for empty boxes; content rules are left to validateNewPassword and
     * validatePasswordForm.
     */
    private boolean areFieldsFilled() {
        // Check if all EditText fields are not empty
        return !txt_old_pwd.getText().toString().equals("") && !txt_new_pwd.getText().toString().equals("") &&
                !txt_verify_new_pwd.getText().toString().equals("");
    }

    /**
     * Runs every check instead of stopping at the first, so several alerts can appear in a row;
     * the result is false when any check fails.
     */
    private boolean validatePasswordForm() {
        boolean result = true;
        if (txt_old_pwd.getText().toString().equals("")) {
            AppUtils.showErrorAlert(getContext(), "", translations.getChangepassword().getProvideoldpassword(), translations.getCustomTranslation().getOk(), null);
            result = false;
        } else if (!txt_old_pwd.getText().toString().equals(dobAndPassword)) {
            AppUtils.showErrorAlert(getContext(), "", "Current password is incorrect", translations.getCustomTranslation().getOk(), null);
            result = false;
        }
        if (txt_new_pwd.getText().toString().equals("")) {
            AppUtils.showErrorAlert(getContext(), "", translations.getChangepassword().getProvidenewpassword(), translations.getCustomTranslation().getOk(), null);
            result =  false;
        }
        if (!txt_new_pwd.getText().toString().equals(txt_verify_new_pwd.getText().toString())) {
            AppUtils.showErrorAlert(getContext(), "", translations.getChangepassword().getNewverifymatch(), translations.getCustomTranslation().getOk(), null);
            result =  false;
        }
        if (txt_new_pwd.getText().toString().length() < 6 && txt_verify_new_pwd.getText().toString().length() < 6) {
            AppUtils.showErrorAlert(getContext(), "", "Password should be atleast 6 characters long", translations.getCustomTranslation().getOk(), null);
            result =  false;
        }
        return result;
    }


    /**
     * Background and enabled state change together, so the grey shape always marks a button that
     * ignores taps.
     */
    private void disableButton(Button button) {
        button.setBackgroundResource(R.drawable.round_grey_shape);
        button.setEnabled(false);
    }

    private void enableButton(Button button) {
        button.setEnabled(true);
        button.setBackgroundResource(R.drawable.round_red_border);
    }


    /**
     * Wires every button; called once from onCreateView after the views are bound and the flags
     * are set.
     */
    private void onClick() {
        // validateNewPassword runs first for every path, with the stored "id" preference as its
        // third argument, and the branches below then pick a step from fromLogin, otpEnabled and
        // mobileCaptured.
        btnNextCP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userId = EncryptedPrefs.getStringOrDefault(getActivity(), "id");
                if (validateNewPassword(txt_new_pwd.getText().toString(), txt_verify_new_pwd.getText().toString(),userId)) {
                    if (fromLogin) {

                        if(otpEnabled){
                            // Only the login flow with a number not yet captured posts the mobile
                            // number; MobileSubmitCallback then moves to the code step when the
                            // reply contains "Updated".
                            if (mobileCaptured.equalsIgnoreCase("no")) {
                                if (AppUtils.isNetworkAvailable(getContext())) {
                                    if (validatePasswordForm()) {
                                        submitMobileNumberFlow(mobileNumber);
                                    }
                                } else {
                                    Toast.makeText(getActivity(), translations.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Any other captured value (including an empty one) swaps straight
                                // to the code panel and starts the location check that leads to
                                // the code request.
                                nested_pw_form.setVisibility(GONE);
                                fm_Submit.setVisibility(GONE);
                                rlt_otp.setVisibility(VISIBLE);
                                txt_title_one_time.setVisibility(VISIBLE);
                                fm_otp.setVisibility(VISIBLE);
                                fm_resend.setVisibility(VISIBLE);
                                ll_bottom_otp.setVisibility(VISIBLE);
                                fetchLocationThenRequestOtp();
                            }
                        }
                        else{
                            if (validatePasswordForm()) {
                                // The fields are filled before the call because callUpdatePassword
                                // reads them later, after the asynchronous script and token steps.
                                String prov = EncryptedPrefs.getStringOrDefault(getActivity(), "id");
                                String encryptedOldPassword = txt_old_pwd.getText().toString();
                                String encryptedNewPassword = txt_new_pwd.getText().toString();
                                String encryptedVerifyPassword = txt_verify_new_pwd.getText().toString();
                                newPassword = txt_new_pwd.getText().toString();
                                verifyPassword = txt_verify_new_pwd.getText().toString();
                                oldPassword = txt_old_pwd.getText().toString();
                                submitPasswordChange(prov, encryptedOldPassword, encryptedNewPassword,encryptedVerifyPassword,0);
                            }

                        }
                    } else {
                        // Outside the login flow the network is checked before choosing between
                        // the code step and a direct submit.
                        if (AppUtils.isNetworkAvailable(getContext())) {
                            if(otpEnabled){
                                nested_pw_form.setVisibility(GONE);
                                fm_Submit.setVisibility(GONE);
                                rlt_otp.setVisibility(VISIBLE);
                                txt_title_one_time.setVisibility(VISIBLE);
                                fm_otp.setVisibility(VISIBLE);
                                fm_resend.setVisibility(VISIBLE);
                                ll_bottom_otp.setVisibility(VISIBLE);
                                fetchLocationThenRequestOtp();
                            }else{
                                if (validatePasswordForm()) {
                                    String prov = EncryptedPrefs.getStringOrDefault(getActivity(), "id");
                                    String encryptedOldPassword = txt_old_pwd.getText().toString();
                                    String encryptedNewPassword = txt_new_pwd.getText().toString();
                                    String encryptedVerifyPassword = txt_verify_new_pwd.getText().toString();
                                    newPassword = txt_new_pwd.getText().toString();
                                    verifyPassword = txt_verify_new_pwd.getText().toString();
                                    oldPassword = txt_old_pwd.getText().toString();
                                    submitPasswordChange(prov, encryptedOldPassword, encryptedNewPassword,encryptedVerifyPassword,0);
                                }
                            }

                        } else {
                            Toast.makeText(getActivity(), translations.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

        });
        // Outside the login flow Back returns home. In the login flow it goes back to the mobile
        // step only when OTP is on and the number is still "no"; every other case logs out.
        btnBackCP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!fromLogin){
                    goHome();
                }
                else{
                    if (otpEnabled) {
                        if (mobileCaptured.equals("no")) {
                            rlt_otp.setVisibility(VISIBLE);
                            tv_otp_mobile.setVisibility(VISIBLE);
                            fm_mobile.setVisibility(VISIBLE);
                            ll_bottom_mob.setVisibility(VISIBLE);
                            nested_pw_form.setVisibility(GONE);
                            fm_Submit.setVisibility(GONE);
                        } else {
                            logout();
                        }
                    } else {
                        logout();
                    }
                }

            }
        });

        // The picker fills the box through CountryCodeAdapter's row click listener.
        editCountryCode.setOnClickListener(view -> showCountryCodePicker(view));

        btnNextMobile.setOnClickListener(view -> onMobileNextClicked(view));

        // Back from the mobile-number step always logs out.
        btnBackMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                logout();
            }
        });

        // Requests a fresh code, then clears the old one and disables Submit until a new code is
        // typed.
        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchLocationThenRequestOtp();
                etOTP.setText("");
                disableButton(btnNextOTP);
            }
        });
        // Returns to the password form; a code request already in flight still completes and shows
        // its alert.
        btnBackOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nested_pw_form.setVisibility(VISIBLE);
                fm_Submit.setVisibility(VISIBLE);
                rlt_otp.setVisibility(GONE);
                txt_title_one_time.setVisibility(GONE);
                fm_otp.setVisibility(GONE);
                fm_resend.setVisibility(GONE);
                ll_bottom_otp.setVisibility(GONE);

            }
        });

        btnNextOTP.setOnClickListener(view -> onOtpNextClicked(view));


    }

    /**
     * No list listener is passed to setAdapter because each row sets its own click listener; the
     * dialog is kept in a field so that listener can cancel it.
     */
    private void showCountryCodePicker(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setAdapter(new CountryCodeAdapter(), null);
        countryCodeDialog = builder.show();
    }

    /**
     * Empty input shows the required hint and focuses the box. Otherwise the number is only stored
     * and the password form shown; it is posted later from the password Next button.
     */
    private void onMobileNextClicked(View view) {
        if (editMobile.getText().toString().length() == 0) {
            AppUtils.setHintIfEnabled(getContext(),editMobile, translations.getCustomTranslation().getRequireMobileNumber(), true);
            focusAndShowKeyboard(editMobile);
        } else {
            mobileNumber = editCountryCode.getText().toString() + editMobile.getText().toString();
            nested_pw_form.setVisibility(VISIBLE);
            fm_Submit.setVisibility(VISIBLE);
            rlt_otp.setVisibility(GONE);
            tv_otp_mobile.setVisibility(GONE);
            fm_mobile.setVisibility(GONE);
            ll_bottom_mob.setVisibility(GONE);
        }
    }

    /**
     * The entered code is stored in otpCode and sent through verifyOtpFlow; a reply containing
     * "OTP Verified" then triggers the password submit.
     */
    private void onOtpNextClicked(View view) {
        if (etOTP.getText().toString().length() == 0) {
            AppUtils.setHintIfEnabled(getContext(),etOTP, translations.getCustomTranslation().getRequireOTP(), !etOTP.getText().toString().isEmpty());
            focusAndShowKeyboard(etOTP);
        }
        else {

            otpCode = etOTP.getText().toString();

            //regular otp flow
            verifyOtpFlow(otpCode);



        }
    }

    /**
     * Rows map one-to-one to countryCodes, with the position used as the item id.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused and only inflated when the list has none to offer.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.child_country_dialog, null);
            }
            TextView text = (TextView) convertView.findViewById(R.id.textView);
            text.setText(((CountryCodeObj) countryCodes.get(position)).getCountryCode() +" " +((CountryCodeObj) countryCodes.get(position)).getCountryName());

            // A new listener is attached on every bind, replacing the previous one on a recycled
            // row, so it always acts on the position being shown.
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editCountryCode.setText(((CountryCodeObj) countryCodes.get(position)).getCountryCode());
                    notifyDataSetChanged();
                    countryCodeDialog.cancel();
                }
            });

            return convertView;
        }
    }
    /**
     * A fresh value from CodeGenerator.generate(256) is made for each submit and passed as the
     * first argument of all three script calls, so the three results in one round share it.
     */
    public void submitPasswordChange(String providerId, String oldPassword, String newPassword, String confirmPwd,int otpDone){
        if (AppUtils.isNetworkAvailable(getContext())) {
            String code =  CodeGenerator.generate(256);
            evaluateRsaEncryption(providerId, oldPassword, newPassword, confirmPwd,otpDone,code);
        } else {
            Toast.makeText(getActivity(), translations.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * An else-if chain, so only the first failing rule shows an alert. The pattern needs at least
     * one lowercase letter, one uppercase letter, one digit, one listed symbol and 8 or more
     * characters: "Passw0rd!" passes, "password1!" fails for lack of an uppercase letter. The
     * password is also rejected when it contains the third argument ignoring case.
     */
    private boolean validateNewPassword(String password, String confrimPassword, String dob) {
        boolean result = true;

        if (password.isEmpty() || confrimPassword.isEmpty()) {
            AppUtils.showErrorAlert(getActivity(), "Error", "New password is required", "OK", null);
            result = false;
        } else if (!password.equals(confrimPassword)) {
            tv_password_not_match.setVisibility(VISIBLE);
            result = false;
        } else if (!password.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[!@#$%^&*()\\-_=+{};:,<.>]).{8,}$")  || password.toLowerCase().contains(dob.toLowerCase())) {
            AppUtils.showErrorAlert(getActivity(), "Error", tvPasswordReq.getText().toString(), "OK", null);
            result = false;
        }
        else if (txt_new_pwd.getText().toString().equals(txt_old_pwd.getText().toString())) {
            AppUtils.showErrorAlert(getActivity(), "Invalid Password", "New password cannot be the same as the old password.", "OK", null);
            result = false;
        }
        return result;
    }

    /**
     * When the token callback reports sndBranchCode true the branch argument is sent as null,
     * otherwise the fixed "004"; every API helper here follows the same rule.
     */
    private void submitMobileNumber(ApiService apiService, String mobileNumber, ProgressDialog progressDialog, String apiToken, Boolean sndBranchCode) {
        Call<String> call;
        call = apiService.submitMobileNumber(apiToken, sndBranchCode ? null : "004", regTo, companyId, userType, mobileNumber, "IHP");
        call.enqueue(new MobileSubmitCallback(this, progressDialog));
    }

    /**
     * Sends device model, OS release, a fixed app name and version, a "latitude,longitude" string
     * (for example 1.29 and 103.85 give "1.29,103.85") and the push user id.
     */
    private void requestOtp(ApiService apiService, ProgressDialog progressDialog, String apiToken, Boolean sndBranchCode) {
        Call<String> call;

        String deviceModel = Build.MODEL;
        String deviceOsVersion = Build.VERSION.RELEASE;
        String deviceOsName = "ihp";
        String deviceAppVersion = "2.43.1";
        String deviceLocation = locationTracker.getLatitude() + "," + locationTracker.getLongitude();

        // The push id is empty when OneSignal has no device state yet.
        OSDeviceState notificationToken = OneSignal.getDeviceState();
        String pushNotificationToken = notificationToken != null ? notificationToken.getUserId() : "";
        // GPS is stopped once the coordinates are read; a failure here is printed and the request
        // still goes out.
        try {
            locationTracker.stopUsingGps();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // locationTracker must be set, which holds because requestOtp is only reached through
        // fetchLocationThenRequestOtp after it creates the tracker.
        call = apiService.requestOTP(apiToken, sndBranchCode ? null : "004", regTo, companyId, userType, deviceModel, deviceOsVersion, deviceOsName, deviceAppVersion, deviceLocation, pushNotificationToken, "IHP");
        call.enqueue(new OtpRequestCallback(this, progressDialog));
    }

    private void verifyOtp(ApiService apiService, String otpCode, ProgressDialog progressDialog, String apiToken, Boolean sndBranchCode) {
        Call<String> call;
        call = apiService.verifyOTP(apiToken, sndBranchCode ? null : "004", regTo, companyId, userType, otpCode, "IHP");
        call.enqueue(new OtpVerifyCallback(this, progressDialog));
    }

    /**
     * The progress dialog is created here and handed through the token callback to
     * MobileSubmitCallback, which dismisses it on every outcome.
     */
    public void submitMobileNumberFlow(String mobileNumber) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            ProgressDialog progressDialog = AppUtils.createProgressDialog(getContext());
            ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
            AppUtils.requestToken(getContext(), userType, regTo, ((apiToken, sndBranchCode) -> submitMobileNumber(apiService, mobileNumber, progressDialog, apiToken, sndBranchCode)));
        } else {
            Toast.makeText(getActivity(), translations.getAlerts().getNointernet(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same token-then-call pattern as submitMobileNumberFlow, ending in OtpVerifyCallback.
     */
    public void verifyOtpFlow(String otpCode) {
        if(AppUtils.isNetworkAvailable(getContext())) {
            ProgressDialog progressDialog = AppUtils.createProgressDialog(getContext());
            ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
            AppUtils.requestToken(getContext(), userType, regTo, ((apiToken, sndBranchCode) -> verifyOtp(apiService, otpCode, progressDialog, apiToken, sndBranchCode)));
        }
        else {
            Toast.makeText(getActivity(), translations.getAlerts().getNointernet(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts three independent evaluateJavascript calls whose results arrive asynchronously on the
     * main thread. JSONObject.quote turns each value into a JSON string literal, so a password
     * such as a"b becomes "a\"b" and cannot break the script. rsa.html must already be loaded;
     * setupWebView loads it one second after the view is created.
     */
    public void evaluateRsaEncryption(String pid,String oldPwd, String password, String verifyPassword,int otpDone,String key){

        rsaCallbackCount = 0;
        // Arguments are passed as escaped JS string literals
        mWebview.evaluateJavascript("(function() { return getRsaKeyReturn(" + JSONObject.quote(key) + "," + JSONObject.quote(oldPwd) + "); })();", s -> onOldPasswordEncrypted(pid, s));
        mWebview.evaluateJavascript("(function() { return getRsaKeyReturn(" + JSONObject.quote(key) + "," + JSONObject.quote(password) + "); })();", s -> onNewPasswordEncrypted(pid, s));
        mWebview.evaluateJavascript("(function() { return getRsaKeyReturn(" + JSONObject.quote(key) + "," + JSONObject.quote(verifyPassword) + "); })();", s -> onVerifyPasswordEncrypted(pid, s));

    }

    /**
     * Stores the provider id in the "prov" preference, then fetches a token and calls
     * callUpdatePassword.
     */
    public void encryptAndUpdatePassword(String pid, String encryptedOldPassword, String encryptedNewPassword, String encryptedVerifyPassword){
        if (AppUtils.isNetworkAvailable(getContext())) {
            ProgressDialog progressDialog = AppUtils.createProgressDialog(getContext());
            EncryptedPrefs.putString(getActivity().getApplicationContext(), "prov", pid);
            ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
            AppUtils.requestToken(getContext(), userType, regTo, ((apiToken, sndBranchCode) -> callUpdatePassword(apiService, progressDialog,apiToken,sndBranchCode)));
        } else {
            Toast.makeText(getActivity(), translations.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The values sent are the newPassword, verifyPassword and oldPassword fields, which every call
     * to submitPasswordChange sets from the text boxes first.
     */
    private void callUpdatePassword(ApiService apiService, ProgressDialog progressDialog, String apiToken,Boolean sndBranchCode ) {

        Call<String> call;
        call = apiService.getUpdatePassword(apiToken, sndBranchCode?null:"004", regTo,companyId,userType,
                newPassword,
                verifyPassword,
                oldPassword,"IHP");
        call.enqueue(new PasswordUpdateCallback(this,progressDialog));
    }

    /**
     * evaluateJavascript returns its result JSON-encoded, so a string comes back wrapped in
     * quotes; replaceAll removes every double quote, turning "\"abc\"" into "abc". The combined
     * check lets whichever of the three callbacks finishes last with the gate still at 0 trigger
     * the update.
     */
    private void onOldPasswordEncrypted(String pid, String value) {
        encryptedOldPassword = value.replaceAll("\"", "");
        if (encryptedOldPassword != null && encryptedNewPassword != null && encryptedVerifyPassword != null && rsaCallbackCount==0) {
            rsaCallbackCount++;
            encryptAndUpdatePassword(pid, encryptedOldPassword, encryptedNewPassword, encryptedVerifyPassword);
        }
    }

    /**
     * Same join rule as onOldPasswordEncrypted, for the new password's result.
     */
    private void onNewPasswordEncrypted(String pid, String value) {
        encryptedNewPassword = value.replaceAll("\"", "");

        if (encryptedOldPassword != null && encryptedNewPassword != null && encryptedVerifyPassword != null && rsaCallbackCount==0) {
            rsaCallbackCount++;
            encryptAndUpdatePassword(pid, encryptedOldPassword, encryptedNewPassword, encryptedVerifyPassword);
        }
    }

    /**
     * Same join rule as onOldPasswordEncrypted, for the verify box's result.
     */
    private void onVerifyPasswordEncrypted(String pid, String value) {
        encryptedVerifyPassword = value.replaceAll("\"", "");

        if (encryptedOldPassword != null && encryptedNewPassword != null && encryptedVerifyPassword != null && rsaCallbackCount==0) {
            rsaCallbackCount++;
            encryptAndUpdatePassword(pid, encryptedOldPassword, encryptedNewPassword, encryptedVerifyPassword);
        }
    }

    /**
     * Destroys both web views, closes any open dialogs and stops GPS so no listener or window
     * stays tied to the destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebview != null) mWebview.destroy();
        if (mWebmask != null) mWebmask.destroy();

        if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
            fingerprintDialog.dismiss();
            fingerprintDialog.cancel();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog.cancel();
        }
        if (locationTracker != null) {
            locationTracker.stopUsingGps();
        }
    }

    /**
     * Full-screen translucent dialog offering one-touch login. Its buttons store "ok" or "cancel"
     * under touchPrefKey and then open the home fragment.
     */
    private void showFingerprintDialog() {
        fingerprintDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        fingerprintDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fingerprintDialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogAnimation;
        fingerprintDialog.show();
        fingerprintDialog.setContentView(R.layout.custom_fingerprint);

        FrameLayout btnTouchOn = (FrameLayout) fingerprintDialog.findViewById(R.id.btnTcOn);
        FrameLayout btnTouchCancel = (FrameLayout) fingerprintDialog.findViewById(R.id.btnTcCancel);
        FrameLayout btnTouchOK = (FrameLayout) fingerprintDialog.findViewById(R.id.btnTcOK);
        ProportionalImageView byeImg = (ProportionalImageView) fingerprintDialog.findViewById(R.id.byeImg);
        TextView tvTermTitle = (TextView) fingerprintDialog.findViewById(R.id.tvTermTitle);
        TextView tvCancel = (TextView) fingerprintDialog.findViewById(R.id.tvCancel);
        LinearLayout llTCAction = (LinearLayout) fingerprintDialog.findViewById(R.id.llTCAction);
        TextView tvFingerprintTitle = (TextView) fingerprintDialog.findViewById(R.id.tvFingerprintTitle);
        TextView tvFingerprintMsg = (TextView) fingerprintDialog.findViewById(R.id.tvFingerprintMsg);
        TextView tvFingerprintOK = (TextView) fingerprintDialog.findViewById(R.id.tvFingerprintOK);

        ((TextView) fingerprintDialog.findViewById(R.id.tvYes)).setText(translations.getCustomTranslation().getNexttime());
        tvFingerprintOK.setText(translations.getCustomTranslation().getOk());
        tvFingerprintTitle.setText(translations.getCustomTranslation().getOneTouchLogin());
        tvFingerprintMsg.setText(translations.getCustomTranslation().getAboutOneTouchLogin());
        tvTermTitle.setText(translations.getCustomTranslation().getNotChooseOneTouchLogin());

        // The string names are the keyguard and fingerprint system-service names, matching
        // Context.KEYGUARD_SERVICE and Context.FINGERPRINT_SERVICE.
        keyguardManager = (KeyguardManager) getActivity().getSystemService("keyguard");
        fingerprintManager = (FingerprintManager) getActivity().getSystemService("fingerprint");

        // Without the fingerprint permission the method returns here, before any button listeners
        // are attached.
        if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), "android.permission.USE_FINGERPRINT") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
            Toast.makeText(getActivity().getApplicationContext(), "Your device doesn't support fingerprint authentication", Toast.LENGTH_SHORT).show();
            goHome();
        }

        // Switches the dialog to its confirmation view: the image and explanation are hidden, the
        // term title and a cancel button labelled OK are shown.
        btnTouchOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                byeImg.setVisibility(GONE);
                tvFingerprintTitle.setVisibility(GONE);
                tvFingerprintMsg.setVisibility(GONE);
                tvCancel.setText(translations.getCustomTranslation().getOk());
                tvTermTitle.setVisibility(VISIBLE);
                btnTouchCancel.setVisibility(VISIBLE);
                llTCAction.setVisibility(GONE);

            }
        });

        // Records "cancel", so handleFingerprintOption will not skip the dialog next time.
        btnTouchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fingerprintDialog.dismiss();
                goHome();
                EncryptedPrefs.putString(getActivity(), touchPrefKey, "cancel");
            }
        });
        // Records "ok", which handleFingerprintOption later reads to go straight home.
        btnTouchOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fingerprintDialog.dismiss();
                goHome();
                EncryptedPrefs.putString(getActivity(), touchPrefKey, "ok");
            }
        });

        fingerprintDialog.show();
    }

    /**
     * The test groups as (stored "ok" and state not 1) or from equals 1. So from = 1 always goes
     * home, stored "ok" with state 0 goes home, and stored "cancel" with state 0 reaches the
     * permission and hardware checks.
     */
    public void handleFingerprintOption(int from) {
        storedTouchSetting = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), touchPrefKey);

        if ((storedTouchSetting.equals("ok")) && fingerprintState != 1 || from == 1) {

            goHome();
        }
        else {
            if (fingerprintState == 1) {
                EncryptedPrefs.putString(getActivity(), isTouchPrefKey, "yes");
                EncryptedPrefs.putString(getActivity(), firstPrefKey, "YES");
                showFingerprintDialog();

            } else {
                keyguardManager = (KeyguardManager) getActivity().getSystemService("keyguard");
                fingerprintManager = (FingerprintManager) getActivity().getSystemService("fingerprint");
                // Missing permission returns without navigating anywhere.
                if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), "android.permission.USE_FINGERPRINT") != PackageManager.PERMISSION_GRANTED) {
                    return;
                } else if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
                    if (fromLogin) {
                        EncryptedPrefs.putString(getActivity(), firstPrefKey, "YES");
                    }
                    EncryptedPrefs.putString(getActivity(), isTouchPrefKey, "no");
                    EncryptedPrefs.putString(getActivity(), touchPrefKey, "cancel");
                    goHome();
                } else {
                    showFingerprintDialog();
                    EncryptedPrefs.putString(getActivity(), firstPrefKey, "YES");
                }

            }
        }
    }

    /** FingerprintAuthHandler's fallback after a fingerprint error on this screen. */
    public void confirmDeviceCredential() {
        showDeviceCredentialScreen();
    }

    /**
     * createConfirmDeviceCredentialIntent returns null when no secure lock screen is set, in which
     * case nothing is started. Request code 1 goes to the activity's result handler, not this
     * fragment's.
     */
    public void showDeviceCredentialScreen() {
        Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(null, null);
        if (intent != null) {
            getActivity().startActivityForResult(intent, 1);
        }
    }

    /**
     * Loads the RSA page into the web view after a short delay.
     */
    private void loadWebViewDelayed() {
        // Posting through the view runs setupWebView on the main thread once the delay of 1000 ms
        // has passed.
        mWebview.postDelayed(() -> setupWebView(), 1000);
    }

    /**
     * JavaScript must be on for evaluateRsaEncryption to call the page's function; the default
     * clients keep page loads inside this view.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebview.setWebChromeClient(new WebChromeClient());
        mWebview.setWebViewClient(new WebViewClient());
        mWebview.loadUrl("file:///android_asset/rsa.html");
    }

    /**
     * Reached after a successful change in the login flow, through PasswordUpdateDialogListener.
     */
    public void fetchLoginPdpa() {
        if (AppUtils.isNetworkAvailable(getContext())) {
            ProgressDialog progressDialog = AppUtils.createProgressDialog(getContext());
            ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
            AppUtils.requestToken(getContext(), userType, regTo, ((apiToken, sndBranchCode) -> {
                requestLoginPdpa(apiService, progressDialog, apiToken, sndBranchCode);
            }));
        } else {
            Toast.makeText(getActivity(), translations.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }
    }

    private void requestLoginPdpa(ApiService apiService, ProgressDialog progressDialog, String apiToken, Boolean sndBranchCode) {
        Call<String> call;
        call = apiService.getLoginPDPA(apiToken, sndBranchCode ? null : "004", regTo, companyId, userType, "IHP");
        call.enqueue(new LoginPdpaCallback(this, progressDialog));
    }


    /**
     * Shows the consent text both as HTML in tvPDPA and in a web view. Accept only proceeds when
     * the checkbox is ticked, then records consent, clears the change-password flag and restarts
     * MainActivity in a new task with the member list.
     */
    private void showPdpaDialog(Context context, String content) {

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.white);
        dialog.setContentView(R.layout.pdpa_custom_dialog);

        RelativeLayout privacy_layout = (RelativeLayout) dialog.findViewById(R.id.privacy_layout);
        WebView content_webview = (WebView) dialog.findViewById(R.id.content_webview);
        ImageView img_logo = (ImageView) dialog.findViewById(R.id.img_logo);
        TextView privacy_title = (TextView) dialog.findViewById(R.id.privacy_title);
        CheckBox chk_Accept = (CheckBox) dialog.findViewById(R.id.chk_Accept);

        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
        Button btnAccept = (Button) dialog.findViewById(R.id.btnAccept);
        LinearLayout llchkAccept = (LinearLayout) dialog.findViewById(R.id.llchkAccept);
        TextView tvPDPA = (TextView) dialog.findViewById(R.id.tvPDPA);

        // In this full-screen dialog the system bar insets become top and bottom padding so the
        // content is not drawn under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(privacy_layout, (fnview, wInsets) ->
        {
            Insets insets = wInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            fnview.setPadding(fnview.getPaddingLeft(), insets.top, fnview.getPaddingRight(), insets.bottom);
            return wInsets;
        });
        tvPDPA.setTypeface(AppUtils.loadRegularFont(getActivity()));
        // Theme colours are applied only when a non-empty primary colour is stored.
        if(appTheme!=null){
            if(appTheme.getPrimaryColor()!=null && !appTheme.getPrimaryColor().isEmpty()){
                privacy_title.setTextColor(Color.parseColor(appTheme.getPrimaryColor()));
                llchkAccept.setBackgroundColor(Color.parseColor(appTheme.getSecondaryColor()));
                chk_Accept.setButtonTintList(ColorStateList.valueOf(Color.parseColor(appTheme.getPrimaryColor())));
                chk_Accept.setTextColor(Color.parseColor(appTheme.getPrimaryColor()));
                btnAccept.setBackgroundColor(Color.parseColor(appTheme.getPrimaryColor()));
                btnAccept.setTextColor(Color.WHITE);
            }
        }
        tvPDPA.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
        content_webview.setBackgroundColor(Color.TRANSPARENT);
        content_webview.setVerticalScrollBarEnabled(false);
        content_webview.setHorizontalScrollBarEnabled(false);
        content_webview.loadData(content, "text/html", "utf-8");

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chk_Accept.isChecked()) {
                    dialog.dismiss();
                    EncryptedPrefs.putString(getActivity(), "pdpaAccept", "true");
                    EncryptedPrefs.putString(getActivity(), "change_pwd", "no");
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    // The member list loaded in onCreateView travels to MainActivity as Gson JSON
                    // under "extraextra".
                    intent.putExtra("extraextra", new Gson().toJson(mobileUsers));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    AppUtils.showErrorAlert(getContext(), "Alert", "Kindly accept this condition.", translations.getCustomTranslation().getOk(), null);
                }

            }
        });

        // Close only dismisses, leaving the user on this screen with the password already changed.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });

        dialog.show();
    }


    /**
     * Handles the mobile-number reply. A body containing "Updated" moves to the code panel and
     * starts the code request; any other body shows the text after its first colon, so
     * "Error:Invalid number" shows "Invalid number", and a body without a colon is shown whole.
     */
    static class MobileSubmitCallback implements Callback<String> {
        final ChangePasswordFragment fragment;
        final ProgressDialog progressDialog;

        MobileSubmitCallback(ChangePasswordFragment fragment, ProgressDialog progressDialog) {
            this.fragment = fragment;
            this.progressDialog = progressDialog;
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            if (response.isSuccessful()) {
                progressDialog.dismiss();
                String message = response.body();
                if (message != null) {
                    if (message.contains("Updated")) {
                        fragment.nested_pw_form.setVisibility(GONE);
                        fragment.fm_Submit.setVisibility(GONE);
                        fragment.rlt_otp.setVisibility(VISIBLE);
                        fragment.txt_title_one_time.setVisibility(VISIBLE);
                        fragment.fm_otp.setVisibility(VISIBLE);
                        fragment.fm_resend.setVisibility(VISIBLE);
                        fragment.ll_bottom_otp.setVisibility(VISIBLE);
                        fragment.fetchLocationThenRequestOtp();
                    } else {
                        String[] output = message.split(":");
                        AppUtils.showErrorAlert(fragment.getContext(), "Error", output.length > 1 ? output[1] : message, fragment.translations.getCustomTranslation().getOk(), null);
                    }
                } else {
                    AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", fragment.translations.getCustomTranslation().getOk(), null);
                }

            } else {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", fragment.translations.getCustomTranslation().getOk(), null);
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            progressDialog.dismiss();
            t.getMessage();
            t.printStackTrace();
            AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", fragment.translations.getCustomTranslation().getOk(), null);
        }
    }

    /**
     * Dismisses the progress dialog only if it is showing and the fragment is still added, so a
     * reply after the user leaves does not touch a detached window. A body containing "OTPSent"
     * shows a success alert.
     */
    static class OtpRequestCallback implements Callback<String> {
        final ChangePasswordFragment fragment;
        final ProgressDialog progressDialog;

        OtpRequestCallback(ChangePasswordFragment fragment, ProgressDialog progressDialog) {
            this.fragment = fragment;
            this.progressDialog = progressDialog;
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            if (response.isSuccessful()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (fragment.isAdded()) progressDialog.dismiss();
                }
                String message = response.body();
                if (message != null) {
                    if (message.contains("OTPSent")) {
                        AppUtils.showErrorAlert(fragment.getContext(), "Success", "OTP has been sent successfully to your registered contact.", fragment.translations.getCustomTranslation().getOk(), null);
                    } else {
                        String[] output = message.split(":");
                        AppUtils.showErrorAlert(fragment.getContext(), "OTP Failed", output.length > 1 ? output[1] : message, fragment.translations.getCustomTranslation().getOk(), null);
                    }
                } else {
                    AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", fragment.translations.getCustomTranslation().getOk(), null);
                }

            } else {
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (fragment.isAdded()) progressDialog.dismiss();
                }
                AppUtils.showErrorAlert(fragment.getContext(), "OTP Failed", "Please try again later", fragment.translations.getCustomTranslation().getOk(), null);
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            if (progressDialog != null && progressDialog.isShowing()) {
                if (fragment.isAdded()) progressDialog.dismiss();
            }
            t.getMessage();
            t.printStackTrace();
            AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", fragment.translations.getCustomTranslation().getOk(), null);
        }
    }

    /**
     * On a body containing "OTP Verified" it copies the three boxes into the fragment's fields and
     * starts the password submit; other bodies show the text after the first colon.
     */
    static class OtpVerifyCallback implements Callback<String> {
        final ChangePasswordFragment fragment;
        final ProgressDialog progressDialog;

        OtpVerifyCallback(ChangePasswordFragment fragment, ProgressDialog progressDialog) {
            this.fragment = fragment;
            this.progressDialog = progressDialog;
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            if (response.isSuccessful()) {
                progressDialog.dismiss();
                String message = response.body();
                if (message != null) {
                    if (message.contains("OTP Verified")) {
                        fragment.pdpaAccepted = true;
                        String encryptedOldPassword, encryptedNewPassword, encryptedVerifyPassword;

                        String prov = EncryptedPrefs.getStringOrDefault(fragment.getActivity(),
                                "id");
                        encryptedOldPassword = fragment.txt_old_pwd.getText().toString();
                        encryptedNewPassword = fragment.txt_new_pwd.getText().toString();
                        encryptedVerifyPassword = fragment.txt_verify_new_pwd.getText().toString();
                        fragment.newPassword = fragment.txt_new_pwd.getText().toString();
                        fragment.verifyPassword = fragment.txt_verify_new_pwd.getText().toString();
                        fragment.oldPassword = fragment.txt_old_pwd.getText().toString();
                        fragment.submitPasswordChange(prov, encryptedOldPassword, encryptedNewPassword,encryptedVerifyPassword,0);
                    } else {
                        String[] output = message.split(":");
                        AppUtils.showErrorAlert(fragment.getContext(), "Error", output.length > 1 ? output[1] : message, fragment.translations.getCustomTranslation().getOk(), null);
                    }
                } else {
                    AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", fragment.translations.getCustomTranslation().getOk(), null);
                }

            } else {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(fragment.getContext(), "Verify OTP Failed", "Please try again later", fragment.translations.getCustomTranslation().getOk(), null);
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            progressDialog.dismiss();
            t.getMessage();
            t.printStackTrace();
            AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", fragment.translations.getCustomTranslation().getOk(), null);
        }
    }

    /**
     * Success is checked first, so a body containing both "Updated" and an error code counts as
     * success. MAI_ERR001 to MAI_ERR003 map to "Invalid parameter", MAI_ERR004 to employee and
     * MAI_ERR005 to entity; any other MAI_ERR code gets the generic message.
     */
    static class PasswordUpdateCallback implements Callback<String> {
        final ChangePasswordFragment fragment;
        final ProgressDialog progressDialog;

        PasswordUpdateCallback(ChangePasswordFragment fragment, ProgressDialog progressDialog) {
            this.fragment = fragment;
            this.progressDialog = progressDialog;
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            if (response.isSuccessful()) {
                progressDialog.dismiss();
                String message = response.body();
                if (message != null) {
                    if (message.contains("Updated")) {
                        // The new password replaces "dobandpass", so a later validatePasswordForm
                        // compares the old-password box against it.
                        fragment.realmHelper.markMobileNoCaptured(fragment.regTo);

                        EncryptedPrefs.putString(fragment.getActivity(), "dobandpass", fragment.txt_new_pwd.getText().toString());
                        EncryptedPrefs.putString(fragment.getActivity(), "change_pwd_from_login", "no");
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                        builder.setTitle("Success");
                        // The dialog cannot be cancelled, so the next step always runs through
                        // PasswordUpdateDialogListener when OK is tapped.
                        builder.setCancelable(false);
                        builder.setMessage("Password Successfully Updated");
                        builder.setPositiveButton(fragment.translations.getCustomTranslation().getOk(), new PasswordUpdateDialogListener(this));
                        builder.show();
                    } else if (message.contains("MAI_ERR")) {
                        String errMgs = "Something Wrong!! Please Check Your Form";
                        if (message.contains("MAI_ERR001") || message.contains("MAI_ERR002") || message.contains("MAI_ERR003")) {
                            errMgs = "Invalid parameter";
                        } else if (message.contains("MAI_ERR004")) {
                            errMgs = "Invalid employee";
                        } else if (message.contains("MAI_ERR005")) {
                            errMgs = "Invalid entity";
                        }
                        AppUtils.showErrorAlert(fragment.getActivity(), "Error", errMgs, fragment.translations.getCustomTranslation().getOk(), null);
                    } else {
                        AppUtils.showErrorAlert(fragment.getActivity(), "Error", message, fragment.translations.getCustomTranslation().getOk(), null);
                    }
                } else {
                    AppUtils.showErrorAlert(fragment.getActivity(), "Error", "Something Wrong!! Please Check Your Form", fragment.translations.getCustomTranslation().getOk(), null);
                }

            } else {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(fragment.getActivity(), "Error", "Something Wrong!! Please Check Your Form", fragment.translations.getCustomTranslation().getOk(), null);
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            progressDialog.dismiss();
            t.getMessage();
            t.printStackTrace();
            Toast.makeText(fragment.getActivity(), "Something Wrong!! Please Check Your Form", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * After the success dialog, the login flow goes on to the consent request; otherwise the home
     * fragment is added.
     */
    static class PasswordUpdateDialogListener implements DialogInterface.OnClickListener {
        final PasswordUpdateCallback callback;

        PasswordUpdateDialogListener(PasswordUpdateCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int id) {
            if (callback.fragment.fromLogin) {
                callback.fragment.fetchLoginPdpa();

            } else {
                callback.fragment.goHome();
            }
        }
    }

    /**
     * Pan mode is set only if the view accepted focus.
     */
    private void focusAndShowKeyboard(View editText) {
        if (editText.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    /**
     * A body containing "$$" supplies its text before the first "$$" as the consent content, so
     * "Terms$$rest" shows "Terms". A missing separator, a null body or an HTTP error falls back to
     * the built-in consent text; only a network failure shows an error without the dialog.
     */
    static class LoginPdpaCallback implements Callback<String> {
        final ChangePasswordFragment fragment;
        final ProgressDialog progressDialog;

        LoginPdpaCallback(ChangePasswordFragment fragment, ProgressDialog progressDialog) {
            this.fragment = fragment;
            this.progressDialog = progressDialog;
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            if (response.isSuccessful()) {
                progressDialog.dismiss();
                String message = response.body();
                String pdpa_content;
                if (message != null && message.contains("$$")) {
                    // Pattern.quote is needed because split takes a regular expression and "$" is
                    // an anchor there.
                    String[] output = message.split(Pattern.quote("$$"));
                    pdpa_content = output[0];
                } else {
                    pdpa_content = "Please click <u><a href='https://www.insurer.example/files/pdpa-statement.pdf' target='_self'>here</a></u> for the PDPA Statement for CarePortal<br><br>I <u>confirm</u> I have read and understand the contents of the PDPA Statement for CarePortal";
                }
                fragment.showPdpaDialog(fragment.getContext(), pdpa_content);

            } else {
                progressDialog.dismiss();
                String pdpa_content = "Please click <u><a href='https://www.insurer.example/files/pdpa-statement.pdf' target='_self'>here</a></u> for the PDPA Statement for CarePortal<br><br>I <u>confirm</u> I have read and understand the contents of the PDPA Statement for CarePortal";
                fragment.showPdpaDialog(fragment.getContext(), pdpa_content);
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            progressDialog.dismiss();
            t.getMessage();
            t.printStackTrace();
            AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", fragment.translations.getCustomTranslation().getOk(), null);
        }
    }
    //-----------------------------------location------------------------------------------------------------------------

    private void openLocationSettings(DialogInterface dialog, int which) {
        // Open location enable settings
        returnedFromSettings = true;
        // The flag set just above makes onResume retry the code request once the user comes back
        // from the settings screen.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        getContext().startActivity(intent);
    }

    /**
     * The flag is cleared before retrying so each return from settings causes one retry.
     */
    private void resumeAfterSettings() {
        if (returnedFromSettings) {
            returnedFromSettings = false;
            fetchLocationThenRequestOtp();
        }
    }

    /**
     * The package URI opens this app's own details page, where location permission can be granted.
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        returnedFromSettings = true;
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
        intent.setData(uri);
        getContext().startActivity(intent);
    }

    /**
     * Asks for coarse and fine location together under request code 20, which
     * onRequestPermissionsResult matches.
     */
    private void requestLocationPermission() {
        final int permissionCheckFineLocation = 20;
        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, permissionCheckFineLocation);
    }

    /**
     * Checks run in order: network, permission, location services, then a usable coordinate. Each
     * failure branches to a toast, a permission request, a settings dialog or a delayed retry
     * instead of requesting the code.
     */
    public void fetchLocationThenRequestOtp() {
        if (AppUtils.isNetworkAvailable(getContext())) {
            if (AppUtils.hasLocationPermission(getContext())) {
                // The tracker is created once and reused across retries.
                if(locationTracker == null) locationTracker = new GpsLocationService(getContext());
                if (locationTracker.isLocationEnabled()) {
                    locationTracker.stopUsingGps();
                    locationTracker.setPromptEnabled(false);

                    // A latitude or longitude of exactly 0 counts as no fix. The check repeats
                    // every second through retryLocationCheck; the first pair with both values
                    // nonzero goes on to the token request and requestOtp.
                    if (locationTracker.getLatitude() == 0 || locationTracker.getLongitude() == 0) {
                        try {
                            new Handler().postDelayed(() -> retryLocationCheck(), 1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ProgressDialog progressDialog = AppUtils.createProgressDialog(getContext());
                        ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
                        AppUtils.requestToken(getContext(), userType, regTo, ((apiToken, sndBranchCode) -> requestOtp(apiService, progressDialog, apiToken, sndBranchCode)));
                    }

                } else {
                    // Location services disabled
                    new Handler().postDelayed(() -> showLocationServicesDialog(), 500);
                }
            } else {
                // Without permission the request is made, and onRequestPermissionsResult calls
                // back into this method when it is granted.
                requestLocationPermission();
            }
        } else {
            Toast.makeText(getActivity(), translations.getAlerts().getNointernet(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The isAdded test ends the one-second retry loop once the fragment is detached.
     */
    private void retryLocationCheck() {
        // Retry while no location fix is available yet
        if (isAdded()) {
            fetchLocationThenRequestOtp();
        }
    }

    /**
     * Not cancellable and has only a Settings button, so the user must go to the location settings
     * to dismiss it.
     */
    private void showLocationServicesDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("Turn On Location Services to Allow WellPlan to Determine Your Location");
        builder.setCancelable(false);

        builder.setPositiveButton("Settings", (DialogInterface.OnClickListener) (dialogInterface, i) -> {openLocationSettings(dialogInterface, i);
        });
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, which is coarse location since it comes first in the
        // request array; a refusal offers the app settings page.
        if (requestCode == 20) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchLocationThenRequestOtp();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setCancelable(false);
                builder.setTitle("Location Access Disabled");
                builder.setMessage("This app needs access to your location to check nearby available service");
                builder.setPositiveButton("Enable", (dialog, id) -> {
                    openAppSettings(dialog, id);
                });
                builder.show();
            }
        }
    }

    /**
     * Runs on every resume, but resumeAfterSettings acts only when a settings screen was opened
     * from here; the 500 ms delay lets the screen settle first.
     */
    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(() -> resumeAfterSettings(), 500);
    }
//-----------------------------------------------end of location-------------------------------------------------------------


}
