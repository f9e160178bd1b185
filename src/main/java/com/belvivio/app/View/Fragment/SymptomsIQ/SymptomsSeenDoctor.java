/*
 * Shows the "have you seen a doctor" yes/no question in the symptom questionnaire and passes the
 * growing lists of questions and answers on to the drug-allergy step. onCreateView binds the
 * views, loads the localized strings, sets fonts and listeners, builds the two-row answer list,
 * and only then reads the arguments from the previous step. Choosing a row or pressing Next
 * appends the default-language question text and the chosen answer to the carried arrays, then
 * shows SymptomsDrugAllergies on top of this fragment. Cancel and the back arrow pop the top back
 * stack entry.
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

import com.belvivio.app.Data.PainAdapter;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.SymptomPainItem;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;

import java.util.ArrayList;
import java.util.List;

public class SymptomsSeenDoctor extends Fragment implements View.OnClickListener {
    /**
     * Adapter for the two answer rows; its listener stores the selection and advances at once.
     */
    PainAdapter adapter;

    @BindView(R.id.btn_cancel)
    Button btn_cancel;

    @BindView(R.id.btn_next)
    Button btn_next;

    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * Parsed strings for the display language, filled by loadLanguage and read by
     * setupRecyclerView for the row labels, so loadLanguage must run first.
     */
    LanguageRetunObj languageObj;

    @BindView(R.id.rc_seen_doctor)
    RecyclerView rc_seen_doctor;
    /**
     * Answer string last reported by the adapter; empty means nothing has been picked yet, and
     * onClick ignores Next while it stays empty.
     */
    String selectedAnswer = "";
    Typeface typefaceBold;
    Typeface typefaceMedium;
    Typeface typefaceRegular;

    @BindView(R.id.tvSymptomsTitle)
    TextView tvSymptomsTitle;

    @BindView(R.id.tv_question_seen_doctor)
    TextView tv_question_seen_doctor;

    @BindView(R.id.txtSubTitle)
    TextView txtSubTitle;
    /**
     * Holds the two SymptomPainItem rows shown in rc_seen_doctor.
     */
    List symptomItems;
    /**
     * Questions answered in earlier steps, kept parallel to answers so that entry i of one belongs
     * to entry i of the other; set only when the arguments carry the key.
     */
    private String[] questions;
    private String[] answers;
    private String userData = "";
    private String clinicalInfoId = "";
    private String pageType = "";
    private String appointmentId = "";
    private String memberUUID = "";
    /**
     * Question text stored with the answer, read from the default language file rather than the
     * displayed one.
     */
    private String seenByDoctorText = "";

    /**
     * Builds the next step's arguments and shows it over this fragment. The new fragment is added
     * to flsymptoms and this one is only hidden, not replaced, so its view and selection are still
     * there when the back stack entry is popped. Only userData, clinicalInfoId, the two arrays and
     * memberUUID go into the bundle.
     */
    private void replaceWithFragment(String userData, String clinicalInfoId, String[] questions, String[] answers, Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("userData", userData);
        bundle.putString("clinicalInfoId", clinicalInfoId);
        bundle.putStringArray("questions", questions);
        bundle.putStringArray("answers", answers);
        bundle.putString("memberUUID", this.memberUUID);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.flsymptoms, fragment);
        transaction.hide(this);
        transaction.addToBackStack(SymptomsSeenDoctor.class.getName());
        transaction.commit();
    }

    // Pops the topmost back stack entry, including it
    private void navigateBack() {
        // Flag value 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE. At least one back stack entry
        // must exist, since the entry index is the count minus one.
        FragmentManager fm = getFragmentManager();
        fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), 1);
    }

    private void setupRecyclerView() {
        this.symptomItems = new ArrayList();
        this.symptomItems.clear();
        // The first row is labelled with the localized Yes text and the second with No.
        this.symptomItems.add(new SymptomPainItem(this.languageObj.getTelemed().getYes(), "Yes"));
        this.symptomItems.add(new SymptomPainItem(this.languageObj.getTelemed().getNo(), "No"));
        // The listener performs the same advance as the Next button, so choosing a row moves on
        // without pressing Next; an empty score only clears the selection.
        this.adapter = new PainAdapter(this.symptomItems, this.typefaceRegular, new PainAdapter.PainSelectListener() {
            @Override
            public void onValueSelected(String score) {
                SymptomsSeenDoctor.this.selectedAnswer = score;
                if (!score.isEmpty()) {
                    SymptomsSeenDoctor symptomsSeenDoctor = SymptomsSeenDoctor.this;
                    // The question string goes into newQuestions and the selected score into
                    // newAnswers, so both arrays grow in step.
                    String[] newQuestions = AppUtils.appendString(symptomsSeenDoctor.questions, SymptomsSeenDoctor.this.seenByDoctorText);
                    SymptomsSeenDoctor symptomsSeenDoctor2 = SymptomsSeenDoctor.this;
                    String[] newAnswers = AppUtils.appendString(symptomsSeenDoctor2.answers, SymptomsSeenDoctor.this.selectedAnswer);
                    SymptomsSeenDoctor symptomsSeenDoctor3 = SymptomsSeenDoctor.this;
                    symptomsSeenDoctor3.replaceWithFragment(symptomsSeenDoctor3.userData, SymptomsSeenDoctor.this.clinicalInfoId, newQuestions, newAnswers, new SymptomsDrugAllergies());
                }
            }
        });
        this.rc_seen_doctor.setAdapter(this.adapter);
        // Vertical, non-reversed list; nested scrolling is turned off so the list does not scroll
        // on its own inside its parent.
        this.rc_seen_doctor.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        this.rc_seen_doctor.setHasFixedSize(true);
        this.rc_seen_doctor.setNestedScrollingEnabled(false);
    }

    private void loadLanguage() {
        // Any stored code other than SCN, TCN, MAY or TA, including an empty one, keeps
        // language_default; for example TA selects language_ta.
        String language = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int rawResource = R.raw.language_default;
        if (language.equals("SCN")) {
            rawResource = R.raw.language_scn;
        } else if (language.equals("TCN")) {
            rawResource = R.raw.language_tcn;
        } else if (language.equals("MAY")) {
            rawResource = R.raw.language_may;
        } else if (language.equals("TA")) {
            rawResource = R.raw.language_ta;
        }
        // The whole raw JSON file is read into a string and parsed by Gson; the views written
        // below must already be bound.
        String str = StreamUtils.readStreamToString(getResources().openRawResource(rawResource));
        Gson gsonHelper = new Gson();
        this.languageObj = gsonHelper.fromJson(str, LanguageRetunObj.class);
        this.tvSymptomsTitle.setText(this.languageObj.getTelemed().getSymptomsCollector());
        this.txtSubTitle.setText(this.languageObj.getTelemed().getInput_answer());
        this.tv_question_seen_doctor.setText(this.languageObj.getTelemed().getSeenByDoctor());
        // The question saved with the answers is taken from the default language file
        String defaultStr = StreamUtils.readStreamToString(getResources().openRawResource(R.raw.language_default));
        this.seenByDoctorText = new Gson().fromJson(defaultStr, LanguageRetunObj.class).getTelemed().getSeenByDoctor();
    }

    private void setClickListeners() {
        this.img_back.setOnClickListener(this);
        this.btn_cancel.setOnClickListener(this);
        this.btn_next.setOnClickListener(this);
    }

    /**
     * typefaceRegular must be set before setupRecyclerView, which passes it to the adapter.
     */
    private void setupTypefaces() {
        Typeface typefaceMedium = AppUtils.loadLightFont(getContext());
        this.typefaceMedium = typefaceMedium;
        this.typefaceBold = AppUtils.loadBoldFont(getContext());
        this.typefaceRegular = AppUtils.loadRegularFont(getContext());
        this.tv_question_seen_doctor.setTypeface(this.typefaceBold);
        this.tvSymptomsTitle.setTypeface(this.typefaceBold);
        this.txtSubTitle.setTypeface(this.typefaceRegular);
        this.btn_next.setTypeface(this.typefaceRegular);
        this.btn_cancel.setTypeface(this.typefaceRegular);
    }

    /**
     * userData and clinicalInfoId are taken as they are, so a missing key leaves them null; every
     * other key overwrites its default only when present.
     */
    private void readArguments(Bundle bundle) {
        this.userData = bundle.getString("userData");
        this.clinicalInfoId = bundle.getString("clinicalInfoId");
        if (bundle.getString("pageType") != null) {
            this.pageType = bundle.getString("pageType");
        }
        if (bundle.getString("appointmentId") != null) {
            this.appointmentId = bundle.getString("appointmentId");
        }
        if (bundle.getStringArray("questions") != null) {
            this.questions = bundle.getStringArray("questions");
        }
        if (bundle.getStringArray("answers") != null) {
            this.answers = bundle.getStringArray("answers");
        }
        if (bundle.get("memberUUID") != null) {
            this.memberUUID = bundle.getString("memberUUID");
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        int id = v.getId();
        // Cancel and the back arrow behave the same way.
        if (id == R.id.btn_cancel || id == R.id.img_back) {
            navigateBack();
        } else if (id == R.id.btn_next && !this.selectedAnswer.isEmpty()) {
            String[] newQuestions = AppUtils.appendString(this.questions, this.seenByDoctorText);
            String[] appendString = AppUtils.appendString(this.answers, this.selectedAnswer);
            replaceWithFragment(this.userData, this.clinicalInfoId, newQuestions, appendString, new SymptomsDrugAllergies());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_symptoms_seen_doctor, container, false);
        ButterKnife.bind(this, view);
        loadLanguage();
        setupTypefaces();
        setClickListeners();
        // Arguments are read after the list is built; this works because the arrays are read only
        // when an answer is chosen.
        setupRecyclerView();
        if (getArguments() != null) {
            readArguments(getArguments());
        }
        return view;
    }
}
