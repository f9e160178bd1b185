/*
 * Asks about drug allergies in a text box and appends that answer to the carried question and
 * answer arrays. It then turns the pairs into one JSON object and opens TeleDoctorsFragment with
 * it. The text box is prefilled from the profile JSON in userData, and when the entered allergy
 * differs from that value the profile is rebuilt as a FullerUser and saved before a fresh profile
 * is fetched. The two asynchronous calls chain through their callbacks in the order save, fetch,
 * open, with a progress dialog shown during each. onCreateView must load currentUser, memberList
 * and selectedPosition first, because the profile rebuild falls back on them.
 */
package com.belvivio.app.View.Fragment.SymptomsIQ;

import logging.DebugLog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.belvivio.app.Model.FullerUser;
import com.belvivio.app.Model.LFUserInfoReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.NotificationsObj;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.Fragment.TeleDoctorsFragment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SymptomsDrugAllergies extends Fragment implements View.OnClickListener {
    @BindView(R.id.tv_symptom_title)
    TextView tvSymptomsTitle;
    @BindView(R.id.txt_sub_title)
    TextView txtSubTitle;
    @BindView(R.id.tv_question_allergy)
    TextView tv_question_allergy;
    @BindView(R.id.txt_drug_allergies)
    TextInputEditText txt_drug_allergies;

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;

    Typeface fontPrimary;
    Typeface fontBold;
    Typeface fontRegular;

    ProgressDialog progressDialog;

    //Language
    LanguageRetunObj languageData;

    /**
     * Question-to-answer map built by buildSymptomsObj on Next and read later by the fetch
     * callback, so it must exist before any save or fetch starts.
     */
    private JsonObject symptomsObj;

    private String userData = ""; //pass thru multiple arguments
    private String clinicalInfoId = ""; //pass thru multiple arguments
    private String[] questions;
    private String[] answers;
    private String pageType = ""; //get from arguments
    private String appointmentId = ""; //get from arguments
    /**
     * English question text used as the JSON key for this answer; it is set in
     * loadLanguageStrings.
     */
    private String allergyQuestionText = "";

    /**
     * Last mobile user from the local store; it is the fallback for company id and code.
     */
    MobileUser currentUser;
    RealmManager session;
    /**
     * Members from the local store, indexed by selectedPosition when the profile lacks a company
     * name.
     */
    ArrayList memberList = new ArrayList<>();
    private String memberUUID = "";
    private int selectedPosition;

    /**
     * Prefills the text box with the profile's drug allergy when userData holds a profile with a
     * non-empty value. userData is expected in the bundle, an empty string means no profile, and
     * the other keys keep their defaults when absent.
     */
    private void restoreArguments(Bundle bundle) {
        userData = bundle.getString("userData");
        clinicalInfoId = bundle.getString("clinicalInfoId");

        Gson gsonHelper = new Gson();
        if (!userData.equals("")) {
            LFUserInfoReturnObj.Data myObj = gsonHelper.fromJson(userData, LFUserInfoReturnObj.Data.class);
            if (myObj.getDrugAllergy() != null) {
                if (!myObj.getDrugAllergy().equals("")) {
                    txt_drug_allergies.setText(myObj.getDrugAllergy());
                }
            }
        }

        if (bundle.getString("pageType") != null) {
            pageType = bundle.getString("pageType");
        }
        if (bundle.getString("appointmentId") != null) {
            appointmentId = bundle.getString("appointmentId");
        }
        if (bundle.getStringArray("questions") != null) {
            questions = bundle.getStringArray("questions");
        }
        if (bundle.getStringArray("answers") != null) {
            answers = bundle.getStringArray("answers");
        }
        if (bundle.get("memberUUID") != null) {
            memberUUID = bundle.getString("memberUUID");
        }
    }

    /**
     * Pops only the topmost back-stack entry, and does nothing once the fragment is detached from
     * its activity.
     */
    private void goBack() {
        if (getActivity() != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }


    /**
     * The bundle carries symptomsObj as a JSON string together with the profile string and the
     * field memberUUID. The new fragment is added over this one, which is hidden and kept on the
     * back stack under this class name, so popping shows it again.
     */
    private void openTeleDoctors(String userData, String clinicalInfoId, JsonObject symptomsObj) {
        String symptomsStr = new Gson().toJson(symptomsObj);

        Bundle next = new Bundle();
        next.putString("userData", userData);
        next.putString("clinicalInfoId", clinicalInfoId);
        next.putString("symptomsObj", symptomsStr);
        next.putString("memberUUID", memberUUID);

        Fragment teleFragment = new TeleDoctorsFragment();
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        teleFragment.setArguments(next);
        ft.add(R.id.container, teleFragment);
        ft.hide(this);
        ft.addToBackStack(SymptomsDrugAllergies.class.getName());
        ft.commit();
    }

    /**
     * Turns the profile into the FullerUser that the save call takes. A missing address or
     * delivery address becomes four empty strings, a missing emergency contact or any null part of
     * it becomes empty strings, and a missing company gives empty id, name and code.
     */
    private void buildAndSaveFullerUser(LFUserInfoReturnObj.Data fullerData, String memberUUID) {
        //FULLER_USER
        String deliveryAddressLine1 = "", deliveryAddressLine2 = "", deliveryAddressLine3 = "", deliveryAddressPostalCode = "";
        if (fullerData.getDeliveryAddress() != null) {
            LFUserInfoReturnObj.Data.DeliveryAddress deliveryAddresses; //saved addresses
            deliveryAddresses = fullerData.getDeliveryAddress();
            deliveryAddressLine1 = deliveryAddresses.getAddressLine1();
            deliveryAddressLine2 = deliveryAddresses.getAddressLine2();
            deliveryAddressLine3 = deliveryAddresses.getAddressLine3();
            deliveryAddressPostalCode = deliveryAddresses.getAddressPostalCode();
        }
        FullerUser.DeliveryAddress deliveryAddress = new FullerUser.DeliveryAddress(deliveryAddressLine1, deliveryAddressLine2, deliveryAddressLine3, deliveryAddressPostalCode);

        String addressLine1 = "", addressLine2 = "", addressLine3 = "", addressPostalCode = "";
        if (fullerData.getAddress() != null) {
            LFUserInfoReturnObj.Data.Address addresses;
            addresses = fullerData.getAddress();
            addressLine1 = addresses.getAddressLine1();
            addressLine2 = addresses.getAddressLine2();
            addressLine3 = addresses.getAddressLine3();
            addressPostalCode = addresses.getAddressPostalCode();
        }
        FullerUser.Address address = new FullerUser.Address(addressLine1, addressLine2, addressLine3, addressPostalCode);

        String fullName = fullerData.getFullName();
        String nric = fullerData.getCertificate();
        String dob = fullerData.getBirthday();
        String cc = fullerData.getCountryCode();
        String contact = fullerData.getMobile();
        String email = fullerData.getEmail();
        String gender = fullerData.getGender();
        String companyId, companyName, companyCode;
        if (fullerData.getCompany() != null) {
            // A null company id falls back to currentUser's company id, and a null or empty code
            // falls back to that id as well. A null name falls back to the member at
            // selectedPosition, so that index must be within memberList.
            companyId = fullerData.getCompany().getCompanyId() != null ? fullerData.getCompany().getCompanyId() : currentUser.getCompanyID();
            companyName = fullerData.getCompany().getCompanyName() != null ? fullerData.getCompany().getCompanyName() : ((MemberList) memberList.get(selectedPosition)).getCompanyName();
            companyCode = fullerData.getCompany().getCompanyCode() != null && !fullerData.getCompany().getCompanyCode().isEmpty() ? fullerData.getCompany().getCompanyCode() : currentUser.getCompanyID();
        } else {
            companyId = "";
            companyName = "";
            companyCode = "";
        }

        String emergencyCc = "", emergencyContact = "", emergencyName = "", relationship = "";
        if (fullerData.getEmergencyContact() != null) {
            emergencyCc = fullerData.getEmergencyContact().getCountryCode() != null ? fullerData.getEmergencyContact().getCountryCode() : "";
            emergencyContact = fullerData.getEmergencyContact().getMobile() != null ? fullerData.getEmergencyContact().getMobile() : "";
            emergencyName = fullerData.getEmergencyContact().getName() != null ? fullerData.getEmergencyContact().getName() : "";
            relationship = fullerData.getEmergencyContact().getRelationship() != null ? fullerData.getEmergencyContact().getRelationship() : "";
        }
        String allergy = fullerData.getDrugAllergy() != null ? fullerData.getDrugAllergy() : "";
        String bloodType = fullerData.getNationality() != null ? fullerData.getNationality() : "";
        String nationality = fullerData.getNationality() != null ? fullerData.getNationality() : bloodType;
        FullerUser.Company company = new FullerUser.Company(companyId, companyName, companyCode);
        FullerUser.EmergencyContact emergencyContactObj = new FullerUser.EmergencyContact(emergencyName, relationship, emergencyCc, emergencyContact);
        FullerUser currentUserObj = new FullerUser(fullName, "1", nric, dob, gender, cc, contact, email, address, deliveryAddress, emergencyContactObj, company, "sync", allergy, nationality);

        saveFullerUser(currentUserObj, memberUUID);
    }

    /**
     * Reuses an existing progress dialog. The response and failure callbacks both go on to
     * fetchFullerUserInfo, so the user moves on whatever the save result, and the save's HTTP
     * status is not checked.
     */
    private void saveFullerUser(FullerUser currentUser, String memberUUID) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getActivity());
        }
        progressDialog.show();
        ApiService apiService = RetrofitHelper.getRetrofit().create(ApiService.class);
        String origin = "CLIENT_EXAMPLE";
        String apiKey = EncryptedPrefs.getSecureString(getContext(), "LIVEFULLER_KEY");
        Call call = apiService.saveFullerUserInfo(currentUser, origin, apiKey, memberUUID);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                fetchFullerUserInfo(memberUUID, "", new NotificationsObj("synced", "", "", ""));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                fetchFullerUserInfo(memberUUID, "", new NotificationsObj("synced", "", "", ""));
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Each call creates a new dialog and stores it in progressDialog. On a successful HTTP reply
     * with code SUC_200, the fetched profile becomes the userData for the next screen, and any
     * other code falls back to the userData this fragment received. An HTTP error or a failed call
     * only shows the no-server alert and stays on this screen.
     */
    private void fetchFullerUserInfo(String memberUUID, String center, NotificationsObj notice) {
        progressDialog = AppUtils.createProgressDialog(getActivity());
        progressDialog.show();
        ApiService apiService = RetrofitHelper.getRetrofit().create(ApiService.class);
        String apiKey = EncryptedPrefs.getSecureString(getContext(), "LIVEFULLER_KEY");
        String origin = "CLIENT_EXAMPLE";
        Call<LFUserInfoReturnObj> call = apiService.getFullerUserInfo(apiKey, origin, memberUUID);
        call.enqueue(new Callback<LFUserInfoReturnObj>() {
            @Override
            public void onResponse(Call<LFUserInfoReturnObj> call, Response<LFUserInfoReturnObj> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getCode().equals("SUC_200")) {
                        LFUserInfoReturnObj.Data fullerData = response.body().getData();
                        Gson gsonHelper = new Gson();
                        String userDataStr = gsonHelper.toJson(fullerData);
                        openTeleDoctors(userDataStr, clinicalInfoId, symptomsObj);
                    } else {
                        openTeleDoctors(userData, clinicalInfoId, symptomsObj);
                    }
                } else {
                    AppUtils.showAlert(getContext(), "", languageData.getAlerts().getNoserver(), languageData.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<LFUserInfoReturnObj> call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showAlert(getContext(), "", languageData.getAlerts().getNoserver(), languageData.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Chooses the display language file as SCN, TCN, MAY or TA, with English for any other code,
     * and also reads the English file separately for the stored question text.
     */
    private void loadLanguageStrings() {
        int languageFile = R.raw.language_en;
        final String languagePref = EncryptedPrefs.getString(getActivity().getApplicationContext(), "LanguagePrefKey");

        if (languagePref.equals("SCN")) {
            languageFile = R.raw.language_scn;
        } else if (languagePref.equals("TCN")) {
            languageFile = R.raw.language_tcn;
        } else if (languagePref.equals("MAY")) {
            languageFile = R.raw.language_may;
        } else if (languagePref.equals("TA")) {
            languageFile = R.raw.language_ta;
        } else {
            languageFile = R.raw.language_en;
        }

        InputStream jsonFile = getResources().openRawResource(languageFile);
        String jsonTxt = StreamUtils.readString(jsonFile);
        Gson gson = new Gson();
        languageData = gson.fromJson(jsonTxt, LanguageRetunObj.class);

        // the question text stored with the answers always comes from the default language file
        InputStream jsonFile_default = getResources().openRawResource(R.raw.language_en);
        String jsonTxt_default = StreamUtils.readString(jsonFile_default);
        Gson gson_default = new Gson();
        LanguageRetunObj language_default = gson_default.fromJson(jsonTxt_default, LanguageRetunObj.class);
        // tv_question_allergy shows the localized wording, but allergyQuestionText becomes the
        // JSON key, so the keys of symptomsObj do not change with the display language.
        allergyQuestionText = language_default.getTelemed().getAny_drug_allergies();

        tv_question_allergy.setText(languageData.getTelemed().getAny_drug_allergies());
        txtSubTitle.setText(languageData.getTelemed().getFill_text_box());
        btn_next.setText(languageData.getTelemed().getNext_art());
        btn_cancel.setText(languageData.getTelemed().getCancelButton());
        tvSymptomsTitle.setText(languageData.getTelemed().getSymptomsCollector());
    }

    /**
     * Next starts enabled because the allergy answer may be left blank.
     */
    private void setClickListeners() {
        img_back.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_next.setOnClickListener(this);

        btn_next.setEnabled(true);
    }

    private void applyFonts() {
        fontPrimary = AppUtils.getPrimaryTypeface(requireContext());
        fontBold = AppUtils.getBoldTypeface(requireContext());
        fontRegular = AppUtils.getRegularTypeface(requireContext());
        tv_question_allergy.setTypeface(fontBold);
        tvSymptomsTitle.setTypeface(fontBold);
        txtSubTitle.setTypeface(fontRegular);
        btn_next.setTypeface(fontRegular);
        btn_cancel.setTypeface(fontRegular);
    }

    /**
     * Pairs questions[i] with answers[i] for every index of answers, so questions must be at least
     * as long. For example, ["Q1","Q2"] and ["A1","A2"] give {"Q1":"A1","Q2":"A2"}, and a repeated
     * question keeps only its last answer because addProperty overwrites an existing key.
     */
    public void buildSymptomsObj(String[] questions, String[] answers) {
        symptomsObj = new JsonObject();
        for (int i = 0; i < answers.length; i++) {
            symptomsObj.addProperty(questions[i], answers[i]);
        }
        DebugLog.log(String.valueOf(symptomsObj));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // requireNonNull throws at once if the edit text returns null text.
                String recentDrugs = Objects.requireNonNull(txt_drug_allergies.getText()).toString();
                // questions and answers each get one more entry, keeping their indexes
                // paired. A blank allergy text is still stored as an answer.
                String[] questions = AppUtils.appendToArray(this.questions, allergyQuestionText);
                String[] answers = AppUtils.appendToArray(this.answers, recentDrugs);

                // Built before any branch, so the save and fetch callbacks find it set.
                buildSymptomsObj(questions, answers);
                if (!userData.equals("")) {
                    Gson gsonHelper = new Gson();
                    // This local memberUUID, read from the accountToken preference, shadows the
                    // field. The save and fetch use it, while openTeleDoctors still passes the
                    // field value taken from the arguments.
                    String memberUUID = EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken");
                    LFUserInfoReturnObj.Data userDataObj = gsonHelper.fromJson(userData, LFUserInfoReturnObj.Data.class);
                    // Saves only when the answer differs from the profile. With a stored allergy
                    // of "Penicillin", entering "Penicillin" opens the next screen directly, while
                    // clearing the box differs and saves an empty allergy; with no stored allergy,
                    // a blank box skips the save.
                    if (userDataObj.getDrugAllergy() != null) {
                        if (!recentDrugs.equals(userDataObj.getDrugAllergy())) {
                            userDataObj.setDrugAllergy(recentDrugs);
                            buildAndSaveFullerUser(userDataObj, memberUUID);
                        } else {
                            openTeleDoctors(userData, clinicalInfoId, symptomsObj);
                        }
                    } else {
                        if (!recentDrugs.isEmpty()) {
                            userDataObj.setDrugAllergy(recentDrugs);
                            buildAndSaveFullerUser(userDataObj, memberUUID);
                        } else {
                            openTeleDoctors(userData, clinicalInfoId, symptomsObj);
                        }
                    }
                } else {
                    // No profile JSON, so there is no profile to update.
                    openTeleDoctors(userData, clinicalInfoId, symptomsObj);
                }
                break;
            case R.id.btn_cancel:
            case R.id.img_back:
                goBack();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_symptoms_drug_allergies, container, false);
        ButterKnife.bind(this, view);

        session = RealmManager.getInstance();
        // Leaves currentUser as the last mobile user returned, or null if there are none.
        for (MobileUser tmpUserObj : session.getMobileUsers()) {
            currentUser = tmpUserObj;
        }
        memberList = new ArrayList<>();
        memberList.addAll(session.getMembers());
        if (getActivity() != null) {
            selectedPosition = EncryptedPrefs.getInt(getActivity(), "position");
        }

        // Language strings, listeners and fonts are set after binding and before restoreArguments,
        // which writes the prefilled allergy into the bound text box.
        loadLanguageStrings();
        setClickListeners();
        applyFonts();

        if (getArguments() != null) {
            Bundle bundle = this.getArguments();
            restoreArguments(bundle);
        }
        return view;
    }

}
