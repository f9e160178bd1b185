/*
 * Shows a full-screen dialog form whose question labels, mandatory flags and ids come from a
 * QuestionListItem list passed to newInstance, optionally pre-filled from a list of earlier
 * answers. onViewCreated first wires the listeners, then tints the controls, labels each row from
 * its question and restores any answers. Date and time fields get pickers when tapped. On OK,
 * isFormValid checks the mandatory rows and the closing checkbox. The click handler then copies
 * each question's metadata with its answer into submittedItems, and deliverResult passes that list
 * to the target fragment through onActivityResult. The radio answer to the eighth question decides
 * whether questions 9 to 12 are shown, validated and submitted, so a submission holds 16 or 12
 * entries.
 */
package com.belvivio.app.Dialogs;

import base.BaseDialogFragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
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
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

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
import java.util.Calendar;
import java.util.List;

/**
 * Questions are addressed by fixed position, not by id. Index N-1 of the questions list drives row
 * N, so the list and the layout must keep the same order.
 */
public class QuestionList1Fragment extends BaseDialogFragment {

    private Context context;
    /**
     * Translation bundle loaded in onCreate. Only its OK label is read here, for the
     * missing-information alert.
     */
    private LanguageRetunObj language;
    /**
     * Question definitions read back from the arguments by index 0 to 25. The list is raw, so
     * every read casts to QuestionListItem.
     */
    private List questions;
    /**
     * Earlier answers, in the same order as the list the OK handler builds. That gives 16 entries
     * when answer 7 is "true" and 12 otherwise, so positions from 8 on shift with that answer.
     */
    private List answers;
    /**
     * Reused across OK taps and cleared before each refill, so an OK that does not dismiss the
     * dialog cannot leave doubled entries.
     */
    private ArrayList submittedItems = new ArrayList();

    /**
     * The views below are injected by ButterKnife from the layout returned by getLayoutId.
     * tv_questionN shows the label of question index N-1, and questionN is its input.
     */
    @BindView(R.id.tv_question1)
    TextView tv_question1;
    @BindView(R.id.tv_question2)
    TextView tv_question2;
    @BindView(R.id.tv_question3)
    TextView tv_question3;
    @BindView(R.id.tv_question4)
    TextView tv_question4;
    @BindView(R.id.tv_question5)
    TextView tv_question5;
    @BindView(R.id.tv_question6)
    TextView tv_question6;
    @BindView(R.id.tv_question7)
    TextView tv_question7;
    @BindView(R.id.tv_question8)
    TextView tv_question8;
    @BindView(R.id.tv_question9)
    TextView tv_question9;
    @BindView(R.id.tv_question10)
    TextView tv_question10;
    @BindView(R.id.tv_question11)
    TextView tv_question11;
    @BindView(R.id.tv_question12)
    TextView tv_question12;
    @BindView(R.id.tv_question13)
    TextView tv_question13;
    @BindView(R.id.tv_question14)
    TextView tv_question14;
    @BindView(R.id.tv_question15)
    TextView tv_question15;
    @BindView(R.id.tv_question16)
    TextView tv_question16;
    @BindView(R.id.tv_question17)
    TextView tv_question17;
    /**
     * Questions 1, 5, 6 and 10 open a date picker on click and question 11 opens a time picker,
     * through the listeners set in onClick.
     */
    @BindView(R.id.question1)
    EditText question1;
    /**
     * Questions 2, 4, 8 and 14 are yes/no RadioGroups. Validation only asks whether any button in
     * the group is checked.
     */
    @BindView(R.id.question2)
    RadioGroup question2;
    @BindView(R.id.question3)
    EditText question3;
    @BindView(R.id.question4)
    RadioGroup question4;
    @BindView(R.id.question5)
    EditText question5;
    @BindView(R.id.question6)
    EditText question6;
    @BindView(R.id.question7)
    EditText question7;
    @BindView(R.id.question8)
    RadioGroup question8;
    @BindView(R.id.question9)
    EditText question9;
    @BindView(R.id.question10)
    EditText question10;
    @BindView(R.id.question11)
    EditText question11;
    @BindView(R.id.question12)
    EditText question12;
    @BindView(R.id.question13)
    EditText question13;
    @BindView(R.id.question14)
    RadioGroup question14;
    @BindView(R.id.question15)
    EditText question15;
    @BindView(R.id.question16)
    EditText question16;
    /**
     * Closing checkbox. isFormValid requires it to be checked whether or not any question is
     * marked mandatory.
     */
    @BindView(R.id.question17)
    CheckBox question17;
    @BindView(R.id.ln_questions)
    LinearLayout ln_questions;
    /**
     * Container for follow-up rows 9 to 12, made visible only while rc81 is checked.
     */
    @BindView(R.id.ln_question8)
    LinearLayout ln_question8;
    @BindView(R.id.imgQClose)
    ImageView imgQClose;
    @BindView(R.id.btnQCancel)
    Button btnQCancel;
    @BindView(R.id.btnQOk)
    Button btnQOk;
    /**
     * Clear buttons for date fields 1, 5 and 6. onViewCreated hides each one when its question is
     * mandatory.
     */
    @BindView(R.id.ivRemoveDateQue1)
    ImageView ivRemoveDateQue1;
    @BindView(R.id.ivRemoveDateQue5)
    ImageView ivRemoveDateQue5;
    @BindView(R.id.ivRemoveDateQue6)
    ImageView ivRemoveDateQue6;
    /**
     * In each pair, the button ending in 1 maps to the answer "true" and the one ending in 2 to
     * "false", for questions 2, 4, 8 and 14.
     */
    @BindView(R.id.rc21)
    RadioButton rc21;
    @BindView(R.id.rc22)
    RadioButton rc22;
    @BindView(R.id.rc41)
    RadioButton rc41;
    @BindView(R.id.rc42)
    RadioButton rc42;
    @BindView(R.id.rc81)
    RadioButton rc81;
    @BindView(R.id.rc82)
    RadioButton rc82;
    @BindView(R.id.rc141)
    RadioButton rc141;
    @BindView(R.id.rc142)
    RadioButton rc142;

