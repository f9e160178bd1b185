/*
 * Shows a full-screen, non-cancelable dialog for a single question and returns the user's answer
 * to the fragment that opened it. newInstance stores the question and previous-answer lists in the
 * arguments, and onCreate reads them back. onViewCreated wires the buttons, tints them, then shows
 * the input that matches the first question's type and pre-fills it from the first stored answer.
 * Pressing OK reads that input into a string, wraps it with the question's fields in a new
 * QuestionListItem and passes a one-item list through onActivityResult of the target fragment.
 * Only element 0 of each list is ever read.
 */
package com.belvivio.app.Dialogs;

import base.BaseDialogFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;

import butterknife.BindView;

import com.belvivio.app.R;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.QuestionListItem;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.Fragment.ClaimSubmissionFragment;

import java.util.ArrayList;
import java.util.List;

public class QuestionList3Fragment extends BaseDialogFragment {
    private Context context;
    /**
     * Rebuilt on every OK press, so a repeated press never carries over items from an earlier
     * press.
     */
    private ArrayList<QuestionListItem> selectedItems = new ArrayList<>();
    /**
     * Restored from the arguments in onCreate; element 0 drives both the layout and the result.
     */
    private List<QuestionListItem> questions;
    /**
     * Previous answers used only to pre-fill the inputs; it may be empty.
     */
    private List<QuestionListItem> answers;
    private LanguageRetunObj language;
    /**
     * Set only by newInstance; null means applyTheme changes nothing.
     */
    private AppThemeObj appTheme;

    @BindView(R.id.imgQClose)
    ImageView imgQClose;
    @BindView(R.id.btnQCancel)
    Button btnQCancel;
    @BindView(R.id.btnQOk)
    Button btnQOk;

    @BindView(R.id.ln_questions)
    LinearLayout ln_questions;
    @BindView(R.id.cb_question1)
    CheckBox cb_question1;
    @BindView(R.id.tv_question1)
    TextView tv_question1;
    /**
     * Named txt_question1 but bound to R.id.question1; it holds the date text for the FT_DT type.
     */
    @BindView(R.id.question1)
    EditText txt_question1;
    @BindView(R.id.ft_question_1)
    EditText txt_ft_question_1;
    @BindView(R.id.rdQuestion1)
    RadioGroup rdQuestion1;
    @BindView(R.id.rc11)
    RadioButton rc11;
    @BindView(R.id.rc12)
    RadioButton rc12;

