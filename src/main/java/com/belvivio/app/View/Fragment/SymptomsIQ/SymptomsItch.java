/*
 * Asks where an itch is, showing four fixed body sites in a RecyclerView where several can be
 * picked, and passes the answer on to the duration screen. The ItchAdapter callbacks keep
 * selectedSites and its comma-separated text in step, and they enable Next while at least one site
 * is chosen. Next appends the question and that text to the arrays received from earlier screens,
 * then opens SymptomsDurationFragment with symptomType set to itches. onResume discards any
 * previous selection by rebuilding the list.
 */
package com.belvivio.app.View.Fragment.SymptomsIQ;

import com.google.gson.Gson;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Data.ItchAdapter;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;

import java.util.ArrayList;
import java.util.List;

public class SymptomsItch extends Fragment implements View.OnClickListener {

    // Binding Views
    @BindView(R.id.tvSymptomsTitle)
    TextView tvSymptomsTitle;

    @BindView(R.id.txtSubTitle)
    TextView txtSubTitle;

    @BindView(R.id.tv_questions_sites_of_itch)
    TextView tv_questions_sites_of_itch;

    @BindView(R.id.rc_sites_of_itch)
    RecyclerView rc_sites_of_itch;

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.btn_next)
    Button btn_next;

    @BindView(R.id.btn_cancel)
    Button btn_cancel;

    // Variables used Assign the values to views

    LanguageRetunObj language;
    Typeface fontRegular, fontMedium, fontBold;

    private String userData = "", clinicalInfoId = "", pageType = "";
    private String appointmentId = "";

    // Fetched question
    private String itchQuestion = "";

    /**
     * Recreated by every buildSitesOptions call, so a rebuild starts from a fresh adapter.
     */
    ItchAdapter sitesAdapter;
    List sitesOptions = new ArrayList();
    /**
     * Sites in the order they were selected; selectedSitesText is their comma-separated form, and
     * it is what Next checks and sends.
     */
    List selectedSites = new ArrayList();
    String selectedSitesText = "";

    private String[] questionArray, answerArray;
    private String memberUUID = "";


    // Fragment lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.symptoms_itch, container, false);
        ButterKnife.bind(this, view);
        // The stored question comes from the app's string resources, not from the language file
        // loaded below.
        itchQuestion = getString(R.string.where_is_the_itch);
        loadLanguageStrings();
        bindListeners();
        applyTypefaces();
        // Fonts load before this call because the adapter is given fontBold when it is created.
        buildSitesOptions();
        if (getArguments() != null) {
            readArguments(getArguments());
        }
        return view;
    }
    // Fragment lifecycle

    @Override
    public void onResume() {
        super.onResume();
        // When a resume finds a selection, the selection is dropped, the list gets a new adapter
        // and Next is disabled, so the user picks the sites again.
        if (!selectedSitesText.isEmpty()) {
            selectedSites.clear();
            selectedSitesText = "";
            buildSitesOptions();
            btn_next.setEnabled(false);
        }
    }

    // Read arguments from bundle
    private void readArguments(Bundle args) {
        // These two are read unconditionally, so they become null when absent, while the other
        // fields keep their empty defaults.
        userData = args.getString("userData");
        clinicalInfoId = args.getString("clinicalInfoId");
        if (args.getString("pageType") != null) {
            pageType = args.getString("pageType");
        }
        if (args.getString("appointmentId") != null) {
            appointmentId = args.getString("appointmentId");
        }
        if (args.getStringArray("questions") != null) {
            questionArray = args.getStringArray("questions");
        }
        if (args.getStringArray("answers") != null) {
            answerArray = args.getStringArray("answers");
        }
        if (args.get("memberUUID") != null) {
            memberUUID = args.getString("memberUUID");
        }
    }
    // Read arguments from bundle

    // Click handling
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                goBack();
                break;
            case R.id.btn_cancel:
                goBack();
                break;
            case R.id.btn_next:
                // An empty text means no site is selected, so Next does nothing.
                if (!selectedSitesText.isEmpty()) {
                    // The question and the joined sites are appended at the same position, so
                    // later screens can pair them.
                    String[] questions = AppUtils.appendString(questionArray, itchQuestion);
                    String[] answers = AppUtils.appendString(answerArray, selectedSitesText);
                    navigateToDuration(userData, clinicalInfoId, questions, answers);
                }
                break;
        }
    }
    // Click handling

    // Navigation methods
    private void goBack() {
        FragmentManager fm = getFragmentManager();
        // Pops the top back stack entry and everything above it; it needs at least one entry,
        // since an empty stack gives index -1.
        fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void navigateToDuration(String userData, String clinicalInfoId, String[] questions, String[] answers) {
        Bundle bundle = new Bundle();

        bundle.putString("userData", userData);
        bundle.putString("clinicalInfoId", clinicalInfoId);
        bundle.putStringArray("questions", questions);
        bundle.putStringArray("answers", answers);
        // The fixed itches value makes SymptomsDurationFragment ask the itch duration question and
        // choose its next screen from the duration.
        bundle.putString("symptomType", "itches");
        bundle.putString("memberUUID", memberUUID);

        Fragment fragment = new SymptomsDurationFragment();
        fragment.setArguments(bundle);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.add(R.id.frame_container_dashboard, fragment);

        // Adding the duration screen on top and hiding this one keeps this fragment under the back
        // stack entry named after this class.
        ft.hide(SymptomsItch.this);
        ft.addToBackStack(SymptomsItch.class.getName());
        ft.commit();
    }
    // Navigation methods

    // Build sites list RecyclerView
    private void buildSitesOptions() {
        // The site names are fixed English strings; they are passed to the adapter and, once
        // picked, sent as answers.
        sitesOptions.clear();
        sitesOptions.add("Face");
        sitesOptions.add("Limbs");
        sitesOptions.add("Body");
        sitesOptions.add("Back");
        setupSitesList(sitesOptions);
    }
    // Build sites list RecyclerView

    // Load text labels based on language
    private void loadLanguageStrings() {
        String languageCode = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int languageResId = R.raw.language_english_json;

        if (languageCode.equals("SCN"))
            languageResId = R.raw.language_singapore_json;
        else if (languageCode.equals("TCN"))
            languageResId = R.raw.language_taiwan_json;
        else if (languageCode.equals("MAY"))
            languageResId = R.raw.language_chinese_json;
        else if (languageCode.equals("TA"))
            languageResId = R.raw.language_indhonesian_json;

        String jsonString = StreamUtils.readStreamToString(getResources().openRawResource(languageResId));
        language = new Gson().fromJson(jsonString, LanguageRetunObj.class);

        btn_cancel.setText(language.getTelemed().getCancelButton());
        btn_next.setText(language.getTelemed().getNext());
        tvSymptomsTitle.setText(language.getTelemed().getSymptomsCollector());
    }
    // Load text labels based on language

    private void bindListeners() {
        img_back.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }

    //Setup sites RecyclerView
    private void setupSitesList(List sitesOptions) {

        // Linking topics list to RecyclerView list
        if (sitesOptions.size() > 0) {
            // The adapter gets its own copy, so clearing sitesOptions on a later rebuild leaves
            // the current adapter's list unchanged.
            List tempItchList = new ArrayList();
            tempItchList.clear();
            tempItchList.addAll(sitesOptions);
            sitesAdapter = new ItchAdapter(tempItchList, fontBold, new ItchAdapter.ItchSelectListener() {
                @Override
                public void onItemSelected(String selectedItem) {
                    btn_next.setEnabled(true);
                    // Each selection is appended, so the order of the text follows the order of
                    // taps.
                    selectedSites.add(selectedItem);
                    // Selected sites as comma separated text, without the list brackets
                    String sitesText = selectedSites.toString();
                    // For example, selecting Face then Back gives "[Face, Back]" and the text
                    // "Face, Back".
                    selectedSitesText = sitesText.substring(sitesText.indexOf("[") + 1, sitesText.indexOf("]"));
                }

                @Override
                public void onItemDeselected(String selectedItem) {
                    // remove drops the first equal entry; when the last site goes, toString gives
                    // "[]" and the text becomes empty.
                    selectedSites.remove(selectedItem);
                    String sitesText = selectedSites.toString();
                    selectedSitesText = sitesText.substring(sitesText.indexOf("[") + 1, sitesText.indexOf("]"));

                    // Next is disabled only when no site remains, which matches the empty check in
                    // onClick.
                    if (!(selectedSites.size() > 0)) {
                        btn_next.setEnabled(false);
                    }
                }
            });
            rc_sites_of_itch.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            rc_sites_of_itch.setHasFixedSize(true);
            rc_sites_of_itch.setNestedScrollingEnabled(false);
            rc_sites_of_itch.setAdapter(sitesAdapter);

        }
    }
    // Setup sites RecyclerView

    // Load font
    private void applyTypefaces() {
        // fontBold holds the font from loadRegularFont and fontMedium the one from loadBoldFont;
        // these fields are what the views and the sites adapter use.
        fontRegular = AppUtils.loadLightFont(this.requireContext());
        fontMedium = AppUtils.loadBoldFont(this.requireContext());
        fontBold = AppUtils.loadRegularFont(this.requireContext());

        tvSymptomsTitle.setTypeface(fontMedium);
        txtSubTitle.setTypeface(fontBold);
        tv_questions_sites_of_itch.setTypeface(fontMedium);
        btn_next.setTypeface(fontBold);
        btn_cancel.setTypeface(fontBold);

    }
    // Load font

}
