/*
 * Runs the country-of-citizenship step of a multi-step form. On every resume it posts a request
 * for the country list, parses the JSON array reply into countryList and attaches that list to an
 * auto-complete field. When a stored patient record is present, its country short name preselects
 * the matching entry. Next accepts only text that equals the full name of the chosen entry. It
 * then adds DADobFragment on top of this hidden fragment, forwarding the arguments this fragment
 * received plus the chosen country as JSON. Language strings are loaded once in onCreateView and
 * supply the OK label of every error alert.
 */
package com.belvivio.app.View.Fragment.DA;

import logging.DebugLog;

import com.google.gson.Gson;

import app.menu.CountryNameAdapter;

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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Model.DA.DACountryListObj;
import com.belvivio.app.Model.DA.DACountryListReturnObj;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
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

public class DACountryCitizenFragment extends Fragment {
    private LanguageRetunObj language;
    private Toolbar toolbar;
    private View bottomView;

    /**
     * Read from the arguments and forwarded unchanged to the next step, together with attachItem
     * and idData; each stays null when its argument is absent.
     */
    private String imgType;
    private String attachItem;
    private String idData;

    ProgressDialog progressDialog;
    /**
     * Stored patient record as JSON from the "da_m_get" preference; when non-empty,
     * setupAutoComplete reads its country of citizenship to preselect an entry.
     */
    private String patientJson;

    @BindView(R.id.tvTitleStep4)
    TextView tvTitleStep4;

    @BindView(R.id.progressbar4)
    ProgressBar progressbar4;

    private String searchKey;

    @BindView(R.id.imgBackS4)
    ImageView imgBackS4;

    private Context context;

    @BindView(R.id.tv_country)
    TextView tv_country;

    @BindView(R.id.tv_da_country)
    AutoCompleteTextView tv_da_country;

    @BindView(R.id.btn_next)
    TextView btn_next;

    @BindView(R.id.txt_copyright)
    TextView txt_copyright;

    private CountryNameAdapter countryAdapter;

    /**
     * countryAdapter is built over this same list instance, and fetchCountries clears and refills
     * it before rebuilding the adapter.
     */
    List<DACountryListReturnObj> countryList = new ArrayList<>();

