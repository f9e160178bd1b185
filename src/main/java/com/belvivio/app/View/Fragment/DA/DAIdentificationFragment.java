/*
 * Collects a person's identification details (ID number, first and last name, email) on one screen
 * of a multi-step flow, then hands them on to DACountryCitizenFragment. onCreateView binds the
 * views, loads localized text from a raw JSON resource chosen by the saved language code, and
 * gathers default values from a stored member record, preferences and the fragment arguments.
 * onViewCreated then fills the fields from those values. Next validates the inputs. For a patient
 * the stored search result marks as new, it then calls the remote validateID endpoint before
 * moving on. For an existing patient it moves on directly. onCreateView must run before
 * onViewCreated, because it sets idData and daGetItem, which the prefill relies on.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
import com.belvivio.app.Model.DA.DASearchPatientReturnObj;
import com.belvivio.app.Model.DA.DAValidateIDObj;
import com.belvivio.app.Model.DA.DAValidateIDReturnObj;
import com.belvivio.app.Model.DA.IdentificationObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.MainActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DAIdentificationFragment extends Fragment {
    /**
     * These view fields are filled by DAIdentificationFragment_ViewBinding when ButterKnife.bind
     * runs in onCreateView, and they are null before that.
     */
    @BindView(R.id.imgBackS3) ImageView imgBackS3;
    @BindView(R.id.progressbar3) ProgressBar progressbar3;
    @BindView(R.id.tvTitleStep3) TextView tvTitleStep3;
    @BindView(R.id.tv_da_nric) TextView tv_da_nric;
    @BindView(R.id.txt_da_nric) TextView txt_da_nric;
    @BindView(R.id.tv_first_name) TextView tv_first_name;
    @BindView(R.id.txt_input_first_name) EditText txt_input_first_name;
    @BindView(R.id.tv_last_name) TextView tv_last_name;
    @BindView(R.id.txt_input_last_name) EditText txt_input_last_name;
    @BindView(R.id.tv_email) TextView tv_email;
    @BindView(R.id.txt_input_email) EditText txt_input_email;

    @BindView(R.id.btn_next) TextView btn_next;
    @BindView(R.id.txt_copyright) TextView txt_copyright;
    /**
     * Set by loadLanguage and read by every alert, toast and OK-button label, so loadLanguage has
     * to run before any of those can appear.
     */
    private LanguageRetunObj languageObj;
    private Context context;
    private Toolbar toolbar;
    private View hiddenView;
    /**
     * These start as empty strings so the equals("") checks in onViewCreated work without null
     * checks; the member record, idData or daGetItem may overwrite them.
     */
    private String idNumber = "", firstName = "", lastName = "", emailAddress = "";

    /**
     * Raw list filled from RealmManager in onCreateView and indexed by the provider_code
     * preference.
     */
    private List memberList = new ArrayList<>();
    /**
     * daSearchItem and daGetItem come from preferences; imgType, attachItem and idData come from
     * the arguments; all are passed on unchanged to the next screen except idData, which is
     * rebuilt from the form.
     */
    private String daSearchItem, daGetItem, imgType, attachItem, idData;
    /**
     * Created on first use in validateId and reused by later calls; onDestroy dismisses it if it
     * is still showing.
     */
    ProgressDialog progressDialog;

    private void loadLanguage() {
        final String languageCode = EncryptedPrefs.getString(getActivity()
                .getApplicationContext(), "LanguagePrefKey");

        int fileId;
        if (languageCode.equals("SCN")) {
            fileId = R.raw.language_scn;
        } else if (languageCode.equals("TCN")) {
            fileId = R.raw.language_tcn;
        } else if (languageCode.equals("MAY")) {
            fileId = R.raw.language_may;
        } else if (languageCode.equals("TA")) {
            fileId = R.raw.language_ta;
        } else {
            fileId = R.raw.language_en;
        }

        InputStream inputStream = getResources().openRawResource(fileId);
        String languageData = StreamUtils.readStream(inputStream);
        Gson gsonHelper = new Gson();
        languageObj = gsonHelper.fromJson(languageData, LanguageRetunObj.class);
        txt_copyright.setText(languageObj.getFooter().getCopyright());
    }

    /**
     * Adds the new fragment on top and hides this one instead of replacing it, so this fragment's
     * view and typed text survive; popping the back stack entry removes the added fragment and
     * shows this one again.
     */
    private void replaceFragment(Fragment newFragment, Bundle args) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        if (args != null) {
            newFragment.setArguments(args);
        }
        ft.add(R.id.content_container_view, newFragment);
        ft.hide(this);

        ft.addToBackStack(DAIdentificationFragment.class.getName());
        // Unlike commit, this does not throw if the activity state has already been saved, which
        // can happen when the network callback arrives late; the transaction may then be lost on
        // restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * Pops the most recent back stack entry by its id, inclusively, undoing the transaction that
     * entry recorded.
     */
    private void popBackStack() {
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount()-1)
                .getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void onBackClicked(View view) {
        popBackStack();
    }

    /**
     * Checks run in a fixed order: first name empty, last name empty, email empty, then email
     * format; the first one that fails marks its field and stops. For example, first name "Ann"
     * with an empty last name flags the last name, and the email is not checked at all.
     */
    private void onNextClicked(View view) {
        if(txt_input_first_name.getText().toString().length() == 0) {
            AppUtils.setHintIfEnabled(context, txt_input_first_name, "Required First Name", true);
            requestFocusAndShowKeyboard(txt_input_first_name);
        } else if (txt_input_last_name.getText().toString().length() == 0) {
            AppUtils.setHintIfEnabled(context, txt_input_last_name, "Required Last Name", true);
            requestFocusAndShowKeyboard(txt_input_last_name);
        } else if (txt_input_email.getText().toString().length() == 0) {
            AppUtils.setHintIfEnabled(context, txt_input_email, "Required Email Address", true);
            requestFocusAndShowKeyboard(txt_input_email);
        } else if (!AppUtils.isValidEmail(txt_input_email.getText().toString())) {
            // The alert's OK handler moves focus back to the email field so it can be corrected.
            AppUtils.showErrorAlert(getContext(),
                    "Error", "Invalid Email Address", languageObj.getCustomTranslation().getOk(),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestFocusAndShowKeyboard(txt_input_email);
                        }
                    });
        } else {
            // The ID comes from the read-only txt_da_nric rather than an input field; all four
            // values are copied into members so the bundle and the request use the current text.
            idNumber = txt_da_nric.getText().toString();
            firstName = txt_input_first_name.getText().toString();
            lastName = txt_input_last_name.getText().toString();
            emailAddress = txt_input_email.getText().toString();

            IdentificationObj obj = new IdentificationObj(idNumber, firstName, lastName, emailAddress);
            if (AppUtils.isNetworkAvailable(getContext())) {
                DAValidateIDObj.Params obj_params;

                // Only the exact value "NRIC" selects the NRIC type; any other imgType is sent as
                // "Passport".
                if (imgType.equals("NRIC")) {
                    obj_params = new DAValidateIDObj.Params("NRIC", idNumber, "IHP");
                } else {
                    obj_params = new DAValidateIDObj.Params("Passport", idNumber, "IHP");
                }
                DAValidateIDObj obj_send = new DAValidateIDObj(obj_params, true, "/patient/validateID");

                Gson gsonHelper = new Gson();
                // The ID is only validated for patients that do not exist yet
                if (!gsonHelper.fromJson(daSearchItem, DASearchPatientReturnObj.class).getPatientExist()) {
                    validateId(obj_send, obj);
                } else {
                    // The bundle carries the same five keys as the success branch of validateId,
                    // so the next screen receives the same data either way.
                    Fragment newFragment = new DACountryCitizenFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("daSearchItem", daSearchItem);
                    bundle.putString("daGetItem", daGetItem);
                    bundle.putString("imgType", imgType);
                    bundle.putString("attachItem", attachItem);
                    bundle.putString("idData", gsonHelper.toJson(obj));

                    replaceFragment(newFragment, bundle);
                }
            } else {
                // With no network, only a toast is shown; nothing is sent and the typed fields
                // stay as they are.
                Toast.makeText(getActivity(), languageObj.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only when the view accepts focus does it set the window to pan, so the focused field stays
     * visible while the keyboard is up; nothing here opens the keyboard directly.
     */
    private void requestFocusAndShowKeyboard(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    /**
     * Wires the back button, the three text watchers and the Next button; it is called once from
     * onCreateView after binding.
     */
    private void onClick() {
        imgBackS3.setOnClickListener(view -> onBackClicked(view));

        txt_input_first_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit and passes whether the field now has text as the last
                // argument to setHintIfEnabled.
                boolean isEnter = txt_input_first_name.getText().toString().isEmpty();
                AppUtils.setHintIfEnabled(context, txt_input_first_name, "Required First Name", !isEnter);
            }
        });

        txt_input_last_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                boolean isEnter = txt_input_last_name.getText().toString().isEmpty();
                AppUtils.setHintIfEnabled(context, txt_input_last_name, "Required Last Name", !isEnter);
            }
        });

        txt_input_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                boolean isEnter = txt_input_email.getText().toString().isEmpty();
                AppUtils.setHintIfEnabled(context, txt_input_email, "Required Email Address", !isEnter);
            }
        });

        btn_next.setOnClickListener(view -> onNextClicked(view));
    }

    /**
     * Does nothing once the fragment is detached; the cast means the host activity has to be a
     * MainActivity.
     */
    void hideBottomView() {
        MainActivity activity = (MainActivity)getActivity();
        if (activity != null) {
            activity.showLogo();
            if(hiddenView != null)
                hiddenView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the progress dialog and sends obj_send asynchronously. The body is handled as a raw
     * String and parsed with Gson only if it contains "idValidity". Only a valid, non-duplicate ID
     * with no duplicate message leads on to DACountryCitizenFragment; every other outcome shows an
     * alert and leaves the user on this screen.
     */
    public void validateId(DAValidateIDObj obj_send, IdentificationObj obj) {
        if (progressDialog == null)
            progressDialog = AppUtils.createProgressDialog(getContext());
        progressDialog.show();

        Retrofit retrofit = RetrofitHelper.getRetrofit();
        ApiService api = retrofit.create(ApiService.class);

        Call<String> call = api.validateNRIC(obj_send);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    // Returns after dismissing the dialog if the fragment is detached, because the
                    // alert and the fragment transaction below both need an attached activity.
                    if (getActivity() == null) {
                        return;
                    }

                    String data_res = response.body();
                    // The substring check means a successful response without that key is reported
                    // as a connection error instead of being parsed.
                    if (data_res != null && data_res.contains("idValidity")) {
                        Gson gsonHelper = new Gson();
                        DAValidateIDReturnObj obj_res = gsonHelper.fromJson(data_res, DAValidateIDReturnObj.class);

                        // Any one of the three conditions rejects the ID; for example, idValidity
                        // true and duplicateId false, but duplicateIdErrorMsg "x", is still
                        // rejected.
                        if (!obj_res.getIdValidity() || obj_res.getDuplicateId()
                                || obj_res.getDuplicateIdErrorMsg() != null) {
                            // The title joins the strings with no space, so it reads "InvalidNRIC"
                            // or "InvalidPassport".
                            AppUtils.showErrorAlert(getContext(),
                                    "Invalid"+imgType, "Please try again", languageObj.getCustomTranslation().getOk(), null);
                        } else {
                            Fragment newFragment = new DACountryCitizenFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("daSearchItem", daSearchItem);
                            bundle.putString("daGetItem", daGetItem);
                            bundle.putString("imgType", imgType);
                            bundle.putString("attachItem", attachItem);
                            bundle.putString("idData", gsonHelper.toJson(obj));

                            replaceFragment(newFragment, bundle);
                        }
                    } else {
                        AppUtils.showErrorAlert(getContext(),
                                "Error", "Connection Error", languageObj.getCustomTranslation().getOk(), null);
                    }
                } else {
                    progressDialog.dismiss();

                    AppUtils.showErrorAlert(getContext(),
                            "Error", "Connection Error", languageObj.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a transport failure, the stack trace is printed and a generic alert is shown;
                // nothing is retried.
                progressDialog.dismiss();

                t.getMessage();
                t.printStackTrace();

                AppUtils.showErrorAlert(getContext(),
                        "Error", "Error", languageObj.getCustomTranslation().getOk(), null);
            }
        });
    }

    /**
     * The order matters here: binding comes before loadLanguage, which writes txt_copyright, and
     * the preferences and arguments are read before onViewCreated uses idData and daGetItem.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_da_identification, container, false);
        ButterKnife.bind(this, view);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        context = getContext();
        loadLanguage();

        // The provider_code preference is used as an index into the member list to pick the record
        // that supplies the default ID and name.
        RealmManager realmManager = RealmManager.getInstance();
        memberList.addAll(realmManager.getMemberList());
        if ((AppUtils.getPreference(getContext(), "provider_code")) != null) {
            int providerCode = Integer.parseInt(AppUtils.getPreference(getContext(), "provider_code"));
            MemberList member = (MemberList) memberList.get(providerCode);
            if (member != null) {
                if (member.getFullNRIC() != null) { idNumber = member.getFullNRIC(); }

                // First name is the part before the first space, last name the rest
                if (member.getName() != null && member.getName().contains(" ")) {
                    // For example, "Mary Ann Tan" gives first name "Mary" and last name "Ann Tan",
                    // while a name with no space, such as "Tan", gives first name "Tan" and an
                    // empty last name.
                    String fullname = member.getName();
                    firstName = fullname.substring(0, fullname.indexOf(" "));
                    lastName = fullname.substring(fullname.indexOf(" ") + 1);
                } else if (member.getName() != null) {
                    firstName = member.getName();
                    lastName = "";
                }
            }
        }

        // These stay null when the preference is absent; daSearchItem is parsed again on each Next
        // press.
        if ((AppUtils.getPreference(getContext(), "da_m_search")) != null) {
            daSearchItem = AppUtils.getPreference(getContext(), "da_m_search");
        }
        if ((AppUtils.getPreference(getContext(), "da_m_get")) != null) {
            daGetItem = AppUtils.getPreference(getContext(), "da_m_get");
        }

        Bundle bundle = getArguments();
        if(bundle != null) {
            if(bundle.getString("imgType") != null) {
                imgType = bundle.getString("imgType");
                // The label shows "NRIC" or "Passport"; imgType also decides the document type
                // sent for validation and the title of the invalid-ID alert.
                if (imgType.equals("NRIC"))
                    tv_da_nric.setText("NRIC");
                else
                    tv_da_nric.setText("Passport");
            }
            if(bundle.getString("attachItem") != null) {
                attachItem = bundle.getString("attachItem");
            }
            if (bundle.getString("idData") != null) {
                idData = bundle.getString("idData");
            }
        }

        // The toolbar and bottom view are looked up through the static MainActivity.instance
        // rather than getActivity; hideBottomView then hides that bottom view.
        toolbar = (Toolbar)MainActivity.instance.findViewById(R.id.toolbar);
        hiddenView = MainActivity.instance.findViewById(R.id.bottom_view);
        hideBottomView();

        onClick();
        return view;
    }

    @Override
    public void onDestroy() {
        // Dismisses a dialog that is still showing so it does not outlive the fragment.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Prefill order: idData from the arguments first, then the stored patient JSON, which is
     * skipped when empty or "defaultValue", then the member-derived values. The first two branches
     * overwrite only with non-null values, then write all four fields.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Gson gsonHelper = new Gson();
        if (idData != null && !idData.equals("")) {
            IdentificationObj obj = gsonHelper.fromJson(idData, IdentificationObj.class);

            if (obj.getIdNumber() != null) { idNumber = obj.getIdNumber(); }
            if (obj.getFirstName() != null) { firstName = obj.getFirstName(); }
            if (obj.getLastName() != null) { lastName = obj.getLastName(); }
            if (obj.getEmailAddress() != null) { emailAddress = obj.getEmailAddress(); }
            txt_da_nric.setText(idNumber);
            txt_input_first_name.setText(firstName);
            txt_input_last_name.setText(lastName);
            txt_input_email.setText(emailAddress);
        } else {
            if (daGetItem != null && !daGetItem.equals("") && !daGetItem.equalsIgnoreCase("defaultValue")) {
                DAGetPatientReturnObj obj = gsonHelper.fromJson(daGetItem, DAGetPatientReturnObj.class);

                if (obj.getIdNumber() != null) { idNumber = obj.getIdNumber(); }
                if (obj.getFirstName() != null) { firstName = obj.getFirstName(); }
                if (obj.getLastName() != null) { lastName = obj.getLastName(); }
                if (obj.getEmailAddress() != null) { emailAddress = obj.getEmailAddress(); }

                txt_da_nric.setText(idNumber);
                txt_input_first_name.setText(firstName);
                txt_input_last_name.setText(lastName);
                txt_input_email.setText(emailAddress);
            } else {
                 // This fallback skips empty values and never sets the email, because the member
                 // record supplies only the ID and the name.
                 if (!idNumber.equals("")) { txt_da_nric.setText(idNumber); }
                 if (!firstName.equals("")) { txt_input_first_name.setText(firstName); }
                 if (!lastName.equals("")) { txt_input_last_name.setText(lastName); }
            }
        }
    }
}
