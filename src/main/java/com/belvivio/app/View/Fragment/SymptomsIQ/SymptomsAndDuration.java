/*
 * Shows a vertical list of accompanying symptoms (vomiting, nausea, diarrhoea) in the abdominal
 * pain flow and forwards the chosen ones to SymptomsSeenDoctor. onCreateView binds the views,
 * applies translated labels from a raw JSON locale file, sets fonts and builds the list. The
 * adapter callbacks keep selectedSymptoms and its comma-joined selectedText in step and enable
 * Next while anything is selected. Next appends this screen's question and the selected text to
 * the argument arrays and adds the next fragment over this one, which is hidden; Back and Cancel
 * both pop the topmost back stack entry.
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

import com.belvivio.app.R;
import com.belvivio.app.Data.AbdominalPainAdapter;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SymptomsAndDuration extends Fragment implements View.OnClickListener {


    /**
     * Fixed duration labels, refilled by loadOptions.
     */
    List durations = new ArrayList();
    /**
     * Symptom labels for the list, recreated on each loadOptions call.
     */
    List symptoms;
    /**
     * Ticked symptoms in tick order; selectedText is derived from this list.
     */
    private List selectedSymptoms = new ArrayList();
    /**
     * Comma-joined selectedSymptoms, such as "Vomiting, Nausea"; while it is empty, Next does
     * nothing.
     */
    String selectedText = "";
    AbdominalPainAdapter adapter;
    LanguageRetunObj language;

    private String userData = "";
    private String clinicalInfoId = "";
    private String pageType = "";
    private String appointmentId = "";
    /**
     * Filled from a string resource in onCreateView and appended to questions on Next.
     */
    private String questionText = "";
    private String memberUUID="";

    /**
     * Question and answer texts from earlier steps, kept index-aligned by appending one of each on
     * Next; they stay null when not passed in.
     */
    private String[] questions;
    private String[] answers;

    Typeface primaryFont, titleFont, bodyFont;




    /**
     * Bound to the tv_start_date view; this class only sets its typeface.
     */
    @BindView(R.id.tv_start_date)
    TextView tv_question_sites_of_pain;

    @BindView(R.id.txtSubTitle)
    TextView txtSubTitle;

    @BindView(R.id.rc_sites_of_pain)
    RecyclerView rc_sites_of_pain;

    @BindView(R.id.sites_symptoms_title)
    TextView tvSymptomsTitle;

    @BindView(R.id.back_btn)
    ImageView img_back;

    @BindView(R.id.next_btn)
    Button btn_next;

    @BindView(R.id.cancel_btn)
    Button btn_cancel;



    public SymptomsAndDuration() {
        // Required empty public constructor
    }

    /**
     * userData and clinicalInfoId are copied as given and may become null. The other keys replace
     * their defaults only when present.
     */
    private void restoreArguments(Bundle args){

        userData = args.getString("userData");
        clinicalInfoId = args.getString("clinicalInfoId");
        if(args.getString("pageType")!=null) {
            pageType = args.getString("pageType");
        }
        if(args.getString("appointmentId")!=null) {
            appointmentId = args.getString("appointmentId");
        }
        if(args.getStringArray("questions")!=null) {
            questions = args.getStringArray("questions");
        }
        if(args.getStringArray("answers")!=null) {
            answers = args.getStringArray("answers");
        }
        if(args.get("memberUUID")!=null){
            memberUUID = args.getString("memberUUID");
        }
    }

    /**
     * Pops the topmost back stack entry inclusively and needs at least one entry, since an empty
     * stack gives index -1.
     */
    private void navigateBack() {
        FragmentManager manager = getFragmentManager();
        FragmentManager.BackStackEntry backEntry = manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1);
        manager.popBackStack(backEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
    /**
     * The caller chooses the destination fragment. It receives the grown arrays plus userData,
     * clinicalInfoId and memberUUID, but no symptomType key. Adding over the container and hiding
     * this fragment keeps it alive under the back stack entry named after this class.
     */
    private void navigateToNext(String userData, String clinicalInfoId,
                                    String[] questions,
                                    String[] answers, Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("userData", userData);
        bundle.putString("clinicalInfoId", clinicalInfoId);
        bundle.putStringArray("questions", questions);
        bundle.putStringArray("answers", answers);
        bundle.putString("memberUUID",memberUUID);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container_frame ,fragment);
        fragmentTransaction.hide(SymptomsAndDuration.this);
        fragmentTransaction.addToBackStack(SymptomsAndDuration.class.getName());
        fragmentTransaction.commit();
    }

    /**
     * Builds the three symptom rows, then refills durations; the clear calls keep repeat calls
     * from duplicating entries.
     */
    private void loadOptions(){
        symptoms = new ArrayList();
        symptoms.clear();


        symptoms.add("Vomiting"); symptoms.add("Nausea"); symptoms.add("Diarrhoea");

        setupSymptomsList(symptoms);

        String [] durationArray = {"<1 day", "1-3 days", "4-14 days", "2-4 weeks", "> 4 weeks", " I don’t know"};
        durations.clear();
        durations.addAll(Arrays.asList(durationArray));
    }

    /**
     * True once at least one symptom is ticked, because selectedText is empty only when the list
     * is empty.
     */
    private boolean hasSelection(){
        return !selectedText.isEmpty();
    }

    /**
     * Only Next, Cancel and the title are translated here; unknown keys fall back to locale_en.
     */
    private void loadLanguage(){
        //Load Preferred Language
        String langKey = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");

        int resID = R.raw.locale_en;

        if(langKey.equals("SCN")){
            resID = R.raw.locale_sc;
        }else if(langKey.equals("TCN")){
            resID = R.raw.locale_tc;
        }else if(langKey.equals("MAY")){
            resID = R.raw.locale_my;
        }else if(langKey.equals("TA")){
            resID = R.raw.locale_ta;
        }
        final java.io.InputStream languageFile = getResources().openRawResource(resID);
        String data = StreamUtils.readStreamToString(languageFile);
        language = new Gson().fromJson(data, LanguageRetunObj.class);

        //Set Translations
        btn_next.setText(language.getTelemed().getNext());
        btn_cancel.setText(language.getTelemed().getCancelButton());
        tvSymptomsTitle.setText(language.getTelemed().getSymptomsCollector());
    }

    private void setClickListeners(){
        img_back.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }

    /**
     * Empty lists are skipped. The adapter receives bodyFont, so applyTypefaces must run before
     * this.
     */
    private void setupSymptomsList(List list) {
        if (list.size() > 0) {

            adapter = new AbdominalPainAdapter(list, bodyFont,  new AbdominalPainAdapter.OnPainSelectionListener() {
                @Override
                public void onPainSelected(String pain) {
                    selectedSymptoms.add(pain);
                    String prefferedSyntoms =selectedSymptoms.toString();
                    // "[Vomiting, Nausea]" becomes "Vomiting, Nausea".
                    selectedText = prefferedSyntoms.substring(prefferedSyntoms.indexOf("[")+1,prefferedSyntoms.indexOf("]"));
                    if(hasSelection()) {
                        btn_next.setEnabled(true);
                    }
                }

                @Override
                public void onPainDeselected(String selectedSites) {
                    // remove drops the first equal entry. After the last removal toString gives
                    // "[]", so selectedText becomes empty and Next is disabled.
                    selectedSymptoms.remove(selectedSites);
                    String prefferedSyntoms =selectedSymptoms.toString();
                    selectedText = prefferedSyntoms.substring(prefferedSyntoms.indexOf("[")+1,prefferedSyntoms.indexOf("]"));

                    if(!hasSelection()) {
                        btn_next.setEnabled(false);
                    }else{
                        btn_next.setEnabled(true);
                    }
                }
            });

            // A single vertical column with one row per symptom.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

            rc_sites_of_pain.setAdapter(adapter);
            rc_sites_of_pain.setNestedScrollingEnabled(false);


            rc_sites_of_pain.setHasFixedSize(true);
            rc_sites_of_pain.setLayoutManager(layoutManager);
        }
    }

    private void applyTypefaces() {
        primaryFont = AppUtils.loadLightFont(requireContext());
        titleFont = AppUtils.loadBoldFont(requireContext());
        bodyFont = AppUtils.loadRegularFont(requireContext());

        tvSymptomsTitle.setTypeface(titleFont);
        txtSubTitle.setTypeface(bodyFont);

        tv_question_sites_of_pain.setTypeface(titleFont);
        btn_next.setTypeface(bodyFont);
        btn_cancel.setTypeface(bodyFont);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_btn:
                navigateBack();
                break;
            case R.id.next_btn:
               // Does nothing without a selection.
               if(!selectedText.isEmpty()) {
                    //Append questions and answers
                    String[] nextQuestions = AppUtils.appendString(questions, questionText);
                    String[] nextAnswers = AppUtils.appendString(answers, selectedText);

                    // Each press creates a new SymptomsSeenDoctor.
                    Fragment seenDoctor = new SymptomsSeenDoctor();

                    //Navigate to next
                    navigateToNext(userData, clinicalInfoId, nextQuestions, nextAnswers, seenDoctor);
                }

                break;
            case R.id.cancel_btn:
                navigateBack();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_symptoms_and_duration, container, false);

        // Binding comes first because the helpers below use the bound views.
        ButterKnife.bind(this, view);

        questionText = getString(R.string.question_symptom_duration);

        loadLanguage();
        // Fonts are set before loadOptions so the adapter receives bodyFont.
        applyTypefaces();
        setClickListeners();
        loadOptions();

        // Arguments are read after the setup, which does not use them.
        if (getArguments() != null) {
            Bundle args = getArguments();
            restoreArguments(args);
        }
        return view;
    }

}
