/*
 * Runs one step of a multi-screen sequence that collects the patient's gender. It receives earlier
 * answers (image type, attachment, id data, country, date of birth) through fragment arguments. If
 * a saved patient record exists as JSON in preferences, it pre-selects the gender from that
 * record. Each radio button reports changes to a shared listener that records "M" or "F". Next
 * requires a selection and forwards every earlier value plus the gender to DAAddressFragment.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import java.io.InputStream;

public class DAGenderFragment extends Fragment {
    @BindView(R.id.imgBackS6)
    ImageView imgBackS6;
    @BindView(R.id.progressbar6)
    ProgressBar progressbar6;
    @BindView(R.id.tvTitleStep6)
    TextView tvTitleStep6;
    @BindView(R.id.rd_da_gender)
    RadioGroup rd_da_gender;
    @BindView(R.id.rc_gender1)
    RadioButton rc_gender1;
    @BindView(R.id.rc_gender2)
    RadioButton rc_gender2;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.txt_copyright)
    TextView txt_copyright;
    private Toolbar toolbar;
    private View headerView;
    ProgressDialog progressDialog;
    private LanguageRetunObj languageObj;
    /**
     * These values come only from the arguments and are passed on unchanged in onNextClicked; any
     * that were absent go on as null.
     */
    private String imgType, attachItem, idData, countryItem, daDOB;
    private Context context;
    private String searchKey, getKey;
    /**
     * Empty means nothing has been chosen yet, and onNextClicked blocks on that.
     */
    private String gender = "";
    boolean genderChosen = false;


    public DAGenderFragment() {
    }

    /**
     * Picks the translation file by stored language code, using R.raw.en for any unmatched code.
     * The OK label parsed here is used by the selection alert.
     */
    private void loadLanguage() {
        String currentLanguage = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int language_id;
        if (currentLanguage.equals("SCN")) {
            language_id = R.raw.sc;
        } else if (currentLanguage.equals("TCN")) {
            language_id = R.raw.tc;
        } else if (currentLanguage.equals("MAY")) {
            language_id = R.raw.my;
        } else if (currentLanguage.equals("TA")) {
            language_id = R.raw.ta;
        } else {
            language_id = R.raw.en;
        }
        Resources resources = getResources();
        InputStream is = resources.openRawResource(language_id);
        //converting stream to string
        String jsonString = StreamUtils.readStreamToString(is);
        Gson gson = new Gson();
        //creating the language object from string
        languageObj = gson.fromJson(jsonString, LanguageRetunObj.class);
        txt_copyright.setText(languageObj.getFooter().getCopyright());
    }

    /**
     * Removes the topmost back stack entry inclusively. With an empty back stack the index is -1
     * and the call throws.
     */
    private void goBack() {
        FragmentManager fm = getFragmentManager();
        fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Uses add rather than replace, so this fragment stays alive but hidden beneath the next one.
     * Popping the entry it records shows it again with its selection kept.
     */
    private void navigateTo(Fragment f, Bundle b) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (b != null) {
            f.setArguments(b);
        }
        fragmentTransaction.add(R.id.dafragment_container, f);
        fragmentTransaction.hide(this);
        String backStateName = DAGenderFragment.class.getName();
        // The entry is named after this class, but goBack pops by the topmost entry's id rather
        // than by this name.
        fragmentTransaction.addToBackStack(backStateName);
        fragmentTransaction.commit();
    }

    private void onBackClicked(View view) {
        goBack();
    }

    /**
     * For example, after a tap on rc_gender2 the gender is "F", and the bundle carries the five
     * received strings plus daGender="F".
     */
    private void onNextClicked(View view) {
        if (gender.length() == 0) {
            AppUtils.showErrorAlert(getContext(), "Error", "Please select your gender", languageObj.getCustomTranslation().getOk(), null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("imgType", imgType);
            bundle.putString("attachItem", attachItem);
            bundle.putString("idData", idData);
            bundle.putString("countryItem", countryItem);
            bundle.putString("daDOB", daDOB);
            bundle.putString("daGender", gender);
            navigateTo(new DAAddressFragment(), bundle);
        }
    }

    private void onClick() {
        imgBackS6.setOnClickListener(view -> onBackClicked(view));
        btn_next.setOnClickListener(view -> onNextClicked(view));
    }
    void hideHeader() {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.hideToolbar();
            if (headerView != null) {
                headerView.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_da_gender, container, false);
        ButterKnife.bind(this, view);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        context = getContext();
        loadLanguage();

        // Reads two stored strings. Only getKey is used later, in onViewCreated, to pre-fill the
        // choice.
        if (AppUtils.getPreference(getContext(), "da_m_search") != null) {
            searchKey = AppUtils.getPreference(getContext(), "da_m_search");
        }
        if (AppUtils.getPreference(getContext(), "da_m_get") != null) {
            getKey = AppUtils.getPreference(getContext(),"da_m_get");
        }
        Bundle bundle = getArguments();
        // Each key is copied only when present, so a missing one leaves its field null.
        if (bundle != null) {
            if (bundle.getString("imgType") != null) {
                imgType = bundle.getString("imgType");
            }
            if (bundle.getString("attachItem") != null) {
                attachItem = bundle.getString("attachItem");
            }
            if (bundle.getString("idData") != null) {
                idData = bundle.getString("idData");
            }
            if (bundle.getString("daDOB") != null) {
                daDOB = bundle.getString("daDOB");
            }
            if (bundle.getString("countryItem") != null) {
                countryItem = bundle.getString("countryItem");
            }
        }
        toolbar = MainActivity.instance.findViewById(R.id.toolbar);
        headerView = MainActivity.instance.findViewById(R.id.headerView);
        // Hides the activity toolbar and header. Unlike the FAQ screen, this one does not touch
        // the bottom navigation.
        hideHeader();
        onClick();

        return view;
    }

    @Override
    public void onDestroy() {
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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onViewCreated runs after onCreateView, so getKey has already been read from preferences
        // here.
        if (getKey != null && !getKey.equals("")) {
            Gson gson = new Gson();
            DAGetPatientReturnObj sr = gson.fromJson(getKey, DAGetPatientReturnObj.class);
            if (sr.getGender() != null && !sr.getGender().equals("")) {
                gender = sr.getGender();
                // Only "M" checks the first button, and any other non-empty value checks the
                // second. gender keeps the stored value as it is, so a stored "F" gives "F", and
                // any other stored value passes on unchanged until the user taps a button.
                if (sr.getGender().equals("M")) {
                    rc_gender1.setChecked(true);
                } else {
                    rc_gender2.setChecked(true);
                }
                genderChosen = true;
            }
        }

        // The listeners are attached after the pre-fill, so restoring the checked state does not
        // trigger them. Each button gets its own instance.
        rc_gender1.setOnCheckedChangeListener(new GenderCheckedListener());
        rc_gender2.setOnCheckedChangeListener(new GenderCheckedListener());
    }

    /**
     * Ignores which button fired and reads both buttons' current state, so any change event leaves
     * gender matching whichever button is checked. If neither is checked, gender and genderChosen
     * keep their previous values.
     */
    class GenderCheckedListener implements RadioButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (rc_gender1.isChecked()) {
                gender = "M";
                genderChosen = true;
            } else if (rc_gender2.isChecked()) {
                gender = "F";
                genderChosen = true;
            }
        }
    }
}