    @BindView(R.id.ivRemoveDateQue1)
    ImageView ivRemoveDateQue1;
    /**
     * The date row that is made visible for FT_DT questions.
     */
    @BindView(R.id.ln_dt_question1)
    LinearLayout ln_dt_question1;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_question_list3;
    }

    /**
     * The lists go in the arguments, so a dialog recreated by the system still has them; appTheme,
     * a Realm object, is a plain field, so a recreated dialog keeps the layout's colours.
     */
    public static QuestionList3Fragment newInstance(List questions, List answers, AppThemeObj appTheme) {
        QuestionList3Fragment frag = new QuestionList3Fragment();
        Bundle args = new Bundle();
        // putParcelableArrayList needs an ArrayList, hence the copies; the raw List parameters are
        // assumed to hold QuestionListItem.
        args.putParcelableArrayList("questions", new ArrayList<QuestionListItem>(questions));
        args.putParcelableArrayList("answers", new ArrayList<QuestionListItem>(answers));
        frag.setArguments(args);
        frag.appTheme = appTheme;
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent);
        // getArguments() is non-null only when the dialog was built through newInstance or given a
        // Bundle in another way.
        questions = getArguments().getParcelableArrayList("questions");
        answers = getArguments().getParcelableArrayList("answers");

        // Loads the language chosen by the stored LanguagePrefKey preference.
        language = AppUtils.loadLanguage(getActivity(), EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(),"LanguagePrefKey"));

        // Back press and outside touches no longer close the dialog, so only the close, Cancel and
        // OK paths dismiss it.
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() can be null, for example when the fragment is shown as a plain view, so the
        // window calls are skipped then.
        if (dialog != null) {
            // MATCH_PARENT in both directions plus a transparent window background lets the
            // translucent layout fill the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        onClick();
        applyTheme();
        // With an empty list the label is hidden, but OK would still call get(0) and throw, so at
        // least one question is required.
        if(questions.size() > 0){
            // getMandatory() and getQn_type() must be non-null. A "Yes" question of type "radio"
            // with text "Injured?" shows "*Injured?" above the radio group. An unknown type only
            // sets the label text and leaves visibility as in the layout.
            if(questions.get(0).getMandatory().equalsIgnoreCase("yes")){
                if(questions.get(0).getQn_type().equalsIgnoreCase("dec")) {
                    tv_question1.setVisibility(View.GONE);
                    cb_question1.setVisibility(View.VISIBLE);
                    // For "dec" the question text goes on the checkbox itself, so the separate
                    // label is hidden.
                    cb_question1.setText("*"+questions.get(0).getQuestion());
                }
                else if(questions.get(0).getQn_type().equalsIgnoreCase("radio")) {
                    tv_question1.setText("*"+questions.get(0).getQuestion());
                    tv_question1.setVisibility(View.VISIBLE);
                    rdQuestion1.setVisibility(View.VISIBLE);
                }
                else if(questions.get(0).getQn_type().equalsIgnoreCase("FT")) {
                    tv_question1.setText("*" + questions.get(0).getQuestion());
                    tv_question1.setVisibility(View.VISIBLE);
                    txt_ft_question_1.setVisibility(View.VISIBLE);
                }
                else if(questions.get(0).getQn_type().equalsIgnoreCase("FT_DT")) {
                    tv_question1.setText("*" + questions.get(0).getQuestion());
                    tv_question1.setVisibility(View.VISIBLE);
                    ln_dt_question1.setVisibility(View.VISIBLE);
                    ivRemoveDateQue1.setVisibility(View.VISIBLE);
                }
                else
                    tv_question1.setText("*"+questions.get(0).getQuestion());
            }
            else {
                if(questions.get(0).getQn_type().equalsIgnoreCase("dec")) {
                    tv_question1.setVisibility(View.GONE);
                    cb_question1.setVisibility(View.VISIBLE);
                    cb_question1.setText(questions.get(0).getQuestion());
                }
                else if(questions.get(0).getQn_type().equalsIgnoreCase("radio")) {
                    tv_question1.setText(questions.get(0).getQuestion());
                    tv_question1.setVisibility(View.VISIBLE);
                    rdQuestion1.setVisibility(View.VISIBLE);
                }
                else if(questions.get(0).getQn_type().equalsIgnoreCase("FT")) {
                    tv_question1.setText(questions.get(0).getQuestion());
                    tv_question1.setVisibility(View.VISIBLE);
                    txt_ft_question_1.setVisibility(View.VISIBLE);
                }
                else if(questions.get(0).getQn_type().equalsIgnoreCase("FT_DT")) {
                    tv_question1.setText(questions.get(0).getQuestion());
                    tv_question1.setVisibility(View.VISIBLE);
                    ln_dt_question1.setVisibility(View.VISIBLE);
                    ivRemoveDateQue1.setVisibility(View.VISIBLE);
                }
                else
                    tv_question1.setText(questions.get(0).getQuestion());
            }
        }
        else{
            tv_question1.setVisibility(View.GONE);
        }

        // The branch follows the answer's own getQn_type, not the question's, so the two lists are
        // expected to agree on the type.
        if(answers.size() > 0){
            if(answers.get(0).getQn_type().equalsIgnoreCase("dec")) {
                if(answers.get(0).getAnswer().equalsIgnoreCase("true")) {
                    cb_question1.setChecked(true);
                }
            }
            else if(answers.get(0).getQn_type().equalsIgnoreCase("radio")) {
                // A stored "TRUE" or "true" checks rc11; any other value, such as "no" or "",
                // checks rc12.
                if(answers.get(0).getAnswer().equalsIgnoreCase("true"))
                    rc11.setChecked(true);
                else
                    rc12.setChecked(true);
            }
            else if(answers.get(0).getQn_type().equalsIgnoreCase("FT")) {
                txt_ft_question_1.setText(answers.get(0).getAnswer());
            }
            else if(answers.get(0).getQn_type().equalsIgnoreCase("FT_DT")) {
                txt_question1.setText(answers.get(0).getAnswer());
            }
        }
    }

    //region onClicks
    public void onClick() {
        // Close and Cancel both only dismiss, so nothing reaches the target fragment.
        imgQClose.setOnClickListener(v -> onCloseClicked(v));
        btnQCancel.setOnClickListener(v -> onCancelClicked(v));
        btnQOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first keeps the result at exactly one item per press.
                if (getSelectedItems().size() > 0)
                    getSelectedItems().clear();

                // An unknown type leaves the answer as "".
                String answer = "";
                if(!getQuestions().get(0).getQn_type().equalsIgnoreCase("dec")) {
                    // Radio gives "true" only when rc11 is checked, so no selection at all also
                    // gives "false".
                    if (getQuestions().get(0).getQn_type().equalsIgnoreCase("radio"))
                        answer = rc11.isChecked() ? "true" : "false";
                    else if(getQuestions().get(0).getQn_type().equalsIgnoreCase("FT"))
                        answer = txt_ft_question_1.getText().toString();
                    else if(getQuestions().get(0).getQn_type().equalsIgnoreCase("FT_DT"))
                        answer = txt_question1.getText().toString();
                }
                else {
                    // "dec" answers "true" only when its checkbox is ticked.
                    answer = cb_question1.isChecked() ? "true" : "false";
                }
                // The new item copies every field of question 0 except the answer, which is
                // replaced by the value read above.
                getSelectedItems().add(new QuestionListItem(getQuestions().get(0).getSection_title(), getQuestions().get(0).getSerial_no(),
                        getQuestions().get(0).getQn_id(),
                        getQuestions().get(0).getQn_type(), getQuestions().get(0).getQuestion(),
                        getQuestions().get(0).getOnWhatCondition(),getQuestions().get(0).getMandatory(),getQuestions().get(0).getRelated_to(),
                        answer, getQuestions().get(0).getRadioAnswers(),
                        getQuestions().get(0).getIsShowTitle()));

                // Passes the member list itself, not a copy.
                deliverResult(getSelectedItems());
            }
        });
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }
    //endregion

    //region sendDataBack
    private List<QuestionListItem> getQuestions() {
        return questions;
    }

    private ArrayList<QuestionListItem> getSelectedItems() {
        return selectedItems;
    }

    private void deliverResult(ArrayList<QuestionListItem> selectedItems) {
        // Without a target fragment the method returns before dismiss(), so the dialog stays on
        // screen.
        if(getTargetFragment() == null)
            return;

        // The Intent is built by ClaimSubmissionFragment, which keeps the format of the extras in
        // one place.
        Intent data = ClaimSubmissionFragment.buildQuestionIntent(selectedItems);
        // The request code passed here is the one given with setTargetFragment.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
        dismiss();
    }
    //endregion

    //region Handle UI
    private void applyTheme() {
        //let's read app theme and update the UI
        if (appTheme != null)
            if (appTheme.getPrimaryColor() != null && !appTheme.getPrimaryColor().isEmpty()) {
                // Color.parseColor throws IllegalArgumentException for text it cannot parse, such
                // as "blue1", even when the string is non-empty; "#1E88E5" tints both the OK
                // background and the checkbox. SRC_ATOP keeps the button's shape and replaces its
                // colour.
                btnQOk.getBackground().setColorFilter(Color.parseColor(appTheme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
                CompoundButtonCompat.setButtonTintList(cb_question1, ColorStateList.valueOf(Color.parseColor(appTheme.getPrimaryColor())));
            }
    }
    //endregion
}
