/*
 * Collects a phone number (dialling code plus number) as one step of a patient registration flow,
 * then fetches an existing patient, creates a new one, or re-verifies one already created here
 * before moving to the OTP screen. onCreateView gathers data from three places: cached search and
 * get results in preferences, the previous step's arguments (identity, country, date of birth,
 * gender, address, photo), and member and user records from Realm. onResume loads the country
 * list, which fills the code dropdown. On Next, validation gates a chain of asynchronous calls
 * (createPatient2, verifyMember, getPatient2, updatePatient2), with one shared ProgressDialog. The
 * creatingPatient and createdPatient fields choose which branch onNextClicked and getPatient2
 * take.
 */
package com.belvivio.app.View.Fragment.DA;

import logging.DebugLog;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.menu.CountryCodeAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.belvivio.app.R;
import com.belvivio.app.Model.DA.DAConsRequestReturnObj;
import com.belvivio.app.Model.DA.DACountryListObj;
import com.belvivio.app.Model.DA.DACountryListReturnObj;
import com.belvivio.app.Model.DA.DACreatePatientObj;
import com.belvivio.app.Model.DA.DACreatePatientReturnObj;
import com.belvivio.app.Model.DA.DAErrorReturn;
import com.belvivio.app.Model.DA.DAGetPatientObj;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
import com.belvivio.app.Model.DA.DAPhotoItem;
import com.belvivio.app.Model.DA.DASearchPatientReturnObj;
import com.belvivio.app.Model.DA.DAUpdatePatientObj;
import com.belvivio.app.Model.DA.IdentificationObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.GpsLocationService;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.MainActivity;

