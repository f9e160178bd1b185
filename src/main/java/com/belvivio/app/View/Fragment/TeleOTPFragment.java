/*
 * Runs the one-time-code screen: it shows a masked phone number, counts down 90 seconds, and lets
 * the user submit a six-digit code or ask for a new one. A submitted code goes to verifyOtp; on an
 * "Active OTP" reply, onOtpVerified stops the timer and passes the user object parsed from the
 * arguments to saveFullerUserInfo. When that save succeeds it calls getFullerUserInfo, which
 * replaces this fragment with the personal-details or dashboard screen. Resend goes through
 * requestOtp, and only a 201 reply restarts the countdown. One progress dialog, created on first
 * use, is shared by every network call, and the parsed language object supplies the labels and
 * most alert texts, so loadLanguage must run before any of them.
 */
package com.belvivio.app.View.Fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvivio.app.Model.FulerUserReturnObj;
import com.belvivio.app.Model.FullerUser;
import com.belvivio.app.Model.LFUserInfoReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.TeleMedOTP;
import com.belvivio.app.Model.TeleVerifyOTPReturnObj;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.OtpView;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.AppUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeleOTPFragment extends Fragment {
    /**
     * Created lazily by whichever network call runs first and then reused; each callback dismisses
     * it, and onDestroyView dismisses it if it is still showing.
     */
    private ProgressDialog progressDialog;
    @BindView(R.id.txt_countdown)
    TextView txtCountdown;
    @BindView(R.id.editInputCode)
    OtpView editInputCode;
    @BindView(R.id.txt_Resend)
    TextView txtResend;
    @BindView(R.id.fm_SubmitOTP)
    Button fmSubmitOTP;
    @BindView(R.id.fm_ResendOTP)
    Button fmResendOTP;
    @BindView(R.id.fm_TryAgain)
    Button fmTryAgain;
    @BindView(R.id.ln_OTPIncorrect)
    LinearLayout lnOTPIncorrect;
    @BindView(R.id.ln_OTPField)
    LinearLayout lnOTPField;
    @BindView(R.id.txt_otpNum)
    TextView txtOTPNum;
    @BindView(R.id.txt_Cancel)
    TextView txtCancel;
    @BindView(R.id.txt_otpTitle)
    TextView txtOTPTitle;
    @BindView(R.id.txt_otpSub)
    TextView txtOTPSub;
    @BindView(R.id.txt_incorrectTitle)
    TextView txtIncorrectTitle;
    @BindView(R.id.txt_incorrectSub)
    TextView txtIncorrectSub;
    String languageCode = "";
    int languageResId = 0;
    String languageJson = "";
    /**
     * Parsed translation tree. It is null until loadLanguage runs in onCreateView, and every alert
     * path reads it.
     */
    LanguageRetunObj language;
    /**
     * Read from encrypted prefs in onCreateView and sent with both the save call and the fetch
     * call for the user record.
     */
    String accountToken;
    List accountList = new ArrayList<>();
    /**
     * Holds a single live timer. Every place that starts a timer cancels the old one first, so two
     * timers never write to the same countdown label.
     */
    CountDownTimer countDownTimer = null;
    /**
     * tokenId, countryCode, mobileNo and emailAddr come from the arguments and are reused
     * unchanged for each resend and each verification.
     */
    private String tokenId = "";
    private String countryCode = "";
    private String mobileNo = "";
    private String emailAddr = "";
    private String fullerUserJson = "";
    /**
     * Not read here; it is passed on to whichever screen follows.
     */
    private String lfMember = "";
    /**
     * Built from the fullerUser JSON argument. It is the body sent to saveFullerUserInfo once the
     * code is verified, and it stays null when there are no arguments.
     */
    private FullerUser fullerUser = null;

    public TeleOTPFragment() {

    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState ) {

        View v = inflater.inflate(R.layout.leafy_fragment_otp_teleconsultation, container, false);
        // Binding must come before loadLanguage, because that method writes text into the bound
        // views.
        ButterKnife.bind(this, v);
        loadLanguage();
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        final RealmManager realmManager = RealmManager.getInstance();
        accountList.addAll(realmManager.getMemberList());
        accountToken = EncryptedPrefs.getStringOrDefault(getActivity(),"accountToken");

        // Without arguments, every contact field keeps its initial empty value and fullerUser
        // stays null.
        Bundle bundle = getArguments();
        if (bundle !=null)
        {
            tokenId = bundle.getString("tokenID");
            countryCode = bundle.getString("countryCode");
            mobileNo = bundle.getString("mobileNo");
            emailAddr = bundle.getString("emailAddr");
            fullerUserJson = bundle.getString("fullerUser");
            lfMember = bundle.getString("lfMember");
            fullerUser = new Gson().fromJson(fullerUserJson,FullerUser.class);
        }

        fmSubmitOTP.setOnClickListener(this::onSubmitClick);
        fmTryAgain.setOnClickListener(this::onTryAgainClick);
        fmResendOTP.setOnClickListener(this::onResendButtonClick);
        txtCancel.setOnClickListener(this::onCancelClick);
        txtResend.setOnClickListener(this::onResendTextClick);

        // The fragment instance can outlive its view, so a timer left from an earlier view is
        // cancelled before the new one starts.
        if (countDownTimer!=null)
        {
            countDownTimer.cancel();
        }

        // 90000 ms with 1000 ms ticks. The label is minutes and the leftover seconds padded to two
        // digits, so 65000 ms reads "1:05".
        countDownTimer = new CountDownTimer(90000, 1000) {
            public void onTick(long millisUntilFinished) {
                txtCountdown.setText("OTP Expires in " + String.format("%d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

                // Resend becomes available when the seconds part reaches 30
                if (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)) == 30) {
                    enableResend();
                }
            }

            // At zero the code counts as expired. Submit and the Resend link are hidden, so the
            // Resend button is the only way forward.
            public void onFinish() {
                txtCountdown.setText("OTP Expired");
                txtCountdown.setVisibility(View.VISIBLE);
                disableResend();
                txtResend.setVisibility(View.GONE);
                fmSubmitOTP.setVisibility(View.GONE);
                fmResendOTP.setVisibility(View.VISIBLE);
            }
        }.start();

        // Focuses the code field so the keyboard is up when the screen appears.
        showKeyboard(editInputCode);
        return v;
    }

    @Override
    public void onDestroyView(){
        // Stops the timer and closes the dialog when the view goes, so no later tick writes to
        // labels that are no longer shown.
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView, so the underline covers the translated Resend text that
        // loadLanguage already set.
        SpannableString content = new SpannableString(txtResend.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        txtResend.setText(content);

        // Show only the last three digits of the mobile number
        String displayMobile = mobileNo.substring(mobileNo.length() - 3);
        // For mobileNo "91234567" and countryCode "65", the head "91234" becomes "*****" and the
        // label reads "+65*****567".
        String displayCode = mobileNo.substring(0, mobileNo.length() - 3).replaceAll("[0-9]", "*");
        txtOTPNum.setText("+" + countryCode + displayCode + displayMobile);

        // Both start disabled: Submit waits for input, and Resend waits for the countdown to reach
        // its threshold.
        disableSubmit();
        disableResend();
        editInputCode.addTextChangedListener(otpTextWatcher);
    }

    /**
     * Enables Submit as soon as the field holds any character and disables it again when the field
     * is emptied; the six-digit length is only checked on click.
     */
    private final TextWatcher otpTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            if (editInputCode.getText().toString().length() == 0) {
                disableSubmit();
            } else {
                enableSubmit();
            }
        }
    };

    /**
     * Posts the user object with the stored key and the account token. A body code of SUC_200
     * moves on to getFullerUserInfo, any other code shows the server's own message, and a non-2xx
     * status shows the localized no-server alert.
     */
    private void saveFullerUserInfo(FullerUser body) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        ApiService apiService = RetrofitHelper.getFullertonRetrofit().create(ApiService.class);
        Call<FulerUserReturnObj> callSyncObj = apiService.saveFullerUserInfo(body, "CLIENT_IHP", EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"), accountToken);
        callSyncObj.enqueue(new Callback<FulerUserReturnObj>() {

            @Override
            public void onResponse(@NonNull Call<FulerUserReturnObj> call, @NonNull Response<FulerUserReturnObj> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {

                    if (response.body().getCode().equals("SUC_200"))
                    {
                        getFullerUserInfo(accountToken);
                    }else
                    {
                        String errString =  response.body().getMessage();
                        AppUtils.showErrorAlert(getContext(),"", errString, language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    String errString = language.getAlerts().getNoserver();
                    AppUtils.showErrorAlert(getContext(),"", errString, language.getCustomTranslation().getOk(), null);
                }
            }
            @Override
            public void onFailure(@NonNull Call<FulerUserReturnObj> call, @NonNull Throwable t) {
                // A network or conversion failure also ends with the no-server alert, and the user
                // stays on this screen.
                progressDialog.dismiss();

                String errString =  language.getAlerts().getNoserver();
                AppUtils.showErrorAlert(getContext(),"", errString, language.getCustomTranslation().getOk(), null);

                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Picks a bundled JSON file by the stored code (SCN, TCN, MAY or TA) and falls back to
     * lang_enus for any other value. It parses the file into language and then fills the labels
     * from it.
     */
    private void loadLanguage() {
        languageCode = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");

        if (languageCode.equals("SCN")) {
            languageResId = R.raw.lang_scn;
        } else if (languageCode.equals("TCN")) {
            languageResId = R.raw.lang_tcn;
        } else if (languageCode.equals("MAY")) {
            languageResId = R.raw.lang_may;
        } else if (languageCode.equals("TA")) {
            languageResId = R.raw.lang_ta;
        } else {
            languageResId = R.raw.lang_enus;
        }

        InputStream inputStream = getResources().openRawResource(languageResId);
        languageJson = StreamUtils.readStreamToString(inputStream);
        Gson gson = new Gson();
        language = gson.fromJson(languageJson, LanguageRetunObj.class);

        // The texts for the entry panel and the incorrect-code panel are both set here, so
        // switching between the panels later needs no text changes.
        editInputCode.setHint(language.getTelemed().getEnterOTP());
        txtOTPTitle.setText(language.getTelemed().getTeleRegistration());
        txtOTPSub.setText(language.getTelemed().getTeleOTPMessage());
        txtIncorrectTitle.setText(language.getTelemed().getIncorrectOTP());
        txtIncorrectSub.setText(language.getTelemed().getTeleOTPInvalid());

        txtResend.setText(language.getTelemed().getResendOTP());
        txtCancel.setText(language.getTelemed().getCancelButton());
        fmSubmitOTP.setText(language.getTelemed().getSubmit());
        fmTryAgain.setText(language.getTelemed().getTryAgain());
        fmResendOTP.setText(language.getTelemed().getResendOTP());
        fmSubmitOTP.setText(language.getTelemed().getSubmit());

    }

    /**
     * Hides the Resend link and greys it out. It is called at start, on expiry and after each
     * restart.
     */
    private void disableResend() {
        txtResend.setVisibility(View.GONE);
        txtResend.setTextColor(Color.parseColor("#858585"));
        txtResend.setEnabled(false);
    }

    private void disableSubmit() {
        fmSubmitOTP.setBackgroundResource(R.drawable.btncircleshapedisable);
        fmSubmitOTP.setEnabled(false);
    }

    /**
     * Called from onTick when the seconds part equals 30; for example, 30500 ms gives 0 minutes
     * and 30 seconds.
     */
    private void enableResend() {
        txtResend.setVisibility(View.VISIBLE);
        txtResend.setEnabled(true);
        txtResend.setTextColor(Color.parseColor("#002855"));
    }

    private void enableSubmit() {
        fmSubmitOTP.setEnabled(true);
        fmSubmitOTP.setBackgroundResource(R.drawable.btncircleshape);
    }

    /**
     * Fetches the stored user record for the account token and routes on its contents. An empty
     * record leads to the personal-details screen, and any other record is handed to the
     * dashboard.
     */
    private void getFullerUserInfo(String accountToken) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        ApiService apiService = RetrofitHelper.getFullertonRetrofit().create(ApiService.class);
        Call<LFUserInfoReturnObj> callSyncObj = apiService.getFullerUserInfo(EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"),"CLIENT_IHP",accountToken);
        callSyncObj.enqueue(new Callback<LFUserInfoReturnObj>() {

            @Override
            public void onResponse(@NonNull Call<LFUserInfoReturnObj> call, @NonNull Response<LFUserInfoReturnObj> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {

                    if (response.body().getCode().equals("SUC_200"))
                    {
                        // No user data yet: continue to personal details, else to the dashboard
                        if(response.body().toString().contains("data=null"))
                        {
                            Bundle bundle = new Bundle();
                            bundle.putString("lfMember", lfMember);
                            replaceFragment(new TelePersonalFragment(),bundle);
                        }else
                        {
                            // The data is turned back into JSON because the Bundle carries it as a
                            // string.
                            String userJson = new Gson().toJson(response.body().getData());
                            Bundle bundle = new Bundle();
                            bundle.putString("userData", userJson);
                            bundle.putString("lfMember", lfMember);
                            replaceFragment(new TeleDashboardFragment(),bundle);
                        }

                    }else
                    {
                        String errString =  response.body().getMessage();
                        AppUtils.showErrorAlert(getContext(),"", errString, language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    String errString = language.getAlerts().getNoserver();
                    AppUtils.showErrorAlert(getContext(),"", errString, language.getCustomTranslation().getOk(), null);
                }
            }
            @Override
            public void onFailure(@NonNull Call<LFUserInfoReturnObj> call, @NonNull Throwable t) {
                progressDialog.dismiss();

                String errString =  language.getAlerts().getNoserver();
                AppUtils.showErrorAlert(getContext(),"", errString, language.getCustomTranslation().getOk(), null);

                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Stops the timer, then uses the top back-stack entry's id to pop that entry and everything
     * above it, which uncovers the screen beneath.
     */
    private void closeScreen() {
        if(countDownTimer!=null)
        {
            countDownTimer.cancel();
        }

        FragmentManager fm = getFragmentManager();
        // With three entries the index is 2, and the id of that top entry is the one popped
        // inclusively.
        int lastEntryIndex = fm.getBackStackEntryCount() - 1;
        FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(lastEntryIndex);
        int lastEntryId = backEntry.getId();
        fm.popBackStack(lastEntryId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * The checks run in order: non-empty, then exactly six characters, then network. Only when all
     * pass does verifyOtp run. For example, "12345" passes the first check and stops at the "valid
     * code" toast.
     */
    private void onSubmitClick(View view) {
        if (isCodeEntered()) {
            if (editInputCode.getText().length() == 6) {
                if (AppUtils.isNetworkAvailable(getContext())) {
                    verifyOtp(tokenId, editInputCode.getText().toString());
                } else {
                    Toast.makeText(getActivity(), language.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(getContext(), "Please enter valid code", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Switches from the incorrect-code panel back to entry, leaving the typed code and the running
     * timer as they are.
     */
    private void onTryAgainClick(View view) {
        lnOTPField.setVisibility(View.VISIBLE);
        lnOTPIncorrect.setVisibility(View.GONE);
        fmSubmitOTP.setVisibility(View.VISIBLE);
        fmTryAgain.setVisibility(View.GONE);
    }

    /**
     * The Resend button and the Resend link both call requestOtp with the same stored arguments.
     */
    private void onResendButtonClick(View view) {
        requestOtp(tokenId, countryCode, mobileNo, emailAddr);
    }

    private void onCancelClick(View view) {
        closeScreen();
    }

    private void onResendTextClick(View view) {
        requestOtp(tokenId, countryCode, mobileNo, emailAddr);
    }

    /**
     * Runs only after a 201 from requestOtp. It starts a fresh 90-second timer with the same tick
     * and finish handling as onCreateView, clears the old code and returns the controls to their
     * entry state.
     */
    private void restartCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }


        countDownTimer = new CountDownTimer(90000, 1000) {
            public void onTick(long millisUntilFinished) {
                txtCountdown.setText("OTP Expires in " + String.format("%d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

                if (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)) == 30) {
                    enableResend();
                }
            }

            public void onFinish() {
                txtCountdown.setText("OTP Expired");
                txtCountdown.setVisibility(View.VISIBLE);
                disableResend();
                txtResend.setVisibility(View.GONE);
                fmSubmitOTP.setVisibility(View.GONE);
                fmResendOTP.setVisibility(View.VISIBLE);
            }
        }.start();

        // Clearing the text fires the watcher, which disables Submit; the explicit disableSubmit
        // below covers the case where the field was already empty.
        if (!editInputCode.getText().toString().isEmpty()) {
            editInputCode.setText("");
        }

        disableSubmit();
        disableResend();
        // Undoes the expiry layout from onFinish: Submit comes back and the Resend button is
        // hidden.
        fmSubmitOTP.setVisibility(View.VISIBLE);
        fmResendOTP.setVisibility(View.GONE);
    }

    /**
     * Replaces the content of fl_container without adding to the back stack, so this transaction
     * leaves no entry that leads back to this screen.
     */
    private void replaceFragment(Fragment fragment, Bundle bundle) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        fragment.setArguments(bundle);
        fm.beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    private void showKeyboard(View view) {
        // The soft-input mode changes only when the view actually takes focus.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Asks for a new code for the same token, contact and country. Only a 2xx response whose
     * status is exactly 201 counts as sent; a plain 200 takes the error path.
     */
    private void requestOtp(String tokenID, String countryCode, String mobileNo, String emailAddr) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        ApiService apiService = RetrofitHelper.getMfaRetrofit().create(ApiService.class);
        Call callObj = apiService.getOTP(new TeleMedOTP(emailAddr,mobileNo,countryCode,tokenID));
        callObj.enqueue(new Callback() {

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.code() == 201) {
                    restartCountdown();
                } else {
                    String errString = language.getAlerts().getNoserver();

                    // 401 and 501 get fixed English texts, and every other failing status keeps
                    // the localized no-server message.
                    if (response.code() == 401)
                    {
                        errString = "There is a problem in parameters";
                    }else if (response.code() == 501)
                    {
                        errString = "Internal Server Error. Please Contact your Administrator";
                    }

                    AppUtils.showErrorAlert(getContext(),"", errString, language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                progressDialog.dismiss();

                String errString =  language.getAlerts().getNoserver();
                AppUtils.showErrorAlert(getContext(),"", errString, language.getCustomTranslation().getOk(), null);

                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Stops the timer before the save and fetch calls so that an expiry cannot hide Submit and
     * show Resend while they run.
     */
    private void onOtpVerified(FullerUser body) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        saveFullerUserInfo(body);

    }

    /**
     * Checks the code against the token. Success needs status 200 and the body message "Active
     * OTP"; any other message, any other status or a failed call shows the incorrect-code panel
     * with Try Again in place of Submit.
     */
    private void verifyOtp(String tokenID, String code) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        ApiService apiService = RetrofitHelper.getMfaRetrofit().create(ApiService.class);
        Call<TeleVerifyOTPReturnObj> callObj = apiService.getChronicVerifyOTP(tokenID,code);
        callObj.enqueue(new Callback<TeleVerifyOTPReturnObj>() {
            @Override
            public void onResponse(@NonNull Call<TeleVerifyOTPReturnObj> call, @NonNull Response<TeleVerifyOTPReturnObj> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    progressDialog.dismiss();
                    if(response.body().getMessage().equals("Active OTP"))
                    {
                        onOtpVerified(fullerUser);
                    }else
                    {
                        lnOTPField.setVisibility(View.GONE);
                        lnOTPIncorrect.setVisibility(View.VISIBLE);
                        fmSubmitOTP.setVisibility(View.GONE);
                        fmTryAgain.setVisibility(View.VISIBLE);
                    }
                } else {
                    progressDialog.dismiss();
                    lnOTPField.setVisibility(View.GONE);
                    lnOTPIncorrect.setVisibility(View.VISIBLE);
                    fmSubmitOTP.setVisibility(View.GONE);
                    fmTryAgain.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<TeleVerifyOTPReturnObj> call, @NonNull Throwable t) {
                progressDialog.dismiss();

                lnOTPField.setVisibility(View.GONE);
                lnOTPIncorrect.setVisibility(View.VISIBLE);
                fmSubmitOTP.setVisibility(View.GONE);
                fmTryAgain.setVisibility(View.VISIBLE);

                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Sets or clears the field error as a side effect, so an earlier error disappears once text is
     * present at submit.
     */
    private boolean isCodeEntered() {
        boolean valid = true;

        if (editInputCode.getText().toString().isEmpty()) {
            editInputCode.setError(language.getError().getErrorRequired());
            valid = false;
        } else {
            editInputCode.setError(null);
        }

        return valid;
    }
}
