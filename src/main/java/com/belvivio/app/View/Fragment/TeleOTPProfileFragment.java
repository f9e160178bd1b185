/*
 * Runs a one-time-code check before a member profile is added. The fragment reads a token, country
 * code, phone number, email and a serialized FullerUser from its arguments, shows the masked
 * number and a 90-second countdown, and sends the typed code to the tele client. When the reply
 * message is "Active OTP", it saves the user through the Fuller client, then fetches that
 * account's info and replaces itself with TeleProfileFragment carrying the result. Resend asks for
 * a new code and restarts the countdown, and cancel stops the timer and pops the back stack. One
 * lazily created progressDialog is shared by all four requests, and each callback dismisses it
 * before showing results.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import android.annotation.SuppressLint;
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
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Model.FulerUserReturnObj;
import com.belvivio.app.Model.FullerUser;
import com.belvivio.app.Model.LFUserInfoReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.TeleMedOTP;
import com.belvivio.app.Model.TeleVerifyOTPReturnObj;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.OtpView;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;

public class TeleOTPProfileFragment extends Fragment {
    @BindView(R.id.editInputCode)
    OtpView editInputCode;
    @BindView(R.id.lnOTPField)
    LinearLayout lnOTPField;
    @BindView(R.id.lnOTPIncorrect)
    LinearLayout lnOTPIncorrect;
    @BindView(R.id.txtOTPTitle)
    TextView txtOTPTitle;
    @BindView(R.id.txtOTPSub)
    TextView txtOTPSub;
    @BindView(R.id.txtIncorrectTitle)
    TextView txtIncorrectTitle;
    @BindView(R.id.txtIncorrectSub)
    TextView txtIncorrectSub;
    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.txtCountdown)
    TextView txtCountdown;
    @BindView(R.id.txtResend)
    TextView txtResend;
    @BindView(R.id.txtOTPNum)
    TextView txtOTPNum;
    @BindView(R.id.fmSubmitOTP)
    Button fmSubmitOTP;
    @BindView(R.id.fmTryAgain)
    Button fmTryAgain;
    @BindView(R.id.fmResendOTP)
    Button fmResendOTP;
    // Params
    private String tokenId = "", countryCode = "", mobileNo = "", emailAddr = "", fullerUserJson = "";
    /**
     * Not used in this class; it is passed on as the "lfMember" argument of TeleProfileFragment
     * once the account info has been fetched.
     */
    private String lfMember = "";
    /**
     * Deserialized from the "fullerUser" argument JSON in onCreateView and sent as the request
     * body of saveFullerUserInfo; it stays null when the fragment has no arguments.
     */
    private FullerUser fullerUser = null;
    // Language
    LanguageRetunObj translation;
    /**
     * Language code read from EncryptedPrefs under "LanguagePrefKey"; applyLanguage maps it to
     * languageResId and parses that raw JSON into translation, which every alert and error text
     * below reads.
     */
    String language;
    String languageJson;
    int languageResId;
    /**
     * Created on the first network call and reused by later ones; onDestroyView dismisses it if it
     * is still showing.
     */
    ProgressDialog progressDialog;
    List fullerList = new ArrayList();
    /**
     * Read from EncryptedPrefs in onCreateView and sent with both Fuller client calls, the save
     * and the fetch.
     */
    String accountToken = "";
    // Timer
    CountDownTimer otpTimer = null;

    public TeleOTPProfileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_tele_otpprofile, container, false);
        // Binding must come before applyLanguage, which writes into the bound views.
        ButterKnife.bind(this, rootView);
        // Language
        applyLanguage();
        // ADJUST_PAN pans the window so the focused code field stays visible above the soft
        // keyboard instead of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        RealmManager realmManager = RealmManager.getInstance();
        // Loads the member list from RealmManager into fullerList.
        fullerList.addAll(realmManager.getMemberList());
        accountToken = EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken");
        // Params
        Bundle arguments = this.getArguments();
        // Without arguments, the string params keep their "" defaults and fullerUser stays null.
        if (arguments != null) {
            tokenId = arguments.getString("tokenID");
            countryCode = arguments.getString("countryCode");
            mobileNo = arguments.getString("mobileNo");
            emailAddr = arguments.getString("emailAddr");
            fullerUserJson = arguments.getString("fullerUser");
            lfMember = arguments.getString("lfMember");
            // de-serialize the user object
            Gson gson = new Gson();
            fullerUser = gson.fromJson(fullerUserJson, FullerUser.class);
        }
        // Listeners
        fmSubmitOTP.setOnClickListener(this::submitOtp);
        fmTryAgain.setOnClickListener(this::showOtpField);
        fmResendOTP.setOnClickListener(this::resendOtp);
        txtCancel.setOnClickListener(this::cancelOtp);
        txtResend.setOnClickListener(this::resendOtpFromLink);
        // Timer
        // Stop first if already started
        if (otpTimer != null) {
            otpTimer.cancel();
        }
        // Start a new one
        otpTimer = new CountDownTimer(90000, 1000) {
            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {
                // Shows minutes and the seconds left in the current minute; for 75000 ms,
                // toMinutes gives 1 and toSeconds gives 75 - 60 = 15, so the text reads "OTP
                // Expires in 1:15".
                txtCountdown.setText("OTP Expires in " + String.format("%d:%02d", MILLISECONDS.toMinutes(millisUntilFinished), MILLISECONDS.toSeconds(millisUntilFinished) - MINUTES.toSeconds(MILLISECONDS.toMinutes(millisUntilFinished))));// set seconds remaining

                // This is the seconds part only, not the total, so the check below matches at 1:30
                // as well as 0:30; for 30500 ms, toSeconds gives 30 and toMinutes gives 0, so
                // enableResend runs.
                long remainingSeconds = MILLISECONDS.toSeconds(millisUntilFinished) - MINUTES.toSeconds(MILLISECONDS.toMinutes(millisUntilFinished));
                if (remainingSeconds == 30) {
                    enableResend();
                }
            }

            @Override
            public void onFinish() {
                // On expiry, the resend link is hidden and the Submit button is swapped for the
                // Resend button, so the only way forward is requesting a new code.
                txtCountdown.setText("OTP Expired");
                txtCountdown.setVisibility(View.VISIBLE);
                disableResend();
                txtResend.setVisibility(View.GONE);
                fmSubmitOTP.setVisibility(View.GONE);
                fmResendOTP.setVisibility(View.VISIBLE);
            }
        }.start();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops later ticks from writing into views of a destroyed layout, and
        // dismissing the dialog keeps it from outliving its window.
        super.onDestroyView();
        if (otpTimer != null) {
            otpTimer.cancel();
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
        // Underline the resend link
        SpannableString content = new SpannableString(txtResend.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        txtResend.setText(content);
        // Get the last numbers and replace only the first few numbers with * - e.g. +65****7890
        String lastThree = this.mobileNo.substring(this.mobileNo.length() - 3);
        // Only digits are replaced, so any non-digit characters in the prefix stay visible.
        String maskedNo = this.mobileNo.substring(0, this.mobileNo.length() - 3).replaceAll("[0-9]", "*");
        this.txtOTPNum.setText("+" + this.countryCode + maskedNo + lastThree);
        // Set default button state
        disableSubmit();
        // Disabled resend first
        disableResend();
        // Add listeners
        editInputCode.addTextChangedListener(otpTextWatcher);
    }

    /**
     * Second step after a verified code: it posts fullerUser with "CLIENT_IHP", the secure key and
     * accountToken. A "SUC_200" code moves on to fetchFullerUserInfo, any other code shows the
     * server's own message, and an HTTP error or transport failure shows the translated no-server
     * alert.
     */
    private void saveFullerUser() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        ApiService pingService = RetrofitHelper.getFullerClient().create(ApiService.class);
        Call<FulerUserReturnObj> call = pingService.saveFullerUserInfo(fullerUser, "CLIENT_IHP", EncryptedPrefs.getSecureString(getContext(), "LIVEFULLER_KEY"), accountToken);
        call.enqueue(new Callback<FulerUserReturnObj>() {
            @Override
            public void onResponse(@NonNull Call<FulerUserReturnObj> call, @NonNull Response<FulerUserReturnObj> response) {
                // Dismissed here so fetchFullerUserInfo can show the same dialog again.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getCode().equals("SUC_200")) {
                        // success, fetch the fuller user account
                        fetchFullerUserInfo();
                    } else {
                        String responseMessage = response.body().getMessage();
                        AppUtils.showAlertDialog(getContext(), "", responseMessage, translation.getCustomTranslation().getOk(), null);
                    }
                } else {
                    AppUtils.showAlertDialog(getContext(), "", translation.getAlerts().getNoserver(), translation.getCustomTranslation().getOk(), null);

                }
            }

            @Override
            public void onFailure(@NonNull Call<FulerUserReturnObj> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                AppUtils.showAlertDialog(getContext(), "", translation.getAlerts().getNoserver(), translation.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Maps the stored code to a raw JSON file: "SCN", "TCN", "MAY" and "TA" have their own files,
     * and any other value, including "", falls back to English. It must run before any code reads
     * translation.
     */
    private void applyLanguage() {
        language = EncryptedPrefs.getString(this.getActivity().getApplicationContext(), "LanguagePrefKey");
        if (language.equals("SCN")) {
            languageResId = R.raw.scn;
        } else if (language.equals("TCN")) {
            languageResId = R.raw.tcn;
        } else if (language.equals("MAY")) {
            languageResId = R.raw.may;
        } else if (language.equals("TA")) {
            languageResId = R.raw.ta;
        } else {
            languageResId = R.raw.eng;
        }
        // The whole raw resource is read into one string and then parsed by Gson into
        // LanguageRetunObj.
        languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageResId));
        // Use GSON to deserialize Data
        translation = new Gson().fromJson(languageJson, LanguageRetunObj.class);
        editInputCode.setHint(translation.getTelemed().getEnterOTP());
        txtOTPTitle.setText(translation.getTelemed().getTeleRegistration());
        txtOTPSub.setText(translation.getTelemed().getTeleOTPMessage());
        txtIncorrectTitle.setText(translation.getTelemed().getIncorrectOTP());
        txtIncorrectSub.setText(translation.getTelemed().getTeleOTPInvalid());
        txtResend.setText(translation.getTelemed().getResendOTP());
        txtCancel.setText(translation.getTelemed().getCancelButton());
        fmSubmitOTP.setText(translation.getTelemed().getSubmit());
        fmTryAgain.setText(translation.getTelemed().getTryAgain());
        fmResendOTP.setText(translation.getTelemed().getResendOTP());
        fmSubmitOTP.setText(translation.getTelemed().getSubmit());
    }

    /**
     * Third step: it fetches the account info using the same key, client id and accountToken as
     * the save. On "SUC_200" it re-serializes the response data to JSON and hands it to
     * TeleProfileFragment as "userData", with pageType "otp".
     */
    private void fetchFullerUserInfo() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        ApiService pingService = RetrofitHelper.getFullerClient().create(ApiService.class);
        Call<LFUserInfoReturnObj> call = pingService.getFullerUserInfo(EncryptedPrefs.getSecureString(getContext(), "LIVEFULLER_KEY"), "CLIENT_IHP", accountToken);
        call.enqueue(new Callback<LFUserInfoReturnObj>() {
            @Override
            public void onResponse(@NonNull Call<LFUserInfoReturnObj> call, @NonNull Response<LFUserInfoReturnObj> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getCode().equals("SUC_200")) {
                        // Serialize the response data to JSON
                        Gson gson = new Gson();
                        String userJson = gson.toJson(response.body().getData());
                        // Go to Profile update fragment
                        Bundle args = new Bundle();
                        args.putString("userData", userJson);
                        args.putString("pageType", "otp");
                        args.putString("lfMember", lfMember);
                        Fragment someFragment = new TeleProfileFragment();
                        someFragment.setArguments(args);
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        // The transaction is never added to the back stack, so pressing Back from
                        // the profile screen does not undo this replace.
                        transaction.replace(R.id.content_frame, someFragment); // give your fragment container id in first parameter
                        transaction.commit();
                    } else {
                        String responseMessage = response.body().getMessage();
                        AppUtils.showAlertDialog(getContext(), "", responseMessage, translation.getCustomTranslation().getOk(), null);
                    }
                } else {
                    AppUtils.showAlertDialog(getContext(), "", translation.getAlerts().getNoserver(), translation.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<LFUserInfoReturnObj> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                AppUtils.showAlertDialog(getContext(), "", translation.getAlerts().getNoserver(), translation.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Stops the countdown, then pops the most recent back-stack entry inclusively; with an empty
     * back stack, getBackStackEntryAt(-1) throws.
     */
    private void goBack() {
        if (otpTimer != null) {
            otpTimer.cancel();
        }

        FragmentManager fm = getFragmentManager();
        fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * The background drawable is changed together with the enabled flag so the button's look
     * matches whether it accepts clicks.
     */
    private void enableSubmit() {
        fmSubmitOTP.setEnabled(true);
        fmSubmitOTP.setBackgroundResource(R.drawable.submit_primary);
    }

    private void disableSubmit() {
        fmSubmitOTP.setBackgroundResource(R.drawable.submit_disabled);
        fmSubmitOTP.setEnabled(false);
    }

    /**
     * The resend link becomes visible, clickable and coloured; the timer calls this when the
     * seconds part reaches 30.
     */
    private void enableResend() {
        txtResend.setVisibility(View.VISIBLE);
        txtResend.setEnabled(true);
        txtResend.setTextColor(Color.parseColor("#002855"));
    }

    /**
     * Hides the link as well as disabling it, so a greyed link is never actually shown.
     */
    private void disableResend() {
        txtResend.setVisibility(View.GONE);
        txtResend.setTextColor(Color.parseColor("#858585"));
        txtResend.setEnabled(false);
    }

    /**
     * Only tells empty from non-empty text; the exact length of 6 is checked later in submitOtp.
     */
    private final TextWatcher otpTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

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
     * Verifies only after three checks pass in order: the field is non-empty (validateInput shows
     * the error), exactly 6 characters are entered, and the network is available. Otherwise it
     * shows the matching message.
     */
    private void submitOtp(View view) {
        if (validateInput()) {
            if (editInputCode.getText().length() == 6) {
                if (AppUtils.isNetworkAvailable(getContext())) {
                    verifyOtp(tokenId, editInputCode.getText().toString());
                } else {
                    Toast.makeText(getActivity(), translation.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), "Please enter valid code", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reverses the incorrect-code layout that verifyOtp shows, bringing back the input and the
     * Submit button.
     */
    private void showOtpField(View view) {
        lnOTPField.setVisibility(View.VISIBLE);
        lnOTPIncorrect.setVisibility(View.GONE);
        fmSubmitOTP.setVisibility(View.VISIBLE);
        fmTryAgain.setVisibility(View.GONE);
    }

    /**
     * The Resend button and the resend link make the same request, using the params read from the
     * arguments.
     */
    private void resendOtp(View view) {
        requestOtp(tokenId, countryCode, mobileNo, emailAddr);
    }

    private void cancelOtp(View view) {
        goBack();
    }

    private void resendOtpFromLink(View view) {
        requestOtp(tokenId, countryCode, mobileNo, emailAddr);
    }

    /**
     * Called only after requestOtp gets HTTP 201. It restarts the 90-second timer and undoes the
     * expired state: it clears the code, disables Submit and the link, shows Submit and hides the
     * Resend button.
     */
    private void startCountdown() {
        // Stop first if already started
        if (otpTimer != null) {
            otpTimer.cancel();
        }
        // Start a new one
        otpTimer = new CountDownTimer(90000, 1000) {
            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {
                txtCountdown.setText("OTP Expires in " + String.format("%d:%02d", MILLISECONDS.toMinutes(millisUntilFinished), MILLISECONDS.toSeconds(millisUntilFinished) - MINUTES.toSeconds(MILLISECONDS.toMinutes(millisUntilFinished))));// set seconds remaining

                long remainingSeconds = MILLISECONDS.toSeconds(millisUntilFinished) - MINUTES.toSeconds(MILLISECONDS.toMinutes(millisUntilFinished));
                if (remainingSeconds == 30) {
                    enableResend();
                }
            }

            @Override
            public void onFinish() {
                txtCountdown.setText("OTP Expired");
                txtCountdown.setVisibility(View.VISIBLE);
                disableResend();
                txtResend.setVisibility(View.GONE);
                fmSubmitOTP.setVisibility(View.GONE);
                fmResendOTP.setVisibility(View.VISIBLE);
            }
        }.start();
        // Reset field state
        if (!editInputCode.getText().toString().isEmpty()) {
            editInputCode.setText("");
        }
        disableSubmit();
        disableResend();
        fmSubmitOTP.setVisibility(View.VISIBLE);
        fmResendOTP.setVisibility(View.GONE);
    }

    /**
     * Sends TeleMedOTP(emailAddr, mobileNo, countryCode, tokenId) through the tele client using a
     * raw Call, so the response body is not read. Only status 201 restarts the countdown; a 200,
     * although successful, shows an error alert.
     */
    private void requestOtp(String tokenId, String countryCode, String mobileNo, String emailAddr) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        ApiService pingService = RetrofitHelper.getTeleClient().create(ApiService.class);
        Call call = pingService.getOTP(new TeleMedOTP(emailAddr, mobileNo, countryCode, tokenId));
        call.enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                progressDialog.dismiss();
                // Starts from the translated no-server text; only 401 and 501 replace it with
                // fixed English messages.
                String errorMessage = translation.getAlerts().getNoserver();
                if (response.isSuccessful()) {
                    if (response.code() == 201) {
                        startCountdown();
                    } else {
                        // Get error message
                        if (response.code() == 401) {
                            errorMessage = "There is a problem in parameters";
                        } else if (response.code() == 501) {
                            errorMessage = "Internal Server Error. Please Contact your Administrator";
                        }
                        AppUtils.showAlertDialog(getContext(), "", errorMessage, translation.getCustomTranslation().getOk(), null);
                    }
                } else {
                    // Get error message
                    if (response.code() == 401) {
                        errorMessage = "There is a problem in parameters";
                    } else if (response.code() == 501) {
                        errorMessage = "Internal Server Error. Please Contact your Administrator";
                    }
                    AppUtils.showAlertDialog(getContext(), "", errorMessage, translation.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                progressDialog.dismiss();
                AppUtils.showAlertDialog(getContext(), "", translation.getAlerts().getNoserver(), translation.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends tokenId and the typed code. Only a 200 reply whose message is exactly "Active OTP"
     * continues to saveFullerUser; any other message, any error status and any transport failure
     * show the incorrect-code layout with Try Again.
     */
    private void verifyOtp(String tokenId, String otpCode) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        ApiService pingService = RetrofitHelper.getTeleClient().create(ApiService.class);
        Call<TeleVerifyOTPReturnObj> call = pingService.getChronicVerifyOTP(tokenId, otpCode);
        call.enqueue(new Callback<TeleVerifyOTPReturnObj>() {
            @Override
            public void onResponse(@NonNull Call<TeleVerifyOTPReturnObj> call, @NonNull Response<TeleVerifyOTPReturnObj> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    // Dismissed before saveFullerUser, which shows the same dialog again.
                    progressDialog.dismiss();

                    if (response.body().getMessage().equals("Active OTP")) {
                        // Add a new Member after verifying Tele-med user
                        saveFullerUser();
                    } else {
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

    /*========= validation =========*/

    private boolean validateInput() {
        // Sets the translated "required" error on an empty field and clears any earlier error once
        // text is present.
        boolean valid = true;
        if (editInputCode.getText().toString().isEmpty()) {
            editInputCode.setError(translation.getError().getErrorRequired());
            valid = false;
        } else {
            editInputCode.setError(null);
        }
        return valid;
    }
}
