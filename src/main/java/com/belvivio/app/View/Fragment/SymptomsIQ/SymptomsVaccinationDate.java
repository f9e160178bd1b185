/*
 * Asks for the vaccination date in the symptom questionnaire and passes it, together with the
 * questions and answers carried from earlier steps, to the drug-allergy step. Tapping
 * rv_experience opens a date picker that fills the text field, and a text watcher enables Next
 * whenever the field holds text. Next appends the default-language question and the entered date
 * to the arrays, forwards symptomType if one was given, and shows SymptomsDrugAllergies over this
 * fragment. onCreateView binds the views before loading strings, fonts and listeners, and reads
 * the arguments last.
 */
package com.belvivio.app.View.Fragment.SymptomsIQ;

import com.google.gson.Gson;

import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SymptomsVaccinationDate extends Fragment implements View.OnClickListener {

    @BindView(R.id.btn_cancel)
    Button btn_cancel;

    @BindView(R.id.btn_next)
    Button btn_next;

    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * Strings for the display language, filled in loadLanguage.
     */
    LanguageRetunObj languageObj;

    @BindView(R.id.rv_experience)
    RelativeLayout rv_experience;
    Typeface typefaceBold;
    Typeface typefaceMedium;
    Typeface typefaceRegular;

    @BindView(R.id.tvSymptomsTitle)
    TextView tvSymptomsTitle;

    @BindView(R.id.tv_vaccination_date)
    TextView tv_vaccination_date;

    @BindView(R.id.txtSubTitle)
    TextView txtSubTitle;

    @BindView(R.id.txt_vaccination_date)
    TextInputEditText txt_vaccination_date;
    private String[] questions;
    private String[] answers;
    List items = new ArrayList();
    private String userData = "";
    private String clinicalInfoId = "";
    private String pageType = "";
    private String appointmentId = "";
    /**
     * Passed on to the next step only when non-empty.
     */
    private String symptomType = "";
    /**
     * Read from the arguments, defaulting to 0 when the key is absent.
     */
    private int priority = 0;
    private String memberUUID = "";
    /**
     * Question text saved with the date; always taken from language_default.
     */
    private String vaccinationQuestionText = "";

    /**
     * The new fragment is added over flsymptoms and this one is only hidden, so going back
     * restores this fragment with its entered date. symptomType is put into the bundle only when
     * it was set, so an empty value is not passed on.
     */
    private void replaceWithFragment(String userData, String clinicalInfoId, String[] questions, String[] answers, Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("userData", userData);
        bundle.putString("clinicalInfoId", clinicalInfoId);
        bundle.putStringArray("questions", questions);
        bundle.putStringArray("answers", answers);
        if (!this.symptomType.isEmpty()) {
            bundle.putString("symptomType", this.symptomType);
        }
        bundle.putString("memberUUID", this.memberUUID);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.flsymptoms, fragment);
        transaction.hide(this);
        transaction.addToBackStack(SymptomsDurationFragment.class.getName());
        transaction.commit();
    }

    /**
     * True for any non-empty text; the content is not checked to be a date.
     */
    private boolean isDateEntered() {
        return !this.txt_vaccination_date.getText().toString().isEmpty();
    }

    private void loadLanguage() {
        // Any code other than the four listed, including an empty one, falls back to
        // language_default; for example MAY selects language_may.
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
        String str = StreamUtils.readStreamToString(getResources().openRawResource(rawResource));
        Gson gsonHelper = new Gson();
        this.languageObj = gsonHelper.fromJson(str, LanguageRetunObj.class);
        // Next and Cancel labels come from the language file here, while txtSubTitle keeps its
        // layout text.
        this.btn_next.setText(this.languageObj.getTelemed().getNext());
        this.tvSymptomsTitle.setText(this.languageObj.getTelemed().getSymptomsCollector());
        this.tv_vaccination_date.setText(this.languageObj.getTelemed().getVaccinationQuestion());
        this.btn_cancel.setText(this.languageObj.getTelemed().getCancelButton());
        // The question saved with the answers is taken from the default language file
        String defaultStr = StreamUtils.readStreamToString(getResources().openRawResource(R.raw.language_default));
        this.vaccinationQuestionText = new Gson().fromJson(defaultStr, LanguageRetunObj.class).getTelemed().getVaccinationQuestion();
    }

    private void setClickListeners() {
        this.img_back.setOnClickListener(this);
        this.btn_cancel.setOnClickListener(this);
        this.btn_next.setOnClickListener(this);
        this.rv_experience.setOnClickListener(this);
        // The watcher runs on every change, including text set by the date picker, so Next follows
        // the field: disabled when it is cleared and enabled once a date appears. Until the first
        // change, Next keeps whatever state the layout gives it.
        this.txt_vaccination_date.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
                if (SymptomsVaccinationDate.this.isDateEntered()) {
                    SymptomsVaccinationDate.this.btn_next.setEnabled(true);
                } else {
                    SymptomsVaccinationDate.this.btn_next.setEnabled(false);
                }
            }
        });
    }

    private void setupTypefaces() {
        this.typefaceMedium = AppUtils.loadLightFont(requireContext());
        this.typefaceBold = AppUtils.loadBoldFont(requireContext());
        this.typefaceRegular = AppUtils.loadRegularFont(requireContext());
        this.tvSymptomsTitle.setTypeface(this.typefaceBold);
        this.txtSubTitle.setTypeface(this.typefaceRegular);
        this.tv_vaccination_date.setTypeface(this.typefaceBold);
        this.btn_next.setTypeface(this.typefaceRegular);
        this.btn_cancel.setTypeface(this.typefaceRegular);
    }

    /**
     * userData and clinicalInfoId are taken even when absent, leaving null; priority defaults to
     * 0; the other keys overwrite their empty defaults only when present.
     */
    private void readArguments(Bundle bundle) {
        this.userData = bundle.getString("userData");
        this.clinicalInfoId = bundle.getString("clinicalInfoId");
        if (bundle.getString("symptomType") != null) {
            this.symptomType = bundle.getString("symptomType");
        }
        this.priority = bundle.getInt("priority", 0);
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

    // Pops the topmost back stack entry, including it
    private void navigateBack() {
        // Flag 1 is POP_BACK_STACK_INCLUSIVE; at least one back stack entry must exist, because
        // the entry index is the count minus one.
        FragmentManager fm = getFragmentManager();
        fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), 1);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
            case R.id.img_back:
                navigateBack();
                break;
            case R.id.btn_next:
                // The date is lower-cased before it is stored, and emptiness is checked again
                // here, so pressing Next with an empty field does nothing.
                String vacDate = this.txt_vaccination_date.getText().toString().toLowerCase();
                if (!vacDate.isEmpty()) {
                    // The question and the date are appended to the two carried arrays, keeping
                    // them in matching order.
                    String[] newQuestions = AppUtils.appendString(this.questions, this.vaccinationQuestionText);
                    String[] appendString = AppUtils.appendString(this.answers, vacDate);
                    replaceWithFragment(this.userData, this.clinicalInfoId, newQuestions, appendString, new SymptomsDrugAllergies());
                    break;
                }
                break;
            case R.id.rv_experience:
                // MONTH is zero-based, which DatePickerDialog also expects, so the third month is
                // passed as 2.
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                // The dialog opens on today's date; picking a day replaces the field's text, and
                // the watcher then enables Next.
                DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override // android.app.DatePickerDialog.OnDateSetListener
                    public void onDateSet(DatePicker view, int year2, int monthOfYear, int dayOfMonth) {
                        // monthOfYear arrives zero-based, as the dialog reports it, and is handed
                        // to formatDate unchanged.
                        String vaccinationDate = AppUtils.formatDate(year2, monthOfYear, dayOfMonth);
                        SymptomsVaccinationDate.this.txt_vaccination_date.setText(vaccinationDate);
                    }
                }, year, month, day);
                // The upper bound is the current moment, so days after today cannot be picked.
                dpd.getDatePicker().setMaxDate(new Date().getTime());
                dpd.show();
                break;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_symptoms_vaccination_date, container, false);
        // Binding must come first, because loadLanguage and setupTypefaces write to the bound
        // views; the arguments read afterwards are used only when Next is pressed.
        ButterKnife.bind(this, view);
        loadLanguage();
        setupTypefaces();
        setClickListeners();
        if (getArguments() != null) {
            readArguments(getArguments());
        }
        return view;
    }
}
