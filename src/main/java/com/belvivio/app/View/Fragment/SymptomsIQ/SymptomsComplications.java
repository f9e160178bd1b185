/*
 * Shows one symptom question with four fixed choices in a list and records which choices the user
 * ticks. On Next it appends the question and the comma-joined choices to the question and answer
 * arrays carried in from earlier screens. The fragment arguments supply userData, clinicalInfoId,
 * the arrays and memberUUID, and these are passed on unchanged apart from the two new entries.
 * Selection state lives in selectedSymptoms and its joined form selectedSymptomsText; the adapter
 * callbacks update both and onResume clears them. Next opens one of two follow-up fragments
 * depending on whether any choice other than None is ticked, while back and cancel pop the top
 * back-stack entry.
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

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SymptomsComplications extends Fragment implements View.OnClickListener {
    @BindView(R.id.tv_symptom_title)
    TextView tvSymptomsTitle;
    @BindView(R.id.txt_sub_title)
    TextView txtSubTitle;
    @BindView(R.id.tv_questions_complications)
    TextView tv_questions_complications;
    @BindView(R.id.rc_complications)
    RecyclerView rc_complications;

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;

    Typeface fontPrimary;
    Typeface fontBold;
    Typeface fontRegular;

    //Language
    LanguageRetunObj languageData;
    //Adapter
    ItchAdapter adapter;
    /**
     * Raw list of the option labels; loadSymptomOptions clears and refills it, so repeated calls
     * never stack duplicate options.
     */
    List symptomOptions = new ArrayList<>();
    /**
     * Labels currently ticked, in tick order; the Next branch tests it by exact label, so its
     * entries must match the strings added in loadSymptomOptions.
     */
    List selectedSymptoms = new ArrayList<>();
    /**
     * Joined form of selectedSymptoms, for example "Giddiness, None"; empty means nothing is
     * ticked, and Next does nothing while it is empty.
     */
    String selectedSymptomsText = "";

    private String noneText = "";

    private String userData = ""; //pass thru multiple arguments
    private String clinicalInfoId = ""; //pass thru multiple arguments
    /**
     * Questions and answers gathered on earlier screens, index-paired; they stay null if the
     * arguments carry none.
     */
    private String[] questions;
    private String[] answers;
    private String pageType = ""; //get from arguments
    private String appointmentId = ""; //get from arguments
    private String memberUUID = "";

    /**
     * Copies the carried-forward values out of the fragment arguments; the optional keys keep
     * their empty-string defaults when absent, while userData and clinicalInfoId are taken as they
     * are.
     */
    private void restoreArguments(Bundle bundle) {
        userData = bundle.getString("userData");
        clinicalInfoId = bundle.getString("clinicalInfoId");
        if (bundle.getString("pageType") != null) {
            pageType = bundle.getString("pageType");
        }
        if (bundle.getString("appointmentId") != null) {
            appointmentId = bundle.getString("appointmentId");
        }
        if (bundle.getStringArray("questions") != null) {
            questions = bundle.getStringArray("questions");
        }
        if (bundle.getStringArray("answers") != null) {
            answers = bundle.getStringArray("answers");
        }
        if (bundle.get("memberUUID") != null) {
            memberUUID = bundle.getString("memberUUID");
        }
    }

    /**
     * Pops only the topmost back-stack entry, using its own id with INCLUSIVE; it expects at least
     * one entry, since with an empty stack the index would be -1.
     */
    private void goBack() {
        FragmentManager fm = getFragmentManager();
        fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Resets the option list to the four fixed labels and builds a new adapter, so any ticks held
     * by the old adapter are dropped with it.
     */
    private void loadSymptomOptions() {
        symptomOptions.clear();
        symptomOptions.add("Breathlessness");
        symptomOptions.add("Difficulty Swallowing");
        symptomOptions.add("Giddiness");
        symptomOptions.add("None");

        setupAdapter(symptomOptions);
    }

    /**
     * Copies the options into a new list for the adapter, so later clears of symptomOptions do not
     * change what the adapter shows; an empty list leaves the RecyclerView without a new adapter.
     */
    private void setupAdapter(List symptomOptions) {
        if (symptomOptions.size() > 0) {
            List symptomList = new ArrayList();
            symptomList.clear();
            symptomList.addAll(symptomOptions);
            adapter = new ItchAdapter(symptomList, fontRegular, new ItchAdapter.ItchSelectListener() {
                @Override
                public void onItemSelected(String strItemSelected) {
                    btn_next.setEnabled(true);
                    // Ticking the same label twice would store it twice, and deselecting removes
                    // only the first match.
                    selectedSymptoms.add(strItemSelected);

                    // ArrayList.toString gives "[Breathlessness, Giddiness]", and cutting between
                    // the first [ and the first ] yields "Breathlessness, Giddiness"; an empty
                    // list gives "[]" and so an empty string.
                    String selectedStr = selectedSymptoms.toString();
                    int firstBracketPos = selectedStr.indexOf("[");
                    int lastBracketPos = selectedStr.indexOf("]");
                    selectedSymptomsText = selectedStr.substring(firstBracketPos + 1, lastBracketPos);
                }

                @Override
                public void onItemDeselected(String strItemDeselected) {
                    selectedSymptoms.remove(strItemDeselected);

                    String selectedStr = selectedSymptoms.toString();
                    int firstBracketPos = selectedStr.indexOf("[");
                    int lastBracketPos = selectedStr.indexOf("]");
                    selectedSymptomsText = selectedStr.substring(firstBracketPos + 1, lastBracketPos);

                    // Next is disabled only once nothing is left ticked, at which point
                    // selectedSymptomsText is empty as well.
                    if (selectedSymptoms.size() <= 0) {
                        btn_next.setEnabled(false);
                    }
                }
            });

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            rc_complications.setLayoutManager(linearLayoutManager);
            // Nested scrolling is off so that an enclosing scroll container handles the scrolling
            // of the list.
            rc_complications.setHasFixedSize(true);
            rc_complications.setNestedScrollingEnabled(false);

            rc_complications.setAdapter(adapter);
        }
    }

    /**
     * Chooses the raw JSON language file from the stored language code: SCN, TCN, MAY and TA
     * select their own files, and any other code uses English. Only the title and the two button
     * labels are set from it here.
     */
    private void loadLanguageStrings() {
        int languageFile = R.raw.language_en;
        final String languagePref = EncryptedPrefs.getString(getActivity().getApplicationContext(), "LanguagePrefKey");

        if (languagePref.equals("SCN")) {
            languageFile = R.raw.language_scn;
        } else if (languagePref.equals("TCN")) {
            languageFile = R.raw.language_tcn;
        } else if (languagePref.equals("MAY")) {
            languageFile = R.raw.language_may;
        } else if (languagePref.equals("TA")) {
            languageFile = R.raw.language_ta;
        } else {
            languageFile = R.raw.language_en;
        }

        InputStream jsonFile = getResources().openRawResource(languageFile);
        String jsonTxt = StreamUtils.readString(jsonFile);
        Gson gson = new Gson();
        languageData = gson.fromJson(jsonTxt, LanguageRetunObj.class);

        btn_cancel.setText(languageData.getTelemed().getCancelButton());
        btn_next.setText(languageData.getTelemed().getNext());
        tvSymptomsTitle.setText(languageData.getTelemed().getSymptomsCollector());
    }

    private void setClickListeners() {
        img_back.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }

    /**
     * Must run before loadSymptomOptions, because setupAdapter hands fontRegular to the adapter
     * and would otherwise pass null.
     */
    private void applyFonts() {
        fontPrimary = AppUtils.getPrimaryTypeface(requireContext());
        fontBold = AppUtils.getBoldTypeface(requireContext());
        fontRegular = AppUtils.getRegularTypeface(requireContext());
        tv_questions_complications.setTypeface(fontBold);
        tvSymptomsTitle.setTypeface(fontBold);
        txtSubTitle.setTypeface(fontRegular);
        btn_next.setTypeface(fontRegular);
        btn_cancel.setTypeface(fontRegular);
    }

    /**
     * Passes the carried values, the extended arrays and a fixed symptomType of "itches" to
     * nextFragmet. It adds that fragment over this one and hides this one instead of replacing it,
     * so this view and its selection survive until the back stack is popped.
     */
    private void openNextFragment(String userData, String clinicalInfoId, String[] questions, String[] answers, Fragment nextFragmet) {
        Bundle next = new Bundle();
        next.putString("userData", userData);
        next.putString("clinicalInfoId", clinicalInfoId);
        next.putStringArray("questions", questions);
        next.putStringArray("answers", answers);
        next.putString("symptomType", "itches");
        next.putString("memberUUID", memberUUID);

        Fragment clinicFragment = nextFragmet;
        clinicFragment.setArguments(next);

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.add(R.id.container, clinicFragment);
        ft.hide(this);
        ft.addToBackStack(SymptomsComplications.class.getName());
        ft.commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Nothing happens on Next until at least one choice is ticked.
                if (!selectedSymptomsText.isEmpty()) {
                    // The stored question is the text currently shown in
                    // tv_questions_complications and the answer is the joined selection, so both
                    // arrays grow by one and stay index-paired.
                    String[] nextQuestions = AppUtils.appendToArray(questions, tv_questions_complications.getText().toString());
                    String[] nextAnswers = AppUtils.appendToArray(answers, selectedSymptomsText);

                    // Any real complication, even alongside None, goes to SymptomsNearbyClinics,
                    // and only a lone None reaches SymptomsSeenDoctor; for example, ticking None
                    // and Giddiness gives nearby clinics.
                    if (selectedSymptoms.contains("Breathlessness") || selectedSymptoms.contains("Difficulty Swallowing") || selectedSymptoms.contains("Giddiness")) {
                        openNextFragment(userData, clinicalInfoId, nextQuestions, nextAnswers, new SymptomsNearbyClinics());
                    } else {
                        openNextFragment(userData, clinicalInfoId, nextQuestions, nextAnswers, new SymptomsSeenDoctor());
                    }
                }
                break;
            case R.id.btn_cancel:
            case R.id.img_back:
                goBack();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before the language, listener and font steps touch them; arguments
        // are restored last because the option list does not depend on them.
        View view = inflater.inflate(R.layout.fragment_symptoms_complications, container, false);
        ButterKnife.bind(this, view);
        noneText = getString(R.string.none);

        loadLanguageStrings();
        setClickListeners();
        applyFonts();

        loadSymptomOptions();

        if (getArguments() != null) {
            Bundle bundle = this.getArguments();
            restoreArguments(bundle);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //clean up
        if (!selectedSymptomsText.isEmpty()) {
            // A selection left over from an earlier visit is cleared and the list rebuilt with a
            // fresh adapter, so the screen starts with nothing ticked and Next disabled.
            selectedSymptomsText = "";
            selectedSymptoms.clear();
            loadSymptomOptions();
            btn_next.setEnabled(false);
        }
    }

}