    /**
     * Colour theme set by newInstance, possibly null. applyPrimaryColor skips all tinting when it
     * is null or has no primary colour.
     */
    AppThemeObj theme;

    /**
     * Layout inflated for this dialog. It must contain every id bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_questions1;
    }

    /**
     * Opens a date picker seeded from et's text, read as day/month/year, or from today when the
     * text is empty. The chosen date is written back in the same slash form, so the next call can
     * parse it again.
     */
    public void showDatePicker(EditText et) {
        int year, month, day;

        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        // The text month is 1-based, while Calendar and DatePickerDialog months are 0-based. So
        // "12/4/" plus a year gives day 12 and month index 3. A non-numeric part or fewer than
        // three parts throws. The catch then keeps the values parsed before the failure and
        // today's values for the rest.
        try {
            if(!et.getText().toString().isEmpty()) {
                String[] date = et.getText().toString().split("/");
                 day = Integer.valueOf(date[0]);
                 month = Integer.valueOf(date[1])-1;
                 year = Integer.valueOf(date[2]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener runs only when the user confirms a date. Cancelling leaves et unchanged.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog,new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Converts the 0-based picker month back to 1-based: month index 3 is written as
                // 4.
                setDateText(year, monthOfYear + 1, dayOfMonth);
            }

            public void setDateText(int year,int month,int dayOfMonth){
                // Parts are not zero-padded: day 5 of month 3 is written as "5/3/" followed by the
                // year.
                et.setText(dayOfMonth + "/" + month + "/" + year);
            }
        }, year, month, day);
        // Transparent window background, so only the themed picker content is drawn over the form.
        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        datePickerDialog.show();
    }

