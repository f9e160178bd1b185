/*
 * Runs the date-of-birth step that follows the country step. onCreateView gathers the local member
 * list, preferences and arguments, and converts the chosen member's date as a fallback.
 * onViewCreated then decides which date to show, preferring the stored patient record. Next
 * forwards every received argument plus the shown date to DAGenderFragment, which is added above
 * this hidden fragment; back pops the latest back-stack entry.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DADobFragment extends Fragment {

    private LanguageRetunObj language;
    private Toolbar toolbar;
    private View bottomView;

    private String imgType;
    private String attachItem;
    private String idData;
    private String searchKey;

    ProgressDialog progressDialog;
    private String patientJson;
    /**
     * JSON of the country chosen in the previous step, passed on unchanged.
     */
    private String countryItem;
    /**
     * Holds the member date converted to yyyy-MM-dd or the patient record's date; stays empty when
     * neither is found.
     */
    private String dob = "";

    /**
     * Filled from RealmManager's member list; the "provider_code" preference indexes into it.
     */
    private List<MemberList> members = new ArrayList<>();
    private Context context;

    @BindView(R.id.txt_da_dob)
    TextView txt_da_dob;

    @BindView(R.id.tvTitleStep5)
    TextView tvTitleStep5;

    @BindView(R.id.progressbar5)
    ProgressBar progressbar5;

    @BindView(R.id.imgBackS5)
    ImageView imgBackS5;

    @BindView(R.id.tv_da_dob)
    TextView tv_da_dob;

    @BindView(R.id.btn_next)
    TextView btn_next;

    @BindView(R.id.txt_copyright)
    TextView txt_copyright;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_da_step_5, container, false);
        ButterKnife.bind(this, view);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        context = getContext();

        loadLanguage();

        RealmManager realmManager = RealmManager.getInstance();
        members.addAll(realmManager.getMemberList());
        // Prefill the date of birth of the member chosen earlier, converted to yyyy-MM-dd
        if (AppUtils.getPreference(getContext(), "provider_code") != null) {
            // The preference must hold a decimal index within members, because Integer.parseInt
            // and List.get throw otherwise.
            int position = Integer.parseInt(AppUtils.getPreference(getContext(), "provider_code"));
            MemberList selectedMember = members.get(position);

            if (selectedMember != null && selectedMember.getDob() != null) {
                // For example, "05/03/1990" becomes "1990-03-05"; a value that fails to parse
                // leaves dob empty.
                DateFormat srcDf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                DateFormat destDf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                Date date = null;
                try {
                    date = srcDf.parse(selectedMember.getDob());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (date != null) {
                    dob = destDf.format(date);
                }
            }
        }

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
            }
            if (bundle.getString("countryItem") != null) {
                countryItem = bundle.getString("countryItem");
            }
        }

        toolbar = MainActivity.instance.findViewById(R.id.tb_drawer);
        bottomView = MainActivity.instance.findViewById(R.id.bottom_nav);
        resetMainView();
        onClick();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A non-empty patient record takes precedence, and its date is shown as stored without
        // reformatting. The member date is used only when there is no record, so a record without
        // a date leaves the field blank even if a member date exists.
        if (patientJson != null && !patientJson.equals("")) {
            Gson gson = new Gson();
            DAGetPatientReturnObj obj = gson.fromJson(patientJson, DAGetPatientReturnObj.class);

            if (obj.getDateOfBirth() != null && !obj.getDateOfBirth().equals("")) {
                dob = obj.getDateOfBirth();
                txt_da_dob.setText(obj.getDateOfBirth());
            }
        } else if (dob != null && !dob.equals("")) {
            txt_da_dob.setText(dob);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Closes the dialog only when one exists and is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    private void loadLanguage() {
        // Uses the same language-code-to-resource mapping as the country step, with unknown codes
        // falling back to English. It runs after binding because it writes txt_copyright.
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

    private void onClick() {

        imgBackS5.setOnClickListener(this::onBackClicked);

        btn_next.setOnClickListener(this::onNextClicked);

    }

    // Pops the back stack up to and including the topmost entry
    private void goBack() {
        FragmentManager fm = this.getFragmentManager();
        // The back stack must be non-empty, since the entry at count minus one is read.
        FragmentManager.BackStackEntry first = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
        fm.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void onBackClicked(View view) {
        goBack();
    }

    private void onNextClicked(View view) {

        // Only the displayed text is checked, not the dob field; an empty label blocks the step
        // with an alert.
        if (txt_da_dob.getText().toString().length() == 0) {

            AppUtils.showErrorAlert(getContext(), "Error", "Please select your date of birth", language.getCustomTranslation().getOk(), null);

        } else {

            String inputText = txt_da_dob.getText().toString();

            Bundle bundle = new Bundle();
            bundle.putString("imgType", imgType);
            bundle.putString("attachItem", attachItem);
            bundle.putString("idData", idData);
            bundle.putString("countryItem", countryItem);
            // The date goes forward under "daDOB" exactly as displayed: yyyy-MM-dd from the
            // member, or the patient record's own format.
            bundle.putString("daDOB", inputText);

            replaceFragment(new DAGenderFragment(), bundle);
        }
    }

    private void replaceFragment(Fragment fragment, Bundle args) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        if (args != null) {
            fragment.setArguments(args);
        }

        // Adds rather than replaces and hides this step, so the displayed date is still there
        // after a return via back.
        transaction.add(R.id.fragment_container, fragment);
        transaction.hide(this);
        transaction.addToBackStack(DADobFragment.class.getName());
        transaction.commit();
    }

    void resetMainView() {
        // Does nothing when the fragment is detached; otherwise it shows the logo and hides the
        // bottom navigation fetched in onCreateView.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.showLogo();

            if (bottomView != null) {
                bottomView.setVisibility(View.GONE);
            }
        }
    }
}
