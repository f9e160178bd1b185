/*
 * Asks how long a symptom has lasted, lets the user pick one of six fixed durations from a dialog
 * list, and passes the growing question and answer arrays on to the next screen. onCreateView
 * loads language texts, fonts, listeners and the option lists before reading the arguments, so an
 * itch question set from the arguments replaces the default one. The dialog adapter shows
 * translated labels but stores the matching English value, and a text watcher enables Next once a
 * label is shown. Next picks the following screen from symptomType, the chosen duration and
 * priority; at priority 5 it sends all answers as JSON to TeleDoctorsFragment.
 */
package com.belvivio.app.View.Fragment.SymptomsIQ;

import logging.DebugLog;

import com.google.gson.Gson;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.Fragment.TeleDoctorsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SymptomsDurationFragment extends Fragment implements View.OnClickListener {

    // Binding Views
    @BindView(R.id.tvSymptomsTitle)
    TextView tvSymptomsTitle;

    @BindView(R.id.txtSubTitle)
    TextView txtSubTitle;

    @BindView(R.id.tv_duration_question)
    TextView tv_duration_question;

    @BindView(R.id.txt_duration)
    TextInputEditText txt_duration;

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.btn_next)
    Button btn_next;

    @BindView(R.id.btn_cancel)
    Button btn_cancel;

    @BindView((R.id.rv_experience))
    RelativeLayout rv_experience;

    // Variables used Assign the values to views

    LanguageRetunObj language;
    Typeface fontRegular, fontMedium, fontBold;

    private String userData = "", clinicalInfoId = "", pageType = "";
    private String appointmentId = "", symptomType = "";

    // Fetched question
    private String durationQuestion = "";

    AlertDialog durationDialog;

    /**
     * Parallel lists filled by buildDurationOptions: displayOptions holds the labels shown in the
     * dialog, and optionValues holds the English value stored for the same index.
     */
    List displayOptions = new ArrayList();
    List optionValues = new ArrayList();
    /**
     * English value of the chosen option; it stays empty until a dialog row is tapped, and Next
     * does nothing while it is empty.
     */
    private String selectedDuration = "";

    /**
     * Questions and answers gathered by earlier screens; they stay null when the arguments lack
     * them.
     */
    private String[] questionArray, answerArray;
    /**
     * Read from the arguments with 0 as the default; for non-itch symptoms, only the value 5
     * changes where Next leads.
     */
    private int priority = 0;
    private com.google.gson.JsonObject symptomsJson;
    private String memberUUID = "";

    // Fragment lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.symptoms_duration, container, false);
        ButterKnife.bind(this, view);
        // Texts must load before buildDurationOptions, which reads the language object, and before
        // readArguments, whose itch branch replaces the question set here.
        loadLanguageStrings();
        applyTypefaces();
        bindListeners();
        buildDurationOptions();
        if (getArguments() != null) {
            readArguments(getArguments());
        }
        return view;
    }
    // Fragment lifecycle

    // Read arguments from bundle
    private void readArguments(Bundle args) {
        // These two are read unconditionally, so they become null when absent, while the other
        // fields keep their empty defaults.
        userData = args.getString("userData");
        clinicalInfoId = args.getString("clinicalInfoId");
        if (args.getString("symptomType") != null) {
            symptomType = args.getString("symptomType");
            // For itches, the question shown and later stored becomes the itch duration question
            // from the currently loaded language texts.
            if (!symptomType.isEmpty() && symptomType.equalsIgnoreCase("itches")) {
                durationQuestion = language.getTelemed().getItchDurationQuestion();
                tv_duration_question.setText(durationQuestion);
            }
        }
        priority = args.getInt("priority", 0);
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
        // Checked with get rather than getString, so any non-null value triggers the read;
        // otherwise memberUUID keeps its empty default.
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

            case R.id.rv_experience:
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                DurationOptionAdapter durationOptionAdapter = new DurationOptionAdapter();
                // The dialog is built anew on each tap. Its rows handle their own clicks, so the
                // builder gets no item listener, and keeping the returned dialog lets a row close
                // it.
                builder.setAdapter(durationOptionAdapter, null);
                durationDialog = builder.show();
                break;

            case R.id.btn_next:
                String duration = selectedDuration;
                // Only an option chosen in the dialog sets selectedDuration, so Next does nothing
                // until then.
                if (!duration.isEmpty()) {

                    // Add question and answer in question array and answer array
                    String[] questions = AppUtils.appendString(questionArray, durationQuestion);
                    // Both arrays get their new entry from AppUtils.appendString, question and
                    // answer in the same order, so later screens can pair them by position.
                    String[] answers = AppUtils.appendString(answerArray, duration);

                    if(!symptomType.isEmpty() && symptomType.equalsIgnoreCase("itches")){
                        if (!duration.equalsIgnoreCase((String) optionValues.get(0)) && !duration.equalsIgnoreCase((String) optionValues.get(1))) {
                            navigateToNext(userData, clinicalInfoId, questions, answers, new SymptomsSeenDoctor());
                        } else {
                            navigateToNext(userData, clinicalInfoId, questions, answers, new SymptomsComplications());
                        }
                    } else {
                        // At priority 5 the questionnaire ends here: the paired arrays become one
                        // JSON object for TeleDoctorsFragment, which receives no question arrays
                        // or symptomType.
                        if (priority == 5) {
                            buildSymptomsJson(questions, answers);
                            String symptomsObj = new Gson().toJson(symptomsJson);

                            Bundle bundle = new Bundle();
                            bundle.putString("userData", userData);
                            bundle.putString("clinicalInfoId", clinicalInfoId);
                            bundle.putString("symptomsObj", symptomsObj);
                            bundle.putString("memberUUID", memberUUID);
                            Fragment fragment = new TeleDoctorsFragment();
                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                            fragment.setArguments(bundle);
                            ft.add(R.id.frame_container_dashboard, fragment);
                            // Adding the next fragment and hiding this one, rather than replacing
                            // it, keeps this screen and its selection alive under the back stack
                            // entry.
                            ft.hide(SymptomsDurationFragment.this);
                            ft.addToBackStack(SymptomsDurationFragment.class.getName());
                            ft.commit();
                        } else {
                            navigateToNext(userData, clinicalInfoId, questions, answers, new SymptomsPainRatingScaleFragment());
                        }
                    }

                }
                break;
        }
    }
    // Click handling

    // Navigation methods
    private void goBack() {
        FragmentManager fm = getFragmentManager();
        // Pops the topmost back stack entry together with everything above it; it needs at least
        // one entry, since an empty stack gives index -1.
        fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void navigateToNext(String userData, String clinicalInfoId, String[] questions, String[] answers, Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("userData", userData);
        bundle.putString("clinicalInfoId", clinicalInfoId);
        bundle.putStringArray("questions", questions);
        bundle.putStringArray("answers", answers);
        // Only a non-empty symptomType goes into the bundle; userData and memberUUID are passed on
        // unchanged.
        if (!symptomType.isEmpty()) {
            bundle.putString("symptomType", symptomType);
        }
        bundle.putString("memberUUID", memberUUID);

        fragment.setArguments(bundle);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.add(R.id.frame_container_dashboard, fragment);

        ft.hide(SymptomsDurationFragment.this);
        ft.addToBackStack(SymptomsDurationFragment.class.getName());
        ft.commit();
    }
    // Navigation methods

    // Build duration dropdown values
    private void buildDurationOptions() {
        // Clearing first keeps a repeated call from duplicating rows.
        displayOptions.clear();
        optionValues.clear();

        String[] baseOptions = {"<1 day", "1-3 days", "4-14 days", "2-4 weeks", "> 4 weeks", " I don’t know"};
        // Each translated label pairs with the English value at the same index; for example, index
        // 1 shows "1-3 " plus the language's word for days and stores "1-3 days".
        String[] translatedOptions = {"<1 " + language.getTelemed().getDay(), "1-3 " + language.getTelemed().getDays(), "4-14 " + language.getTelemed().getDays(), "2-4 " + language.getTelemed().getWeeks(), "> 4 " + language.getTelemed().getWeeks(), " " + language.getTelemed().getI_do_not_know()};

        displayOptions.addAll(Arrays.asList(translatedOptions));
        optionValues.addAll(Arrays.asList(baseOptions));
    }

    /**
     * Dialog adapter over displayOptions whose rows reuse the language selection row layout; a row
     * tap copies the label into the field and its English value into selectedDuration.
     */
    private class DurationOptionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return displayOptions.size();
        }

        @Override
        public Object getItem(int i) {
            return displayOptions.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are, and only their text and click listener are
            // replaced, so each listener captures the current position.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.layout_language_select, null);
            }

            TextView txt_language = (TextView) convertView.findViewById(R.id.txt_language);
            txt_language.setText((CharSequence) displayOptions.get(position));

            // ListView Clicklistener
            txt_language.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    // Setting the field text fires the text watcher, which enables Next; the
                    // stored value is the English one, so answers do not depend on the display
                    // language.
                    txt_duration.setText((CharSequence) displayOptions.get(position));
                    selectedDuration = (String) optionValues.get(position);
                    notifyDataSetChanged();
                    // durationDialog is set here, because a row can only be tapped after
                    // builder.show has returned it.
                    durationDialog.cancel();
                }
            });
            return convertView;
        }

    }
    // Build duration dropdown values

    private boolean hasDurationText() {
        // Reports whether the duration field shows any text; the watcher uses it to toggle Next.
        return !txt_duration.getText().toString().isEmpty();
    }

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
        // The stored question always comes from the English texts
        String jsonStringDefault = StreamUtils.readStreamToString(getResources().openRawResource(R.raw.language_english_json));
        LanguageRetunObj languageTemp = new Gson().fromJson(jsonStringDefault, LanguageRetunObj.class);
        durationQuestion = languageTemp.getTelemed().getDuration_symptoms();
        // The label shows the chosen language's version of the same question, so the screen text
        // and the stored question can differ.
        tv_duration_question.setText(language.getTelemed().getDuration_symptoms());
        txtSubTitle.setText(language.getTelemed().getInput_answer());
        btn_next.setText(language.getTelemed().getNext_art());
        btn_cancel.setText(language.getTelemed().getCancelButton());
        tvSymptomsTitle.setText(language.getTelemed().getSymptomsCollector());
    }
    // Load text labels based on language

    private void bindListeners() {
        img_back.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        rv_experience.setOnClickListener(this);

        // Only afterTextChanged acts, and it runs after every change, so clearing the field
        // disables Next again.
        txt_duration.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // Enable the next button only while a duration is entered
                if (hasDurationText()) {
                    btn_next.setEnabled(true);
                }else {
                    btn_next.setEnabled(false);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    // Load font
    private void applyTypefaces() {
        // The three typefaces are loaded through AppUtils with requireContext, so this must run
        // while the fragment is attached.
        fontRegular = AppUtils.loadLightFont(this.requireContext());
        fontMedium = AppUtils.loadBoldFont(this.requireContext());
        fontBold = AppUtils.loadRegularFont(this.requireContext());

        tvSymptomsTitle.setTypeface(fontMedium);
        txtSubTitle.setTypeface(fontBold);
        tv_duration_question.setTypeface(fontMedium);
        btn_next.setTypeface(fontBold);
        btn_cancel.setTypeface(fontBold);

    }
    // Load font

    public void buildSymptomsJson(String[] questions, String[] answers){
        // Builds a new object on each call, with one property per answer keyed by the question at
        // the same index; the questions array must be at least as long as the answers. A repeated
        // question keeps only its last answer, since JsonObject replaces a key that is already
        // present.
        symptomsJson = new com.google.gson.JsonObject();

        for(int i=0; i<answers.length; i++){
            symptomsJson.addProperty(questions[i],answers[i]);
        }
        DebugLog.log(String.valueOf(symptomsJson));
    }

}