    /**
     * Registered on both rc81 and rc82, so it runs on every check change of either button. It
     * reads the current button states instead of the flag b, so the outcome is the same whichever
     * button fired. If neither button is checked, the visibility is left as it was.
     */
    class Question8ToggleListener implements CompoundButton.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean b) {
            if(rc81.isChecked()){
                ln_question8.setVisibility(View.VISIBLE);
            } else if(rc82.isChecked()){
                ln_question8.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wires every click handler. onViewCreated calls it after binding, because it dereferences the
     * bound views. It is a setup method, not a click callback itself.
     */
    public void onClick(){

        // Close and cancel both just dismiss, so the target fragment receives no result.
        imgQClose.setOnClickListener(v -> onCloseClick(v));
        btnQCancel.setOnClickListener(v -> onCancelClick(v));

        // Questions 1, 5, 6 and 10 all share the showDatePicker flow, each writing back into its
        // own field.
        question1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(question1);
            }
        });

        question5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(question5);
            }
        });

        question6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(question6);
            }
        });

        question10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(question10);
            }
        });

        // Always opens at the current time in 24-hour mode. Unlike the date fields, it does not
        // read back the text already in the field.
        question11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog,new TimePickerDialog.OnTimeSetListener() {

                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        // Not padded: hour 9, minute 5 is written as "9:5".
                        question11.setText(hourOfDay + ":" + minute);
                    }
                }, mHour, mMinute, true);
                timePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                timePickerDialog.show();
            }
        });

        // An empty field makes showDatePicker start from today again the next time the field is
        // tapped.
        ivRemoveDateQue1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question1.setText("");
            }
        });

        ivRemoveDateQue5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question5.setText("");
            }
        });

        ivRemoveDateQue6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question6.setText("");
            }
        });

        // Submission path: validate, rebuild submittedItems in question order, then call
        // deliverResult. If validation fails, an alert is shown and the dialog stays open with its
        // inputs untouched.
        btnQOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isFormValid()){
                    // Needed because deliverResult returns without dismissing when there is no
                    // target fragment, so OK can be tapped again on the same list.
                    if(submittedItems.size()>0){
                        submittedItems.clear();
                    }

                    String f1 = question1.getText().toString();
                    String f3 = question3.getText().toString();
                    String f5 = question5.getText().toString();
                    String f6 = question6.getText().toString();
                    String f7 = question7.getText().toString();
                    String f13 = question13.getText().toString();
                    String f15 = question15.getText().toString();
                    String f16 = question16.getText().toString();

                    // Radio answers are sent as the strings "true" and "false". "false" also
                    // covers an optional group left unanswered, because only rc21 yields "true".
                    String q2_data = "false";
                    if(rc21.isChecked()){
                        q2_data = "true";
                    }

                    String q4_data = "false";
                    if(rc41.isChecked()){
                        q4_data = "true";
                    }

                    // Follow-up answers default to empty and are read only when rc81 is checked.
                    // The block further down submits them only in that case.
                    String q9="",q10="",q11="",q12="",q8_data = "false";
                    if(rc81.isChecked()){
                        q8_data = "true";
                        q9 = question9.getText().toString();
                        q10 = question10.getText().toString();
                        q11 = question11.getText().toString();
                        q12 = question12.getText().toString();
                    }

                    String q14_data = "false";
                    if(rc141.isChecked()){
                        q14_data = "true";
                    }

                    // Each entry copies the question's metadata unchanged and adds the answer. The
                    // answer is the ninth constructor argument, just before the show-title flag.
                    submittedItems.add(new QuestionListItem(((QuestionListItem) questions.get(0)).getSection_title(),
                            ((QuestionListItem) questions.get(0)).getSerial_no(),
                            ((QuestionListItem) questions.get(0)).getQn_id(),
                            ((QuestionListItem) questions.get(0)).getQn_type(),
                            ((QuestionListItem) questions.get(0)).getQuestion(),
                            ((QuestionListItem) questions.get(0)).getOnWhatCondition(),
                            ((QuestionListItem) questions.get(0)).getMandatory(),
                            ((QuestionListItem) questions.get(0)).getRelated_to(),f1,((QuestionListItem) questions.get(0)).getIsShowTitle()));

                    submittedItems.add(new QuestionListItem(((QuestionListItem) questions.get(1)).getSection_title(),
                            ((QuestionListItem) questions.get(1)).getSerial_no(),
                            ((QuestionListItem) questions.get(1)).getQn_id(),
                            ((QuestionListItem) questions.get(1)).getQn_type(),
                            ((QuestionListItem) questions.get(1)).getQuestion(),
                            ((QuestionListItem) questions.get(1)).getOnWhatCondition(),
                            ((QuestionListItem) questions.get(1)).getMandatory(),
                            ((QuestionListItem) questions.get(1)).getRelated_to(),q2_data,((QuestionListItem) questions.get(1)).getIsShowTitle()));

                    submittedItems.add(new QuestionListItem(((QuestionListItem) questions.get(2)).getSection_title(),
                            ((QuestionListItem) questions.get(2)).getSerial_no(),
                            ((QuestionListItem) questions.get(2)).getQn_id(),
                            ((QuestionListItem) questions.get(2)).getQn_type(),
                            ((QuestionListItem) questions.get(2)).getQuestion(),
                            ((QuestionListItem) questions.get(2)).getOnWhatCondition(),
                            ((QuestionListItem) questions.get(2)).getMandatory(),
                            ((QuestionListItem) questions.get(2)).getRelated_to(),f3,((QuestionListItem) questions.get(2)).getIsShowTitle()));

                    submittedItems.add(new QuestionListItem(((QuestionListItem) questions.get(3)).getSection_title(),
                            ((QuestionListItem) questions.get(3)).getSerial_no(),
                            ((QuestionListItem) questions.get(3)).getQn_id(),
                            ((QuestionListItem) questions.get(3)).getQn_type(),
                            ((QuestionListItem) questions.get(3)).getQuestion(),
                            ((QuestionListItem) questions.get(3)).getOnWhatCondition(),
                            ((QuestionListItem) questions.get(3)).getMandatory(),
                            ((QuestionListItem) questions.get(3)).getRelated_to(),q4_data,((QuestionListItem) questions.get(3)).getIsShowTitle()));

                    submittedItems.add(new QuestionListItem(((QuestionListItem) questions.get(4)).getSection_title(),
                            ((QuestionListItem) questions.get(4)).getSerial_no(),
                            ((QuestionListItem) questions.get(4)).getQn_id(),
                            ((QuestionListItem) questions.get(4)).getQn_type(),
                            ((QuestionListItem) questions.get(4)).getQuestion(),
                            ((QuestionListItem) questions.get(4)).getOnWhatCondition(),
                            ((QuestionListItem) questions.get(4)).getMandatory(),
                            ((QuestionListItem) questions.get(4)).getRelated_to(),f5,((QuestionListItem) questions.get(4)).getIsShowTitle()));

                    submittedItems.add(new QuestionListItem(((QuestionListItem) questions.get(5)).getSection_title(),
                            ((QuestionListItem) questions.get(5)).getSerial_no(),
                            ((QuestionListItem) questions.get(5)).getQn_id(),
                            ((QuestionListItem) questions.get(5)).getQn_type(),
                            ((QuestionListItem) questions.get(5)).getQuestion(),
                            ((QuestionListItem) questions.get(5)).getOnWhatCondition(),
                            ((QuestionListItem) questions.get(5)).getMandatory(),
                            ((QuestionListItem) questions.get(5)).getRelated_to(),f6,((QuestionListItem) questions.get(5)).getIsShowTitle()));

                    submittedItems.add(new QuestionListItem(((QuestionListItem) questions.get(6)).getSection_title(),
                            ((QuestionListItem) questions.get(6)).getSerial_no(),
                            ((QuestionListItem) questions.get(6)).getQn_id(),
                            ((QuestionListItem) questions.get(6)).getQn_type(),
                            ((QuestionListItem) questions.get(6)).getQuestion(),
                            ((QuestionListItem) questions.get(6)).getOnWhatCondition(),
                            ((QuestionListItem) questions.get(6)).getMandatory(),
                            ((QuestionListItem) questions.get(6)).getRelated_to(),f7,((QuestionListItem) questions.get(6)).getIsShowTitle()));

                    submittedItems.add(new QuestionListItem(((QuestionListItem) questions.get(7)).getSection_title(),
                            ((QuestionListItem) questions.get(7)).getSerial_no(),
                            ((QuestionListItem) questions.get(7)).getQn_id(),
                            ((QuestionListItem) questions.get(7)).getQn_type(),
                            ((QuestionListItem) questions.get(7)).getQuestion(),
                            ((QuestionListItem) questions.get(7)).getOnWhatCondition(),
                            ((QuestionListItem) questions.get(7)).getMandatory(),
                            ((QuestionListItem) questions.get(7)).getRelated_to(),q8_data,((QuestionListItem) questions.get(7)).getIsShowTitle()));

                    // Worked count: with question 8 answered yes, the list holds questions at
                    // indices 0 to 15, 16 entries. With no, indices 8 to 11 are skipped and 12
                    // entries remain, so question 13's answer lands at position 8. onViewCreated
                    // depends on exactly this layout when restoring answers.
                    if(q8_data.equalsIgnoreCase("true")){
                        submittedItems.add(new QuestionListItem(((QuestionListItem) questions.get(8)).getSection_title(),
                                ((QuestionListItem) questions.get(8)).getSerial_no(),
                                ((QuestionListItem) questions.get(8)).getQn_id(),
                                ((QuestionListItem) questions.get(8)).getQn_type(),
                                ((QuestionListItem) questions.get(8)).getQuestion(),
                                ((QuestionListItem) questions.get(8)).getOnWhatCondition(),
                                ((QuestionListItem) questions.get(8)).getMandatory(),
                                ((QuestionListItem) questions.get(8)).getRelated_to(),q9,((QuestionListItem) questions.get(8)).getIsShowTitle()));

                        submittedItems.add(new QuestionListItem(((QuestionListItem) questions.get(9)).getSection_title(),
                                ((QuestionListItem) questions.get(9)).getSerial_no(),
                                ((QuestionListItem) questions.get(9)).getQn_id(),
                                ((QuestionListItem) questions.get(9)).getQn_type(),
                                ((QuestionListItem) questions.get(9)).getQuestion(),
                                ((QuestionListItem) questions.get(9)).getOnWhatCondition(),
                                ((QuestionListItem) questions.get(9)).getMandatory(),
                                ((QuestionListItem) questions.get(9)).getRelated_to(),q10,((QuestionListItem) questions.get(9)).getIsShowTitle()));

                        submittedItems.add(new QuestionListItem(((QuestionListItem) questions.get(10)).getSection_title(),
                                ((QuestionListItem) questions.get(10)).getSerial_no(),
                                ((QuestionListItem) questions.get(10)).getQn_id(),
                                ((QuestionListItem) questions.get(10)).getQn_type(),
                                ((QuestionListItem) questions.get(10)).getQuestion(),
                                ((QuestionListItem) questions.get(10)).getOnWhatCondition(),
                                ((QuestionListItem) questions.get(10)).getMandatory(),
                                ((QuestionListItem) questions.get(10)).getRelated_to(),q11,((QuestionListItem) questions.get(10)).getIsShowTitle()));

                        submittedItems.add(new QuestionListItem(((QuestionListItem) questions.get(11)).getSection_title(),
                                ((QuestionListItem) questions.get(11)).getSerial_no(),
                                ((QuestionListItem) questions.get(11)).getQn_id(),
                                ((QuestionListItem) questions.get(11)).getQn_type(),
                                ((QuestionListItem) questions.get(11)).getQuestion(),
                                ((QuestionListItem) questions.get(11)).getOnWhatCondition(),
                                ((QuestionListItem) questions.get(11)).getMandatory(),
                                ((QuestionListItem) questions.get(11)).getRelated_to(),q12,((QuestionListItem) questions.get(11)).getIsShowTitle()));
                    }

                    // Questions 13 to 16 are always submitted. Definitions 16 to 25 only supply
                    // label text and are never added to the list.
                    submittedItems.add(new QuestionListItem(((QuestionListItem) questions.get(12)).getSection_title(),
                            ((QuestionListItem) questions.get(12)).getSerial_no(),
                            ((QuestionListItem) questions.get(12)).getQn_id(),
                            ((QuestionListItem) questions.get(12)).getQn_type(),
                            ((QuestionListItem) questions.get(12)).getQuestion(),
                            ((QuestionListItem) questions.get(12)).getOnWhatCondition(),
                            ((QuestionListItem) questions.get(12)).getMandatory(),
                            ((QuestionListItem) questions.get(12)).getRelated_to(),f13,((QuestionListItem) questions.get(12)).getIsShowTitle()));

                    submittedItems.add(new QuestionListItem(((QuestionListItem) questions.get(13)).getSection_title(),
                            ((QuestionListItem) questions.get(13)).getSerial_no(),
                            ((QuestionListItem) questions.get(13)).getQn_id(),
                            ((QuestionListItem) questions.get(13)).getQn_type(),
                            ((QuestionListItem) questions.get(13)).getQuestion(),
                            ((QuestionListItem) questions.get(13)).getOnWhatCondition(),
                            ((QuestionListItem) questions.get(13)).getMandatory(),
                            ((QuestionListItem) questions.get(13)).getRelated_to(),q14_data,((QuestionListItem) questions.get(13)).getIsShowTitle()));

                    submittedItems.add(new QuestionListItem(((QuestionListItem) questions.get(14)).getSection_title(),
                            ((QuestionListItem) questions.get(14)).getSerial_no(),
                            ((QuestionListItem) questions.get(14)).getQn_id(),
                            ((QuestionListItem) questions.get(14)).getQn_type(),
                            ((QuestionListItem) questions.get(14)).getQuestion(),
                            ((QuestionListItem) questions.get(14)).getOnWhatCondition(),
                            ((QuestionListItem) questions.get(14)).getMandatory(),
                            ((QuestionListItem) questions.get(14)).getRelated_to(),f15,((QuestionListItem) questions.get(14)).getIsShowTitle()));

                    submittedItems.add(new QuestionListItem(((QuestionListItem) questions.get(15)).getSection_title(),
                            ((QuestionListItem) questions.get(15)).getSerial_no(),
                            ((QuestionListItem) questions.get(15)).getQn_id(),
                            ((QuestionListItem) questions.get(15)).getQn_type(),
                            ((QuestionListItem) questions.get(15)).getQuestion(),
                            ((QuestionListItem) questions.get(15)).getOnWhatCondition(),
                            ((QuestionListItem) questions.get(15)).getMandatory(),
                            ((QuestionListItem) questions.get(15)).getRelated_to(),f16,((QuestionListItem) questions.get(15)).getIsShowTitle()));

                    // Hands the completed list to deliverResult, which either sends it and
                    // dismisses, or does nothing when no target is set.
                    deliverResult(submittedItems);
                }
                else{
                    // Only the button label comes from the translation bundle. The title and
                    // message are fixed English strings.
                    AppUtils.showErrorAlert(getContext(), "Missing Information", "Please ensure all fields indicated with (*) are filled up.", language.getCustomTranslation().getOk(), null);
                }
            }
        });
    }

    /**
     * Returns false if any mandatory row is empty or unanswered, or if the closing checkbox is
     * unchecked. Every check runs with no early return, so the result is the AND of all of them. A
     * question counts as mandatory when its flag equals "yes" in any letter case.
     */
    private boolean isFormValid(){
        boolean isValid = true;

        if(((QuestionListItem) questions.get(0)).getMandatory().equalsIgnoreCase("yes")){
            if(question1.getText().toString().equals("")){
                isValid = false;
            }
        }

        if(((QuestionListItem) questions.get(1)).getMandatory().equalsIgnoreCase("yes")){
            // getCheckedRadioButtonId returns -1 when no button in the group is checked.
            if(question2.getCheckedRadioButtonId() == -1){
                isValid = false;
            }
        }

        if(((QuestionListItem) questions.get(2)).getMandatory().equalsIgnoreCase("yes")){
            if(question3.getText().toString().equals("")){
                isValid = false;
            }
        }

        if(((QuestionListItem) questions.get(3)).getMandatory().equalsIgnoreCase("yes")){
            if(question4.getCheckedRadioButtonId() == -1){
                isValid = false;
            }
        }

        if(((QuestionListItem) questions.get(4)).getMandatory().equalsIgnoreCase("yes")){
            if(question5.getText().toString().equals("")){
                isValid = false;
            }
        }

        if(((QuestionListItem) questions.get(5)).getMandatory().equalsIgnoreCase("yes")){
            if(question6.getText().toString().equals("")){
                isValid = false;
            }
        }

        if (((QuestionListItem) questions.get(6)).getMandatory().equalsIgnoreCase("yes")) {
            if(question7.getText().toString().equals("")){
                isValid = false;
            }
        }

        if (((QuestionListItem) questions.get(7)).getMandatory().equalsIgnoreCase("yes")){
            if(question8.getCheckedRadioButtonId() == -1){
                isValid = false;
            }
        }

        // Follow-ups 9 to 12 are checked only while rc81 is checked. Otherwise they are hidden,
        // and the OK handler leaves them out.
        if (rc81.isChecked() && ((QuestionListItem) questions.get(8)).getMandatory().equalsIgnoreCase("yes")){
            if(question9.getText().toString().equals("")){
                isValid = false;
            }
        }

        if (rc81.isChecked() && ((QuestionListItem) questions.get(9)).getMandatory().equalsIgnoreCase("yes")) {
            if(question10.getText().toString().equals("")){
                isValid = false;
            }
        }

        if (rc81.isChecked() && ((QuestionListItem) questions.get(10)).getMandatory().equalsIgnoreCase("yes")){
            if(question11.getText().toString().equals("")){
                isValid = false;
            }
        }

        if (rc81.isChecked() && ((QuestionListItem) questions.get(11)).getMandatory().equalsIgnoreCase("yes")){
            if(question12.getText().toString().equals("")){
                isValid = false;
            }
        }

        if (((QuestionListItem) questions.get(12)).getMandatory().equalsIgnoreCase("yes")){
            if(question13.getText().toString().equals("")){
                isValid = false;
            }
        }

        if (((QuestionListItem) questions.get(13)).getMandatory().equalsIgnoreCase("yes")){
            if(question14.getCheckedRadioButtonId() == -1){
                isValid = false;
            }
        }

        if (((QuestionListItem) questions.get(14)).getMandatory().equalsIgnoreCase("yes")){
            if(question15.getText().toString().equals("")){
                isValid = false;
            }
        }

        if (((QuestionListItem) questions.get(15)).getMandatory().equalsIgnoreCase("yes")){
            if(question16.getText().toString().equals("")){
                isValid = false;
            }
        }

        // Required unconditionally, with no mandatory flag consulted.
        if(!question17.isChecked()){
            isValid = false;
        }
        return isValid;
    }

    /**
     * Close and cancel both dismiss. The dialog is non-cancelable, so besides these two buttons
     * only a successful delivery closes it.
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Sends the result back through the target-fragment contract. The caller must have set a
     * target and request code, and the request code is echoed to onActivityResult together with
     * RESULT_OK. With no target, nothing is sent and the dialog stays open.
     */
    private void deliverResult(ArrayList submittedItems) {
        if (getTargetFragment() == null)
            return;

        //Pass the result to the target fragment
        Intent dataIntent = ClaimSubmissionFragment.buildQuestionIntent(submittedItems);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, dataIntent);
        dismiss();
    }

    /**
     * Tints the eight radio buttons and the OK button background with the theme's primary colour.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
     * non-empty but unparseable value fails here, during onViewCreated.
     */
    private void applyPrimaryColor(){
        if(theme != null && theme.getPrimaryColor()!=null && !theme.getPrimaryColor().isEmpty()){
            CompoundButtonCompat.setButtonTintList(rc21, ColorStateList.valueOf(Color.parseColor(theme.getPrimaryColor())));
            CompoundButtonCompat.setButtonTintList(rc22, ColorStateList.valueOf(Color.parseColor(theme.getPrimaryColor())));
            CompoundButtonCompat.setButtonTintList(rc41, ColorStateList.valueOf(Color.parseColor(theme.getPrimaryColor())));
            CompoundButtonCompat.setButtonTintList(rc42, ColorStateList.valueOf(Color.parseColor(theme.getPrimaryColor())));
            CompoundButtonCompat.setButtonTintList(rc81, ColorStateList.valueOf(Color.parseColor(theme.getPrimaryColor())));
            CompoundButtonCompat.setButtonTintList(rc82, ColorStateList.valueOf(Color.parseColor(theme.getPrimaryColor())));
            CompoundButtonCompat.setButtonTintList(rc141, ColorStateList.valueOf(Color.parseColor(theme.getPrimaryColor())));
            CompoundButtonCompat.setButtonTintList(rc142, ColorStateList.valueOf(Color.parseColor(theme.getPrimaryColor())));
            // SRC_ATOP keeps the background's shape and alpha while replacing its colour.
            btnQOk.getBackground().setColorFilter(Color.parseColor(theme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * The lists go in the arguments, so a dialog recreated by the system still has them; theme, a
     * Realm object, is a plain field, so a recreated dialog keeps the layout's colours.
     */
    public static QuestionList1Fragment newInstance(List questions, List answers, AppThemeObj theme) {
        QuestionList1Fragment frag = new QuestionList1Fragment();
        Bundle args = new Bundle();
        // putParcelableArrayList needs an ArrayList whose elements are Parcelable, so both lists
        // are copied into new ArrayLists of QuestionListItem. The ArrayList copy constructor
        // throws on a null list, so callers must pass a list even when there are no answers.
        args.putParcelableArrayList("questions", new ArrayList<QuestionListItem>(questions));
        args.putParcelableArrayList("answers", new ArrayList<QuestionListItem>(answers));
        frag.setArguments(args);
        frag.theme = theme;
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless translucent style. onStart then stretches the window to full screen.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent);
        // getArguments is non-null only when the dialog was built through newInstance, so that is
        // the required entry point.
        questions = getArguments().getParcelableArrayList("questions");
        answers = getArguments().getParcelableArrayList("answers");
        // The language code saved in encrypted preferences selects which translation bundle is
        // loaded.
        language = AppUtils.loadLanguage(getActivity(),  EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey"));
        // Back presses and outside touches do not dismiss the dialog.
        setCancelable(false);
    }

    @Override
    public void onStart() {
        // Runs once the dialog window exists, so the window can be sized to fill the screen and
        // given a transparent background. The null check covers the case where no dialog has been
        // created.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters here. Listeners come first, then tinting, then labels and answer
        // restoration. The question 8 toggle listener is attached last so that restoring the radio
        // state does not fire it, which is why the restore code sets ln_question8 visibility
        // itself.
        super.onViewCreated(view, savedInstanceState);

        onClick();

        applyPrimaryColor();

        // A non-empty question list must hold at least 26 entries, indices 0 to 25. A shorter one
        // throws IndexOutOfBoundsException partway through labelling.
        if(questions!=null && questions.size()>0){

            // Mandatory questions get a "*" prefix, matching the wording of the
            // missing-information alert. Their clear button is hidden, so a required date cannot
            // be emptied with it.
            if(((QuestionListItem) questions.get(0)).getMandatory().equalsIgnoreCase("yes")){
                tv_question1.setText("*"+((QuestionListItem) questions.get(0)).getQuestion());
                ivRemoveDateQue1.setVisibility(View.GONE);
            } else {
                tv_question1.setText(((QuestionListItem) questions.get(0)).getQuestion());
                ivRemoveDateQue1.setVisibility(View.VISIBLE);
            }

            if(((QuestionListItem) questions.get(1)).getMandatory().equalsIgnoreCase("yes")){
                tv_question2.setText("*"+((QuestionListItem) questions.get(1)).getQuestion());
            } else {
                tv_question2.setText(((QuestionListItem) questions.get(1)).getQuestion());
            }

            if(((QuestionListItem) questions.get(2)).getMandatory().equalsIgnoreCase("yes")){
                tv_question3.setText("*"+((QuestionListItem) questions.get(2)).getQuestion());
            } else {
                tv_question3.setText(((QuestionListItem) questions.get(2)).getQuestion());
            }

            if(((QuestionListItem) questions.get(3)).getMandatory().equalsIgnoreCase("yes")){
                tv_question4.setText("*"+((QuestionListItem) questions.get(3)).getQuestion());
            } else {
                tv_question4.setText(((QuestionListItem) questions.get(3)).getQuestion());
            }

            if(((QuestionListItem) questions.get(4)).getMandatory().equalsIgnoreCase("yes")){
                tv_question5.setText("*"+((QuestionListItem) questions.get(4)).getQuestion());
                ivRemoveDateQue5.setVisibility(View.GONE);
            } else {
                tv_question5.setText(((QuestionListItem) questions.get(4)).getQuestion());
                ivRemoveDateQue5.setVisibility(View.VISIBLE);
            }

            if(((QuestionListItem) questions.get(5)).getMandatory().equalsIgnoreCase("yes")){
                tv_question6.setText("*"+((QuestionListItem) questions.get(5)).getQuestion());
                ivRemoveDateQue6.setVisibility(View.GONE);
            } else {
                tv_question6.setText(((QuestionListItem) questions.get(5)).getQuestion());
                ivRemoveDateQue6.setVisibility(View.VISIBLE);
            }

            if(((QuestionListItem) questions.get(6)).getMandatory().equalsIgnoreCase("yes")){
                tv_question7.setText("*"+((QuestionListItem) questions.get(6)).getQuestion());
            } else {
                tv_question7.setText(((QuestionListItem) questions.get(6)).getQuestion());
            }

            if(((QuestionListItem) questions.get(7)).getMandatory().equalsIgnoreCase("yes")){
                tv_question8.setText("*"+((QuestionListItem) questions.get(7)).getQuestion());
            } else {
                tv_question8.setText(((QuestionListItem) questions.get(7)).getQuestion());
            }

            if(((QuestionListItem) questions.get(8)).getMandatory().equalsIgnoreCase("yes")){
                tv_question9.setText("*"+((QuestionListItem) questions.get(8)).getQuestion());
            } else {
                tv_question9.setText(((QuestionListItem) questions.get(8)).getQuestion());
            }

            if(((QuestionListItem) questions.get(9)).getMandatory().equalsIgnoreCase("yes")){
                tv_question10.setText("*"+((QuestionListItem) questions.get(9)).getQuestion());
            } else {
                tv_question10.setText(((QuestionListItem) questions.get(9)).getQuestion());
            }

            if(((QuestionListItem) questions.get(10)).getMandatory().equalsIgnoreCase("yes")){
                tv_question11.setText("*"+((QuestionListItem) questions.get(10)).getQuestion());
            } else {
                tv_question11.setText(((QuestionListItem) questions.get(10)).getQuestion());
            }


            if(((QuestionListItem) questions.get(11)).getMandatory().equalsIgnoreCase("yes")){
                tv_question12.setText("*"+((QuestionListItem) questions.get(11)).getQuestion());
            } else {
                tv_question12.setText(((QuestionListItem) questions.get(11)).getQuestion());
            }


            if(((QuestionListItem) questions.get(12)).getMandatory().equalsIgnoreCase("yes")){
                tv_question13.setText("*"+((QuestionListItem) questions.get(12)).getQuestion());
            } else {
                tv_question13.setText(((QuestionListItem) questions.get(12)).getQuestion());
            }

            if(((QuestionListItem) questions.get(13)).getMandatory().equalsIgnoreCase("yes")){
                tv_question14.setText("*"+((QuestionListItem) questions.get(13)).getQuestion());
            } else {
                tv_question14.setText(((QuestionListItem) questions.get(13)).getQuestion());
            }

            if(((QuestionListItem) questions.get(14)).getMandatory().equalsIgnoreCase("yes")){
                tv_question15.setText("*"+((QuestionListItem) questions.get(14)).getQuestion());
            } else {
                tv_question15.setText(((QuestionListItem) questions.get(14)).getQuestion());
            }

            if(((QuestionListItem) questions.get(15)).getMandatory().equalsIgnoreCase("yes")){
                tv_question16.setText("*"+((QuestionListItem) questions.get(15)).getQuestion());
            } else {
                tv_question16.setText(((QuestionListItem) questions.get(15)).getQuestion());
            }

            // Definitions 16 to 24 are shown as a single text block, each followed by a newline,
            // above the closing checkbox.
            tv_question17.setText(((QuestionListItem) questions.get(16)).getQuestion()+"\n"+
                    ((QuestionListItem) questions.get(17)).getQuestion()+"\n"+
                    ((QuestionListItem) questions.get(18)).getQuestion()+"\n"+
                    ((QuestionListItem) questions.get(19)).getQuestion()+"\n"+
                    ((QuestionListItem) questions.get(20)).getQuestion()+"\n"+
                    ((QuestionListItem) questions.get(21)).getQuestion()+"\n"+
                    ((QuestionListItem) questions.get(22)).getQuestion()+"\n"+
                    ((QuestionListItem) questions.get(23)).getQuestion()+"\n"+
                    ((QuestionListItem) questions.get(24)).getQuestion()+"\n");

            // The checkbox label comes from definition 25 and is always starred, because
            // isFormValid always requires the box.
            question17.setText("*"+((QuestionListItem) questions.get(25)).getQuestion());
        }

        // Answers are read by position, in the order the OK handler builds them: 16 entries when
        // answer 7 is "true", otherwise 12. A non-empty list shorter than that throws.
        if(answers!=null && answers.size()>0){
            question1.setText(((QuestionListItem) answers.get(0)).getAnswer());
            // Any answer other than exactly "true" (case-sensitive here) selects the "false"
            // button, so each restored group ends up with one button checked.
            if(((QuestionListItem) answers.get(1)).getAnswer().equals("true")){
                rc21.setChecked(true);
            } else {
                rc22.setChecked(true);
            }
            question3.setText(((QuestionListItem) answers.get(2)).getAnswer());
            if(((QuestionListItem) answers.get(3)).getAnswer().equals("true")){
                rc41.setChecked(true);
            } else {
                rc42.setChecked(true);
            }
            question5.setText(((QuestionListItem) answers.get(4)).getAnswer());
            question6.setText(((QuestionListItem) answers.get(5)).getAnswer());
            question7.setText(((QuestionListItem) answers.get(6)).getAnswer());
            // Yes branch: follow-ups 9 to 12 sit at positions 8 to 11, and questions 13 to 16 at
            // positions 12 to 15.
            if(((QuestionListItem) answers.get(7)).getAnswer().equals("true")){
                rc81.setChecked(true);
                ln_question8.setVisibility(View.VISIBLE);
                question9.setText(((QuestionListItem) answers.get(8)).getAnswer());
                question10.setText(((QuestionListItem) answers.get(9)).getAnswer());
                question11.setText(((QuestionListItem) answers.get(10)).getAnswer());
                question12.setText(((QuestionListItem) answers.get(11)).getAnswer());
                question13.setText(((QuestionListItem) answers.get(12)).getAnswer());
                if(((QuestionListItem) answers.get(13)).getAnswer().equals("true")){
                    rc141.setChecked(true);
                } else {
                    rc142.setChecked(true);
                }
                question15.setText(((QuestionListItem) answers.get(14)).getAnswer());
                question16.setText(((QuestionListItem) answers.get(15)).getAnswer());
            } else {
                // No branch: the follow-ups were never submitted, so question 13 is at position 8,
                // 14 at 9, 15 at 10 and 16 at 11.
                rc82.setChecked(true);
                question13.setText(((QuestionListItem) answers.get(8)).getAnswer());
                if(((QuestionListItem) answers.get(9)).getAnswer().equals("true")){
                    rc141.setChecked(true);
                } else {
                    rc142.setChecked(true);
                }
                question15.setText(((QuestionListItem) answers.get(10)).getAnswer());
                question16.setText(((QuestionListItem) answers.get(11)).getAnswer());
            }
            // Ticked on restore, so a form refilled from earlier answers passes the checkbox rule
            // without another tap.
            question17.setChecked(true);
        }

        // Attached after restoration so the setChecked calls above do not run it. From here on,
        // user taps on either button update ln_question8.
        rc81.setOnCheckedChangeListener(new Question8ToggleListener());
        rc82.setOnCheckedChangeListener(new Question8ToggleListener());
    }
}
