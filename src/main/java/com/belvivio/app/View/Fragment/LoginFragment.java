/*
 * Runs the login screen. It picks the backend from the stored or chosen login-as type, checks the
 * three input fields and encrypts the password through a JavaScript page in a WebView. It then
 * sends a chain of token-guarded Retrofit requests whose callback objects are handed this
 * fragment. A Singpass result waiting on LoginActivity skips the form and enters the chain at the
 * app-skin request. After OTP and PDPA acceptance, onLoginSuccess reads EncryptedPrefs flags to
 * decide whether to offer fingerprint login, stores up to two users' credentials and starts
 * MainActivity in a cleared task. The package-private static helpers at the end expose private
 * state and steps to the callback classes.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;
import model.LoginResult;

import android.Manifest;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.rtc.RtmManager;
import helper.ActivityHelper;
import listener.LoginListener;
import logging.DebugLog;

import com.belvivio.app.MainApplication;
import com.belvivio.app.R;
import com.belvivio.app.Model.ApiVersionCheckModel;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.GetAppVersionRequestBody;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MainAnnouncement;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.MobileUserInfo;
import com.belvivio.app.Model.MultiCardObj;
import com.belvivio.app.Model.MultiCardReturnObj;
import com.belvivio.app.Model.SingpassLoginData;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.FingerprintAuthHandler;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.ProportionalImageView;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.CodeGenerator;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.UserType;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.LoginActivity;
import com.belvivio.app.View.MainActivity;
import com.belvivio.app.View.RefreshDialogFragment;

import org.json.JSONObject;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends Fragment implements RefreshDialogFragment.RefreshListener, OneTimePasswordFragment.OtpListener {

    public String loginTag = "LOGIN";
    @BindView(R.id.txt_login)
    TextView txt_login;

    @BindView(R.id.txt_login_member)
    EditText txt_login_member;

    @BindView(R.id.txt_input_company_id)
    EditText txt_input_company_id;

    @BindView(R.id.txt_input_password)
    EditText txt_input_password;

    @BindView(R.id.txt_forgot_password)
    TextView txt_forgot_password;

    @BindView(R.id.txt_login_singpass)
    TextView txt_login_singpass;

    @BindView(R.id.txt_sign_in_to_continue)
    TextView txt_sign_in_to_continue;

    @BindView(R.id.txt_forgot_company)
    TextView txt_forgot_company;

    @BindView(R.id.txt_login_or)
    TextView txt_login_or;

    @BindView(R.id.txt_login_welcome)
    TextView txt_login_welcome;

    @BindView(R.id.ib_fingerPrint)
    ImageButton ib_fingerPrint;

    @BindView(R.id.rlt_announcement)
    RelativeLayout rlt_announcement;

    @BindView(R.id.rlt_singpass)
    RelativeLayout rlt_singpass;

    @BindView(R.id.rlt_login_or)
    RelativeLayout rlt_login_or;

    @BindView(R.id.rlt_login_singpass)
    RelativeLayout rlt_login_singpass;

    @BindView(R.id.webview)
    WebView mWebview;

    @BindView(R.id.webmask)
    WebView mWebmask;

    @BindView(R.id.txt_front_company)
    TextView txt_front_company;

    @BindView(R.id.txt_front_loginas)
    TextView txt_front_loginas;

    @BindView(R.id.txt_announcement_title)
    TextView txt_announcement_title;

    @BindView(R.id.txt_announcement_message)
    TextView txt_announcement_message;

    @BindView(R.id.txt_input_loginas)
    EditText txt_input_loginas;

    @BindView(R.id.text_input_layout_login_member)
    TextView text_input_layout_login_member;

    @BindView(R.id.text_input_layout_password)
    TextView text_input_layout_password;

    @BindView(R.id.lv_login)
    LinearLayout lv_login;

    @BindView(R.id.ll_password)
    LinearLayout ll_password;

    @BindView(R.id.ll_companyID)
    LinearLayout ll_companyID;

    /**
     * These dialogs are kept in fields so teardown can close whichever one is still open.
     * onDestroy closes fingerprintDialog and touchDialog, and onDestroyView closes noticeDialog,
     * warningDialog and htmlDialog.
     */
    public Dialog fingerprintDialog;
    public Dialog touchDialog;
    public Dialog noticeDialog;
    public Dialog warningDialog;
    public Dialog htmlDialog;
    /**
     * Raw resource id chosen by applyLanguage from the language code. The JSON in that resource is
     * parsed into languageText.
     */
    int languageRes;
    /**
     * Values from the last accepted submit. onLoginClick fills password, companyId and memberId,
     * and onRsaKeyResult stores the WebView's encryption result in encryptedPassword.
     */
    String password;
    String companyId;
    String memberId;
    String encryptedPassword;
    /**
     * Parsed translation strings, set by applyLanguage as the last step of onCreateView. Toasts,
     * field errors and dialogs read it afterwards, so it must not be read before that step.
     */
    private LanguageRetunObj languageText;
    /**
     * Created only in checkFingerprintSetup, once the keystore and cipher are ready. onPause,
     * onResume and the dialog cancel check it for null before use.
     */
    public FingerprintAuthHandler fingerprintAuth;
    /**
     * Set in onLoginSuccess, showTouchLoginDialog and checkFingerprintSetup.
     * launchDeviceCredential dereferences keyguardManager without a check, so one of those methods
     * must run first.
     */
    private KeyguardManager keyguardManager;
    private FingerprintManager fingerprintManager;
    ProgressDialog progressDialog;
    AppThemeObj appTheme;

    MobileUser mobileUser;

    private MultiCardReturnObj multiCardResult;

    MobileUserInfo userInfo;

    /**
     * Wraps the cipher built in checkFingerprintSetup. It is kept so onResume can restart
     * listening with the same object after the device-credential screen closes.
     */
    private FingerprintManager.CryptoObject cryptoObject;

    /**
     * Value of the "from_noti" argument. When it equals "yes" ignoring case, every MainActivity
     * launch in this class copies the fragment arguments into the intent.
     */
    private String fromNotification;

    /**
     * Filled by initKeyStore. initCipher loads keyStore and reads the key from it, so initKeyStore
     * must run first.
     */
    private KeyStore keyStore;
    private KeyGenerator keyGenerator;
    private Cipher cipher;
    /**
     * Captured in onCreateView before applyLanguage, which opens the raw language file through it.
     * The text watchers reach it through getAppContext, and showLoginAsDialog builds its dialog on
     * it.
     */
    private Context appContext;

    /**
     * Set when the user taps the credential button in the fingerprint dialog. onResume then
     * restarts fingerprint listening on return from the credential screen.
     */
    private boolean returnedFromCredential;

    /**
     * One of "IHP", "AHB" or "COSSB". It selects the base URLs, the login endpoint and the key set
     * used for request signatures. It starts as "IHP" and onCreateView overwrites it from the
     * stored user_type.
     */
    private String loginAs = "IHP";

    private ArrayList memberList = new ArrayList();

    /**
     * Preference key set to "yes" when the OTP step completes in onComplete.
     */
    String otpAfterLoginKey = "otp_after_login";

    /**
     * Checked in onStart. Only the entries not yet granted are requested, with request code 10.
     */
    String[] requiredPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    /**
     * touchKey holds "ok" or "cancel" after the one-touch prompt, and isTouchKey holds "yes" or
     * "no". firstKey is written as "YES" when the prompt is shown or touch login is enabled.
     */
    String touchKey = "touch";
    /**
     * Plain int field, so it is 0 unless assigned. onLoginSuccess gives the value 1 its own
     * branches.
     */
    int touchState;
    /**
     * Read from touchKey in onCreateView. onLoginSuccess compares it with "ok".
     */
    String touchStatus;
    String termKey = "term";
    String isTouchKey = "isTouch";
    String firstKey = "first";

    /**
     * Serialized with Gson into the "extraextra" extra on every MainActivity launch from this
     * class.
     */
    ArrayList extraList = new ArrayList();
    ArrayList cardList = new ArrayList();
    ArrayList cardOptions = new ArrayList();

    List pendingList = new ArrayList();

    /**
     * Set from outside through setPendingRunnable and posted on handler. onDestroy removes it so
     * it cannot run after the fragment is gone.
     */
    private Runnable pendingRunnable;
    private Handler handler = new Handler();

    /**
     * Value of "pdpaAccept" read in onCreateView and exposed through getPdpaAccept.
     */
    private String pdpaAccepted = "";
    private String languagePref = "";

    /**
     * Counts submits that pass field validation. It is reset only through setLoginAttempts.
     */
    private int loginAttempts = 0;

    boolean loggedIn = false;

    String noticeText = "";

    String amountText = "0.00";

    /** Update link and minimum version from the last GetAppVersion answer (LoginAppVersionCallback). */
    String userType = "";

    String zeroAmount = "0";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must be inflated and bound before anything else, because every later step
        // reads the views ButterKnife fills here.
        View rootView = inflater.inflate(R.layout.loginfragment_layout, container, false);
        ButterKnife.bind(this, rootView);
        // Both cached Retrofit instances are cleared before the base URLs are chosen below. The
        // login-as dialog repeats the same clearing each time the user switches type.
        RetrofitHelper.baseRetrofit = null;
        RetrofitHelper.appRetrofit = null;
        // The code treats "defaultValue" as the marker for no stored user_type. Matching ignores
        // case, and any unknown value falls back to IHP. IHP and AHB share one host pair, and
        // COSSB uses the other.
        String tempLoginAs = EncryptedPrefs.getStringOrDefault(getActivity(), "user_type");

        if (!tempLoginAs.equalsIgnoreCase("defaultValue")) {
            if (tempLoginAs.equalsIgnoreCase("IHP")) {
                loginAs = "IHP";
                txt_input_loginas.setText(getResources().getString(R.string.ihp_login));
                MainApplication.setBaseUrl("https://eclaim.example/MobileApp/");
                MainApplication.setApiBaseUrl("https://svc.example/api/MobileAPI/");
            } else if (tempLoginAs.equalsIgnoreCase("AHB")) {
                loginAs = "AHB";
                txt_input_loginas.setText(getResources().getString(R.string.axs_login));
                MainApplication.setBaseUrl("https://eclaim.example/MobileApp/");
                MainApplication.setApiBaseUrl("https://svc.example/api/MobileAPI/");
            } else if (tempLoginAs.equalsIgnoreCase("COSSB")) {
                loginAs = "COSSB";
                txt_input_loginas.setText(getResources().getString(R.string.cossb_login));
                MainApplication.setBaseUrl("https://www.portal-my.example/MobileApp/");
                MainApplication.setApiBaseUrl("https://svc-my.example/api/MobileAPI/");
            } else {
                loginAs = "IHP";
                txt_input_loginas.setText(getResources().getString(R.string.ihp_login));
                MainApplication.setBaseUrl("https://eclaim.example/MobileApp/");
                MainApplication.setApiBaseUrl("https://svc.example/api/MobileAPI/");
            }
        } else {
            loginAs = "IHP";
            txt_input_loginas.setText(getResources().getString(R.string.ihp_login));
            MainApplication.setBaseUrl("https://eclaim.example/MobileApp/");
            MainApplication.setApiBaseUrl("https://svc.example/api/MobileAPI/");
        }

        // Runs after binding because it reads the fragment arguments and sizes the announcement
        // banner from the display metrics.
        setupLoginScreen();
        HomeFragment.isActive = false;
        MainActivity.sAppVisible = false;
        appContext = getContext();
        // The current activity is registered with ActivityHelper here and again in onResume.
        // Permission results for codes other than 10 are forwarded to it.
        ActivityHelper.getInstance().setActivity(getActivity());
        // touchStatus is read before clearIntPrefs and the Realm reset, and those two steps run
        // every time the login view is built.
        touchStatus = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), touchKey);
        EncryptedPrefs.clearIntPrefs(getActivity().getApplicationContext());
        RealmManager.getInstance().reset();

        onClick();
        // After pdpaAccept is read, three flags are reset so each visit to the login screen starts
        // with the login dialog not shown, the PDPA notice not displayed and no password change
        // pending from login.
        pdpaAccepted = EncryptedPrefs.getStringOrDefault(getContext().getApplicationContext(), "pdpaAccept");
        EncryptedPrefs.putString(getContext().getApplicationContext(), "is_login_dialog_shown", "false");
        EncryptedPrefs.putString(getContext().getApplicationContext(), "pdpaAcceptDisplayed", "false");
        EncryptedPrefs.putString(getContext().getApplicationContext(), "change_pwd_from_login", "no");
        DebugLog.log("pdpaAccept: %s", pdpaAccepted);
        languagePref = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        // Runs last because it opens the language file through appContext, which is set a few
        // lines above, and restyles the views bound at the top.
        applyLanguage(languagePref);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Both WebViews are destroyed so the RSA page stops running. Any dialog still showing is
        // dismissed, and the pending runnable is removed from handler.
        super.onDestroy();
        if (mWebview != null) mWebview.destroy();
        if (mWebmask != null) mWebmask.destroy();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
        if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
            fingerprintDialog.dismiss();
            fingerprintDialog.cancel();
        }
        if (touchDialog != null && touchDialog.isShowing()) {
            touchDialog.dismiss();
            touchDialog.cancel();
        }

        handler.removeCallbacks(pendingRunnable);
    }

    @Override
    public void onDestroyView() {
        // Dialogs tied to the view are closed when the view goes away, including on a back-stack
        // replace that keeps the fragment alive.
        super.onDestroyView();
        if (noticeDialog != null && noticeDialog.isShowing()) {
            noticeDialog.dismiss();
            noticeDialog.cancel();
        }
        if (warningDialog != null && warningDialog.isShowing()) {
            warningDialog.dismiss();
            warningDialog.cancel();
        }
        if (htmlDialog != null && htmlDialog.isShowing()) {
            htmlDialog.dismiss();
            htmlDialog.cancel();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the fingerprint sensor while the screen is not in front. onResume restarts it only
        // after a return from the device-credential screen.
        if (fingerprintAuth != null) fingerprintAuth.stopListening();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 10 is the code requestRequiredPermissions uses. Every other code goes to
        // ActivityHelper.
        if (requestCode != 10) {
            ActivityHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        if (grantResults.length > 0) {
            int firstResult = grantResults[0];
        }
    }

    @Override
    public void onResume() {
        // Listening restarts with the stored cryptoObject only when the credential button was used
        // and a handler exists.
        super.onResume();
        ActivityHelper.getInstance().setActivity(getActivity());
        if (returnedFromCredential && fingerprintAuth != null) {
            fingerprintAuth.restartListening(cryptoObject);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The permission prompt is skipped while a Singpass result is pending, because
        // onViewCreated is then busy fetching that login.
        if (!LoginActivity.instance.isReady && !hasAllPermissions()) {
            requestRequiredPermissions();
        }
    }

    /**
     * Keeps the order of requiredPermissions. For example, if only RECORD_AUDIO and CAMERA are
     * denied, the result is [RECORD_AUDIO, CAMERA].
     */
    private List<String> getMissingPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private boolean hasAllPermissions() {
        return getMissingPermissions().isEmpty();
    }

    private void requestRequiredPermissions() {
        // Only the permissions still missing are requested. The array is sized from a second call
        // to getMissingPermissions.
        requestPermissions(getMissingPermissions().toArray(new String[getMissingPermissions().size()]), 10);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // is_singpass is reset to "no" on each view creation. The Singpass branch below sets it
        // back to "yes", and showPdpaDialog reads it.
        EncryptedPrefs.putString(getActivity(), "is_singpass", "no");
        loadAnnouncement();
        initRsaWebView();
        // Normal path: without a pending Singpass result, the version check runs when a network is
        // available. Otherwise a no-internet toast is shown.
        if (!LoginActivity.instance.isReady) {
            if (AppUtils.isNetworkAvailable(getContext()))
                loadLoginSettings();
            else
                Toast.makeText(getActivity(), languageText.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        } else {
            // The flag is cleared first so the pending Singpass message is used only once. The
            // Singpass data is fetched from the URL built by backendUrl from that message.
            LoginActivity.instance.isReady = false;
            if (progressDialog == null)
                progressDialog = AppUtils.createProgressDialog(getContext());
            progressDialog.show();
            RetrofitHelper
                    .getPlainRetrofit()
                    .create(ApiService.class)
                    .getSingpassDataFromUrl(MainApplication.backendUrl(LoginActivity.instance.pendingMessage))
                    .enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            // The progress dialog is dismissed on every response, successful or
                            // not, before the body is checked.
                            progressDialog.dismiss();
                            if (response.isSuccessful()) {
                                SingpassLoginData loginDetails = (SingpassLoginData) response.body();
                                if (loginDetails != null) {
                                    // The Singpass marker lets showPdpaDialog send this user
                                    // straight to MainActivity later.
                                    EncryptedPrefs.putString(getActivity(), "is_singpass", "yes");

                                    Date dt = new Date();
                                    // The login timestamp uses Singapore time with a 12-hour hour
                                    // without padding and a US-locale AM/PM marker.
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy h:mm:ss a", Locale.US);
                                    sdf.setTimeZone(TimeZone.getTimeZone("Asia/Singapore"));
                                    String getCurrentDateTime = sdf.format(dt);
                                    userInfo = new MobileUserInfo("", loginDetails.getEmployeeName(), loginDetails.getCompanyName(), getCurrentDateTime, loginDetails.getClaimSubmission(), loginDetails.getRegisteredTo(), loginDetails.getCompanyID(), loginDetails.getClinicCategory(), "Yes", loginDetails.getMobileOTP(), loginDetails.getHasMobNo(), loginDetails.getDefPin(), getLoginAs(LoginFragment.this), "", loginDetails.getSyncPassword());
                                    // The current loginAs is stored as user_type, so the next
                                    // onCreateView restores the same backend.
                                    EncryptedPrefs.putString(getContext(), "user_type", getLoginAs(LoginFragment.this));
                                    // The chain enters at the app-skin request. The company ID
                                    // sits in the third slot, which invokeStartLoginFlow passes on
                                    // as memberId. Password and encryptedPassword are empty, and
                                    // the type is -1.
                                    invokeStartLoginFlow(LoginFragment.this, "", "", loginDetails.getCompanyID(), -1, "", "", userInfo);
                                }
                                else {
                                    // A successful response with an empty body gets the same
                                    // no-server alert as a failed or unsuccessful call.
                                    AppUtils.showAlert(getActivity(), "", getLanguageText(LoginFragment.this).getAlerts().getNoserver(), getLanguageText(LoginFragment.this).getCustomTranslation().getOk(), null);
                                }
                            }
                            else {
                                AppUtils.showAlert(getActivity(), "", getLanguageText(LoginFragment.this).getAlerts().getNoserver(), getLanguageText(LoginFragment.this).getCustomTranslation().getOk(), null);
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            progressDialog.dismiss();
                            AppUtils.showAlert(getActivity(), "", getLanguageText(LoginFragment.this).getAlerts().getNoserver(), getLanguageText(LoginFragment.this).getCustomTranslation().getOk(), null);
                        }
                    });
        }
    }

    private void setupLoginScreen() {
        // The form is made visible here because the fingerprint button and other flows hide
        // lv_login.
        lv_login.setVisibility(View.VISIBLE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromNotification = bundle.getString("from_noti");
            DebugLog.log("from_noti %s", fromNotification);
        }

        String isShowTouched = EncryptedPrefs.getStringOrDefault(getActivity(), "is_touch_shown");

        String user1Touch = EncryptedPrefs.getStringOrDefault(getActivity(), "touch_1");
        String user2Touch = EncryptedPrefs.getStringOrDefault(getActivity(), "touch_2");

        // The fingerprint button stays hidden on a first-time login. Otherwise it shows only when
        // is_touch_shown and isTouch are both "yes" and at least one of touch_1 or touch_2 holds
        // something other than "no" or the not-stored marker.
        if (EncryptedPrefs.getStringOrDefault(getContext().getApplicationContext(), "first_time_login").equals("true"))
            ib_fingerPrint.setVisibility(View.GONE);
        else {
            if (isShowTouched.equalsIgnoreCase("yes") && EncryptedPrefs.getStringOrDefault(getContext().getApplicationContext(), isTouchKey).equalsIgnoreCase("yes")) {
                if ((user1Touch.equalsIgnoreCase("no") || user1Touch.equalsIgnoreCase("defaultValue")) && (user2Touch.equalsIgnoreCase("no") || user2Touch.equalsIgnoreCase("defaultValue"))) {
                    ib_fingerPrint.setVisibility(View.GONE);
                } else
                    ib_fingerPrint.setVisibility(View.VISIBLE);
            } else
                ib_fingerPrint.setVisibility(View.GONE);
        }

        // AllCaps turns typed member and company IDs to upper case. The length filters cap them at
        // 1000 and 200 characters.
        InputFilter[] memberIdFilters = new InputFilter[2];
        memberIdFilters[0] = new InputFilter.AllCaps();
        memberIdFilters[1] = new InputFilter.LengthFilter(1000);
        txt_login_member.setFilters(memberIdFilters);

        InputFilter[] companyIdFilters = new InputFilter[2];
        companyIdFilters[0] = new InputFilter.AllCaps();
        companyIdFilters[1] = new InputFilter.LengthFilter(200);
        txt_input_company_id.setFilters(companyIdFilters);

        DisplayMetrics metrics = new DisplayMetrics();

        // On API 30 and later the activity's display gives the real metrics. Older versions read
        // the default display through the window manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Display display = LoginActivity.instance.getDisplay();
            if (display != null) {
                display.getRealMetrics(metrics);
            }
        } else {
            LoginActivity.instance.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }

        // Example: 1080 px width at density 2.75 gives dpToPx(15) = 41, so the content is 1080 −
        // 82 = 998 px. The height is then 998 × 360 = 359280 (integer), divided by 1416f = 253.7,
        // cast down to 253 px, keeping a 1416:360 shape.
        int contentWidthPixels = metrics.widthPixels - dpToPx(15) - dpToPx(15);
        int imageHeightPixels = (int) (double) (contentWidthPixels * 360 / 1416f);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                imageHeightPixels
        );

        params.topMargin = dpToPx(20);
        rlt_announcement.setLayoutParams(params);
    }

    public void startEcardRequest(String memberId, String password, String encryptedPassword, int type, String verifyCode, String companyId, MobileUserInfo userInfo, AppThemeObj apptheme) {
        // Every start*Request method follows the same pattern. It creates the shared progress
        // dialog once and shows it, then asks AppUtils.requestToken for a token. The lambda gets
        // the token and an otp flag and sends the real request.
        if (progressDialog == null)
            progressDialog = AppUtils.createProgressDialog(getContext());
        progressDialog.show();
        ApiService service = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), userInfo.getMembertype(), userInfo.getRegTo(), (token, otp) -> requestECard(service, userInfo, memberId, password, encryptedPassword, type, verifyCode, companyId, apptheme, token, otp));
    }

    private void requestECard(ApiService service, MobileUserInfo userInfo, String memberId, String password, String encryptedPassword, int type, String verifyCode, String companyId, AppThemeObj apptheme, String array, Boolean otp) {
        // The otp flag picks between two fixed codes for the second argument. The stored
        // user_type, not loginAs, is sent as the login type.
        service.getECard(array, otp ? "003" : "004", userInfo.getRegTo(), userInfo.getCompanyID(), EncryptedPrefs.getStringOrDefault(getContext(), "user_type"), "IHP").enqueue(new LoginResponseCallback(this, memberId, password, encryptedPassword, type, verifyCode, companyId, userInfo, apptheme));
    }

    public void startHomePageRequest(String memberId, String password, String encryptedPassword, int type, String verifyCode, String companyId, MobileUserInfo userInfo) {
        if (progressDialog == null)
            progressDialog = AppUtils.createProgressDialog(getContext());
        progressDialog.show();
        ApiService service = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        // The token is requested with the user's member type and regTo. requestHomePageParams then
        // passes encryptedPassword in its own slot.
        AppUtils.requestToken(getContext(), userInfo.getMembertype(), userInfo.getRegTo(), (token, otp) -> requestHomePageParams(service, userInfo, encryptedPassword, memberId, password, type, verifyCode, companyId, token, otp));
    }

    private void requestHomePageParams(ApiService service, MobileUserInfo userInfo, String encryptedPassword, String memberId, String password, int type, String verifyCode, String companyId, String arr, Boolean otp) {
        // On the otp path "OTP4" is sent, otherwise "008". CossbFallbackCallback carries every
        // login value forward so it can continue the chain.
        service.getHomePageParams(arr, otp ? "OTP4" : "008", userInfo.getRegTo(), encryptedPassword, userInfo.getMembertype(), "", "IHP").enqueue(new CossbFallbackCallback(this, userInfo, memberId, password, encryptedPassword, type, verifyCode, companyId));
    }

    private void startAppSkinRequest(String password, String encryptedPassword, String memberId, int type, String verifyCode, String companyId, MobileUserInfo userInfo) {
        if (progressDialog == null)
            progressDialog = AppUtils.createProgressDialog(getContext());
        progressDialog.show();
        // Unlike the e-card and home-page requests, this one goes through the app Retrofit
        // instance rather than the base one.
        ApiService service = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), userInfo.getMembertype(), userInfo.getRegTo(), (token, otp) -> requestAppSkin(userInfo, service, memberId, password, encryptedPassword, type, verifyCode, companyId, token, otp));
    }

    private void requestAppSkin(MobileUserInfo userInfo, ApiService service, String memberId, String password, String encryptedPassword, int type, String verifyCode, String companyId, String arr, Boolean otp) {
        String newApiKey = "";
        String newKeyWord = "";
        String newKeyWord2 = "";

        // COSSB users get the "_MY" key set and token seed, and both base URLs are switched to the
        // COSSB hosts before the call. All other types use the default set and leave the URLs
        // unchanged.
        if (userInfo.getMembertype().equalsIgnoreCase("COSSB")) {
            newApiKey = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
            newKeyWord = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
            newKeyWord2 = CryptoUtils.buildPayload("YOUR_TOKEN_SEED_MY");
            MainApplication.setBaseUrl("https://www.portal-my.example/MobileApp/");
            MainApplication.setApiBaseUrl("https://svc-my.example/api/MobileAPI/");
        } else {
            newApiKey = EncryptedPrefs.getString(getContext(), "API_KEY");
            newKeyWord = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
            newKeyWord2 = CryptoUtils.buildPayload("YOUR_TOKEN_SEED");
        }

        // The signature is the token payload encrypted with the stored encryption key. It is sent
        // next to the API key so the server can check both.
        String newSignature = CryptoUtils.encrypt(newKeyWord2, newKeyWord);
        // The otp path sends null instead of "004". COSSB is sent to the server as member type
        // "IHPMY", and every other type as is.
        service.getAppSkin(arr, otp ? null : "004", userInfo.getRegTo(), memberId, userInfo.getMembertype().equalsIgnoreCase("COSSB") ? "IHPMY" : userInfo.getMembertype(), newApiKey, newSignature, "IHP").enqueue(new LoginAppThemeCallback(this, userInfo, password, encryptedPassword, memberId, type, verifyCode, companyId));
    }


    private void startMultiCardRequest(String memberId, String password, String encryptedPassword, int type, String verifyCode, String companyId, MobileUserInfo userInfo, AppThemeObj themeObj) {
        if (progressDialog == null)
            progressDialog = AppUtils.createProgressDialog(getContext());
        progressDialog.show();
        // Uses the app Retrofit instance, like the app-skin request that precedes it in the chain.
        ApiService service = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), userInfo.getMembertype(), userInfo.getRegTo(), (token, otp) -> requestMultipleEcards(userInfo, service, memberId, password, encryptedPassword, type, verifyCode, themeObj, token, otp));
    }

    private void requestMultipleEcards(MobileUserInfo userInfo, ApiService service, String memberId, String password, String encryptedPassword, int type, String verifyCode, AppThemeObj themeObj, String arr, Boolean otp) {
        String newApiKey = "";
        String newKeyWord = "";
        String newKeyWord2 = "";

        // Same key selection as requestAppSkin, except that the base URLs are left untouched here.
        if (userInfo.getMembertype().equalsIgnoreCase("COSSB")) {
            newApiKey = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
            newKeyWord = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
            newKeyWord2 = CryptoUtils.buildPayload("YOUR_TOKEN_SEED_MY");
        } else {
            newApiKey = EncryptedPrefs.getString(getContext(), "API_KEY");
            newKeyWord = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
            newKeyWord2 = CryptoUtils.buildPayload("YOUR_TOKEN_SEED");
        }

        String newSignature = CryptoUtils.encrypt(newKeyWord2, newKeyWord);
        // MultiCardObj gathers the company ID, the mapped member type and regTo, and the request
        // reads them back from it field by field.
        MultiCardObj card = new MultiCardObj(userInfo.getCompanyID(), userInfo.getMembertype().equalsIgnoreCase("COSSB") ? "IHPMY" : userInfo.getMembertype(), userInfo.getRegTo());
        service.getMultipleEcards(arr, otp ? null : "004", card.getCompanyID(), card.getMemberType(), card.getRegTo(), newApiKey, newSignature, "IHP").enqueue(new MultiCardCallback(this, memberId, password, encryptedPassword, type, verifyCode, userInfo, themeObj));
    }


    public void startPdpaCheck(int currentState, String memberId, String password, String encryptedPassword, String verifyCode, boolean fromSingpass) {
        // Reads the fields userInfo and mobileUser, not parameters, so both must be set before
        // this is called. onComplete sets mobileUser.
        if (AppUtils.isNetworkAvailable(getContext())) {
            // A separate progress dialog is created but not shown here. It is handed to
            // PdpaStatementCallback together with all the login values.
            ProgressDialog pdpaProgressDialog = AppUtils.createProgressDialog(getContext());
            ApiService service = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
            AppUtils.requestToken(getContext(), userInfo.getMembertype(), mobileUser.getRegTo(), (token, otp) -> requestPdpaLogin(service, pdpaProgressDialog, currentState, memberId, password, encryptedPassword, verifyCode, fromSingpass, token, otp));
        } else {
            Toast.makeText(getActivity(), languageText.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }

    }

    private void requestPdpaLogin(ApiService service, ProgressDialog pdpaProgressDialog, int currentState, String memberId, String password, String encryptedPassword, String verifyCode, boolean fromSingpass, String arr, Boolean otp) {
        // The login type comes from the loginAs field, not from the stored user_type that the
        // e-card and member requests send.
        service.getLoginPDPA(arr, otp ? null : "004", mobileUser.getRegTo(), mobileUser.getCompanyID(), loginAs, "IHP").enqueue(new PdpaStatementCallback(this, pdpaProgressDialog, currentState, memberId, password, encryptedPassword, verifyCode, fromSingpass));
    }


    public void startMembersRequest(String memberId, String password, String encryptedPassword, int type, String verifyCode, String companyId, MobileUserInfo userInfo, ArrayList arrayList, AppThemeObj apptheme) {
        if (progressDialog == null)
            progressDialog = AppUtils.createProgressDialog(getContext());
        progressDialog.show();
        ApiService service = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        // The token is requested with the member type of the userInfo field but the regTo of the
        // userInfo argument. The request itself uses only the argument.
        AppUtils.requestToken(getContext(), this.userInfo.getMembertype(), userInfo.getRegTo(), (token, otp) -> requestMembers(service, userInfo, arrayList, encryptedPassword, apptheme, type, memberId, companyId, verifyCode, token, otp));
    }

    private void requestMembers(ApiService service, MobileUserInfo userInfo, ArrayList arrayList, String encryptedPassword, AppThemeObj apptheme, int type, String memberId, String companyId, String verifyCode, String arr, Boolean otp) {
        // On the otp path "DA002" is sent, otherwise "004". LoginMemberListCallback receives the
        // caller's list to fill.
        service.getMembers(arr, otp ? "DA002" : "004", userInfo.getRegTo(), userInfo.getCompanyID(), EncryptedPrefs.getStringOrDefault(getContext(), "user_type"), "IHP").enqueue(new LoginMemberListCallback(this, arrayList, encryptedPassword, apptheme, type, memberId, companyId, verifyCode));
    }

    public void startMembersV2Request(String memberId, String password, String encryptedPassword, int type, String verifyCode, String companyId, MobileUserInfo userInfo, List pendingList, AppThemeObj apptheme) {
        if (progressDialog == null)
            progressDialog = AppUtils.createProgressDialog(getContext());
        progressDialog.show();
        ApiService service = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        // Same flow as startMembersRequest, but both token values come from the argument. The
        // request goes to the v2 member endpoint with a plain List.
        AppUtils.requestToken(getContext(), userInfo.getMembertype(), userInfo.getRegTo(), (token, otp) -> requestMembersV2(service, userInfo, pendingList, encryptedPassword, apptheme, type, memberId, companyId, verifyCode, token, otp));
    }

    private void requestMembersV2(ApiService service, MobileUserInfo userInfo, List pendingList, String encryptedPassword, AppThemeObj apptheme, int type, String memberId, String companyId, String verifyCode, String arr, Boolean otp) {
        service.getMembers_v2(arr, otp ? null : "004", userInfo.getRegTo(), userInfo.getCompanyID(), EncryptedPrefs.getStringOrDefault(getContext(), "user_type"), "IHP").enqueue(new MemberListCallback2(this, pendingList, encryptedPassword, apptheme, type, memberId, companyId, verifyCode));
    }


    private void onClick() {

        // All listeners are wired once from onCreateView. Login, forgot-company, forgot-password,
        // Singpass and fingerprint clicks go to method references below.
        ib_fingerPrint.setOnClickListener(this::onFingerprintButtonClick);
        txt_login_member.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After each edit the field error state is re-evaluated with a flag telling
                // whether the field now has text. The message comes from the translations.
                AppUtils.setFieldError(getAppContext(LoginFragment.this), txt_login_member, getLanguageText(LoginFragment.this).getCustomTranslation().getRequiredUserID(), !txt_login_member.getText().toString().isEmpty());
            }
        });

        txt_input_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.setFieldError(getAppContext(LoginFragment.this), txt_input_password, getLanguageText(LoginFragment.this).getCustomTranslation().getRequirePassword(), !txt_input_password.getText().toString().isEmpty());
            }
        });
        txt_input_company_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.setFieldError(getAppContext(LoginFragment.this), txt_input_company_id, getLanguageText(LoginFragment.this).getCustomTranslation().getRequireCompanyID(), !txt_input_company_id.getText().toString().isEmpty());
            }
        });

        txt_login.setOnClickListener(this::onLoginClick);

        txt_input_loginas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginAsDialog();
            }
        });

        txt_forgot_company.setOnClickListener(this::onForgotCompanyClick);
        txt_forgot_password.setOnClickListener(this::onForgotPasswordClick);

        rlt_login_singpass.setOnClickListener(this::onSingpassClick);
    }

    /**
     * Fields are checked in the order member ID, password, company ID. Only the first empty one
     * gets an error, focus and the keyboard.
     */
    private void onLoginClick(View v) {
        if (txt_login_member.getText().toString().length() == 0) {
            AppUtils.setFieldError(appContext, txt_login_member, languageText.getCustomTranslation().getRequiredUserID(), true);
            focusAndShowKeyboard(txt_login_member);
            text_input_layout_login_member.setTypeface(AppUtils.getLabelTypeface(getActivity()));
            txt_login_member.setTypeface(AppUtils.getBodyTypeface(getActivity()));
        } else if (txt_input_password.getText().toString().length() == 0) {
            AppUtils.setFieldError(appContext, txt_input_password, languageText.getCustomTranslation().getRequirePassword(), true);
            focusAndShowKeyboard(txt_input_password);
            text_input_layout_password.setTypeface(AppUtils.getLabelTypeface(getActivity()));
            txt_input_password.setTypeface(AppUtils.getBodyTypeface(getActivity()));
        } else if (txt_input_company_id.getText().toString().length() == 0) {
            AppUtils.setFieldError(appContext, txt_input_company_id, languageText.getCustomTranslation().getRequireCompanyID(), true);
            focusAndShowKeyboard(txt_input_company_id);
            // The company-ID branch restyles the password label and field, as the password branch
            // does.
            text_input_layout_password.setTypeface(AppUtils.getLabelTypeface(getActivity()));
            txt_input_password.setTypeface(AppUtils.getBodyTypeface(getActivity()));
        } else {
            memberId = txt_login_member.getText().toString();
            password = txt_input_password.getText().toString();
            companyId = txt_input_company_id.getText().toString();

            // The counter is increased before the test. Valid submits one to five go on to
            // encryption, and the sixth and every later one open the lockout dialog.
            if (++loginAttempts > 5) {
                showLockoutDialog();
            } else {
                // The type is 0 and the verify code is the Employee user-type code.
                // requestPublicKey moves that code into the arr slot of the WebView call.
                requestPublicKey(memberId, password, companyId, 0, UserType.Employee.getCode());
            }
        }
    }

    private void onForgotCompanyClick(View v) {
        // Forgot company ID is added on top with this fragment hidden, so the login view and its
        // entered text survive the return.
        Bundle bundle = new Bundle();
        String URL = "https://eclaim.example/eclaim/ForgotCompID.asp";
        bundle.putString("urlForgot", URL);
        Fragment newFragment = new ForgotCompanyIDFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        newFragment.setArguments(bundle);
        transaction.add(R.id.main_container, newFragment);
        transaction.hide(this);
        transaction.addToBackStack(LoginFragment.class.getName());
        transaction.commit();
    }

    private void onForgotPasswordClick(View v) {
        // Forgot password and Singpass replace this fragment. Coming back from the back stack
        // rebuilds the view, so onCreateView runs again and resets the Retrofit caches, URLs and
        // login flags.
        Fragment newFragment = new ForgotPasswordFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.main_container, newFragment);
        transaction.addToBackStack(LoginFragment.class.getName());
        transaction.commit();
    }

    private void onSingpassClick(View v) {
        Fragment newFragment = new SingpassFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.main_container, newFragment);
        transaction.addToBackStack(LoginFragment.class.getName());
        transaction.commit();
    }

    private void onFingerprintButtonClick(View v) {
        // The form is hidden behind the fingerprint dialog. A cancel, a missing sensor or a failed
        // check brings it back.
        showFingerprintDialog();
        lv_login.setVisibility(View.GONE);
    }

    private void showFingerprintDialog() {
        // The dialog is made non-cancelable after it is shown, so only its two buttons close it.
        // checkFingerprintSetup runs last because it needs the icon and status views found here.
        fingerprintDialog = new Dialog(getActivity());
        fingerprintDialog.setContentView(R.layout.fingerprint_dialog);
        Button cancelBtn = fingerprintDialog.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(this::onFingerprintDialogCancel);
        Button btCredential = fingerprintDialog.findViewById(R.id.btn_credential);
        btCredential.setOnClickListener(this::onCredentialRetry);
        TextView fingerprintLabel = fingerprintDialog.findViewById(R.id.tv_label);
        ImageView fingerprintIcon = fingerprintDialog.findViewById(R.id.iv_icon);
        TextView fingerprintStatus = fingerprintDialog.findViewById(R.id.tv_status);
        Typeface fontFamily = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Montserrat-Regular.ttf");
        cancelBtn.setTypeface(fontFamily);
        btCredential.setTypeface(fontFamily);

        fingerprintDialog.show();
        fingerprintDialog.setCancelable(false);
        checkFingerprintSetup(fingerprintIcon, fingerprintStatus);
    }

    private void onFingerprintDialogCancel(View v) {
        // Cancelling closes the dialog, stops the sensor, shows the form again and reloads the RSA
        // page a second later.
        fingerprintDialog.dismiss();
        if (fingerprintAuth != null)
            fingerprintAuth.stopListening();
        lv_login.setVisibility(View.VISIBLE);
        scheduleWebInit();
    }

    @Override
    public void onCancel2() {

    }

    private void onCredentialRetry(View v) {
        // Marks the credential path before launching it, so onResume restarts fingerprint
        // listening on return.
        returnedFromCredential = true;
        launchDeviceCredential();
    }


    /**
     * Requires the rsa.html page from initRsaWebView to be loaded and to define getRsaKeyReturn.
     * The callback receives the script result encoded as JSON, so a returned string arrives
     * wrapped in quotes.
     */
    public void encryptPasswordViaWebView(String memberId, String password, String companyId, int type, String verifyCode, String arr) {
        // Both values are passed as quoted JavaScript string literals
        mWebview.evaluateJavascript("(function() { return getRsaKeyReturn(" + JSONObject.quote(verifyCode) + "," + JSONObject.quote(password) + "); })();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // arr is passed in the verifyCode position of onRsaKeyResult, so the code the
                // caller supplied travels on while the generated value stays in the script.
                onRsaKeyResult(memberId, companyId, type, arr, password, value);
            }
        });
    }

    private void scheduleWebInit() {
        // Reloads the RSA page 1000 ms after the fingerprint dialog is cancelled, posted on the
        // WebView itself.
        mWebview.postDelayed(this::initRsaWebView, 1000L);
    }

    private void focusAndShowKeyboard(View view) {
        // The keyboard is forced visible only when the view actually takes focus.
        if (view.requestFocus())
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public boolean isWithinAnnouncementPeriod(String fromDateStr, String toDateStr) {
        try {
            // Both dates are parsed in the device's default time zone with a 12-hour pattern and a
            // US-locale AM/PM marker. A parse failure counts as outside the period.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US);
            Date fromDate = sdf.parse(fromDateStr);
            Date toDate = sdf.parse(toDateStr);
            Date currentDate = new Date();
            // The start is inclusive and the end exclusive. With a window from 10:00:00 AM to
            // 12:00:00 PM on the same day, 10:00:00 AM shows the banner and 12:00:00 PM does not.
            return !currentDate.before(fromDate) && currentDate.before(toDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void loadAnnouncement() {
        // The banner is hidden first and shown only after a matching answer arrives, so a failed
        // or skipped request leaves it hidden.
        if (isAdded()) rlt_announcement.setVisibility(View.GONE);
        if (AppUtils.isNetworkAvailable(getActivity()))
            RetrofitHelper.getAppRetrofit().create(ApiService.class).getMainAnnouncementMsg("004", "IHP").enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // isAdded is checked before any view is touched because the answer may arrive
                    // after the fragment is detached.
                    if (!isAdded() || !response.isSuccessful()) {
                        return;
                    }

                    MainAnnouncement data = (MainAnnouncement) response.body();
                    if (data != null) {
                        try {
                            // A null status is skipped like "FAIL". Any exception while reading
                            // the dates or message is printed and the banner stays hidden.
                            if (data.getStatus() != null && !data.getStatus().equalsIgnoreCase("FAIL")) {
                                String fromDateStr = data.getFromDate();
                                String toDateStr = data.getToDate();
                                String message = data.getDisplayMsg();

                                boolean isDateInRange = isWithinAnnouncementPeriod(fromDateStr, toDateStr);

                                if (isDateInRange) {
                                    if (message != null && !message.isEmpty() && isAdded()) {
                                        rlt_announcement.setVisibility(View.VISIBLE);
                                        // The message is shown as compact HTML in the banner. A
                                        // tap opens the full text in the HTML dialog, where links
                                        // can be followed.
                                        txt_announcement_message.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
                                        rlt_announcement.setOnClickListener(v -> showAnnouncementHtml(message, v));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                }
            });
    }

    private void showAnnouncementHtml(String message, View v) {
        // The clicked view is ignored. Only the message text reaches the dialog.
        invokeShowHtmlDialog(this, message);
    }

    public void onLoginSuccess(int currentState, String memberId, String password, String encryptedPassword, String verifyCode) {
        // && binds tighter than ||, so this branch runs when currentState is 1, or when
        // touchStatus is "ok" and touchState is not 1. It saves the credentials and goes straight
        // to MainActivity.
        if (touchStatus.equals("ok") && touchState != 1 || currentState == 1) {
            EncryptedPrefs.putString(getActivity(), isTouchKey, "yes");

            // With the touch prompt disabled the user is stored with touch "no", otherwise with
            // "yes".
            if (EncryptedPrefs.getStringOrDefault(getContext().getApplicationContext(), "touch_prompt_disabled").equalsIgnoreCase("yes"))
                saveUserCredentials(memberId, password, encryptedPassword, "no", verifyCode);
            else
                saveUserCredentials(memberId, password, encryptedPassword, "yes", verifyCode);

            Intent i = new Intent(getActivity(), MainActivity.class);
            i.putExtra("extraextra", new Gson().toJson(extraList));
            i.putExtra("accessverify", new Gson().toJson(mobileUser));
            if (getArguments() != null) {
                if (fromNotification != null && fromNotification.equalsIgnoreCase("yes"))
                    i.putExtras(getArguments());
            }

            // NEW_TASK together with CLEAR_TASK makes MainActivity the only activity in its task,
            // so back does not return to login.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } else if (touchState == 1) {
            EncryptedPrefs.putString(getActivity(), isTouchKey, "yes");
            showTouchLoginDialog(memberId, password, encryptedPassword, verifyCode);
            EncryptedPrefs.putString(getActivity(), firstKey, "YES");
        } else {
            keyguardManager = (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);
            fingerprintManager = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
            // Without the USE_FINGERPRINT permission the method returns here, with no navigation
            // and no credentials saved.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // No fingerprint hardware means the user is stored with touch "no", MainActivity
            // starts, touch is marked "cancel" and the login activity finishes.
            if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
                saveUserCredentials(memberId, password, encryptedPassword, "no", verifyCode);

                Intent i = new Intent(getActivity(), MainActivity.class);
                i.putExtra("extraextra", new Gson().toJson(extraList));
                i.putExtra("accessverify", new Gson().toJson(mobileUser));
                if (getArguments() != null) {
                    if (fromNotification != null && fromNotification.equalsIgnoreCase("yes"))
                        i.putExtras(getArguments());
                }

                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);

                EncryptedPrefs.putString(getActivity(), isTouchKey, "no");
                EncryptedPrefs.putString(getActivity(), touchKey, "cancel");
                getActivity().finish();
            } else {
                // Hardware is available; the touch prompt setting decides what follows
                if (EncryptedPrefs.getStringOrDefault(getActivity(), "touch_prompt_disabled").equalsIgnoreCase("yes")) {
                    // The prompt is offered only if it has not been shown yet ("no" or not
                    // stored). Otherwise the user is saved with touch "no" and sent on.
                    String isShowTouched = EncryptedPrefs.getStringOrDefault(getContext().getApplicationContext(), "is_touch_shown");

                    if (isShowTouched.equalsIgnoreCase("no") || isShowTouched.equalsIgnoreCase("defaultValue")) {
                        showTouchLoginDialog(memberId, password, encryptedPassword, verifyCode);
                        EncryptedPrefs.putString(getActivity(), "is_touch_shown", "yes");
                        EncryptedPrefs.putString(getActivity(), isTouchKey, "yes");
                        EncryptedPrefs.putString(getActivity(), firstKey, "YES");
                    } else {
                        saveUserCredentials(memberId, password, encryptedPassword, "no", verifyCode);

                        Intent i = new Intent(getActivity(), MainActivity.class);
                        i.putExtra("extraextra", new Gson().toJson(extraList));
                        i.putExtra("accessverify", new Gson().toJson(mobileUser));
                        if (getArguments() != null) {
                            if (fromNotification != null && fromNotification.equalsIgnoreCase("yes"))
                                i.putExtras(getArguments());
                        }

                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);

                        EncryptedPrefs.putString(getActivity(), isTouchKey, "yes");
                        EncryptedPrefs.putString(getActivity(), touchKey, "cancel");
                        getActivity().finish();

                    }
                } else {
                    // Same first-time rule as the disabled-prompt branch. A repeat login saves
                    // touch by the prompt setting, which this branch has already found not
                    // disabled, so touch is "yes". It then opens MainActivity without finishing
                    // the login activity.
                    String isShowTouched = EncryptedPrefs.getStringOrDefault(getContext().getApplicationContext(), "is_touch_shown");

                    if (isShowTouched.equalsIgnoreCase("no") || isShowTouched.equalsIgnoreCase("defaultValue")) {
                        showTouchLoginDialog(memberId, password, encryptedPassword, verifyCode);
                        EncryptedPrefs.putString(getActivity(), "is_touch_shown", "yes");
                        EncryptedPrefs.putString(getActivity(), isTouchKey, "yes");
                        EncryptedPrefs.putString(getActivity(), firstKey, "YES");
                    } else {
                        if (EncryptedPrefs.getStringOrDefault(getContext().getApplicationContext(), "touch_prompt_disabled").equalsIgnoreCase("yes"))
                            saveUserCredentials(memberId, password, encryptedPassword, "no", verifyCode);
                        else
                            saveUserCredentials(memberId, password, encryptedPassword, "yes", verifyCode);

                        EncryptedPrefs.putString(getActivity(), isTouchKey, "yes");
                        EncryptedPrefs.putString(getActivity(), firstKey, "YES");

                        Intent i = new Intent(getActivity(), MainActivity.class);
                        i.putExtra("extraextra", new Gson().toJson(extraList));
                        i.putExtra("accessverify", new Gson().toJson(mobileUser));
                        if (getArguments() != null) {
                            if (fromNotification != null && fromNotification.equalsIgnoreCase("yes"))
                                i.putExtras(getArguments());
                        }
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);

                    }
                }
            }
        }
    }

    private void showTouchLoginDialog(String memberId, String password, String encryptedPassword, String verifyCode) {
        // Full-screen translucent dialog with the project's animation. Its content is set after
        // the first show() and it is shown again at the end.
        touchDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        touchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        touchDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        touchDialog.show();

        touchDialog.setContentView(R.layout.touch_login_dialog);

        FrameLayout cancelBtn = touchDialog.findViewById(R.id.fm_touch_cancel);
        FrameLayout okBtn = touchDialog.findViewById(R.id.fm_touch_ok);
        FrameLayout ok2Btn = touchDialog.findViewById(R.id.fm_touch_ok2);
        ProportionalImageView icon = touchDialog.findViewById(R.id.iv_touch_icon);
        TextView tvNoChoose = touchDialog.findViewById(R.id.tv_no_choose_touch_2);
        TextView tvLater = touchDialog.findViewById(R.id.tv_later);
        LinearLayout lyTouchUI = touchDialog.findViewById(R.id.touch_ui);
        TextView tvTitle = touchDialog.findViewById(R.id.tv_title);
        TextView tvDes = touchDialog.findViewById(R.id.tv_des);
        TextView tvOK = touchDialog.findViewById(R.id.tv_ok);
        TextView tvOK2 = touchDialog.findViewById(R.id.tv_ok2);
        ProportionalImageView icon1 = touchDialog.findViewById(R.id.iv_touch_icon1);
        ProportionalImageView icon2 = touchDialog.findViewById(R.id.iv_touch_icon2);


        tvTitle.setTypeface(AppUtils.getBodyTypeface(LoginFragment.this.getContext()));
        tvDes.setTypeface(AppUtils.getDialogTypeface(LoginFragment.this.getContext()));
        tvOK2.setTypeface(AppUtils.getDialogTypeface(LoginFragment.this.getContext()));
        tvOK.setTypeface(AppUtils.getDialogTypeface(LoginFragment.this.getContext()));
        tvNoChoose.setTypeface(AppUtils.getDialogTypeface(LoginFragment.this.getContext()));

        // The ok2 label gets the "next time" text and the ok label the "ok" text. The title,
        // description and "not choose" texts come from the same translation section.
        tvOK2.setText(languageText.getCustomTranslation().getNexttime());
        tvOK.setText(languageText.getCustomTranslation().getOk());

        tvTitle.setText(languageText.getCustomTranslation().getOneTouchLogin());
        tvDes.setText(languageText.getCustomTranslation().getAboutOneTouchLogin());

        tvNoChoose.setText(languageText.getCustomTranslation().getNotChooseOneTouchLogin());

        // Theme colors apply only when a primary color string is present. The title, description,
        // "not choose" text and both icons then use it.
        if (appTheme != null && appTheme.getPrimaryColor() != null && !appTheme.getPrimaryColor().isEmpty()) {
            tvTitle.setTextColor(Color.parseColor(appTheme.getPrimaryColor()));
            tvDes.setTextColor(Color.parseColor(appTheme.getPrimaryColor()));

            tvNoChoose.setTextColor(Color.parseColor(appTheme.getPrimaryColor()));

            ImageViewCompat.setImageTintList(icon2, ColorStateList.valueOf(Color.parseColor(appTheme.getPrimaryColor())));
            ImageViewCompat.setImageTintList(icon1, ColorStateList.valueOf(Color.parseColor(appTheme.getPrimaryColor())));
        }


        keyguardManager = (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);
        fingerprintManager = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
        // Without the USE_FINGERPRINT permission the method returns before the button listeners
        // below are set.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Missing hardware shows a toast and brings back the form, but the dialog keeps going and
        // its buttons are still wired.
        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
            Toast.makeText(getActivity().getApplicationContext(), "Your device doesn't support fingerprint authentication", Toast.LENGTH_SHORT).show();
            lv_login.setVisibility(View.VISIBLE);
        }

        // The cancel frame skips the prompt without saving credentials. okBtn saves the user with
        // touch "no", and ok2Btn saves with touch "yes".
        cancelBtn.setOnClickListener(this::onTouchLoginSkipped);
        okBtn.setOnClickListener(v -> onTouchLoginCancel(memberId, password, encryptedPassword, verifyCode, v));
        ok2Btn.setOnClickListener(v -> onTouchLoginOk(memberId, password, encryptedPassword, verifyCode, v));

        touchDialog.show();
    }

    private void enqueueLogin(ApiService service, String memberId, String password, String encryptedPassword, String verifyCode, int type, String verifyCode2, String arr, Boolean otp) {
        // The otp path sends "OTP1", otherwise "004". VerifiedLoginFallbackCallback receives the
        // remaining values in the order given here.
        service.getLogin(arr, otp ? "OTP1" : "004", memberId, password, encryptedPassword, loginAs, "IHP").enqueue(new VerifiedLoginFallbackCallback(this, password, memberId, encryptedPassword, verifyCode, type, verifyCode2));
    }

    private void enqueueLoginMY(ApiService service, String memberId, String password, String encryptedPassword, String verifyCode, int type, String verifyCode2, String arr, Boolean otp) {
        // Same request shape on the COSSB endpoint, with VerifiedLoginCallback instead of the
        // fallback callback.
        service.getLoginMY(arr, otp ? "OTP1" : "004", memberId, password, encryptedPassword, loginAs, "IHP").enqueue(new VerifiedLoginCallback(this, password, memberId, encryptedPassword, verifyCode, type, verifyCode2));
    }

    @Override
    public void onComplete(int currentState, String memberId, String password, String verifyCode, String encryptedPassword, MobileUser mobileUser) {
        this.mobileUser = mobileUser;
        EncryptedPrefs.putString(getActivity(), otpAfterLoginKey, "yes");
        startPdpaCheck(currentState, memberId, password, verifyCode, encryptedPassword, false);
    }

    @Override
    public void onCancel() {
        // An OTP cancel marks the user as not logged in and shows the form again.
        EncryptedPrefs.putString(getContext().getApplicationContext(), "is_user_logged_in", "false");
        lv_login.setVisibility(View.VISIBLE);
    }

    public void startLoginRequest(String memberId, String password, String encryptedPassword, int type, String verifyCode, String companyId) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            if (progressDialog == null)
                progressDialog = AppUtils.createProgressDialog(getContext());
            progressDialog.show();
            // The member ID is stored under "prov" before the call. The base Retrofit is rebuilt
            // with true before the service is created.
            EncryptedPrefs.putString(getActivity().getApplicationContext(), "prov", memberId);
            ApiService service = RetrofitHelper.rebuildBaseRetrofit(true).create(ApiService.class);
            // Argument order matters here. The values in this method's companyId,
            // encryptedPassword and password slots go into the enqueue methods' password,
            // encryptedPassword and verifyCode slots. COSSB uses the MY endpoint and all other
            // types the default one.
            if (loginAs.equalsIgnoreCase("COSSB")) {
                AppUtils.requestToken(getContext(), loginAs, memberId, (token, otp) -> enqueueLoginMY(service, memberId, companyId, encryptedPassword, password, type, verifyCode, token, otp));
            } else {
                AppUtils.requestToken(getContext(), loginAs, memberId, (token, otp) -> enqueueLogin(service, memberId, companyId, encryptedPassword, password, type, verifyCode, token, otp));
            }
        } else {
            Toast.makeText(getActivity(), languageText.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFragmentComplete(Fragment fragment) {
    }

    private void onTouchLoginSkipped(View v) {
        // Marking is_touch_shown "no" makes onLoginSuccess offer the prompt again on the next
        // login. No credentials are saved on this path.
        EncryptedPrefs.putString(getActivity(), "is_touch_shown", "no");
        Intent i = new Intent(getActivity(), MainActivity.class);
        i.putExtra("extraextra", new Gson().toJson(extraList));
        i.putExtra("accessverify", new Gson().toJson(mobileUser));
        if (getArguments() != null) {
            if (fromNotification != null && fromNotification.equalsIgnoreCase("yes"))
                i.putExtras(getArguments());
        }

        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);

        EncryptedPrefs.putString(getActivity(), touchKey, "cancel");
        getActivity().finish();
    }

    private void onTouchLoginCancel(String memberId, String password, String encryptedPassword, String verifyCode, View v) {
        // The dialog is closed first, then the user is stored with touch "no" before MainActivity
        // starts and the login activity finishes.
        touchDialog.dismiss();
        saveUserCredentials(memberId, password, encryptedPassword, "no", verifyCode);

        Intent i = new Intent(getActivity(), MainActivity.class);
        i.putExtra("extraextra", new Gson().toJson(extraList));
        i.putExtra("accessverify", new Gson().toJson(mobileUser));
        if (getArguments() != null) {
            if (fromNotification != null && fromNotification.equalsIgnoreCase("yes"))
                i.putExtras(getArguments());
        }

        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);

        EncryptedPrefs.putString(getActivity(), touchKey, "cancel");
        getActivity().finish();
    }

    private void onTouchLoginOk(String memberId, String password, String encryptedPassword, String verifyCode, View v) {

        DebugLog.log("fm_touch_ok");
        // The user is stored with touch "yes" and touch is marked "ok". Unlike the other exits,
        // the login activity is not finished here.
        touchDialog.dismiss();
        saveUserCredentials(memberId, password, encryptedPassword, "yes", verifyCode);

        Intent i = new Intent(getActivity(), MainActivity.class);
        i.putExtra("extraextra", new Gson().toJson(extraList));
        i.putExtra("accessverify", new Gson().toJson(mobileUser));
        if (getArguments() != null) {
            if (fromNotification != null && fromNotification.equalsIgnoreCase("yes"))
                i.putExtras(getArguments());
        }

        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        EncryptedPrefs.putString(getActivity(), touchKey, "ok");
    }

    private void onRsaKeyResult(String memberId, String companyId, int type, String verifyCode, String password, String value) {
        // Every double quote is removed from the script result. For example "\"abc\"" becomes abc.
        // The result is stored in encryptedPassword and passed as the second argument, with
        // companyId third and the plain password last, matching the slots startLoginRequest
        // reorders.
        startLoginRequest(memberId, (this.encryptedPassword = value.replaceAll("\"", "")), companyId, type, verifyCode, password);
    }

    private void dismissWarningDialog(View v) {
        // Only closes the lockout dialog. The attempt counter is unchanged, so the next valid
        // submit opens it again.
        warningDialog.dismiss();
    }

    private void initRsaWebView() {
        // JavaScript and DOM storage are enabled because the local rsa.html page does the
        // encryption. The WebView must finish loading it before encryptPasswordViaWebView runs.
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebview.setWebChromeClient(new WebChromeClient());
        mWebview.setWebViewClient(new WebViewClient());
        mWebview.loadUrl("file:///android_asset/rsa.html");
    }

    private void showInfoDialog() {
        Context context = getContext();
        if (context != null) {
            // Non-cancelable full-screen notice. Its only button opens the companion app and does
            // not dismiss the dialog.
            noticeDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            noticeDialog.setCancelable(false);
            noticeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            noticeDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_background);
            noticeDialog.setContentView(R.layout.notice_dialog);

            TextView tvInfoMessage = noticeDialog.findViewById(R.id.tv_info_message);
            RelativeLayout btCancelDialog = noticeDialog.findViewById(R.id.rt_info_button);
            TextView tvInfoButton = noticeDialog.findViewById(R.id.tv_info_button);
            tvInfoMessage.setText(getResources().getString(R.string.new_app_message));
            tvInfoMessage.setTypeface(AppUtils.getBodyTypeface(context));
            tvInfoButton.setTypeface(AppUtils.getBodyTypeface(context));
            tvInfoButton.setText(getResources().getString(R.string.new_app_button));
            btCancelDialog.setOnClickListener(this::onNewAppClick);
            noticeDialog.show();
        }
    }

    private void onNewAppClick(View v) {
        openNewApp();
    }

    // Opens the companion app, or its store page when it cannot be launched
    private void openNewApp() {
        // A missing activity or launch intent is turned into ActivityNotFoundException, so every
        // failure, including a SecurityException, ends up opening the store page for the same
        // package.
        try {
            Context activity = getActivity();
            if (activity == null) {
                throw new ActivityNotFoundException();
            }
            Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.ihpsg.ihp");
            if (launchIntent == null) {
                throw new ActivityNotFoundException();
            }
            startActivity(launchIntent);
        } catch (ActivityNotFoundException | SecurityException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + "com.ihpsg.ihp" + "&hl=en")));
        }
    }

    private void showLockoutDialog() {
        // Nothing is shown when the fragment has no context. The dialog can be closed only through
        // its button.
        Context context = getContext();
        if (context != null) {
            warningDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            warningDialog.setCancelable(false);
            warningDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            warningDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_background);
            warningDialog.setContentView(R.layout.lockout_dialog);

            TextView tvLockoutTitle = warningDialog.findViewById(R.id.tv_lockout_title);
            TextView tvLockoutMessage = warningDialog.findViewById(R.id.tv_lockout_message);
            RelativeLayout btLockoutClose = warningDialog.findViewById(R.id.rt_lockout_button);
            TextView tvLockoutButton = warningDialog.findViewById(R.id.tv_lockout_button);
            tvLockoutTitle.setTypeface(AppUtils.getEmphasisTypeface(context));
            tvLockoutMessage.setTypeface(AppUtils.getBodyTypeface(context));
            tvLockoutButton.setTypeface(AppUtils.getEmphasisTypeface(context));
            btLockoutClose.setOnClickListener(this::dismissWarningDialog);
            warningDialog.show();
        }
    }

    private void showHtmlDialog(String message) {
        Context context = getContext();
        if (context != null) {
            // Non-cancelable full-screen dialog. The message is rendered as compact HTML with a
            // link movement method so its links respond to taps.
            htmlDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            htmlDialog.setCancelable(false);
            htmlDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            htmlDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_background);
            htmlDialog.setContentView(R.layout.notice_dialog);

            TextView tvInfoMessage = htmlDialog.findViewById(R.id.tv_info_message);
            RelativeLayout btCancelDialog = htmlDialog.findViewById(R.id.rt_info_button);
            TextView tvInfoButton = htmlDialog.findViewById(R.id.tv_info_button);
            tvInfoMessage.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
            tvInfoMessage.setMovementMethod(LinkMovementMethod.getInstance());
            tvInfoMessage.setTypeface(AppUtils.getBodyTypeface(context));
            tvInfoButton.setTypeface(AppUtils.getBodyTypeface(context));
            tvInfoButton.setText(getResources().getString(R.string.text_button_ok));
            btCancelDialog.setOnClickListener(this::dismissHtmlDialog);
            htmlDialog.show();
        }
    }

    private void dismissHtmlDialog(View v) {
        htmlDialog.dismiss();
    }

    private void showLoginAsDialog() {
        // Built on appContext and cancelable by back or outside touch. The radio button matching
        // the current loginAs is pre-checked.
        Dialog loginAsDialog = new Dialog(appContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        loginAsDialog.setCancelable(true);
        loginAsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loginAsDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_background);
        loginAsDialog.setContentView(R.layout.login_as_modal);

        RadioButton ihpRadio = loginAsDialog.findViewById(R.id.ihpRadioButton);
        RadioButton ahbRadio = loginAsDialog.findViewById(R.id.axsRadioButton);
        RadioButton cossbRadio = loginAsDialog.findViewById(R.id.cossbRadioButton);

        TextView cancelButton = loginAsDialog.findViewById(R.id.cancelText);
        TextView okButton = loginAsDialog.findViewById(R.id.okText);

        if (loginAs.equals("IHP")) {
            ihpRadio.setChecked(true);
        } else if (loginAs.equals("AHB")) {
            ahbRadio.setChecked(true);
        } else if (loginAs.equals("COSSB")) {
            cossbRadio.setChecked(true);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginAsDialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice clears both cached Retrofit instances, sets loginAs and its label
                // and points the base URLs at that type's hosts. The choice is not written to
                // user_type here.
                loginAsDialog.dismiss();
                if (ihpRadio.isChecked()) {
                    RetrofitHelper.baseRetrofit = null;
                    RetrofitHelper.appRetrofit = null;
                    loginAs = "IHP";
                    txt_input_loginas.setText(getResources().getString(R.string.ihp_login));
                    MainApplication.setBaseUrl("https://eclaim.example/MobileApp/");
                    MainApplication.setApiBaseUrl("https://svc.example/api/MobileAPI/");
                } else if (ahbRadio.isChecked()) {
                    RetrofitHelper.baseRetrofit = null;
                    RetrofitHelper.appRetrofit = null;
                    loginAs = "AHB";
                    txt_input_loginas.setText(getResources().getString(R.string.axs_login));
                    MainApplication.setBaseUrl("https://eclaim.example/MobileApp/");
                    MainApplication.setApiBaseUrl("https://svc.example/api/MobileAPI/");
                } else if (cossbRadio.isChecked()) {
                    RetrofitHelper.baseRetrofit = null;
                    RetrofitHelper.appRetrofit = null;
                    loginAs = "COSSB";
                    txt_input_loginas.setText(getResources().getString(R.string.cossb_login));
                    MainApplication.setBaseUrl("https://www.portal-my.example/MobileApp/");
                    MainApplication.setApiBaseUrl("https://svc-my.example/api/MobileAPI/");
                } else {
                    txt_front_company.setText(getResources().getString(R.string.ihp_login));
                }
            }
        });
        loginAsDialog.show();
    }

    public void requestPublicKey(String memberId, String password, String companyId, int type, String verifyCode) {
        // Without a network only a toast is shown. Otherwise a fresh CodeGenerator.generate(256)
        // value takes the verifyCode position of the WebView call and the caller's verifyCode
        // moves to arr.
        DebugLog.log("getPublicKey");
        if (AppUtils.isNetworkAvailable(getContext()))
            encryptPasswordViaWebView(memberId, password, companyId, type, CodeGenerator.generate(256), verifyCode);
        else
            Toast.makeText(getActivity(), languageText.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
    }

    public void launchDeviceCredential() {
        // The intent is null when the device has no secure lock screen, and then nothing is
        // launched. The result goes to the activity with request code 1.
        Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(null, null);
        if (intent != null)
            getActivity().startActivityForResult(intent, 1);
    }

    public boolean initCipher() {
        // Builds an AES/CBC/PKCS7 cipher in encrypt mode from the "yourKey" entry. Every failure
        // becomes a RuntimeException, so when the method returns it returns true.
        try {
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            throw new RuntimeException("Failed touch get Cipher", e);
        }

        try {
            // The keystore is loaded again before the key lookup. The AndroidKeyStore needs no
            // entry password, hence null.
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("yourKey", null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (
                KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                        | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException("Failed touch init Cipher", e);
        }
    }


    private void initKeyStore() throws CryptoSetupException {
        // A new AES key is generated under "yourKey" on every call, replacing the previous entry.
        // Because user authentication is required, the key is meant for use through the
        // CryptoObject given to fingerprint listening.
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyStore.load(null);
            keyGenerator.init(new KeyGenParameterSpec.Builder("yourKey",
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (KeyStoreException
                | NoSuchAlgorithmException
                | NoSuchProviderException
                | InvalidAlgorithmParameterException
                | CertificateException
                | IOException exc) {
            exc.printStackTrace();
            // All checked setup failures are wrapped in one exception type, so
            // checkFingerprintSetup needs only one catch.
            throw new CryptoSetupException(exc);
        }
    }

    /**
     * A missing sensor shows a warning, brings back the login form and ends the method. The
     * permission and enrolment checks only show a warning and bring back the login form; they do
     * not stop the method. The lock-screen check decides whether the key is created and listening
     * starts.
     */
    private void checkFingerprintSetup(ImageView iconFingerprint, TextView labelFingerprint) {
        // Check whether the device has a fingerprint sensor.
        keyguardManager = (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);
        fingerprintManager = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
            Toast.makeText(getActivity().getApplicationContext(), "Your device doesn't support fingerprint authentication", Toast.LENGTH_SHORT).show();
            lv_login.setVisibility(View.VISIBLE);
            return;
        }
        // Check whether the USE_FINGERPRINT permission is granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getActivity().getApplicationContext(), "Please enable the fingerprint permission", Toast.LENGTH_SHORT).show();
            lv_login.setVisibility(View.VISIBLE);
        }
        // Check that at least one fingerprint is registered.
        if (!fingerprintManager.hasEnrolledFingerprints()) {
            Toast.makeText(getActivity().getApplicationContext(), "Your Device has no registered Fingerprints! Please register atleast one in your Device settings", Toast.LENGTH_LONG).show();
            lv_login.setVisibility(View.VISIBLE);
        }
        // Check that the lock screen is secured.
        if (!keyguardManager.isKeyguardSecure()) {
            Toast.makeText(getActivity().getApplicationContext(), "Please enable lockscreen security in your device's Settings", Toast.LENGTH_LONG).show();
            lv_login.setVisibility(View.VISIBLE);

        } else {

            // Only CryptoSetupException from initKeyStore is caught here. initCipher reports its
            // failures as RuntimeException, which leaves this method.
            try {
                // Initialize the KeyStore and Cipher, and create the cryptoObject.
                initKeyStore();
                if (initCipher()) {
                    cryptoObject = new FingerprintManager.CryptoObject(cipher);
                    // The handler receives the fingerprint dialog, this fragment and the icon and
                    // status views so it can update them while listening.
                    fingerprintAuth = new FingerprintAuthHandler(getActivity(), fingerprintDialog, this, fingerprintManager, iconFingerprint, labelFingerprint);
                    fingerprintAuth.startListening(this.fingerprintManager, cryptoObject);
                }

            } catch (CryptoSetupException e) {
                e.printStackTrace();
            }
        }
    }

    private void showUpdateDialog(boolean forceUpdate, String url) {
        // The dialog cannot be dismissed by back or outside touch. The negative button is added
        // only for a non-forced update, so a forced update offers just the update button.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                getActivity(),
                android.R.style.Theme_Material_Dialog_Alert);
        dialogBuilder.setTitle(getResources().getString(R.string.update_app))
                .setMessage(getResources().getString(R.string.update))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.update_app), (dialog, which) -> openMarketOrUrl(url, dialog, which));

        if (!forceUpdate)
            dialogBuilder.setNegativeButton(getResources().getString(R.string.no_thanks), null);
        dialogBuilder.show();

    }

    private void checkAppVersion() {
        // Uses the app Retrofit instance with a fixed query string. Failures are printed and no
        // dialog is shown.
        ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        Call<ApiVersionCheckModel> versionCall = apiService.getApiVersion("{{app=howden}{os=android}}");
        versionCall.enqueue(new Callback<ApiVersionCheckModel>() {

            @Override
            public void onFailure(Call<ApiVersionCheckModel> call, Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<ApiVersionCheckModel> call, Response<ApiVersionCheckModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ApiVersionCheckModel data = response.body();
                    // mx 0 with a non-empty message opens the notice refresh dialog (mode 1), and
                    // mx 1 the blocking one (mode 2). Any other value falls through to the version
                    // comparison.
                    if (data.mx == 0 && data.mxMsg != null && !data.mxMsg.isEmpty()) {
                        getActivity().runOnUiThread(() -> showNoticeRefresh(data));
                    } else if (data.mx == 1) {
                        getActivity().runOnUiThread(() -> showBlockingRefresh(data));
                    } else {
                        String minVers = data.mobileApp.getMinVersion();
                        boolean forceUpdate = data.mobileApp.getForceUpdate();
                        String link = data.mobileApp.getUrl();
                        if (minVers != null && !minVers.isEmpty()) {
                            String currentVers;
                            // The current version is written into the code, and only its first two
                            // parts are kept, so "2.43.1" becomes "2.43": major 2, minor 43.
                            String[] mList = "2.43.1".split("\\.");
                            currentVers = mList[0] + "." + mList[1];
                            String iString = null;
                            String cString = null;
                            int minMajor = 0, minMinor = 0, currentMajor = 0, currentMinor = 0;

                            // A value longer than one character is split on the dot into major and
                            // minor. A single character is the major alone with minor 0. For
                            // example "2.44" gives 2 and 44, and "3" gives 3 and 0.
                            if (minVers.length() > 1) {
                                iString = minVers.split("\\.")[0];
                                minMajor = Integer.parseInt(iString);
                                iString = minVers.split("\\.")[1];
                                minMinor = Integer.parseInt(iString);
                            } else
                                minMajor = Integer.parseInt(minVers);

                            if (currentVers.length() > 1) {
                                cString = currentVers.split("\\.")[0];
                                currentMajor = Integer.parseInt(cString);
                                cString = currentVers.split("\\.")[1];
                                currentMinor = Integer.parseInt(cString);
                            } else
                                currentMajor = Integer.parseInt(currentVers);
                            // A higher minimum major shows the dialog with the server's force
                            // flag. An equal major with a higher minimum minor shows it only when
                            // forceUpdate is true, and then as forced. Compared with 2.43, "2.44"
                            // with force false shows nothing.
                            if (minMajor > currentMajor) {
                                invokeShowUpdateDialog(LoginFragment.this, forceUpdate, link);
                            } else if (minMajor == currentMajor) {
                                if (minMinor > currentMinor && forceUpdate) {
                                    invokeShowUpdateDialog(LoginFragment.this, true, link);
                                }
                            }
                        }

                    }
                }
            }
        });
    }

    private void showNoticeRefresh(ApiVersionCheckModel data) {
        // Mode 1 is used for the notice case. This fragment is the listener, so the dialog's
        // refresh action reruns checkAppVersion through onRefresh.
        RefreshDialogFragment refreshDialogFragment = new RefreshDialogFragment();
        refreshDialogFragment.configure(this, 1, data);
        refreshDialogFragment.show(getChildFragmentManager(), "RefreshDialog");
    }

    private void showBlockingRefresh(ApiVersionCheckModel data) {
        // Mode 2 is used for the mx == 1 case, with the same listener and tag as the notice
        // dialog.
        RefreshDialogFragment refreshDialogFragment = new RefreshDialogFragment();
        refreshDialogFragment.configure(this, 2, data);
        refreshDialogFragment.show(getChildFragmentManager(), "RefreshDialog");
    }

    private void openMarketOrUrl(String url, DialogInterface dialog, int which) {
        // The store is opened by market URI for this app's package. Without an app to handle it,
        // the server's link is opened, and a null link does nothing.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.belvivio.app")));
        } catch (ActivityNotFoundException anfe) {
            if (url != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }
    }

    @Override
    public void onRefresh() {
        checkAppVersion();
    }

    /**
     * Keeps at most two remembered users. Slot 1 uses keys user_1, touch_1, user1_pwd,
     * user1_company_id and user1_type, and slot 2 the matching user_2 keys. The user_N keys hold
     * member IDs, so the user1Touch and user2Touch locals hold IDs while user2Id holds slot 2's
     * touch flag.
     */
    private void saveUserCredentials(String memberId, String password, String encryptedPassword, String touch, String verifyCode) {
            String user1Touch = EncryptedPrefs.getStringOrDefault(getContext().getApplicationContext(), "user_1");
            String user2Touch = EncryptedPrefs.getStringOrDefault(getContext().getApplicationContext(), "user_2");
            String user2Id = EncryptedPrefs.getStringOrDefault(getContext().getApplicationContext(), "touch_2");
            String user2Pwd = EncryptedPrefs.getStringOrDefault(getContext().getApplicationContext(), "user2_pwd");
            String user2Encrypt = EncryptedPrefs.getStringOrDefault(getContext().getApplicationContext(), "user2_company_id");
            String user2VerifyCode = EncryptedPrefs.getStringOrDefault(getContext().getApplicationContext(), "user2_type");

            // Both slots empty: the user goes into slot 1. If only slot 2 were filled, no branch
            // matches and nothing is stored.
            if (user1Touch.equalsIgnoreCase("defaultValue") && user2Touch.equalsIgnoreCase("defaultValue")) {
                EncryptedPrefs.putString(getContext().getApplicationContext(), "user_1", memberId);
                EncryptedPrefs.putString(getContext().getApplicationContext(), "touch_1", touch);
                EncryptedPrefs.putString(getContext().getApplicationContext(), "user1_pwd", password);
                EncryptedPrefs.putString(getContext().getApplicationContext(), "user1_company_id", encryptedPassword);
                EncryptedPrefs.putString(getContext().getApplicationContext(), "user1_type", verifyCode);
            } else if (!user1Touch.equalsIgnoreCase("defaultValue") && user2Touch.equalsIgnoreCase("defaultValue")) {
                if (!memberId.equalsIgnoreCase(user1Touch)) {
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "user_2", memberId);
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "touch_2", touch);
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "user2_pwd", password);
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "user2_company_id", encryptedPassword);
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "user2_type", verifyCode);
                }
            } else if (!user1Touch.equalsIgnoreCase("defaultValue") && !user2Touch.equalsIgnoreCase("defaultValue")) {
                String isLoggedInInstead = EncryptedPrefs.getStringOrDefault(getContext().getApplicationContext(), "is_logged_in_instead");
                // Both filled and the user is in slot 1 without the "logged in instead" flag: slot
                // 2 moves to slot 1 and the user is rewritten into slot 2 with fresh values.
                if (user1Touch.equalsIgnoreCase(memberId) && (isLoggedInInstead.equalsIgnoreCase("no") || isLoggedInInstead.equalsIgnoreCase("defaultValue"))) {
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "user_1", user2Touch);
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "touch_1", user2Id);
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "user1_pwd", user2Pwd);
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "user1_company_id", user2Encrypt);
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "user1_type", user2VerifyCode);
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "user_2", memberId);
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "touch_2", touch);
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "user2_pwd", password);
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "user2_company_id", encryptedPassword);
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "user2_type", verifyCode);
                } else if (!user1Touch.equalsIgnoreCase(memberId) && !user2Touch.equalsIgnoreCase(memberId)) {
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "user_1", user2Touch);
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "touch_1", user2Id);
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "user1_pwd", user2Pwd);
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "user1_company_id", user2Encrypt);
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "user1_type", user2VerifyCode);
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "user_2", memberId);
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "touch_2", touch);
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "user2_pwd", password);
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "user2_company_id", encryptedPassword);
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "user2_type", verifyCode);
                }
            }
    }

    private void signInRtm(String accountId) {
        // Null or empty IDs are skipped. On success the returned token is stored under
        // "accountToken", and a failure is only logged with its code.
        if (accountId != null && !TextUtils.isEmpty(accountId)) {
            RtmManager.getInstance().loginWithUserId(accountId, new LoginListener() {
                @Override
                public void onSuccess(LoginResult result) {
                    EncryptedPrefs.putString(LoginFragment.this.getActivity(), "accountToken", result.getToken());
                }

                @Override
                public void onFailure(int code, String message) {
                    DebugLog.log("LF Login Error: %s", message + " code : " + code);
                }
            });
        }
    }

    /**
     * Wraps the checked keystore and key-generator exceptions so initKeyStore declares only this
     * one type.
     */
    private class CryptoSetupException extends Exception {
        public CryptoSetupException(Exception e) {
            super(e);
        }
    }

    private static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        // Only the top and bottom padding take the system-bar insets, and the side padding stays
        // as it was. The insets are returned unconsumed for the child views.
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        // Pad the view by the top and bottom insets
        view.setPadding(
                view.getPaddingLeft(),
                systemBars.top,
                view.getPaddingRight(),
                systemBars.bottom
        );

        return insets;
    }

    private void applyLanguage(String language) {
        // Fonts are set only when a context exists. The language file below is opened through
        // appContext regardless.
        Context context = getContext();
        if (context != null) {
            text_input_layout_login_member.setTypeface(AppUtils.getLabelTypeface(context));
            txt_login_member.setTypeface(AppUtils.getBodyTypeface(context));
            txt_front_company.setTypeface(AppUtils.getLabelTypeface(context));
            txt_input_company_id.setTypeface(AppUtils.getBodyTypeface(context));
            text_input_layout_password.setTypeface(AppUtils.getLabelTypeface(context));
            txt_input_password.setTypeface(AppUtils.getBodyTypeface(context));
            txt_front_loginas.setTypeface(AppUtils.getLabelTypeface(context));
            txt_input_loginas.setTypeface(AppUtils.getBodyTypeface(context));
            txt_forgot_password.setTypeface(AppUtils.getBodyTypeface(context));
            txt_forgot_company.setTypeface(AppUtils.getBodyTypeface(context));
            txt_login.setTypeface(AppUtils.getBodyTypeface(context));
            txt_login_singpass.setTypeface(AppUtils.getBodyTypeface(context));
            txt_login_welcome.setTypeface(AppUtils.getTitleTypeface(context));
            txt_sign_in_to_continue.setTypeface(AppUtils.getBodyTypeface(context));
            txt_login_or.setTypeface(AppUtils.getEmphasisTypeface(context));
            txt_announcement_title.setTypeface(AppUtils.getTitleTypeface(context));
            txt_announcement_message.setTypeface(AppUtils.getBodyTypeface(context));
        }

        // "SCN", "TCN", "MAY" and "TA" select their raw files. Any other value, including the
        // not-stored marker, falls back to the English file.
        if (language.equals("SCN")) {
            languageRes = R.raw.sn;
        } else if (language.equals("TCN")) {
            languageRes = R.raw.tw;
        } else if (language.equals("MAY")) {
            languageRes = R.raw.ma;
        } else if (language.equals("TA")) {
            languageRes = R.raw.ta;
        } else {
            languageRes = R.raw.en;
        }
        // The whole raw file is read into one string and parsed by Gson into LanguageRetunObj.
        // Form labels are then set from its login section.
        java.io.InputStream ifs = appContext.getResources().openRawResource(languageRes);
        String valueInString = StreamUtils.readStreamToString(ifs);
        Gson gson = new Gson();
        languageText = gson.fromJson(valueInString, LanguageRetunObj.class);
        text_input_layout_login_member.setText(languageText.getLogin().getUserId());
        text_input_layout_password.setText(languageText.getLogin().getPassword());
        txt_front_company.setText(languageText.getLogin().getCompanyId());
        SpannableString forgotCompanySS = new SpannableString(languageText.getLogin().getForgotCompanyId());
        txt_forgot_company.setText(forgotCompanySS);
        SpannableString forgotPasswordSS = new SpannableString(languageText.getLogin().getForgotPassword());
        txt_forgot_password.setText(forgotPasswordSS);
        // The login label is upper-cased with the device's default locale.
        txt_login.setText(languageText.getLogin().getLogin().toUpperCase());
        txt_front_loginas.setText(languageText.getLogin().getLogin_as());
        txt_forgot_company.setText(languageText.getLogin().getForgotCompanyId());

    }

    private void requestAppVersion(ApiService service, String token, Boolean otp) {
        // The token callback can arrive after the fragment is detached, so nothing is built unless
        // it is still added.
        if (isAdded()) {
            String newApiKey = "";
            String newKeyWord = "";
            String newKeyWord2 = "";

            // Same key and seed choice as the app-skin request, driven by loginAs because no user
            // is known yet.
            if (loginAs.equalsIgnoreCase("COSSB")) {
                newApiKey = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
                newKeyWord = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
                newKeyWord2 = CryptoUtils.buildPayload("YOUR_TOKEN_SEED_MY");
            } else {
                newApiKey = EncryptedPrefs.getString(getContext(), "API_KEY");
                newKeyWord = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
                newKeyWord2 = CryptoUtils.buildPayload("YOUR_TOKEN_SEED");
            }

            String newSignature = CryptoUtils.encrypt(newKeyWord2, newKeyWord);
            // The otp path uses the three-argument body. Otherwise a fourth value, "004", is
            // added. LoginAppVersionCallback receives this fragment.
            GetAppVersionRequestBody app = otp ?
                    new GetAppVersionRequestBody("ihp", "android", "IHP") :
                    new GetAppVersionRequestBody("ihp", "android", "IHP", "004");
            service.getAppVersion(token, newApiKey, newSignature, app).enqueue(new LoginAppVersionCallback(this));
        }
    }

    private void loadLoginSettings() {
        // Shows the shared progress dialog, then requests a token with an empty member ID, since
        // no user has logged in yet.
        if (isAdded()) {
            if (progressDialog == null)
                progressDialog = AppUtils.createProgressDialog(getContext());
            if (progressDialog != null)
                progressDialog.show();
            ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
            AppUtils.requestToken(getContext(), loginAs, "", (token, otp) -> requestAppVersion(apiService, token, otp));
        }
    }

    private void showPdpaDialog(Context context, String statement, int currentState, String memberId, String password, String encryptedPassword, String verifyCode, boolean fromSingpass) {
        // Cancelable full-screen dialog. Its root is padded for the system bars through
        // applyWindowInsets.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_background);
        dialog.setContentView(R.layout.password_pdpa_dialog);
        RelativeLayout mainPdpaDialog = (RelativeLayout) dialog.findViewById(R.id.rtPdpaParent);
        WebView wv = (WebView) dialog.findViewById(R.id.tv_message);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.titleError);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        final CheckBox agree = (CheckBox) dialog.findViewById(R.id.agreeCheck);
        ImageView close = (ImageView) dialog.findViewById(R.id.topXIcon);
        Button ok = (Button) dialog.findViewById(R.id.btnProceed);
        final LinearLayout cardTitle = (LinearLayout) dialog.findViewById(R.id.cardTitle);
        final TextView tvTnC = (TextView) dialog.findViewById(R.id.tvTnC);
        ViewCompat.setOnApplyWindowInsetsListener(mainPdpaDialog, (view, windowInsets) -> applyWindowInsets(view, windowInsets));
        tvTnC.setTypeface(AppUtils.getBodyTypeface(getActivity()));
        tvTitle.setText(languageText.getPdpa().getPdpa());
        agree.setText(languageText.getPdpa().getAccept());
        ok.setText(languageText.getPdpa().getProceed());
        // Colors apply only when a primary color is present. The card background then also parses
        // the secondary color.
        if (!(appTheme == null || appTheme.getPrimaryColor() == null || appTheme.getPrimaryColor().isEmpty())) {
            tvTitle.setTextColor(Color.parseColor(appTheme.getPrimaryColor()));
            cardTitle.setBackgroundColor(Color.parseColor(appTheme.getSecondaryColor()));
            agree.setButtonTintList(ColorStateList.valueOf(Color.parseColor(appTheme.getPrimaryColor())));
            agree.setTextColor(Color.parseColor(appTheme.getPrimaryColor()));
            ok.setBackgroundColor(Color.parseColor(appTheme.getPrimaryColor()));
            ok.setTextColor(Color.WHITE);
        }
        // The statement is rendered twice: as compact HTML in tvTnC and as a UTF-8 HTML page in
        // the WebView.
        tvTnC.setText(Html.fromHtml(statement, Html.FROM_HTML_MODE_COMPACT));
        wv.setBackgroundColor(Color.TRANSPARENT);
        wv.setVerticalScrollBarEnabled(false);
        wv.setHorizontalScrollBarEnabled(false);
        wv.getSettings().setDefaultTextEncodingName("utf-8");
        wv.loadDataWithBaseURL(null, statement, "text/html", "utf-8", null);

        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The checkbox must be ticked. Otherwise a fixed alert is shown and the dialog
                // stays open.
                if (agree.isChecked()) {
                    EncryptedPrefs.putString(getContext().getApplicationContext(), "is_user_logged_in", "true");
                    dialog.dismiss();
                    // Singpass logins bypass onLoginSuccess. They record PDPA acceptance and start
                    // MainActivity directly. change_pwd is "no" only when is_singpass is "yes", so
                    // fromSingpass alone sets it to "yes".
                    if (fromSingpass || EncryptedPrefs.getStringOrDefault(getContext(), "is_singpass").equalsIgnoreCase("yes")) {
                        EncryptedPrefs.putString(getContext().getApplicationContext(), "pdpaAccept", "true");

                        if (EncryptedPrefs.getStringOrDefault(getContext(), "is_singpass").equalsIgnoreCase("yes")) {
                            EncryptedPrefs.putString(getActivity(), "change_pwd", "no");
                        } else {
                            EncryptedPrefs.putString(getActivity(), "change_pwd", "yes");
                        }

                        Intent i = new Intent(getActivity(), MainActivity.class);
                        i.putExtra("extraextra", new Gson().toJson(extraList));
                        i.putExtra("accessverify", new Gson().toJson(mobileUser));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                    } else {
                        // Password logins continue to the touch-login decision with the values
                        // this dialog received.
                        onLoginSuccess(currentState, memberId, password, encryptedPassword, verifyCode);
                    }
                } else {
                    AppUtils.showAlert(getContext(), "Alert", "Kindly accept this condition.", getLanguageText(LoginFragment.this).getCustomTranslation().getOk(), null);
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Closing the dialog returns to the form without logging in.
                dialog.dismiss();
                lv_login.setVisibility(View.VISIBLE);
            }
        });
        dialog.show();
    }

    private int dpToPx(int dp) {
        // The product is cast down. At density 2.75, 15 dp gives 41.25, cast to 41 px.
        float density = getResources().getDisplayMetrics().density;
        return (int) ((double) density * dp);
    }


    /**
     * The callback classes built in this file are not imported, so they sit in this package and
     * can use these package-private static accessors to private fields and methods.
     */
    static Context getAppContext(LoginFragment loginFragment) {
        return loginFragment.appContext;
    }

    static String getPdpaAccept(LoginFragment loginFragment) {
        return loginFragment.pdpaAccepted;
    }

    static String getLoginAs(LoginFragment loginFragment) {
        return loginFragment.loginAs;
    }

    static LanguageRetunObj getLanguageText(LoginFragment loginFragment) {
        return loginFragment.languageText;
    }

    static Runnable getPendingRunnable(LoginFragment loginFragment) {
        return loginFragment.pendingRunnable;
    }

    static Handler getHandler(LoginFragment loginFragment) {
        return loginFragment.handler;
    }

    static ArrayList getMemberList(LoginFragment loginFragment) {
        return loginFragment.memberList;
    }


    static void setLoginAs(LoginFragment loginFragment, String str) {
        loginFragment.loginAs = str;
    }


    static void setLoginAttempts(LoginFragment loginFragment, int i) {
        loginFragment.loginAttempts = i;
    }

    static void setPendingRunnable(LoginFragment loginFragment, Runnable runnable) {
        loginFragment.pendingRunnable = runnable;
    }

    static MultiCardReturnObj getMultiCardResult(LoginFragment loginFragment) {
        return loginFragment.multiCardResult;
    }

    static void setMultiCardResult(LoginFragment loginFragment, MultiCardReturnObj multiCardReturnObj) {
        loginFragment.multiCardResult = multiCardReturnObj;
    }

    /**
     * Parameters arrive in startAppSkinRequest's order: password, then encryptedPassword, then
     * memberId.
     */
    static void invokeStartLoginFlow(LoginFragment loginFragment, String password, String encryptedPassword, String memberId, int type, String verifyCode, String companyId, MobileUserInfo userInfo) {
        loginFragment.startAppSkinRequest(password, encryptedPassword, memberId, type, verifyCode, companyId, userInfo);
    }

    /**
     * Does the same as invokeStartMultiCardRequest below.
     */
    static void invokeMultiCardRequest(LoginFragment loginFragment, String memberId, String password, String encryptedPassword, int type, String verifyCode, String companyId, MobileUserInfo userInfo, AppThemeObj themeObj) {
        loginFragment.startMultiCardRequest(memberId, password, encryptedPassword, type, verifyCode, companyId, userInfo, themeObj);
    }

    static void invokeSignInRtm(LoginFragment loginFragment, String accountId) {
        loginFragment.signInRtm(accountId);
    }

    static void invokeShowHtmlDialog(LoginFragment loginFragment, String message) {
        loginFragment.showHtmlDialog(message);
    }

    static void invokeShowLoginAsDialog(LoginFragment loginFragment) {
        loginFragment.showLoginAsDialog();
    }

    static void invokeShowPdpaDialog(LoginFragment loginFragment, Context context, String statement, int currentState, String memberId, String password, String encryptedPassword, String verifyCode, boolean fromSingpass) {
        loginFragment.showPdpaDialog(context, statement, currentState, memberId, password, encryptedPassword, verifyCode, fromSingpass);
    }

    static void invokeStartMultiCardRequest(LoginFragment loginFragment, String memberId, String password, String encryptedPassword, int type, String verifyCode, String companyId, MobileUserInfo userInfo, AppThemeObj themeObj) {
        loginFragment.startMultiCardRequest(memberId, password, encryptedPassword, type, verifyCode, companyId, userInfo, themeObj);
    }

    /**
     * Instance variant that forwards straight to startMembersV2Request with the same argument
     * order.
     */
    void startMemberListV2Request(String memberId, String password, String encryptedPassword, int type, String verifyCode, String companyId, MobileUserInfo userInfo, List pendingList, AppThemeObj apptheme) {
        startMembersV2Request(memberId, password, encryptedPassword, type, verifyCode, companyId, userInfo, pendingList, apptheme);
    }

    /**
     * Does the same as invokeSignInRtm.
     */
    static void invokeFetchAccountToken(LoginFragment loginFragment, String accountId) {
        loginFragment.signInRtm(accountId);
    }

    /**
     * Does the same as invokeShowPdpaDialog.
     */
    static void invokePdpaDialog(LoginFragment loginFragment, Context context, String statement, int currentState, String memberId, String password, String encryptedPassword, String verifyCode, boolean fromSingpass) {
        loginFragment.showPdpaDialog(context, statement, currentState, memberId, password, encryptedPassword, verifyCode, fromSingpass);
    }

    static void invokeShowInfoDialog(LoginFragment loginFragment) {
        loginFragment.showInfoDialog();
    }

    static void invokeShowUpdateDialog(LoginFragment loginFragment, boolean forceUpdate, String url) {
        loginFragment.showUpdateDialog(forceUpdate, url);
    }
}