    /**
     * Set either by preselection from the patient record or by a dropdown click; onNextClicked
     * requires the field text to equal this entry's full name.
     */
    DACountryListReturnObj selectedCountry;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_da_step_4, container, false);
        ButterKnife.bind(this, view);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        context = getContext();

        // Must run after ButterKnife.bind, because it writes txt_copyright, and before any error
        // alert, because those read the OK label from language.
        loadLanguage();

        // Each preference is copied only when set, so the field otherwise keeps its default of
        // null.
        if (AppUtils.getPreference(getContext(), "da_m_search") != null) {
            searchKey = AppUtils.getPreference(getContext(), "da_m_search");
        }
        if (AppUtils.getPreference(getContext(), "da_m_get") != null) {
            patientJson = AppUtils.getPreference(getContext(), "da_m_get");
        }

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.getString("imgType") != null) {
                imgType = bundle.getString("imgType");
            }
            if (bundle.getString("attachItem") != null) {
                attachItem = bundle.getString("attachItem");
            }
            if (bundle.getString("idData") != null) {
                idData = bundle.getString("idData");
                DebugLog.log("idData1 %s", idData );
            }
        }
        // Reaches the activity's views through the static MainActivity.instance; bottomView must
        // be assigned before resetMainView, which hides it.
        toolbar = MainActivity.instance.findViewById(R.id.tb_drawer);
        bottomView = MainActivity.instance.findViewById(R.id.bottom_nav);
        resetMainView();
        onClick();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void loadLanguage() {
        // Maps the stored language code to a bundled JSON resource; any code other than the four
        // listed falls back to English.
        String register = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int inputStream;
        if (register.equals("SCN")) {
            inputStream = R.raw.lang_scn;
        } else if (register.equals("TCN")) {
            inputStream = R.raw.lang_tcn;
        } else if (register.equals("MAY")) {
            inputStream = R.raw.lang_my;
        } else if (register.equals("TA")) {
            inputStream = R.raw.lang_tamil;
        } else {
            inputStream = R.raw.lang_en;
        }
        String jsonString = StreamUtils.readStreamToString(getResources().openRawResource(inputStream));
        Gson gson = new Gson();
        language = gson.fromJson(jsonString, LanguageRetunObj.class);
        txt_copyright.setText(language.getFooter().getCopyright());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Because this runs on every resume, the list is re-requested and the adapter rebuilt each
        // time the fragment resumes.
        fetchCountries();
    }

    @Override
    public void onDestroy() {
        // Closes a progress dialog that is still on screen so it does not outlive the fragment.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    private void onClick() {

        imgBackS4.setOnClickListener(this::onBackClicked);

        btn_next.setOnClickListener(this::onNextClicked);

    }

    // Pops the back stack up to and including the topmost entry
    private void goBack() {
        FragmentManager fm = this.getFragmentManager();
        // Reads the entry at count minus one, so the back stack must not be empty when this is
        // called.
        FragmentManager.BackStackEntry first = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
        fm.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void onBackClicked(View view) {
        goBack();
    }

    private void onNextClicked(View view) {

        // An empty field shows the required hint and refocuses the field instead of advancing.
        if (tv_da_country.getText().toString().length() == 0) {

            AppUtils.setHintIfEnabled(context, tv_da_country, "Required Country", true);
            focusAndShowKeyboard(tv_da_country);

        } else {

            String inputText = tv_da_country.getText().toString();

            // Rejects text that was not matched to a list entry. For example, a user who picks the
            // entry "Alpha" and then edits the field to "Alph" still has selectedCountry set, but
            // the names differ, so the alert is shown.
            if (selectedCountry == null ||
                    (selectedCountry != null && !selectedCountry.getFullName().equals(inputText))) {

                AppUtils.showErrorAlert(getContext(), "Error", "Invalid Country.", language.getCustomTranslation().getOk(), null);
                focusAndShowKeyboard(tv_da_country);

                return;
            }

            Gson gson = new Gson();
            Bundle bundle = new Bundle();
            bundle.putString("imgType", imgType);
            bundle.putString("attachItem", attachItem);
            bundle.putString("idData", idData);
            // The chosen country goes forward as Gson JSON under "countryItem"; the next step
            // keeps it as a plain string.
            bundle.putString("countryItem", gson.toJson(selectedCountry));

            replaceFragment(new DADobFragment(), bundle);
        }
    }

    private void replaceFragment(Fragment fragment, Bundle args) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        if (args != null) {
            fragment.setArguments(args);
        }

        // Adds the next step and hides this one instead of replacing it, so this fragment's text
        // and selection are still in place after a back-stack pop. The entry is named after this
        // class.
        transaction.add(R.id.fragment_container, fragment);
        transaction.hide(this);
        transaction.addToBackStack(DACountryCitizenFragment.class.getName());
        transaction.commit();
    }

    private void focusAndShowKeyboard(View v) {
        // Switches the window to adjust-pan only when the view actually took focus.
        if (v.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    private void setupAutoComplete() {

        countryAdapter = new CountryNameAdapter(getActivity(), R.layout.item__spinner, countryList);
        // A threshold of 1 lets suggestions appear after the first typed character.
        tv_da_country.setThreshold(1);
        tv_da_country.setAdapter(countryAdapter);

        // Preselect the country of citizenship stored for the patient
        if (patientJson != null && !patientJson.equals("")) {
            Gson gson = new Gson();
            DAGetPatientReturnObj obj = gson.fromJson(patientJson, DAGetPatientReturnObj.class);

            String countryShortName = obj.getCountryOfCitizenship();

            // The loop has no break, so when several entries share the stored short name, the last
            // one wins. For example, a stored value "XX" with entries whose short names are "XX",
            // "YY" and "XX" selects the third entry.
            for (int i = 0; i < countryList.size(); i++) {
                if (countryShortName != null && countryShortName.equals(countryList.get(i).getShortName2())) {
                    selectedCountry = countryList.get(i);
                    tv_da_country.setText(countryList.get(i).getFullName());
                }
            }
        }

        tv_da_country.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is resolved through the adapter and cast back to the
                // country model. The field text is then set to that entry's full name, which is
                // what onNextClicked compares against.
                DACountryListReturnObj selectedItem = (DACountryListReturnObj) parent.getItemAtPosition(position);
                tv_da_country.setText(selectedItem.getFullName());
                selectedCountry = selectedItem;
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

                // The last argument is whether the field now holds text. It is recomputed on every
                // change, including the setText calls made by preselection and by item clicks.
                AppUtils.setHintIfEnabled(context, tv_da_country, "Country is required", (!tv_da_country.getText().toString().isEmpty()));
            }
        });
    }

    public void fetchCountries() {

        // The dialog is created once and reused across repeated fetches.
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        DACountryListObj.Params params = new DACountryListObj.Params("IHP");

        DACountryListObj obj = new DACountryListObj(params, true, "/patient/getCountryList");

        ApiService apiService1 = RetrofitHelper.getRetrofit().create(ApiService.class);
        Call<String> call = apiService1.getCountryList(obj);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {

                    // The dialog is dismissed before the detach check, so it closes even when the
                    // fragment has left its activity and the reply is then ignored.
                    progressDialog.dismiss();
                    if (getActivity() == null) {
                        return;
                    }
                    String data = response.body();

                    if (data != null) {

                        // A body that contains no "fullName" anywhere is not treated as a country
                        // list and ends in the connection error alert.
                        if (data.contains("fullName")) {

                            if (countryList != null && countryList.size() > 0) {
                                // Clearing first stops repeated fetches from stacking duplicate
                                // entries in the list the adapter shares.
                                countryList.clear();
                            }
                            try {
                                JSONArray jArray = new JSONArray(data);
                                for (int i = 0; i < jArray.length(); i++) {
                                    // Each element is re-serialised and mapped onto the country
                                    // model with Gson. A JSONException stops the loop but keeps
                                    // the entries already added, and the adapter is still built
                                    // from them.
                                    JSONObject obj = jArray.getJSONObject(i);
                                    String submitObjString = obj.toString();
                                    DACountryListReturnObj submitObj =
                                            new Gson().fromJson(submitObjString, DACountryListReturnObj.class);

                                    countryList.add(submitObj);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            setupAutoComplete();

                        } else {
                            AppUtils.showErrorAlert(getContext(), "Error", "Connection Error",
                                    language.getCustomTranslation().getOk(), null);
                        }
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error",
                                language.getCustomTranslation().getOk(), null);
                    }
                }
                else {
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error",
                            language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // A network or conversion failure closes the dialog and shows a generic error
                // alert.
                progressDialog.dismiss();
                String errorMessage = t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error",
                        language.getCustomTranslation().getOk(), null);
            }
        });

    }

    void resetMainView() {
        // Does nothing when the fragment is detached; otherwise it shows the activity logo and
        // hides the bottom navigation.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.showLogo();

            if (bottomView != null) {
                bottomView.setVisibility(View.GONE);
            }
        }
    }
}
