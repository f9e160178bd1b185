/*
 * Shows a password-reset form that takes a user ID and a company ID, then asks the server to reset
 * the password. onCreateView binds the views and reads the stored member type before local data is
 * wiped. It then loads translated labels from a raw JSON file chosen by the saved language code.
 * Only after that does it attach the listeners, since they read the translations field. Next
 * starts grey and disabled and is switched on once both fields hold text; a tap sends the request
 * with a token obtained for the member type. Each server response shows an alert whose OK pops
 * back, while a connection failure shows an alert only.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Dialogs.TutorialDialog;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.MainActivity;

import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import helper.ActivityHelper;

public class ForgotPasswordFragment extends Fragment {
    /**
     * Parsed from the raw language file in applyLanguage. The text watchers, click handlers and
     * network callbacks all read it, so it must be set before onClick attaches them.
     */
    private LanguageRetunObj translations;
    public String loginMode = "LOGIN";
    /**
     * Raw resource picked in applyLanguage from the language code; any unrecognised code falls
     * through to the English file.
     */
    int languageResId;

    @BindView(R.id.txt_title_forgot)
    TextView txt_title_forgot;
    @BindView(R.id.text_input_layout_userId)
    TextView text_input_layout_userId;
    @BindView(R.id.etUserId)
    EditText etUserId;

    @BindView(R.id.txt_front_company)
    TextView txt_front_company;
    @BindView(R.id.etCompanyID)
    EditText etCompanyID;

    @BindView(R.id.txt_forgot_company)
    TextView txt_forgot_company;

    @BindView(R.id.tutorial_title)
    TextView tutorial_title;
    @BindView(R.id.tutorial_title_1)
    TextView tutorial_title_1;
    @BindView(R.id.tutorial_title_2)
    TextView tutorial_title_2;

    @BindView(R.id.tutorial_message)
    TextView tutorial_message;

    @BindView(R.id.tutorial_message_2_1)
    TextView tutorial_message_2_1;
    @BindView(R.id.tutorial_message_2_2)
    TextView tutorial_message_2_2;
    @BindView(R.id.tutorial_message_2_3)
    TextView tutorial_message_2_3;
    @BindView(R.id.tutorial_message_2_4)
    TextView tutorial_message_2_4;
    @BindView(R.id.tutorial_message_2_5)
    TextView tutorial_message_2_5;
    @BindView(R.id.tutorial_message_2_6)
    TextView tutorial_message_2_6;
    @BindView(R.id.tutorial_message_2_7)
    TextView tutorial_message_2_7;
    @BindView(R.id.tutorial_message_3)
    TextView tutorial_message_3;
    @BindView(R.id.tutorial_message_4)
    TextView tutorial_message_4;

    @BindView(R.id.txt_view_tutorial)
    TextView txt_view_tutorial;

    @BindView(R.id.backButton)
    Button backButton;
    @BindView(R.id.nextButton)
    Button nextButton;

    /**
     * userId and companyId take the field text only at the moment Next passes both empty checks.
     */
    String userId = "";
    String companyId = "";
    /**
     * Membertype of the last MobileUser seen by loadUserPref; it stays empty when no user is
     * stored, and it is passed to AppUtils.requestToken.
     */
    String memberType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forget_password, container, false);

        //bind view
        ButterKnife.bind(this, view);

        HomeFragment.isActive = false;
        MainActivity.sAppVisible = false;

        ActivityHelper.getInstance().setActivity(getActivity());

        // AllCaps upper-cases each typed or pasted character, so "ab12" is kept as "AB12"; the
        // length filter drops input past 1000 characters.
        etUserId.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(1000)});

        EncryptedPrefs.clearIntPrefs(getActivity().getApplicationContext());
        final RealmManager db = RealmManager.getInstance();
        // The member type is read back before the stored data goes.
        loadUserPref(db);
        // sendResetRequest passes memberType to requestToken, so moving loadUserPref below this
        // call would change what it reads.
        db.deleteAllData();

        //get language pref
        String languagePref =  EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");

        // Runs before onClick so translations is set before any listener can use it; it also ends
        // by disabling Next.
        applyLanguage(languagePref);

        onClick();

        return view;
    }

    /**
     * Called at the end of applyLanguage, so the form opens with Next off.
     */
    private void disableNextButton(){
        nextButton.setEnabled(false);
        nextButton.setBackgroundResource(R.drawable.login_button_bg_grey);
    }

    /**
     * Only the two text watchers call this, and only once both fields are non-empty.
     */
    private void enableNextButton(){
        nextButton.setEnabled(true);
        nextButton.setBackgroundResource(R.drawable.login_button_bg);
    }

    /**
     * Walks every stored MobileUser and keeps the last one's member type: with users of type "X"
     * then "Y", memberType ends as "Y", and with no users it stays "".
     */
    private void loadUserPref(final RealmManager db){
        for (final MobileUser mobileUsers1 : db.getMobileUsers()) {
            memberType = mobileUsers1.getMembertype();
        }
    }

    /**
     * The back stack must hold at least one entry, since the index is the count minus one. With a
     * count of 2, index 1 is used and that entry plus everything above it is popped.
     */
    private void goBack() {
        FragmentManager fm = getFragmentManager();
        // pop back up to and including the topmost back stack entry
        int index = fm.getBackStackEntryCount()-1;
        fm.popBackStack(fm.getBackStackEntryAt(index).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Attaches the text watchers and click listeners; called once from onCreateView after
     * translations is loaded.
     */
    private void onClick() {
        etUserId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Passes the required-user-ID text and whether the field now has text to
                // setHintIfEnabled.
                AppUtils.setHintIfEnabled(getContext(), etUserId, translations.getCustomTranslation().getRequiredUserID(), !etUserId.getText().toString().isEmpty());

                // Next is only enabled here and in the company watcher. Emptying a field later
                // leaves it enabled, and the empty checks in the Next handler then catch it.
                if (!etUserId.getText().toString().isEmpty() && !etCompanyID.getText().toString().isEmpty()) {
                    enableNextButton();
                }
            }
        });

        etCompanyID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Same steps as the user ID watcher, with the company field and the
                // required-company text.
                AppUtils.setHintIfEnabled(getContext(), etCompanyID, translations.getCustomTranslation().getRequireCompanyID(), !etCompanyID.getText().toString().isEmpty());

                if (!etUserId.getText().toString().isEmpty() && !etCompanyID.getText().toString().isEmpty()) {
                    enableNextButton();
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, so with both fields empty only the user ID field gets focus
                // and its hint.
                if (etUserId.getText().toString().length() == 0) {
                    AppUtils.setHintIfEnabled(getContext(), etUserId, translations.getCustomTranslation().getRequiredUserID(), true);
                    //Request Focus & Show Keyboard...
                    focusAndShowKeyboard(etUserId);

                    // The label switches to the medium font and the input to the light font.
                    text_input_layout_userId.setTypeface(AppUtils.loadMediumFont(getActivity()));
                    etUserId.setTypeface(AppUtils.loadLightFont(getActivity()));

                } else if (etCompanyID.getText().toString().length() == 0) {
                    AppUtils.setHintIfEnabled(getContext(), etCompanyID, translations.getCustomTranslation().getRequireCompanyID(), true);
                    //Request Focus & Show Keyboard...
                    focusAndShowKeyboard(etCompanyID);

                    txt_front_company.setTypeface(AppUtils.loadMediumFont(getActivity()));
                    etCompanyID.setTypeface(AppUtils.loadLightFont(getActivity()));

                } else {
                    // Reached only when both fields are non-empty; the text goes straight to
                    // sendResetRequest.
                    userId = etUserId.getText().toString();
                    companyId = etCompanyID.getText().toString();

                    sendResetRequest(userId, companyId);
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        txt_forgot_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the forgot-company-ID page address to the new fragment under the key
                // "urlForgot".
                bundle.putString("urlForgot", "https://eclaim.example/eclaim/ForgotCompID.asp");

                Fragment fragment2 = new ForgotCompanyIDFragment();
                FragmentTransaction fragmentTransaction2 = getActivity().getSupportFragmentManager().beginTransaction();
                fragment2.setArguments(bundle);
                // The new fragment is added over this one, which is hidden rather than removed.
                // The transaction goes on the back stack under this class name, so Back pops it
                // and shows this form again with its text intact.
                fragmentTransaction2.add(R.id.container_layout, fragment2);
                fragmentTransaction2.hide(ForgotPasswordFragment.this);
                fragmentTransaction2.addToBackStack(ForgotPasswordFragment.class.getName());
                fragmentTransaction2.commit();
            }
        });

        txt_view_tutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TutorialDialog newFragment = TutorialDialog.newInstance(getContext());
                // Sets this fragment as target with request code 22 before showing the dialog on
                // the same fragment manager.
                newFragment.setTargetFragment(ForgotPasswordFragment.this, 22);
                newFragment.show(getFragmentManager(), TutorialDialog.TAG);
            }
        });

    }

    /**
     * The soft input mode is changed only when requestFocus returns true, that is, when the view
     * could take focus.
     */
    private void focusAndShowKeyboard(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Sets a font on each bound label, then loads the translation file for strLang, fills the
     * visible labels and disables Next. For example, "MAY" selects the Malay file, while "EN", ""
     * or any other code selects English.
     */
    private void applyLanguage(String strLang) {

        txt_title_forgot.setTypeface(AppUtils.loadBoldFont(getContext()));
        text_input_layout_userId.setTypeface(AppUtils.loadBoldFont(getContext()));
        etUserId.setTypeface(AppUtils.loadLightFont(getContext()));

        txt_front_company.setTypeface(AppUtils.loadBoldFont(getContext()));
        etCompanyID.setTypeface(AppUtils.loadLightFont(getContext()));

        txt_forgot_company.setTypeface(AppUtils.loadLightFont(getContext()));

        tutorial_title.setTypeface(AppUtils.loadRegularFont(getContext()));
        tutorial_title_1.setTypeface(AppUtils.loadBoldFont(getContext()));
        tutorial_title_2.setTypeface(AppUtils.loadRegularFont(getContext()));

        tutorial_message.setTypeface(AppUtils.loadBoldFont(getContext()));

        txt_view_tutorial.setTypeface(AppUtils.loadRegularFont(getContext()));

        tutorial_message_3.setTypeface(AppUtils.loadRegularFont(getContext()));
        tutorial_message_4.setTypeface(AppUtils.loadMediumFont(getContext()));

        tutorial_message_2_1.setTypeface(AppUtils.loadRegularFont(getContext()));
        tutorial_message_2_2.setTypeface(AppUtils.loadBoldFont(getContext()));
        tutorial_message_2_3.setTypeface(AppUtils.loadRegularFont(getContext()));
        tutorial_message_2_4.setTypeface(AppUtils.loadBoldFont(getContext()));
        tutorial_message_2_5.setTypeface(AppUtils.loadRegularFont(getContext()));
        tutorial_message_2_6.setTypeface(AppUtils.loadBoldFont(getContext()));
        tutorial_message_2_7.setTypeface(AppUtils.loadBoldFont(getContext()));

        backButton.setTypeface(AppUtils.loadLightFont(getContext()));
        nextButton.setTypeface(AppUtils.loadLightFont(getContext()));

        // equals is case-sensitive, so "scn" falls through to English.
        if (strLang.equals("SCN")) {
            languageResId = R.raw.ihp_claim_schinese;
        } else if (strLang.equals("TCN")) {
            languageResId = R.raw.ihp_claim_tchinese;
        } else if (strLang.equals("MAY")) {
            languageResId = R.raw.ihp_claim_malay;
        } else if (strLang.equals("TA")) {
            languageResId = R.raw.ihp_claim_tamil;
        } else {
            languageResId = R.raw.ihp_claim_english;
        }

        // Reads the whole raw resource into a string and parses it with Gson into
        // LanguageRetunObj, replacing any earlier translations.
        InputStream xmlRawFile = getResources().openRawResource(languageResId);
        String strRawFile = StreamUtils.readStreamToString(xmlRawFile);

        Gson helper = new Gson();
        translations = helper.fromJson(strRawFile, LanguageRetunObj.class);

        txt_title_forgot.setText(translations.getLogin().getForgotPasswordLabel());
        text_input_layout_userId.setText(translations.getLogin().getUserId());
        txt_front_company.setText(translations.getLogin().getCompanyId());

        // The underline span runs from 0 to the full length, so the whole label is underlined.
        final SpannableString content = new SpannableString(translations.getLogin().getForgotCompanyId());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        txt_forgot_company.setText(content);

        // LinkMovementMethod makes link spans in these two views respond to taps.
        tutorial_title.setMovementMethod(LinkMovementMethod.getInstance());
        tutorial_message.setMovementMethod(LinkMovementMethod.getInstance());

        backButton.setText(translations.getLogin().getBack());
        nextButton.setText(translations.getLogin().getNext());

        disableNextButton();
    }

    /**
     * When isNetworkAvailable is false, this only shows a toast. Otherwise it shows a progress
     * dialog, gets a token for memberType and userId, then calls getResetPassword, dismissing the
     * dialog in each callback branch.
     */
    public void sendResetRequest(final String userId, final String  companyNumber) {

        if (AppUtils.isNetworkAvailable(getContext())) {
            final ProgressDialog progressDialog = AppUtils.createProgressDialog(getContext());

            final ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);

            AppUtils.requestToken(getContext(), memberType, userId, (token, otpRequired) -> {

                    // The second argument depends on otpRequired: "OTP.asp" when true, "004"
                    // otherwise. The last two arguments are both "IHP".
                    apiService.getResetPassword(token, otpRequired == true ? "OTP.asp" : "004", userId, companyNumber, "IHP", "IHP")
                            .enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> call, Response<String> response) {
                                    // isSuccessful means an HTTP 2xx code. A body containing
                                    // "Reset is Done" and any other body both show the
                                    // forgot-password alert, and its OK runs goBack.
                                    if (response.isSuccessful()) {
                                        progressDialog.dismiss();
                                        String responseBody = response.body();

                                        if (responseBody != null && responseBody.contains("Reset is Done"))
                                        {
                                            AppUtils.showErrorAlert(getActivity(), translations.getForgotpassword().getAlertTitle(), translations.getForgotpassword().getAlert(),
                                                    translations.getCustomTranslation().getOk(), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            goBack();
                                                        }
                                                    });

                                        } else {
                                            AppUtils.showErrorAlert(getActivity(), translations.getForgotpassword().getAlertTitle(), translations.getForgotpassword().getAlert(),
                                                    translations.getCustomTranslation().getOk(), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            goBack();
                                                        }
                                                    });
                                        }

                                    } else {
                                        // A non-2xx response shows the same alert and goes back on
                                        // OK.
                                        progressDialog.dismiss();

                                        AppUtils.showErrorAlert(getActivity(), translations.getForgotpassword().getAlertTitle(), translations.getForgotpassword().getAlert(),
                                                translations.getCustomTranslation().getOk(), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        goBack();
                                                    }
                                                });
                                    }
                                }

                                @Override
                                public void onFailure(Call<String> call, Throwable t) {
                                    // On a network or conversion failure the dialog is dismissed
                                    // and the stack trace printed. The alert carries a fixed
                                    // English message and no OK listener, so the user stays on the
                                    // form to try again.
                                    progressDialog.dismiss();
                                    t.getMessage();
                                    t.printStackTrace();
                                    AppUtils.showErrorAlert(getContext(), "", "Server connection error. Please try again.", translations.getCustomTranslation().getOk(), null);
                                }
                            });
            });
        } else {
            // Without a network only the translated toast appears; no dialog is shown and no
            // request is sent.
            android.widget.Toast.makeText(getActivity(), translations.getAlerts().getNointernet(), android.widget.Toast.LENGTH_SHORT).show();
        }
    }

}
