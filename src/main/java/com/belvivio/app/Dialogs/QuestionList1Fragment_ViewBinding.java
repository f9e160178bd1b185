/*
 * Finds QuestionList1Fragment's question views in an inflated layout, stores them on its fields
 * and clears them on unbind. Seventeen questions each pair a TextView tv_questionN with a view
 * questionN. Twelve of those are EditTexts; questions 2, 4, 8 and 14 are RadioGroups, each bound
 * alongside two RadioButton fields; question 17 is a CheckBox. A close image, OK and Cancel
 * buttons, two LinearLayouts and three ivRemoveDateQue images are bound too. No click listeners
 * are attached here, so unbind only nulls fields.
 */
package com.belvivio.app.Dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

/**
 * Keeps no view references of its own; every view found goes straight onto a field of the
 * fragment.
 */
public class QuestionList1Fragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which marks the bindings as cleared.
   */
  private QuestionList1Fragment target;

  /**
   * Every lookup is required: a missing id or a view of another type throws IllegalStateException,
   * which aborts the constructor and leaves the remaining fields unassigned.
   */
  public QuestionList1Fragment_ViewBinding(QuestionList1Fragment target, View source) {
    this.target = target;

    // imgQClose is bound as a field only; no click listener is set on it in this class.
    target.imgQClose = Utils.findRequiredViewAsType(source, R.id.imgQClose, "field 'imgQClose'", ImageView.class);
    // ln_questions and ln_question8 are the only LinearLayouts bound.
    target.ln_questions = Utils.findRequiredViewAsType(source, R.id.ln_questions, "field 'ln_questions'", LinearLayout.class);
    // Each question is bound as a tv_questionN and questionN pair; the class passed fixes what the
    // fragment can read from it, e.g. EditText text versus a RadioGroup selection.
    target.tv_question1 = Utils.findRequiredViewAsType(source, R.id.tv_question1, "field 'tv_question1'", TextView.class);
    target.question1 = Utils.findRequiredViewAsType(source, R.id.question1, "field 'question1'", EditText.class);
    target.tv_question2 = Utils.findRequiredViewAsType(source, R.id.tv_question2, "field 'tv_question2'", TextView.class);
    // question2 is a RadioGroup, and rc21 and rc22 are bound as separate fields so that each
    // button can be checked or read directly; questions 4, 8 and 14 follow the same pattern.
    target.question2 = Utils.findRequiredViewAsType(source, R.id.question2, "field 'question2'", RadioGroup.class);
    target.rc21 = Utils.findRequiredViewAsType(source, R.id.rc21, "field 'rc21'", RadioButton.class);
    target.rc22 = Utils.findRequiredViewAsType(source, R.id.rc22, "field 'rc22'", RadioButton.class);
    target.tv_question3 = Utils.findRequiredViewAsType(source, R.id.tv_question3, "field 'tv_question3'", TextView.class);
    target.question3 = Utils.findRequiredViewAsType(source, R.id.question3, "field 'question3'", EditText.class);
    target.tv_question4 = Utils.findRequiredViewAsType(source, R.id.tv_question4, "field 'tv_question4'", TextView.class);
    target.question4 = Utils.findRequiredViewAsType(source, R.id.question4, "field 'question4'", RadioGroup.class);
    target.rc41 = Utils.findRequiredViewAsType(source, R.id.rc41, "field 'rc41'", RadioButton.class);
    target.rc42 = Utils.findRequiredViewAsType(source, R.id.rc42, "field 'rc42'", RadioButton.class);
    target.tv_question5 = Utils.findRequiredViewAsType(source, R.id.tv_question5, "field 'tv_question5'", TextView.class);
    target.question5 = Utils.findRequiredViewAsType(source, R.id.question5, "field 'question5'", EditText.class);
    target.tv_question6 = Utils.findRequiredViewAsType(source, R.id.tv_question6, "field 'tv_question6'", TextView.class);
    target.question6 = Utils.findRequiredViewAsType(source, R.id.question6, "field 'question6'", EditText.class);
    target.tv_question7 = Utils.findRequiredViewAsType(source, R.id.tv_question7, "field 'tv_question7'", TextView.class);
    target.question7 = Utils.findRequiredViewAsType(source, R.id.question7, "field 'question7'", EditText.class);
    target.tv_question8 = Utils.findRequiredViewAsType(source, R.id.tv_question8, "field 'tv_question8'", TextView.class);
    target.question8 = Utils.findRequiredViewAsType(source, R.id.question8, "field 'question8'", RadioGroup.class);
    target.rc81 = Utils.findRequiredViewAsType(source, R.id.rc81, "field 'rc81'", RadioButton.class);
    target.rc82 = Utils.findRequiredViewAsType(source, R.id.rc82, "field 'rc82'", RadioButton.class);
    // The order of lookups changes nothing except which failure is reported first when several ids
    // are missing.
    target.ln_question8 = Utils.findRequiredViewAsType(source, R.id.ln_question8, "field 'ln_question8'", LinearLayout.class);
    target.tv_question9 = Utils.findRequiredViewAsType(source, R.id.tv_question9, "field 'tv_question9'", TextView.class);
    target.question9 = Utils.findRequiredViewAsType(source, R.id.question9, "field 'question9'", EditText.class);
    target.tv_question10 = Utils.findRequiredViewAsType(source, R.id.tv_question10, "field 'tv_question10'", TextView.class);
    target.question10 = Utils.findRequiredViewAsType(source, R.id.question10, "field 'question10'", EditText.class);
    target.tv_question11 = Utils.findRequiredViewAsType(source, R.id.tv_question11, "field 'tv_question11'", TextView.class);
    target.question11 = Utils.findRequiredViewAsType(source, R.id.question11, "field 'question11'", EditText.class);
    target.tv_question12 = Utils.findRequiredViewAsType(source, R.id.tv_question12, "field 'tv_question12'", TextView.class);
    target.question12 = Utils.findRequiredViewAsType(source, R.id.question12, "field 'question12'", EditText.class);
    target.tv_question13 = Utils.findRequiredViewAsType(source, R.id.tv_question13, "field 'tv_question13'", TextView.class);
    target.question13 = Utils.findRequiredViewAsType(source, R.id.question13, "field 'question13'", EditText.class);
    target.tv_question14 = Utils.findRequiredViewAsType(source, R.id.tv_question14, "field 'tv_question14'", TextView.class);
    target.question14 = Utils.findRequiredViewAsType(source, R.id.question14, "field 'question14'", RadioGroup.class);
    target.rc141 = Utils.findRequiredViewAsType(source, R.id.rc141, "field 'rc141'", RadioButton.class);
    target.rc142 = Utils.findRequiredViewAsType(source, R.id.rc142, "field 'rc142'", RadioButton.class);
    target.tv_question15 = Utils.findRequiredViewAsType(source, R.id.tv_question15, "field 'tv_question15'", TextView.class);
    target.question15 = Utils.findRequiredViewAsType(source, R.id.question15, "field 'question15'", EditText.class);
    target.tv_question16 = Utils.findRequiredViewAsType(source, R.id.tv_question16, "field 'tv_question16'", TextView.class);
    target.question16 = Utils.findRequiredViewAsType(source, R.id.question16, "field 'question16'", EditText.class);
    target.tv_question17 = Utils.findRequiredViewAsType(source, R.id.tv_question17, "field 'tv_question17'", TextView.class);
    // Question 17 alone is a CheckBox, so its field holds a checked state rather than text or a
    // group selection.
    target.question17 = Utils.findRequiredViewAsType(source, R.id.question17, "field 'question17'", CheckBox.class);
    // btnQOk and btnQCancel are bound as fields only; no listener is attached in this class.
    target.btnQOk = Utils.findRequiredViewAsType(source, R.id.btnQOk, "field 'btnQOk'", Button.class);
    target.btnQCancel = Utils.findRequiredViewAsType(source, R.id.btnQCancel, "field 'btnQCancel'", Button.class);
    // Only indices 1, 5 and 6 have an ivRemoveDateQue image bound; the EditTexts question1,
    // question5 and question6 share those numbers.
    target.ivRemoveDateQue1 = Utils.findRequiredViewAsType(source, R.id.ivRemoveDateQue1, "field 'ivRemoveDateQue1'", ImageView.class);
    target.ivRemoveDateQue5 = Utils.findRequiredViewAsType(source, R.id.ivRemoveDateQue5, "field 'ivRemoveDateQue5'", ImageView.class);
    target.ivRemoveDateQue6 = Utils.findRequiredViewAsType(source, R.id.ivRemoveDateQue6, "field 'ivRemoveDateQue6'", ImageView.class);
  }

  /**
   * Clears the stored target first, then nulls every field in the same order as the lookups.
   */
  @Override
  public void unbind() {
    QuestionList1Fragment target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any later use of them without rebinding
    // throws NullPointerException.
    target.imgQClose = null;
    target.ln_questions = null;
    target.tv_question1 = null;
    target.question1 = null;
    target.tv_question2 = null;
    target.question2 = null;
    target.rc21 = null;
    target.rc22 = null;
    target.tv_question3 = null;
    target.question3 = null;
    target.tv_question4 = null;
    target.question4 = null;
    target.rc41 = null;
    target.rc42 = null;
    target.tv_question5 = null;
    target.question5 = null;
    target.tv_question6 = null;
    target.question6 = null;
    target.tv_question7 = null;
    target.question7 = null;
    target.tv_question8 = null;
    target.question8 = null;
    target.rc81 = null;
    target.rc82 = null;
    target.ln_question8 = null;
    target.tv_question9 = null;
    target.question9 = null;
    target.tv_question10 = null;
    target.question10 = null;
    target.tv_question11 = null;
    target.question11 = null;
    target.tv_question12 = null;
    target.question12 = null;
    target.tv_question13 = null;
    target.question13 = null;
    target.tv_question14 = null;
    target.question14 = null;
    target.rc141 = null;
    target.rc142 = null;
    target.tv_question15 = null;
    target.question15 = null;
    target.tv_question16 = null;
    target.question16 = null;
    target.tv_question17 = null;
    target.question17 = null;
    target.btnQOk = null;
    target.btnQCancel = null;
    target.ivRemoveDateQue1 = null;
    target.ivRemoveDateQue5 = null;
    target.ivRemoveDateQue6 = null;
  }
}
