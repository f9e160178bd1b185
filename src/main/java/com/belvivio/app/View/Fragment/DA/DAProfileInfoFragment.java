/*
 * Shows a patient's profile in three collapsible sections (personal info, contact details,
 * address) and saves each section separately. onCreateView loads translated labels, hides the host
 * activity's main controls, fills the fields from patient JSON cached under "da_m_get", then
 * starts an asynchronous country list fetch. When that fetch succeeds, setupCountryViews attaches
 * autocomplete adapters and swaps the cached country values for matching full names. Each save
 * button checks its fields against the fetched countries, then sends a full patient record to
 * "/patient/updatePatient". The record mixes that section's edited fields with cached values for
 * everything else. Name and address saves re-cache the response, while a phone save opens
 * DAOTPFragment instead.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.menu.CountryCodeAdapter;
import app.menu.CountryNameAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvivio.app.R;
import com.belvivio.app.Model.DA.DACountryListObj;
import com.belvivio.app.Model.DA.DACountryListReturnObj;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
import com.belvivio.app.Model.DA.DAUpdatePatientObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DAProfileInfoFragment extends Fragment {
    /**
     * Each of the three sections uses four views: the up row expands it, the down row collapses
     * it, the ln_ layout holds its fields, and the _open row is visible only while those fields
     * are hidden.
     */
    @BindView(R.id.rlt_up_about_me)
    RelativeLayout rlt_up_about_me;
    @BindView(R.id.rlt_da_my_info_open)
    RelativeLayout rlt_da_my_info_open;
    @BindView(R.id.ln_da_my_info)
    LinearLayout ln_da_my_info;
    @BindView(R.id.rlt_down_about_me)
    RelativeLayout rlt_down_about_me;

    @BindView(R.id.rlt_up_contact_details)
    RelativeLayout rlt_up_contact_details;
    @BindView(R.id.rlt_da_contact_details_open)
    RelativeLayout rlt_da_contact_details_open;
    @BindView(R.id.ln_da_contact_details)
    LinearLayout ln_da_contact_details;
    @BindView(R.id.rlt_down_contact_detail)
    RelativeLayout rlt_down_contact_detail;

    @BindView(R.id.rlt_up_address)
    RelativeLayout rlt_up_address;
    @BindView(R.id.rlt_da_address_open)
    RelativeLayout rlt_da_address_open;
    @BindView(R.id.ln_da_address)
    LinearLayout ln_da_address;
    @BindView(R.id.rlt_down_address)
    RelativeLayout rlt_down_address;

    @BindView(R.id.img_down_about_me)
    ImageView img_down_about_me;

    @BindView(R.id.img_up_about_me)
    ImageView img_up_about_me;

    @BindView(R.id.img_down_contact_detail)
    ImageView img_down_contact_detail;

    @BindView(R.id.img_up_contact_details)
    ImageView img_up_contact_details;

    @BindView(R.id.img_down_address)
    ImageView img_down_address;

    @BindView(R.id.img_up_address)
    ImageView img_up_address;

    @BindView(R.id.imgBackDa)
    ImageView imgBackDa;

    /**
     * rc1 is checked for a cached idType of "NRIC" and rc2 for any other non-null idType; this
     * happens only during the cached prefill.
     */
    @BindView(R.id.rc1)
    RadioButton rc1;
    @BindView(R.id.rc2)
    RadioButton rc2;
    @BindView(R.id.radioIDType)
    RadioGroup radioIDType;
    @BindView(R.id.edit_first_name)
    EditText edit_first_name;
    @BindView(R.id.edit_last_name)
    EditText edit_last_name;
    /**
     * The id number and email are shown from the cache, but every update sends patient's cached
     * values for them, not this view's text.
     */
    @BindView(R.id.edit_id_passport_number)
    TextView edit_id_passport_number;
    /**
     * Holds a country's full name; the name save converts it to that entry's shortName2 before
     * sending.
     */
    @BindView(R.id.edit_nationality)
    AutoCompleteTextView edit_nationality;
    @BindView(R.id.edit_email)
    TextView edit_email;
    @BindView(R.id.edit_phone_number)
    EditText edit_phone_number;
    @BindView(R.id.ed_address_line1)
    EditText ed_address_line1;
    @BindView(R.id.ed_address_line2)
    EditText ed_address_line2;
    @BindView(R.id.ed_city)
    EditText ed_city;
    @BindView(R.id.ed_postal_code)
    EditText ed_postal_code;
    @BindView(R.id.edit_address_country)
    AutoCompleteTextView edit_address_country;
    /**
     * Holds a dialing code and is validated against each country's idd, so it must match an idd
     * string exactly.
     */
    @BindView(R.id.edit_code)
    AutoCompleteTextView edit_code;

    /**
     * Set once in onCreateView from getContext().
     */
    Context context;

    /**
     * Save buttons for the personal info, contact details and address sections; each is wired in
     * onClick.
     */
    @BindView(R.id.rl_save)
    RelativeLayout rl_save;

    @BindView(R.id.rl_contact_save)
    RelativeLayout rl_contact_save;

    @BindView(R.id.rl_address_save)
    RelativeLayout rl_address_save;
    /**
     * Raw JSON read from the "da_m_get" preference; the prefill runs only when it is neither null
     * nor empty.
     */
    String savedPatientJson = "";

    /**
     * Shared by the country fetch and all three updates; the name and address updates dismiss it
     * and create a new one, while the fetch and phone update reuse it, and onDestroy dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * Stays null when nothing is cached. The update methods resend its address and phone number,
     * or null for whichever the cached record lacks.
     */
    DAGetPatientReturnObj patient;

    /**
     * One adapter instance serves both the nationality and address country fields.
     */
    private CountryNameAdapter countryAdapter;

    /**
     * Overwritten by every autocomplete pick in any of the three country fields and by the
     * matching in setupCountryViews, so it reflects whichever of them changed last.
     */
    DACountryListReturnObj selectedCountry;
    /**
     * Raw list of DACountryListReturnObj, empty until a fetch succeeds; until then every save's
     * country check finds no match and shows an "Invalid" alert.
     */
    List countries = new ArrayList<>();
    private CountryCodeAdapter countryCodeAdapter;


    /**
     * Loaded in onCreateView before the fetch starts, because every alert in this class reads its
     * OK label from here.
     */
    private LanguageRetunObj language;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before anything touches them; loadLanguage runs before any request can
        // fail and show an alert, and the cached prefill runs before fetchCountryList so
        // setupCountryViews can later replace prefilled country text.
        View viewRoot = inflater.inflate(R.layout.fragment_da_settings, container, false);
        ButterKnife.bind(this, viewRoot);

        // Pan mode shifts the window so the focused field stays visible above the keyboard instead
        // of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // mainActivity must be set before hideMainUi and setBottomNavVisible, which return early
        // when it is null.
        mainActivity = (MainActivity) getActivity();
        MainActivity.currentFragment = this;
        context = getContext();

        loadLanguage();

        // These host views come from the static MainActivity.instance and must be found before
        // hideMainUi uses them.
        toolbar = (Toolbar) MainActivity.instance.findViewById(R.id.toolbar);
        contentView = MainActivity.instance.findViewById(R.id.content);
        bottomNavigation = (BottomNavigationView) MainActivity.instance.findViewById(R.id.bottom_navigation);
        hideMainUi();

        savedPatientJson = AppUtils.getPreference(getContext(), "da_m_get");
        if (savedPatientJson != null && !savedPatientJson.equals("")) {
            // patient becomes non-null only here or after a successful update; every update method
            // reads its fields.
            patient = new Gson().fromJson(savedPatientJson, DAGetPatientReturnObj.class);
            if (patient.getFirstName() != null) {
                edit_first_name.setText(patient.getFirstName());
            }
            if (patient.getLastName() != null) {
                edit_last_name.setText(patient.getLastName());
            }
            if (patient.getIdType() != null) {
                if (patient.getIdType().equals("NRIC")) {
                    rc1.setChecked(true);
                } else {
                    rc2.setChecked(true);

                }
            }
            if (patient.getIdNumber() != null) {
                edit_id_passport_number.setText(patient.getIdNumber());
            }
            // May hold a short code rather than a full name; setupCountryViews later overwrites it
            // with the matching full name.
            if (patient.getCountryOfCitizenship() != null) {
                edit_nationality.setText(patient.getCountryOfCitizenship());
            }
            if (patient.getEmailAddress() != null) {
                edit_email.setText(patient.getEmailAddress());
            }
            // The phone and address parts are nested objects, so each is null-checked before its
            // own fields are read.
            if (patient.getPhoneNumber() != null && patient.getPhoneNumber().getCountryCode() != null) {
                edit_code.setText(patient.getPhoneNumber().getCountryCode());
            }
            if (patient.getPhoneNumber() != null && patient.getPhoneNumber().getPhoneNumber() != null) {
                edit_phone_number.setText(patient.getPhoneNumber().getPhoneNumber());
            }
            if (patient.getAddress() != null && patient.getAddress().getCity() != null) {
                ed_city.setText(patient.getAddress().getCity());
            }
            if (patient.getAddress() != null && patient.getAddress().getCountry() != null) {
                edit_address_country.setText(patient.getAddress().getCountry());
            }
            if (patient.getAddress() != null && patient.getAddress().getPostalCode() != null) {
                ed_postal_code.setText(patient.getAddress().getPostalCode());
            }
            if (patient.getAddress() != null && patient.getAddress().getStreet1() != null) {
                ed_address_line1.setText(patient.getAddress().getStreet1());
            }
            if (patient.getAddress() != null && patient.getAddress().getStreet2() != null) {
                ed_address_line2.setText(patient.getAddress().getStreet2());
            }
        }

        // Runs asynchronously, so the prefilled fields are usable before any adapters are
        // attached.
        fetchCountryList();


        onClick();

        return viewRoot;
    }


    /**
     * Dismisses the dialog if a request is still running when the fragment is destroyed, so it
     * does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
        super.onDestroy();
    }


    private void loadLanguage() {
        // Maps the stored language code to a raw JSON file; for example "TCN" selects langaugetcn,
        // and any code not listed, including an empty one, falls back to langaugeen.
        String LanguageCode = EncryptedPrefs.getStringOrDefault(
                getActivity().getApplicationContext(), "LanguagePrefKey");
        int resID = R.raw.langaugeen;

        if (LanguageCode.equals("SCN")) {
            resID = R.raw.langaugech;
        } else if (LanguageCode.equals("MAY")) {
            resID = R.raw.langaugems;
        } else if (LanguageCode.equals("TA")) {
            resID = R.raw.langaugein;
        } else if (LanguageCode.equals("TCN")) {
            resID = R.raw.langaugetcn;
        } else {
            resID = R.raw.langaugeen;
        }

        // Reads the whole raw resource into one string and parses it with Gson into the
        // translation object.
        String json = StreamUtils.readStreamToString(getResources().openRawResource(resID));
        language = new Gson().fromJson(json, LanguageRetunObj.class);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Hides the bottom navigation again on every resume, not just on first creation.
        setBottomNavVisible(false);
    }

    private void onClick() {
        imgBackDa.setOnClickListener(v -> {
            FragmentManager fm = getFragmentManager();
            // Takes the topmost back stack entry, so at least one entry must exist; with an empty
            // stack the index is -1 and getBackStackEntryAt throws.
            FragmentManager.BackStackEntry first = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
            // pops back to and including the topmost back stack entry
            fm.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        });
        // The collapse and expand methods take a View only so they match OnClickListener as method
        // references.
        rlt_down_about_me.setOnClickListener(this::collapseAboutMe);

        rlt_up_about_me.setOnClickListener(this::expandAboutMe);


        rlt_down_contact_detail.setOnClickListener(this::collapseContactDetails);

        rlt_up_contact_details.setOnClickListener(this::expandContactDetails);


        rlt_down_address.setOnClickListener(this::collapseAddress);

        rlt_up_address.setOnClickListener(this::expandAddress);

        rl_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first name, last name and nationality must all be non-empty before any
                // country lookup runs.
                if (edit_first_name.getText().toString().equals("")
                        || edit_last_name.getText().toString().equals("")
                        || edit_nationality.getText().toString().equals("")) {
                    AppUtils.showErrorAlert(getContext(), "Alert", "Please complete all of the fields", language.getCustomTranslation().getOk(), null);
                } else {
                    boolean allgood = false;
                    // Scans the whole list without breaking early; the nationality passes only if
                    // it equals some entry's fullName exactly, with case counted, so typed "abc"
                    // fails against "Abc".
                    for (int i = 0; i < countries.size(); i++) {
                        if (edit_nationality.getText().toString().equals(((DACountryListReturnObj) countries.get(i)).getFullName())) {
                            allgood = true;
                        }
                    }
                    if (allgood) {
                        updateNameAndNationality();
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Alert", "Invalid Code", language.getCustomTranslation().getOk(), null);

                    }
                }
            }
        });


        rl_contact_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the dialing code and the number must be non-empty.
                if (edit_phone_number.getText().toString().equals("")
                        || edit_code.getText().toString().equals("")) {
                    AppUtils.showErrorAlert(getContext(), "Alert", "Please complete all of the fields", language.getCustomTranslation().getOk(), null);
                } else {
                    boolean allgood = false;
                    // The code passes only if it equals some entry's idd string exactly; a code
                    // that is not in the list shows the "Invalid Code" alert.
                    for (int i = 0; i < countries.size(); i++) {
                        if (edit_code.getText().toString().equals(((DACountryListReturnObj) countries.get(i)).getIdd())) {
                            allgood = true;
                        }
                    }
                    if (allgood) {
                        updatePhoneNumber();
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Alert", "Invalid Code", language.getCustomTranslation().getOk(), null);
                    }
                }

            }
        });


        rl_address_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ed_address_line1.getText().toString().equals("")
                        || ed_address_line2.getText().toString().equals("")
                        || edit_address_country.getText().toString().equals("")
                        || ed_postal_code.getText().toString().equals("")
                        || ed_city.getText().toString().equals("")) {
                    AppUtils.showErrorAlert(getContext(), "Alert", "Please complete all of the fields", language.getCustomTranslation().getOk(), null);
                } else {

                    boolean allgood = false;
                    // The address country is validated the same way as the nationality, by exact
                    // fullName match.
                    for (int i = 0; i < countries.size(); i++) {
                        if (edit_address_country.getText().toString().equals(((DACountryListReturnObj) countries.get(i)).getFullName())) {
                            allgood = true;
                        }
                    }
                    if (allgood) {
                        updateAddress();
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Alert", "Invalid Country", language.getCustomTranslation().getOk(), null);
                    }
                }
            }
        });
    }


    /**
     * Hides the fields and shows the _open row; each expand method does the reverse for the same
     * pair.
     */
    private void collapseAboutMe(View v) {
        ln_da_my_info.setVisibility(View.GONE);
        rlt_da_my_info_open.setVisibility(View.VISIBLE);
    }

    private void expandAboutMe(View v) {
        ln_da_my_info.setVisibility(View.VISIBLE);
        rlt_da_my_info_open.setVisibility(View.GONE);
    }

    private void collapseContactDetails(View v) {
        ln_da_contact_details.setVisibility(View.GONE);
        rlt_da_contact_details_open.setVisibility(View.VISIBLE);
    }

    private void expandContactDetails(View v) {
        ln_da_contact_details.setVisibility(View.VISIBLE);
        rlt_da_contact_details_open.setVisibility(View.GONE);
    }

    private void collapseAddress(View v) {
        ln_da_address.setVisibility(View.GONE);
        rlt_da_address_open.setVisibility(View.VISIBLE);
    }

    private void expandAddress(View v) {
        ln_da_address.setVisibility(View.VISIBLE);
        rlt_da_address_open.setVisibility(View.GONE);
    }

    /**
     * Runs only after a successful fetch has refilled countries. A threshold of 1 shows
     * suggestions after the first typed character. Both name fields share one adapter.
     * The adapters filter copies, so the saves still search every country.
     */
    private void setupCountryViews() {
        // The fetch callback can arrive after the fragment has left its activity; returning here
        // avoids building adapters without a context.
        if (getActivity() == null) {
            return;
        }
        countryAdapter = new CountryNameAdapter(
                getActivity(),
                R.layout.simple_country_item,
                new ArrayList<>(countries)
        );

        edit_nationality.setThreshold(1);
        edit_nationality.setAdapter(countryAdapter);

        edit_address_country.setThreshold(1);
        edit_address_country.setAdapter(countryAdapter);

        countryCodeAdapter = new CountryCodeAdapter(
                getActivity(),
                R.layout.simple_country_code_item,
                new ArrayList<>(countries)
        );

        edit_code.setThreshold(1);
        edit_code.setAdapter(countryCodeAdapter);


        // Reads the screen size in pixels so each suggestion dropdown can span the full display
        // width.
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);

        edit_nationality.setDropDownWidth(size.x);
        edit_code.setDropDownWidth(size.x);
        edit_address_country.setDropDownWidth(size.x);

        // With a cached patient, the country fields are reconciled with the list; without one,
        // they are cleared and only the dialing code gets a default.
        if (patient != null) {

            for (int i = 0; i < countries.size(); i++) {
                // Citizenship is matched case-insensitively against either shortName2 or fullName.
                // For example, a stored "abc" matches an entry whose shortName2 is "ABC". The full
                // name is then written to the nationality field, and the address's own country
                // likewise to the address country field (without opening its suggestions),
                // replacing what the prefill put there. If several entries match, the last one
                // wins.
                if (patient.getAddress() != null && (((DACountryListReturnObj) countries.get(i)).getShortName2().equalsIgnoreCase(patient.getAddress().getCountry()) || ((DACountryListReturnObj) countries.get(i)).getFullName().equalsIgnoreCase(patient.getAddress().getCountry()))) {
                    edit_address_country.setText(((DACountryListReturnObj) countries.get(i)).getFullName(), false);
                }
                if ((patient.getCountryOfCitizenship() != null && patient.getCountryOfCitizenship().toLowerCase().equals(((DACountryListReturnObj) countries.get(i)).getShortName2().toLowerCase()))
                        || (patient.getCountryOfCitizenship() != null && patient.getCountryOfCitizenship().toLowerCase().equals(((DACountryListReturnObj) countries.get(i)).getFullName().toLowerCase()))) {
                    selectedCountry = ((DACountryListReturnObj) countries.get(i));
                    edit_nationality.setText(((DACountryListReturnObj) countries.get(i)).getFullName());
                }
            }


            // The dialing code defaults to "65" unless the cached phone has a non-empty code; for
            // example, a cached code "7" gives code "7", and a missing or empty one gives "65".
            String code = "65";
            if (patient.getPhoneNumber() != null) {
                if (patient.getPhoneNumber().getCountryCode() != null && !patient.getPhoneNumber().getCountryCode().equals("")) {
                    code = patient.getPhoneNumber().getCountryCode();
                }
                if (patient.getPhoneNumber().getPhoneNumber() != null && patient.getPhoneNumber().getPhoneNumber().equals("")) {
                    edit_phone_number.setText(patient.getPhoneNumber().getPhoneNumber());
                }
            }
            // Picks the last entry whose idd equals code; if none matches, edit_code keeps
            // whatever the prefill put there.
            for (int i = 0; i < countries.size(); i++) {
                if (code.equals(((DACountryListReturnObj) countries.get(i)).getIdd())) {
                    selectedCountry = ((DACountryListReturnObj) countries.get(i));
                    edit_code.setText(((DACountryListReturnObj) countries.get(i)).getIdd());
                }
            }
        } else {
            // With nothing cached, both country fields are emptied and the code field shows the
            // entry whose idd is "65", if the list has one.
            edit_nationality.setText("");
            edit_address_country.setText("");
            for (int i = 0; i < countries.size(); i++) {
                if (((DACountryListReturnObj) countries.get(i)).getIdd().equals("65")) {
                    selectedCountry = ((DACountryListReturnObj) countries.get(i));
                    edit_code.setText(((DACountryListReturnObj) countries.get(i)).getIdd());
                }
            }
        }

        // getItemAtPosition returns the item from the adapter's filtered list; the field text is
        // replaced with that item's full name.
        edit_nationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DACountryListReturnObj selection = (DACountryListReturnObj) parent.getItemAtPosition(position);
                edit_nationality.setText(selection.getFullName());
                selectedCountry = (selection);
            }
        });
        edit_address_country.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DACountryListReturnObj selection = (DACountryListReturnObj) parent.getItemAtPosition(position);
                edit_address_country.setText(selection.getFullName());
                selectedCountry = (selection);
            }
        });
        // Code picks write the idd rather than a name, matching what the contact save validates
        // against.
        edit_code.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DACountryListReturnObj selection = (DACountryListReturnObj) parent.getItemAtPosition(position);
                edit_code.setText(selection.getIdd());
                selectedCountry = (selection);
            }
        });
    }


    public void fetchCountryList() {

        // The dialog is created once and reused on later fetches.
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        // Requests the country list with Params("IHP") and the "/patient/getCountryList" path; the
        // body comes back as a raw string.
        DACountryListObj countryListObj = new DACountryListObj(new DACountryListObj.Params("IHP"), true, "/patient/getCountryList");
        ApiService loginApiService = RetrofitHelper.getRetrofit().create(ApiService.class);
        Call<String> call = loginApiService.getCountryList(countryListObj);

        // Retrofit on Android delivers these callbacks on the main thread, so they can update
        // views directly.
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call call, Throwable t) {
                // Any network failure dismisses the dialog and shows a generic "Error" alert;
                // countries is left unchanged.
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();

                    String retStr = response.body();

                    if (retStr != null) {
                        // A body counts as a country list only if it contains the substring
                        // "fullName"; it is then parsed as a JSON array of country objects.
                        if (retStr.contains("fullName")) {
                            // The list is cleared before parsing so a repeated fetch does not add
                            // duplicate entries.
                            if (countries != null && countries.size() > 0) {
                                countries.clear();
                            }

                            try {
                                JSONArray jArray = new JSONArray(retStr);
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject obj = jArray.getJSONObject(i);
                                    // Each array element is re-serialised and mapped by Gson into
                                    // one DACountryListReturnObj.
                                    DACountryListReturnObj country = new Gson().fromJson(obj.toString(), DACountryListReturnObj.class);
                                    countries.add(country);
                                }
                            } catch (JSONException e) {
                                // Entries parsed before a malformed element stay in the list, and
                                // setupCountryViews still runs with that partial list.
                                e.printStackTrace();
                            }
                            setupCountryViews();
                        } else {
                            // A successful response without "fullName" shows "Connection Error"
                            // and leaves the adapters unbuilt.
                            AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);

                        }
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);

                    }
                } else {
                    // A non-2xx status dismisses the dialog and shows the same "Connection Error"
                    // alert.
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(),  null);
                }
            }
        });
    }

    //toolbar
    private MainActivity mainActivity;
    /**
     * Host views looked up in onCreateView; each may be null, and the helpers below check for that
     * before using them.
     */
    private BottomNavigationView bottomNavigation;
    private Toolbar toolbar;
    private View contentView;
    /**
     * Does nothing until mainActivity is set, and skips the view if the bottom navigation was not
     * found.
     */
    void setBottomNavVisible(boolean show) {
        if (mainActivity == null) {
            return;
        }
        if (show) {
            if (bottomNavigation != null) bottomNavigation.setVisibility(View.VISIBLE);
        } else {
            if (bottomNavigation != null) bottomNavigation.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the host's main controls, its content view and the bottom navigation so this screen
     * takes over the display.
     */
    void hideMainUi() {
        if (mainActivity == null) {
            return;
        }
        mainActivity.hideMainControls();
        if (contentView != null) contentView.setVisibility(View.GONE);
        setBottomNavVisible(false);
    }

    public void updateAddress() {
        // Any dialog still showing is dismissed before a new one replaces it, so earlier callbacks
        // dismiss the new dialog through the shared field.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = AppUtils.createProgressDialog(getActivity());
        progressDialog.show();
        // Converts the address country's full name to that entry's shortName2; if several entries
        // share the name, the last one wins.
        String countryCodeString = "";
        for(int i = 0; i < countries.size();i++){
            if(edit_address_country.getText().toString().equals(((DACountryListReturnObj)countries.get(i)).getFullName())) {
                countryCodeString = ((DACountryListReturnObj) countries.get(i)).getShortName2();
            }
        }
        // Falls back to "sg" when no entry's fullName matches the field text.
        if(countryCodeString.equals("")) {
            countryCodeString = "sg";
        }
        // The Address arguments are street 1, street 2, city, country code and postal code, in
        // that order.
        DAUpdatePatientObj.Params.Address address = new DAUpdatePatientObj.Params.Address(ed_address_line1.getText().toString(), ed_address_line2.getText().toString(), ed_city.getText().toString(), countryCodeString, ed_postal_code.getText().toString());
        // Every other field of the record, including the phone, is resent from the cached patient,
        // so a cached patient must exist.
        DAUpdatePatientObj.Params.PhoneNumber phoneNumber = patient.getPhoneNumber() == null ? null : new DAUpdatePatientObj.Params.PhoneNumber(patient.getPhoneNumber().getCountryCode(), patient.getPhoneNumber().getPhoneNumber());
        // The second and thirteenth arguments are "NO" here; the phone update sends "YES" in the
        // thirteenth position.
        DAUpdatePatientObj.Params params = new DAUpdatePatientObj.Params(patient.getPatientId(), "NO", patient.getFirstName(), patient.getLastName(), patient.getEmailAddress(), patient.getCountryOfCitizenship(), patient.getIdType(), patient.getIdNumber(), patient.getDateOfBirth(), patient.getGender(), address, phoneNumber, "NO", "IHP");
        DAUpdatePatientObj updatePatientObj = new DAUpdatePatientObj(params, true, "/patient/updatePatient");

        ApiService loginApiService = RetrofitHelper.getRetrofit().create(ApiService.class);
        Call<String> call = loginApiService.updatePatient(updatePatientObj);

        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call call, Throwable t) {
                // On failure, the dialog is dismissed and nothing is cached.
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String retStr = response.body();

                    if (retStr != null) {

                        // Success is recognised only by the substring "patientId" in the body. The
                        // body is then cached as the new "da_m_get" value, so it must have the
                        // same patient JSON shape that onCreateView parses. It also becomes the
                        // patient field, so later saves in this view start from the saved record.
                        if (retStr.contains("patientId")) {
                            AppUtils.putPreference(getContext(), "da_m_get", retStr);
                            AppUtils.showErrorAlert(getContext(), "Success", "Profile Updated", language.getCustomTranslation().getOk(), null);
                            // Replacing patient means the next save in this view resends the
                            // address just saved.
                            patient = new Gson().fromJson(retStr, DAGetPatientReturnObj.class);
                        } else {
                            AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);

                        }
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);

                    }
                } else {
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);


                }
            }
        });
    }

    public void updateNameAndNationality() {
        // Dismisses and replaces the dialog the same way updateAddress does.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = AppUtils.createProgressDialog(getActivity());
        progressDialog.show();
        String countryCodeString = "";
        // Converts the typed nationality into the matching entry's shortName2; with no match, the
        // "sg" fallback below applies.
        for(int i = 0; i < countries.size();i++){
            if(edit_nationality.getText().toString().equals(((DACountryListReturnObj)countries.get(i)).getFullName())) {
                countryCodeString = ((DACountryListReturnObj) countries.get(i)).getShortName2();
            }
        }
        if(countryCodeString.equals("")) {
            countryCodeString = "sg";
        }
        // The cached address is resent as stored, including its country value as cached, not
        // converted to a short code.
        DAUpdatePatientObj.Params.Address address = patient.getAddress() == null ? null : new DAUpdatePatientObj.Params.Address(patient.getAddress().getStreet1(), patient.getAddress().getStreet2(), patient.getAddress().getCity(), patient.getAddress().getCountry(), patient.getAddress().getPostalCode());
        DAUpdatePatientObj.Params.PhoneNumber phoneNumber = patient.getPhoneNumber() == null ? null : new DAUpdatePatientObj.Params.PhoneNumber(patient.getPhoneNumber().getCountryCode(), patient.getPhoneNumber().getPhoneNumber());
        // Only the two name fields and the converted nationality come from the form; every other
        // value comes from patient.
        DAUpdatePatientObj.Params params = new DAUpdatePatientObj.Params(patient.getPatientId(), "NO", edit_first_name.getText().toString(), edit_last_name.getText().toString(), patient.getEmailAddress(), countryCodeString, patient.getIdType(), patient.getIdNumber(), patient.getDateOfBirth(), patient.getGender(), address, phoneNumber, "NO", "IHP");
        DAUpdatePatientObj updatePatientObj = new DAUpdatePatientObj(params, true, "/patient/updatePatient");

        ApiService loginApiService = RetrofitHelper.getRetrofit().create(ApiService.class);
        Call<String> call = loginApiService.updatePatient(updatePatientObj);

        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String retStr = response.body();

                    if (retStr != null) {

                        // The same "patientId" test as updateAddress; on success, the cache and
                        // patient both take the response.
                        if (retStr.contains("patientId")) {
                            AppUtils.putPreference(getContext(), "da_m_get", retStr);
                            AppUtils.showErrorAlert(getContext(), "Success", "Profile Updated", language.getCustomTranslation().getOk(), null);
                            patient = new Gson().fromJson(retStr, DAGetPatientReturnObj.class);
                        } else {
                            AppUtils.showErrorAlert(getContext(), "Error", "Connection Error",  language.getCustomTranslation().getOk(), null);

                        }
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);

                    }
                } else {
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(),null);

                }
            }
        });
    }

    public void updatePhoneNumber() {
        // Unlike the other updates, this one reuses the existing dialog rather than replacing it.
        if ((progressDialog == null)) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        DAUpdatePatientObj.Params.Address address = patient.getAddress() == null ? null : new DAUpdatePatientObj.Params.Address(patient.getAddress().getStreet1(), patient.getAddress().getStreet2(), patient.getAddress().getCity(), patient.getAddress().getCountry(), patient.getAddress().getPostalCode());
        // The phone number is built from the form's current text; the address and everything else
        // come from the cache.
        DAUpdatePatientObj.Params.PhoneNumber phoneNumber = new DAUpdatePatientObj.Params.PhoneNumber(edit_code.getText().toString(), edit_phone_number.getText().toString());
        // The thirteenth argument is "YES" here, where the other two updates send "NO".
        DAUpdatePatientObj.Params params = new DAUpdatePatientObj.Params(patient.getPatientId(), "NO", patient.getFirstName(), patient.getLastName(), patient.getEmailAddress(), patient.getCountryOfCitizenship(), patient.getIdType(), patient.getIdNumber(), patient.getDateOfBirth(), patient.getGender(), address, phoneNumber, "YES", "IHP");
        DAUpdatePatientObj updatePatientObj = new DAUpdatePatientObj(params, true, "/patient/updatePatient");

        ApiService loginApiService = RetrofitHelper.getRetrofit().create(ApiService.class);
        Call<String> call = loginApiService.updatePatient(updatePatientObj);

        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(),  null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String retStr = response.body();

                    if (retStr != null) {
                        // This success branch neither writes "da_m_get" nor shows a success alert;
                        // it moves on to the OTP screen.
                        if (retStr.contains("patientId")) {
                            String patient_id = "";
                            // patient_id falls back to an empty string when the cached record has
                            // no id.
                            if(patient.getPatientId() != null)
                            {
                                patient_id = patient.getPatientId();
                            }
                            // The code and number are read again when the response arrives, so
                            // they reflect the fields at that moment.
                            String phone_code = edit_code.getText().toString();
                            String phone_number = edit_phone_number.getText().toString();
                            Bundle bundle = new Bundle();
                            bundle.putString("phone_code", phone_code);
                            bundle.putString("phone_number", phone_number);
                            bundle.putString("patient_id", patient_id);
                            // The OTP fragment receives phone_code, phone_number and patient_id as
                            // string arguments.
                            DAOTPFragment simpleFragmentB = new DAOTPFragment();
                            FragmentTransaction transactionB = getActivity().getSupportFragmentManager().beginTransaction();
                            simpleFragmentB.setArguments(bundle);
                            // The OTP fragment is added on top while this one is only hidden, so
                            // this fragment and its field values stay alive beneath it.
                            transactionB.add(R.id.container, simpleFragmentB);
                            transactionB.hide(DAProfileInfoFragment.this);
                            // The back stack entry is named after DAProfileFragment rather than
                            // this class.
                            transactionB.addToBackStack(DAProfileFragment.class.getName());
                            transactionB.commit();
                            // patient takes the response, but the cache is not updated here, so a
                            // fresh open of this screen prefills from the previously cached
                            // record.
                            patient = new Gson().fromJson(retStr, DAGetPatientReturnObj.class);
                        } else {
                            AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);

                        }
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);

                    }
                } else {
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                }
            }
        });
    }
}
