/*
 * Collects a patient's postal address as one step of a multi-screen form, then hands it and the
 * values carried in from the previous screen to DAPhoneFragment. onCreateView binds the views,
 * loads the translated texts for the stored language code, reads the cached patient record from
 * preferences and copies the incoming bundle values. onViewCreated then fills the text fields from
 * that patient's address. Each onResume fetches the country list; when it arrives,
 * setupCountryField wires the autocomplete field and preselects the entry whose getShortName2
 * equals countryCode. doNext checks the fields in order, requires the typed country to match
 * selectedCountry, serialises the address to JSON and adds the next fragment on top of this one.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.menu.CountryNameAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Model.DA.DACountryListObj;
import com.belvivio.app.Model.DA.DACountryListReturnObj;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
import com.belvivio.app.Model.DA.DAUpdatePatientObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DAAddressFragment extends Fragment {

    /**
     * These six values come from the incoming arguments and go out unchanged in the next screen's
     * bundle; dob and gender travel under the keys "daDOB" and "daGender". Any key that was absent
     * stays null and is passed on as null.
     */
    private String imgType,attachItem,idData,countryItem,dob,gender;
    @BindView(R.id.txt_input_add1)
    EditText txt_input_add1;
    @BindView(R.id.txt_input_add2)
    EditText txt_input_add2;
    @BindView(R.id.txt_input_city)
    EditText txt_input_city;
    @BindView(R.id.txt_postal_code)
    EditText txt_postal_code;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.txt_copyright)
    TextView txt_copyright;
    @BindView(R.id.imgBackS7)
    ImageView imgBackS7;
    @BindView(R.id.progressbar7)
    ProgressBar progressbar7;
    @BindView(R.id.tvTitleStep7)
    TextView tvTitleStep7;
    @BindView(R.id.tv_add1)
    TextView tv_add1;
    @BindView(R.id.tv_add2)
    TextView tv_add2;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_da_country)
    AutoCompleteTextView tv_da_country;
    @BindView(R.id.tvPostal)
    TextView tvPostal;
    @BindView(R.id.tv_postal_code)
    TextView tv_postal_code;
    /**
     * Each part starts empty, so a patient record without a given part leaves that field blank.
     * countryCode also drives the preselection in setupCountryField, and doNext later replaces it
     * with the selected country's code.
     */
    private String addressLine1 = "", addressLine2 ="", city ="",  countryCode ="", postalCode ="";
    private Context context;
    private View overlayView;
    private DAGetPatientReturnObj patient;
    private String patientJson;
    private String searchJson;
    ProgressDialog progressDialog;
    /**
     * A raw List, so every read casts its element to DACountryListReturnObj. fetchCountries clears
     * and refills it in place.
     */
    List countries = new ArrayList<DACountryListReturnObj>();
    private CountryNameAdapter countryAdapter;
    private LanguageRetunObj language;
    private Toolbar toolbar;
    /**
     * Set by a pick from the suggestion list or by the preselection in setupCountryField, and null
     * until one of them happens. Editing the text does not reset it.
     */
    DACountryListReturnObj selectedCountry;

    private void doNext(View view) {

        if(txt_input_add1.getText().toString().length() == 0 ){
            AppUtils.setHintIfEnabled(context,txt_input_add1, "Address Line 1",true);
            focusView(txt_input_add1);
        }else
            if(txt_input_add2.getText().toString().length() == 0){
                AppUtils.setHintIfEnabled(context,txt_input_add2, "Address Line 2",true);
                focusView(txt_input_add2);
            }else
                if(txt_input_city.getText().toString().length() == 0){
                    AppUtils.setHintIfEnabled(context,txt_input_city, "Required City",true);
                    focusView(txt_input_city);
                }else
                    if(tv_da_country.getText().toString().length() == 0){
                        AppUtils.setHintIfEnabled(context,tv_da_country, "Required Country",true);
                        focusView(tv_da_country);
                    }else
                        if(txt_postal_code.getText().toString().length() == 0){
                            AppUtils.setHintIfEnabled(context,txt_postal_code, "Required Postal Code",true);
                            focusView(txt_postal_code);
                        }else{

                            String da_country = tv_da_country.getText().toString();
                            // The typed country must match the one picked from the list
                            if(selectedCountry != null && (selectedCountry == null || selectedCountry.getFullName().equals(da_country))) {
                                addressLine1 = txt_input_add1.getText().toString();
                                addressLine2 = txt_input_add2.getText().toString();
                                city = txt_input_city.getText().toString();
                                // The code comes from the selected list entry, never from the
                                // typed text.
                                countryCode = selectedCountry.getShortName2();
                                postalCode = txt_postal_code.getText().toString();

                                Gson gson = new Gson();
                                // The address crosses to the next screen as a JSON string under
                                // "daAddress", not as an object.
                                DAUpdatePatientObj.Params.Address address = new DAUpdatePatientObj.Params.Address(addressLine1, addressLine2, city, countryCode, postalCode);

                                Fragment fragment = new DAPhoneFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("imgType", imgType);
                                bundle.putString("attachItem", attachItem);
                                bundle.putString("idData", idData);
                                bundle.putString("countryItem", countryItem);
                                bundle.putString("daDOB", dob);
                                bundle.putString("daGender", gender);
                                bundle.putString("daAddress", gson.toJson(address));
                                showFragment(fragment, bundle);
                            } else {
                                AppUtils.showErrorAlert(getContext(), "Error", "Invalid Country.", language.getCustomTranslation().getOk(), null);
                                focusView(tv_da_country);
                            }
                        }
    }

    /**
     * The new fragment is added over R.id.contentMain and this one is only hidden, so its views
     * and typed values survive. The back-stack entry is named after this class, so popping it
     * removes the new fragment and shows this one again.
     */
    private void showFragment(Fragment fragment, Bundle bundle) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        transaction.add(R.id.contentMain, fragment);
        transaction.hide(this);
        transaction.addToBackStack(DAAddressFragment.class.getName());
        transaction.commit();
    }

    /**
     * Pops the topmost back-stack entry, inclusive, returning to whatever lies under it. The index
     * is the entry count minus one, so at least one entry must exist.
     */
    private void backtoPrevious(View view) {

        FragmentManager manager = getFragmentManager();
        int count =  manager.getBackStackEntryCount() - 1;
        FragmentManager.BackStackEntry top = manager.getBackStackEntryAt(count);
        manager.popBackStack(top.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * The soft input mode is switched to pan only when the view actually took focus, so the
     * keyboard pans the window to keep that field visible.
     */
    private void focusView(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    /**
     * Runs after every successful fetch and builds a new adapter each time. A threshold of 1 shows
     * suggestions after the first typed character.
     */
    private void setupCountryField() {

        countryAdapter = new CountryNameAdapter(this.getActivity(), 2131493124, countries);
        tv_da_country.setThreshold(1);
        tv_da_country.setAdapter(countryAdapter);

        // With no stored country code, nothing is preselected. The loop does not break, so if two
        // entries share a code, the last one wins.
        if(countryCode != null && !countryCode.equals("")){

            for(int i = 0; i < countries.size(); i++){
                if(countryCode.equals(((DACountryListReturnObj)countries.get(i)).getShortName2())){
                    selectedCountry = ((DACountryListReturnObj)countries.get(i));
                    tv_da_country.setText(((DACountryListReturnObj)countries.get(i)).getFullName() );
                }
            }
        }

        // A pick writes the entry's full name into the field and records the entry, so the text
        // and selectedCountry agree, as doNext requires.
        tv_da_country.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                DACountryListReturnObj countryObj = (DACountryListReturnObj) adapterView.getItemAtPosition(i);

                tv_da_country.setText(countryObj.getFullName() );
                selectedCountry = countryObj;
            }
        });

        tv_da_country.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after every edit with whether the field is non-empty. The text is
                // not compared to selectedCountry here; that check happens only in doNext.
                AppUtils.setHintIfEnabled(context, tv_da_country, "Country is required", !tv_da_country.getText().toString().isEmpty());
            }
        });

    }

    /**
     * Registers the back and next handlers and one text watcher per address field. It is called
     * once, from onCreateView, after the views are bound.
     */
    private void onClick(){

        imgBackS7.setOnClickListener(this::backtoPrevious);
        txt_input_add1.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.setHintIfEnabled(context, txt_input_add1, "Required Address Line 1", !txt_input_add1.getText().toString().isEmpty());
            }
        });

        txt_input_add2.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.setHintIfEnabled(context, txt_input_add2, "Required Address Line 2", !txt_input_add2.getText().toString().isEmpty());
            }
        });

        txt_input_city.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.setHintIfEnabled(context, txt_input_city, "Required City", !txt_input_city.getText().toString().isEmpty());
            }
        });

        txt_postal_code.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.setHintIfEnabled(context, txt_postal_code, "Required Postal Code", !txt_postal_code.getText().toString().isEmpty());
            }
        });

        // Next runs doNext, which either flags a field or moves to the phone screen.
        btn_next.setOnClickListener(this::doNext);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ButterKnife.bind fills every @BindView field through DAAddressFragment_ViewBinding, so
        // it has to run before any field is touched.
        View view = inflater.inflate(2131493039, container, false);
        ButterKnife.bind(this, view);

        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        context = getContext();

        loadLanguage();

        Gson converter = new Gson();

        if(AppUtils.getPreference(getContext(), "da_m_search") != null){
            searchJson = AppUtils.getPreference(getContext(), "da_m_search");
        }

        // The patient is parsed only from a non-empty stored string. Otherwise it stays null and
        // onViewCreated leaves the fields blank.
        if(AppUtils.getPreference(getContext(), "da_m_get") != null){
            patientJson = AppUtils.getPreference(getContext(), "da_m_get");
            if(patientJson != null && !patientJson.equals("")) {
                patient = converter.fromJson(patientJson, DAGetPatientReturnObj.class);
            }
        }

        Bundle bundle = getArguments();
        if(bundle != null){
            if(bundle.getString("imgType") != null){
                imgType = bundle.getString("imgType");
            }

            if(bundle.getString("attachItem") != null){
                attachItem = bundle.getString("attachItem");
            }

            if(bundle.getString("idData") != null){
                idData = bundle.getString("idData");
            }

            if(bundle.getString("countryItem") != null){
                countryItem = bundle.getString("countryItem");
            }

            if(bundle.getString("daDOB") != null){
                dob = bundle.getString("daDOB");
            }

            if(bundle.getString("daGender") != null){
                gender = bundle.getString("daGender");
            }
        }

        // The toolbar and overlay are looked up in the activity's static mainView, not in this
        // fragment's layout.
        toolbar = MainActivity.mainView.findViewById(R.id.toobar);
        overlayView = MainActivity.mainView.findViewById(R.id.overlayView);

        hideOverlay();
        onClick();

        return view;
    }

    @Override
    public void onDestroy() {

        // The dialog is dismissed only while showing, so one left open by a pending fetch does not
        // outlive the fragment.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again on every resume, not only the first time.
        fetchCountries();
    }

    public void fetchCountries() {

        // One dialog is created lazily and reused by every fetch.
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        DACountryListObj country = new DACountryListObj(new DACountryListObj.Params("IHP"), true, "/patient/getCountryList");
        Call<String> call = RetrofitHelper.getApiRetrofit().create(ApiService.class).getCountryList(country);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String jsonResp = response.body();
                    if (jsonResp != null) {

                        // A body is taken as a country list only if its text contains "fullName";
                        // any other body gets the connection-error alert. The old entries are
                        // cleared first, so repeated fetches do not duplicate them.
                        if (jsonResp.contains("fullName")) {

                            if (countries != null && countries.size() > 0) {
                                countries.clear();
                            }

                            try {
                                // Each array element is turned back into a string and parsed by
                                // Gson. If parsing fails midway, the entries already added stay,
                                // and setupCountryField still runs with them.
                                JSONArray jsonArray = new JSONArray(jsonResp);
                                for(int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String ctryStr = jsonObject.toString();
                                    DACountryListReturnObj country = new Gson().fromJson(ctryStr, DACountryListReturnObj.class);
                                    countries.add(country);
                                }
                            }catch (JSONException e) {
                                e.printStackTrace();
                            }

                            setupCountryField();
                        }else{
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

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // A transport failure dismisses the dialog and shows a generic alert; the list
                // keeps its previous contents.
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }
        });
    }

    /**
     * Maps the stored language code to a raw JSON resource. SCN, TCN, MAY and TA each select their
     * own file, and any other code keeps the initial id. The file is read whole and parsed into
     * language.
     */
    private void loadLanguage(){

        Gson converter = new Gson();
        String languageCode = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(),"LanguagePrefKey");
        int languageLogId = 2131755014;

        if(languageCode.equals("SCN")){
            languageLogId = 2131755016;
        }else
            if(languageCode.equals("TCN")){
                languageLogId = 2131755018;
            }else
                if(languageCode.equals("MAY")){
                    languageLogId = 2131755015;
                }else
                    if(languageCode.equals("TA")){
                        languageLogId = 2131755017;
                    }

        String string = StreamUtils.readString(getResources().openRawResource(languageLogId));
        LanguageRetunObj lanObj = converter.fromJson(string, LanguageRetunObj.class);

        language = lanObj;

        txt_copyright.setText(language.getFooter().getCopyright());

    }

    /**
     * Runs after onCreateView, so patient has already been parsed here. The country text is not
     * set here; setupCountryField sets it once the list arrives, using the countryCode stored
     * below.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(patient != null && patient.getAddress() != null){

            // A null address part keeps its empty default. A patient without an address leaves
            // the fields blank.
            if(patient.getAddress().getStreet1() != null){
                addressLine1 = patient.getAddress().getStreet1();
            }
            if(patient.getAddress().getStreet2() != null){
                addressLine2 = patient.getAddress().getStreet2();
            }
            if(patient.getAddress().getCity() != null){
                city = patient.getAddress().getCity();
            }
            if(patient.getAddress().getPostalCode() != null){
                postalCode = patient.getAddress().getPostalCode();
            }
            if(patient.getAddress().getCountry() != null){
                countryCode = patient.getAddress().getCountry();
            }

            txt_input_add1.setText(addressLine1);
            txt_input_add2.setText(addressLine2);
            txt_input_city.setText(city);
            txt_postal_code.setText(postalCode);

        }

    }

    /**
     * Does nothing when the fragment is detached. Otherwise it refreshes the main view and hides
     * the overlay if one was found.
     */
    void  hideOverlay() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.updateMainView();
            if (overlayView != null) {
                overlayView.setVisibility(View.GONE);
            }
        }
    }
}