import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DAPhoneFragment extends Fragment {

    /**
     * Read from the "imgType" argument and sent unchanged as the ID type in the create, update and
     * member-update requests.
     */
    private String imageType;
    /**
     * Parsed from the "attachItem" argument; only its base64 file content is used, and a null item
     * sends an empty string instead.
     */
    private DAPhotoItem photoItem;
    private String idDataJson;
    private String countryItemJson;
    private Context context;
    /**
     * Parsed from the "idData" argument; supplies first and last name, ID number and email to both
     * the create and update parameters.
     */
    private IdentificationObj identification;
    /**
     * Parsed from the "countryItem" argument; its short name is sent with the patient record,
     * separately from selectedCountry, which only governs the phone dialling code.
     */
    private DACountryListReturnObj countryItem;
    private String dob;
    private String gender;
    private String addressJson;
    /**
     * The same address JSON is deserialized into both the create and update shapes, so either
     * request can be built later without parsing again.
     */
    private DACreatePatientObj.Params.Address createAddress;
    private DAUpdatePatientObj.Params.Address updateAddress;
    /**
     * Rebuilt together with updatePhoneNumber on every Next that passes validation, from the same
     * typed code and number.
     */
    private DACreatePatientObj.Params.PhoneNumber createPhoneNumber;
    private DAUpdatePatientObj.Params.PhoneNumber updatePhoneNumber;
    GpsLocationService locationTracker;
    private LanguageRetunObj language;
    /**
     * Parsed from the "da_m_search" preference; onNextClicked reads its patient-exists flag to
     * choose between the fetch path and the create path.
     */
    private DASearchPatientReturnObj searchReturn;
    /**
     * Parsed from the "da_m_get" preference; prefills the phone fields in setupCountryDropdown and
     * supplies the patient ID and profileUpdated value for the update built in getPatient2.
     */
    private DAGetPatientReturnObj patientReturn;
    private String searchJson;
    private String getPatientJson;
    @BindView(R.id.imgBackS8)
    ImageView imgBackS8;

    @BindView(R.id.txt_copyright)
    TextView txt_copyright;

    @BindView(R.id.tvTitleStep8)
    TextView tvTitleStep8;

    @BindView(R.id.tv_sub8)
    TextView tv_sub8;

    @BindView(R.id.rlCode)
    RelativeLayout rlCode;

    @BindView(R.id.rlNumber)
    RelativeLayout rlNumber;

    @BindView(R.id.edit_code)
    AutoCompleteTextView edit_code;

    @BindView(R.id.edit_phone_number)
    EditText edit_phone_number;

    @BindView(R.id.btn_next)
    TextView btn_next;

    private CountryCodeAdapter countryAdapter;
    /**
     * Set only by a dropdown pick or by the prefill in setupCountryDropdown; Next is refused
     * unless its idd equals the text typed in the code field.
     */
    DACountryListReturnObj selectedCountry;

    /**
     * Filled from Realm in onCreateView and indexed by the integer stored under "provider_code".
     */
    List memberList = new ArrayList<>();
    private String regTo = "";
    private String companyId = "";
    private int providerIndex;
    private String memberType = "";
    private String memberUuid = "";
    // Encrypted value sent with the member update request
    private String encryptionKey = "";

    private String unusedText = "";
    private String attachItemJson = "";
    private String patientId = "";
    private String profileUpdated = "";
    /**
     * Set only after a create response carries a non-empty patient ID; once set, Next skips the
     * create call and goes straight to verifyCreatedPatient, so retrying after a failed
     * verification does not create a second patient.
     */
    private DACreatePatientReturnObj createdPatient;
    /**
     * Kept so setupCountryDropdown can remove the previous watcher first; each onResume reloads
     * the list and would otherwise stack another watcher, showing the empty-code alert once per
     * stacked copy.
     */
    private TextWatcher codeWatcher;

    /**
     * The list handed to CountryCodeAdapter; loadCountryList clears it and refills it in place on
     * each successful load.
     */
    List<DACountryListReturnObj> countries= new ArrayList<>();

    @BindView(R.id.progressbar8)
    ProgressBar progressbar8;
    /**
     * One dialog shared by every request; createPatient2 and updatePatient2 replace it, while the
     * other calls reuse the existing instance if there is one.
     */
    ProgressDialog progressDialog;

    /**
     * True from the start of a create until that request fails; getPatient2 reads it to go
     * straight to OTP instead of sending an update.
     */
    boolean creatingPatient = false;
    boolean loaded = false;
    /**
     * Raw readings from GpsLocationService; only the location field built from them is sent.
     */
    double     latitude;
    double     longitude;

    private View hiddenView;
    // Default position when no location is known
    LatLng location = new LatLng(1.298427, 103.782592);

    private Toolbar toolbar;

    public DAPhoneFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_da_phone, container, false);
        // Binding must come before loadLanguage, which writes into txt_copyright.
        ButterKnife.bind(this, view);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        context = getContext();
        // Loads the translations that every later error alert uses for its OK label, so it has to
        // run before any request is started.
        loadLanguage();
        RealmManager realmManager = RealmManager.getInstance();
        memberList.addAll(realmManager.getMemberList());
        // The preference holds an index into memberList, for example "2" selects the third member;
        // memberUuid stays empty when the preference is absent or the member has no UUID.
        if (AppUtils.getPreference(getContext(), "provider_code") != null) {
            providerIndex = Integer.parseInt(AppUtils.getPreference(getContext(), "provider_code"));
            MemberList member = (MemberList) memberList.get(providerIndex);
            if (member != null) {
                if (member.getMemberUUID() != null) {
                    memberUuid = member.getMemberUUID();
                }
            }
        }

        RealmResults<MobileUser> mobileUsers = realmManager.getMobileUsers();
        // Each pass overwrites the three fields, so the last user returned wins; with no users
        // they keep their empty defaults.
        for (MobileUser user : mobileUsers) {
            regTo = user.getRegTo();
            companyId = user.getCompanyID();
            memberType = user.getMembertype();
        }
        // Computed once per view creation and reused by every verifyMember call made from this
        // view.
        encryptionKey = CryptoUtils.encrypt(CryptoUtils.createPayload(), EncryptedPrefs
                .getString(getContext(), "API_ENCRYPTION_KEY"));
        Gson gsonHelper = new Gson();

        // A missing or empty search result leaves searchReturn null.
        if (AppUtils.getPreference(getContext(), "da_m_search") != null) {
            searchJson = AppUtils.getPreference(getContext(), "da_m_search");
            if (searchJson != null && !searchJson.equals("")) {
                searchReturn = gsonHelper.fromJson(searchJson,
                        DASearchPatientReturnObj.class);
            }
        }

        // patientId and profileUpdated are taken from the cached get result only when it parses to
        // a non-null object.
        if (AppUtils.getPreference(getContext(), "da_m_get") != null) {
            getPatientJson = AppUtils.getPreference(getContext(), "da_m_get");
            if (getPatientJson != null && !getPatientJson.equals("")) {
                patientReturn = gsonHelper.fromJson(getPatientJson,
                        DAGetPatientReturnObj.class);
                if (patientReturn != null) {
                    patientId = patientReturn.getPatientId();
                    profileUpdated = patientReturn.getProfileUpdated();
                }
            }
        }

        // Every argument key is optional; a missing key leaves the matching field null, or leaves
        // its previous value in place.
        Bundle arg = this.getArguments();
        if (arg != null) {
            if (arg.getString("imgType") != null) {
                imageType = arg.getString("imgType");
            }
            if (arg.getString("attachItem") != null) {
                attachItemJson = arg.getString("attachItem");
                if (attachItemJson != null && !attachItemJson.equals("")) {
                    photoItem = gsonHelper.fromJson(attachItemJson,
                            DAPhotoItem.class);
                }

                DebugLog.debug("attachItem %s", attachItemJson);
            }
            if (arg.getString("idData") != null) {
                idDataJson = arg.getString("idData");
                if (idDataJson != null && !idDataJson.equals("")) {
                    identification = gsonHelper.fromJson(idDataJson,
                            IdentificationObj.class);
                }
            }
            if (arg.getString("countryItem") != null) {
                countryItemJson = arg.getString("countryItem");
                if (countryItemJson != null && !countryItemJson.equals("")) {
                    countryItem = gsonHelper.fromJson(countryItemJson,
                            DACountryListReturnObj.class);
                }
            }
            if (arg.getString("daDOB") != null) {
                dob = arg.getString("daDOB");
            }
            if (arg.getString("daGender") != null) {
                gender = arg.getString("daGender");
            }
            // Both address objects are parsed only when the JSON string is non-empty; otherwise
            // they stay null and are sent as null.
            if (arg.getString("daAddress") != null) {
                addressJson = arg.getString("daAddress");
                if (addressJson != null && !addressJson.equals("")) {
                    createAddress = gsonHelper.fromJson(addressJson,
                            DACreatePatientObj.Params.Address .class);
                    updateAddress = gsonHelper.fromJson(addressJson,
                            DAUpdatePatientObj.Params.Address .class);
                }
            }
        }

        // Both views are looked up through MainActivity's static instance, not through
        // getActivity().
        toolbar = MainActivity.instance.findViewById(R.id.toolbarMain);
        hiddenView = MainActivity.instance.findViewById(R.id.mainLayout);

        // Must follow the hiddenView lookup; with hiddenView still null, only the logo would be
        // shown and the main layout would stay visible.
        hideMainLayout();

        onClick();

        // The location is read once, synchronously, each time the view is created.
        loadLocation();
        return view;
    }

    @Override
    public void onDestroy() {
        // Dismissed here so a dialog left showing by a pending request is not still attached to
        // the window after the fragment is destroyed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the country list and dropdown are fetched again each time the
        // fragment comes back to the foreground.
        loadCountryList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Maps the stored language code to a raw JSON resource; any other code, including the default,
     * falls back to languagefile.
     */
    private void loadLanguage() {
        String language1 = EncryptedPrefs.getStringOrDefault(
                getActivity().getApplicationContext(), "LanguagePrefKey");
        int selectedLan = R.raw.languagefile;
        if (language1.equals("SCN")) {
            selectedLan = R.raw.languagefilscn;
        } else if (language1.equals("TCN")) {
            selectedLan = R.raw.languagefiltcn;
        } else if (language1.equals("MAY")) {
            selectedLan = R.raw.languagefilmay;
        } else if (language1.equals("TA")) {
            selectedLan = R.raw.languagefiltamil;
        }
        String languageJsonString = StreamUtils.readStreamToString(getResources()
                .openRawResource(selectedLan));

        language = new Gson().fromJson(languageJsonString,
                LanguageRetunObj.class);
        txt_copyright.setText(language.getFooter().getCopyright());
    }


    /**
     * Pops the top back-stack entry by its ID with the inclusive flag, so that entry is removed;
     * it assumes at least one entry is on the stack.
     */
    private void popBackStack() {
        FragmentManager fragmentManager = getFragmentManager();
        int id = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getId();
        fragmentManager.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);

    }

    private void onClick() {
        imgBackS8.setOnClickListener(v -> onBackClicked(v));
        btn_next.setOnClickListener(v -> onNextClicked(v));
    }

    private void onBackClicked(View v) {
        popBackStack();
    }

    /**
     * Three checks run in order, and each runs only if the earlier ones passed, so at most one
     * error is shown per tap. Then one of three paths is taken: an existing patient, a patient
     * already created here, or a new patient.
     */
    private void onNextClicked(View v) {
        String countryCode = edit_code.getText().toString();

        boolean isValid = true;

        if (edit_code.getText().toString().length() == 0) {
            AppUtils.showErrorAlert(getContext(), "Error", "Please enter country code", language.getCustomTranslation().getOk(), null);
            focusAndShowKeyboard(edit_code);
            isValid = false;
        }

        if (isValid) {
            // An empty number is flagged through a hint on the field rather than through an alert
            // dialog.
            if (edit_phone_number.getText().toString().length() == 0) {
                AppUtils.setHintIfEnabled(context, edit_phone_number, "Required Phone Number", true);
                focusAndShowKeyboard(edit_phone_number);
                isValid = false;
            }
        }

        if (isValid) {
            // The typed code must match the selected country
            if (selectedCountry == null || (selectedCountry != null && !selectedCountry.getIdd().equals(countryCode))) {
                isValid = false;
                AppUtils.showErrorAlert(getContext(), "Error", "Invalid Country Code", language.getCustomTranslation().getOk(), null);
                focusAndShowKeyboard(edit_code);
            }
        }

        if (isValid) {
            String phoneNumber = edit_phone_number.getText().toString();
            createPhoneNumber = new DACreatePatientObj.Params.PhoneNumber(countryCode, phoneNumber);
            updatePhoneNumber = new DAUpdatePatientObj.Params.PhoneNumber(countryCode, phoneNumber);

            // The existing-patient path passes sendOTP true and no update object; creatingPatient
            // is still false here, so getPatient2 builds and sends the update itself.
            if (searchReturn.getPatientExist()) { //patient exist
                String patientId1 = searchReturn.getPatientDetails().getPatientId();
                DAGetPatientObj.Params params = new DAGetPatientObj.Params(patientId1, "IHP");
                DAGetPatientObj obj = new DAGetPatientObj(params, true, "/patient/getPatient");
                getPatient2(obj, true, null);
            } else if (createdPatient != null) { //patient already created
                verifyCreatedPatient();
            } else { //patient not exist
                // Set before the request so that getPatient2, reached later through verifyMember,
                // goes straight to OTP instead of sending another update.
                creatingPatient = true;
                String fileBase64 = "";
                if (photoItem != null) {
                    fileBase64 = photoItem.getFileBase64();
                    DebugLog.debug("fileContent %s", fileBase64);
                }

                // The argument order passes longitude before latitude; the "YES" and "IHP" strings
                // match those in the update parameters.
                DACreatePatientObj.Params params = new DACreatePatientObj.Params(identification.getFirstName(),
                        identification.getLastName(), countryItem.getShortName2(), imageType,
                        identification.getIdNumber(), dob, gender, createPhoneNumber,
                        fileBase64, createAddress, "YES", identification.getEmailAddress(),
                        location.longitude, location.latitude, "IHP");
                DACreatePatientObj obj = new DACreatePatientObj(params, true,
                        "/patient/createPatient");
                createPatient2(obj);
            }
        }
    }

    /**
     * Both modes hide this fragment and add the transaction to the back stack under this class
     * name, so Back returns here. A null bundle keeps the target's existing arguments.
     */
    private void navigateTo(Fragment fragment, Bundle bundle, int mode) { //mode: 0-add, 1-replace
        FragmentTransaction transaction = this.getActivity().getSupportFragmentManager().beginTransaction();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        if (mode == 0) {
            transaction.add(R.id.container, fragment);
        } else {
            transaction.replace(R.id.container, fragment);
        }
        transaction.hide(this);
        transaction.addToBackStack(DAPhoneFragment.class.getName());
        transaction.commit();
    }

    /**
     * Re-applies only the adjust-pan mode already set in onCreateView, and only when the view
     * accepts focus; if focus is refused nothing changes.
     */
    private void focusAndShowKeyboard(View v) {
        if (v.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    private void setupCountryDropdown() {
        countryAdapter = new CountryCodeAdapter(getActivity(), R.layout.dropdown_item, countries);
        // With a threshold of 1, suggestions appear after a single typed character.
        edit_code.setThreshold(1);
        edit_code.setAdapter(countryAdapter);

        // The dropdown is widened to the full display width, read in pixels from the default
        // display.
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        int width = size.x;
        edit_code.setDropDownWidth(width);

        // "65" is the fallback code; it is replaced only by a non-empty code from the cached
        // patient.
        String countryCode1 = "65";
        if (patientReturn != null) {
            if (patientReturn.getPhoneNumber() != null) {
                if (patientReturn.getPhoneNumber().getCountryCode() != null
                        && !patientReturn.getPhoneNumber().getCountryCode().equals("")) {
                    countryCode1 = patientReturn.getPhoneNumber().getCountryCode();
                }
                // The cached number is copied only into an empty field, so a number the user
                // already typed survives the list reload on each resume.
                if (patientReturn.getPhoneNumber().getPhoneNumber() != null
                        && !patientReturn.getPhoneNumber().getPhoneNumber().equals("")
                        && edit_phone_number.getText().toString().length() == 0) {
                    edit_phone_number.setText(patientReturn.getPhoneNumber().getPhoneNumber());
                }
            }

            // There is no break, so if several countries share the idd the last one wins; with no
            // match, selectedCountry and the field text are left unchanged.
            for (int i = 0; i < countries.size(); i++) {
                if (countryCode1.equals(countries.get(i).getIdd())) {
                    selectedCountry = countries.get(i);
                    edit_code.setText(countries.get(i).getIdd());
                }
            }
        } else {
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).getIdd().equals("65")) {
                    selectedCountry = countries.get(i);
                    edit_code.setText(countries.get(i).getIdd());
                }
            }
        }

        // A pick sets the text to the idd, which fires the watcher with non-empty text and so
        // shows no alert, then records the country used by the Next check.
        edit_code.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                DACountryListReturnObj selected = (DACountryListReturnObj) parent.getItemAtPosition(pos);
                edit_code.setText( selected.getIdd());
                selectedCountry = selected;
            }
        });

        // Removing the old watcher before adding the new one keeps exactly one watcher attached
        // across repeated setups.
        if (codeWatcher != null) {
            edit_code.removeTextChangedListener(codeWatcher);
        }
        edit_code.addTextChangedListener(codeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires whenever the field becomes empty, for example when the last digit is
                // deleted, and alerts even before Next is pressed.
                if(edit_code.getText().toString().equals("")){
                    AppUtils.showErrorAlert(getContext(), "Error", "Required Country Code", language.getCustomTranslation().getOk(), null);
                    focusAndShowKeyboard(edit_code);
                }
            }
        });

    }

    /**
     * Sends the new patient to the DA service. A non-empty returned ID leads to verification; an
     * empty one replaces the screen with the photo upload step.
     */
    public void createPatient2(DACreatePatientObj createPatientObj) {
        // Any visible dialog is dismissed and a fresh one is created, unlike loadCountryList,
        // which reuses an existing instance.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = AppUtils.createProgressDialog(getActivity());
        progressDialog.show();
        ApiService service = RetrofitHelper.getDaRetrofit().create(ApiService.class);
        Call call = service.createPatient(createPatientObj);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String responseString = (String) response.body();
                    Gson gsonHelper = new Gson();
                    DACreatePatientReturnObj createPatientReturnObj = gsonHelper.fromJson(responseString, DACreatePatientReturnObj.class);
                    // The response is stored before verifyCreatedPatient runs, since that method
                    // reads the ID and profileUpdated value from createdPatient.
                    if (createPatientReturnObj.getPatientId() != null && !createPatientReturnObj.getPatientId().equals("")) { //patient ID exists
                        createdPatient = createPatientReturnObj;
                        verifyCreatedPatient();
                    } else {
                        navigateTo(new DAPreUploadPhotoFragment(), null, 1);
                    }
                } else {
                    // Cleared so the next Next starts a create again and getPatient2 would not
                    // take the OTP branch.
                    creatingPatient = false;
                    progressDialog.dismiss();
                    ResponseBody responseBody = response.errorBody();
                    try {
                        Gson gsonHelper = new Gson();
                        DAErrorReturn errorReturn = gsonHelper.fromJson(responseBody.string(), DAErrorReturn.class);
                        // For example, a server message containing "valid phone number" becomes
                        // "Invalid phone number.", one containing "Email Address" becomes the
                        // already-registered text, any other is shown as sent, and a missing one
                        // shows "Connection Error". If the error body cannot be read or parsed,
                        // the exception is caught and no alert appears.
                        String errMessage = errorReturn != null && errorReturn.getMessage() != null ? errorReturn.getMessage() : "Connection Error";
                        if (errMessage.contains("valid phone number")) {
                            errMessage = "Invalid phone number.";
                        } else if (errMessage.contains("Email Address")) {
                            errMessage = "Email address already been registered.";
                        }
                        AppUtils.showErrorAlert(getContext(), "Error", errMessage, language.getCustomTranslation().getOk(), null);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                creatingPatient = false;
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }
        });
    }

    /**
     * Fetches the country list from the DA service and, on success, rebuilds the dropdown from it.
     */
    public void loadCountryList() { //Load Country list
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        DACountryListObj.Params params = new DACountryListObj.Params("IHP");
        DACountryListObj countryListObj = new DACountryListObj(params, true, "/patient/getCountryList");
        ApiService service = RetrofitHelper.getDaRetrofit().create(ApiService.class);
        Call call = service.getCountryList(countryListObj);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String responseString = (String) response.body();
                    if (responseString != null) {
                        // The presence of "fullName" is taken as the sign that the body is a
                        // country list; any other body shows "Connection Error".
                        if (responseString.contains("fullName")) {
                            // Clearing first keeps repeated loads on resume from duplicating
                            // entries.
                            if (countries != null && countries.size() > 0) {
                                countries.clear();
                            }

                            String spString = null;
                            try {
                                // Each array element is turned back into a string and parsed
                                // separately by Gson. A JSONException ends the loop and keeps the
                                // entries parsed so far, and the dropdown is still set up from
                                // them.
                                JSONArray jsonArray = new JSONArray(responseString);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    spString = jsonArray.getJSONObject(i).toString();

                                    DACountryListReturnObj countryItem = new Gson().fromJson(spString, DACountryListReturnObj.class);
                                    countries.add(countryItem);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            setupCountryDropdown();
                        } else {
                            AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                        }
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                    }

                } else {
                    progressDialog.dismiss();
                    ResponseBody responseBody = response.errorBody();
                    try {
                        Gson gsonHelper = new Gson();
                        DAErrorReturn errorReturn = gsonHelper.fromJson(responseBody.string(), DAErrorReturn.class);
                        // Shows the server's message, or "Connection Error" when the error body
                        // parses to null.
                        AppUtils.showErrorAlert(getContext(), "Error", errorReturn != null ? errorReturn.getMessage() : "Connection Error", language.getCustomTranslation().getOk(), null);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }
        });

    }


    /**
     * sendOTP and obj2 are read only in the creatingPatient branch; the existing-patient path
     * passes null for obj2 and builds its own update object.
     */
    public void getPatient2(DAGetPatientObj getPatientObj, boolean sendOTP, DAUpdatePatientObj obj2) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        ApiService service = RetrofitHelper.getDaRetrofit().create(ApiService.class);
        Call call = service.getPatient(getPatientObj);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String responseString = (String) response.body();
                    if (responseString != null) {
                        // The body is only checked for the substring "patientId"; nothing from it
                        // is parsed or stored.
                        if (responseString.contains("patientId")) {
                            if (creatingPatient) {
                                Gson gsonHelper = new Gson();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("sendOTP", sendOTP);
                                bundle.putString("daUpdateObj", gsonHelper.toJson(obj2));
                                navigateTo(new DARegOTPFragment(), bundle, 0);
                            } else {
                                // The update is built from the cached patientReturn, not from this
                                // response, together with the phone and address objects prepared
                                // by onNextClicked.
                                DAUpdatePatientObj.Params params2 = new DAUpdatePatientObj.Params(patientReturn.getPatientId(),
                                        patientReturn.getProfileUpdated(), identification.getFirstName(),
                                        identification.getLastName(), identification.getEmailAddress(),
                                        countryItem.getShortName2(), imageType, identification.getIdNumber(), dob,
                                        gender, updateAddress, updatePhoneNumber,
                                        "YES", "IHP");
                                // This local obj2 is a new update object and shadows the obj2
                                // parameter, which this branch never reads.
                                DAUpdatePatientObj obj2 = new DAUpdatePatientObj(params2, true, "/patient/updatePatient");
                                updatePatient2(obj2);
                            }
                        } else {
                            AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                        }
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    progressDialog.dismiss();
                    ResponseBody responseBody = response.errorBody();
                    try {
                        Gson gsonHelper = new Gson();
                        DAErrorReturn errorReturn = gsonHelper.fromJson(responseBody.string(), DAErrorReturn.class);
                        AppUtils.showErrorAlert(getContext(), "Error", errorReturn != null ? errorReturn.getMessage() : "Connection Error", language.getCustomTranslation().getOk(), null);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }
        });
    }

    /**
     * Falls back to the default position when location is unavailable, and also treats a reading
     * of exactly (0, 0) as no fix.
     */
    public void loadLocation() {
        locationTracker = new GpsLocationService(getActivity());
        if(locationTracker.canGetLocation()) {

            latitude = locationTracker.getLatitude();
            longitude = locationTracker.getLongitude();
            if(latitude==0.0&&longitude==0.0){
                location = new LatLng(1.298427, 103.782592);
            }
            else {
                location = new LatLng(latitude, longitude);
            }

        } else {
            // No location available: show the settings alert and use the default position
            locationTracker.showSettingsAlert();
            location = new LatLng(1.298427, 103.782592);

        }
    }

    /**
     * showLogo runs even when hiddenView is null; a null activity skips both steps.
     */
    void hideMainLayout() {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.showLogo();
            if (hiddenView != null) {
                hiddenView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Verifies the created patient and fetches it before moving to OTP. The update object carries
     * the profileUpdated value returned by the create call, not the one from the stored patient.
     * sendOTP false is forwarded through verifyMember and getPatient2 into the OTP screen's
     * arguments.
     */
    private void verifyCreatedPatient() {
        String patientId2 = createdPatient.getPatientId();
        DAGetPatientObj.Params params = new DAGetPatientObj.Params(patientId2, "IHP");
        DAGetPatientObj obj = new DAGetPatientObj(params, true, "/patient/getPatient");
        DAUpdatePatientObj.Params params2 = new DAUpdatePatientObj.Params(patientId2, createdPatient.getProfileUpdated(),
                identification.getFirstName(), identification.getLastName(), identification.getEmailAddress(), countryItem.getShortName2(),
                imageType, identification.getIdNumber(), dob, gender, updateAddress,
                updatePhoneNumber, "YES", "IHP");
        DAUpdatePatientObj obj2 = new DAUpdatePatientObj(params2, true, "/patient/updatePatient");
        // getPatient2 runs only after verifyMember reports an ok status, so the member ID-type
        // update always comes before the fetch.
        verifyMember(obj, false, obj2);
    }

    /**
     * Uses the app service rather than the DA service, sending regTo, companyId, memberUuid,
     * imageType, the stored API key and encryptionKey. An ok status, compared case-insensitively,
     * passes the same arguments on to getPatient2.
     */
    public void verifyMember(DAGetPatientObj getPatientObj, boolean sendOTP, DAUpdatePatientObj obj2) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        ApiService service = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        Call<DAConsRequestReturnObj> call = service.updateMemberIDType(regTo, companyId, "IHP", memberUuid,
                imageType, EncryptedPrefs.getString(getContext(), "API_KEY"), encryptionKey);
        call.enqueue(new Callback<DAConsRequestReturnObj>() {
            @Override
            public void onResponse(Call<DAConsRequestReturnObj> call, Response<DAConsRequestReturnObj> response) {
                // Dismissed before the status is checked; getPatient2 then shows the same dialog
                // object again, because it is not null.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("ok")) {
                        getPatient2(getPatientObj, sendOTP, obj2);
                    } else {
                        // Used only when a non-ok response carries no message of its own.
                        String message = "Something Wrong!! Please Check Your Form";
                        if (response.body().getMessage() != null) {
                            message = response.body().getMessage();
                        }
                        AppUtils.showErrorAlert(getContext(), "Error", message,
                                language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error",
                            language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<DAConsRequestReturnObj> call, Throwable t) {
                progressDialog.dismiss();
                // A transport failure shows the language file's no-server text with an empty
                // title.
                AppUtils.showErrorAlert(getContext(), "", language.getAlerts().getNoserver(),
                        language.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Any non-empty success body counts as done and adds the OTP screen with sendOTP false and the
     * serialized update object under "daUpdateObj".
     */
    public void updatePatient2(DAUpdatePatientObj obj) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A fresh dialog replaces any visible one, as in createPatient2.
        progressDialog = AppUtils.createProgressDialog(getActivity());
        progressDialog.show();
        ApiService service = RetrofitHelper.getDaRetrofit().create(ApiService.class);
        Call call = service.updatePatient(obj);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String responseString = (String) response.body();
                    if (responseString != null && !responseString.equals("")) {
                        Gson gsonHelper = new Gson();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("sendOTP", false);
                        bundle.putString("daUpdateObj", gsonHelper.toJson(obj));
                        navigateTo(new DARegOTPFragment(), bundle, 0);
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    progressDialog.dismiss();
                    ResponseBody responseBody = response.errorBody();
                    try {
                        Gson gsonHelper = new Gson();
                        DAErrorReturn errorReturn = gsonHelper.fromJson(responseBody.string(), DAErrorReturn.class);
                        String errMessage = "Connection Error";
                        // Only the "valid phone number" message is mapped; every other error,
                        // including one with a server message, shows "Connection Error", unlike
                        // createPatient2, which passes other messages through.
                        if (errorReturn != null && errorReturn.getMessage() != null && errorReturn.getMessage().contains("valid phone number")) {
                            errMessage = "Invalid phone number";
                        }
                        AppUtils.showErrorAlert(getContext(), "Error", errMessage, language.getCustomTranslation().getOk(), null);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }
        });
    }
}
