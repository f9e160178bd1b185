/*
 * Copies the views of the dialog layout into the fields of a QuestionList2Fragment and later
 * clears them again. The constructor looks up each view by its resource id in the given root view
 * and assigns it to the matching fragment field. unbind() sets the same fields back to null so the
 * fragment no longer holds those views. The two methods must cover the same set of fields: a view
 * bound in the constructor but not nulled in unbind() would stay referenced after unbinding.
 * unbind() may be called only once per binding.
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
 * Each instance serves exactly one fragment and one view hierarchy; making a new binding for a new
 * root view is the way to rebind after unbind().
 */
public class QuestionList2Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null by unbind(), and that null is what
   * marks the binding as already cleared.
   */
  private QuestionList2Fragment target;

  /**
   * Every lookup goes through the given root view, so all of these ids must exist inside that
   * hierarchy, not elsewhere in the activity. The assignments run in order, so the first failing
   * lookup stops the constructor and leaves the later fields unset.
   */
  public QuestionList2Fragment_ViewBinding(QuestionList2Fragment target, View source) {
    this.target = target;

    // Butter Knife's Utils.findRequiredViewAsType throws IllegalStateException when the id is
    // absent or the view has another class, and puts the quoted field description into that
    // message. The description therefore should name the field actually assigned.
    target.imgQClose = Utils.findRequiredViewAsType(source, R.id.imgQClose, "field 'imgQClose'", ImageView.class);
    // The container that holds the question rows; it is bound like any other view and needs no
    // special order.
    target.ln_questions = Utils.findRequiredViewAsType(source, R.id.ln_questions, "field 'ln_questions'", LinearLayout.class);
    target.cb_question1 = Utils.findRequiredViewAsType(source, R.id.cb_question1, "field 'cb_question1'", CheckBox.class);
    target.tv_question1 = Utils.findRequiredViewAsType(source, R.id.tv_question1, "field 'tv_question1'", TextView.class);
    target.question1 = Utils.findRequiredViewAsType(source, R.id.question1, "field 'question1'", EditText.class);
    target.rdQuestion1 = Utils.findRequiredViewAsType(source, R.id.rdQuestion1, "field 'rdQuestion1'", RadioGroup.class);
    target.rc11 = Utils.findRequiredViewAsType(source, R.id.rc11, "field 'rc11'", RadioButton.class);
    target.rc12 = Utils.findRequiredViewAsType(source, R.id.rc12, "field 'rc12'", RadioButton.class);
    // The layout id here is ft_question_1 while the field is txt_ft_question_1. The same
    // id-versus-field pattern repeats for questions 2 and 4, so a rename must change the R.id
    // reference and the description string separately.
    target.txt_ft_question_1 = Utils.findRequiredViewAsType(source, R.id.ft_question_1, "field 'txt_ft_question_1'", EditText.class);
    target.cb_question2 = Utils.findRequiredViewAsType(source, R.id.cb_question2, "field 'cb_question2'", CheckBox.class);
    target.tv_question2 = Utils.findRequiredViewAsType(source, R.id.tv_question2, "field 'tv_question2'", TextView.class);
    target.question2 = Utils.findRequiredViewAsType(source, R.id.question2, "field 'question2'", EditText.class);
    target.rdQuestion2 = Utils.findRequiredViewAsType(source, R.id.rdQuestion2, "field 'rdQuestion2'", RadioGroup.class);
    target.rc21 = Utils.findRequiredViewAsType(source, R.id.rc21, "field 'rc21'", RadioButton.class);
    target.rc22 = Utils.findRequiredViewAsType(source, R.id.rc22, "field 'rc22'", RadioButton.class);
    target.txt_ft_question_2 = Utils.findRequiredViewAsType(source, R.id.ft_question_2, "field 'txt_ft_question_2'", EditText.class);
    target.cb_question3 = Utils.findRequiredViewAsType(source, R.id.cb_question3, "field 'cb_question3'", CheckBox.class);
    target.tv_question3 = Utils.findRequiredViewAsType(source, R.id.tv_question3, "field 'tv_question3'", TextView.class);
    target.question3 = Utils.findRequiredViewAsType(source, R.id.question3, "field 'question3'", EditText.class);
    target.rdQuestion3 = Utils.findRequiredViewAsType(source, R.id.rdQuestion3, "field 'rdQuestion3'", RadioGroup.class);
    target.rc31 = Utils.findRequiredViewAsType(source, R.id.rc31, "field 'rc31'", RadioButton.class);
    target.rc32 = Utils.findRequiredViewAsType(source, R.id.rc32, "field 'rc32'", RadioButton.class);
    // Question 3 has, besides its radio pair, a row container and a date EditText, so the layout
    // must supply both ids for the binding to succeed.
    target.ln_question_3 = Utils.findRequiredViewAsType(source, R.id.ln_question_3, "field 'ln_question_3'", LinearLayout.class);
    target.txt_date_question3 = Utils.findRequiredViewAsType(source, R.id.txt_date_question3, "field 'txt_date_question3'", EditText.class);
    target.cb_question4 = Utils.findRequiredViewAsType(source, R.id.cb_question4, "field 'cb_question4'", CheckBox.class);
    target.tv_question4 = Utils.findRequiredViewAsType(source, R.id.tv_question4, "field 'tv_question4'", TextView.class);
    // Unlike question1 to question3, which are EditText, question4 is looked up as a RadioGroup.
    // The class argument must match the field's declared type, or the lookup throws.
    target.question4 = Utils.findRequiredViewAsType(source, R.id.question4, "field 'question4'", RadioGroup.class);
    target.rc41 = Utils.findRequiredViewAsType(source, R.id.rc41, "field 'rc41'", RadioButton.class);
    target.rc42 = Utils.findRequiredViewAsType(source, R.id.rc42, "field 'rc42'", RadioButton.class);
    target.txt_ft_question_4 = Utils.findRequiredViewAsType(source, R.id.ft_question_4, "field 'txt_ft_question_4'", EditText.class);
    target.ln_question_4 = Utils.findRequiredViewAsType(source, R.id.ln_question_4, "field 'ln_question_4'", LinearLayout.class);
    target.txt_date_question4 = Utils.findRequiredViewAsType(source, R.id.txt_date_question4, "field 'txt_date_question4'", EditText.class);
    // Questions 5 to 11 are each a label TextView paired with an EditText, bound label first.
    target.tv_question5 = Utils.findRequiredViewAsType(source, R.id.tv_question5, "field 'tv_question5'", TextView.class);
    target.question5 = Utils.findRequiredViewAsType(source, R.id.question5, "field 'question5'", EditText.class);
    target.tv_question6 = Utils.findRequiredViewAsType(source, R.id.tv_question6, "field 'tv_question6'", TextView.class);
    target.question6 = Utils.findRequiredViewAsType(source, R.id.question6, "field 'question6'", EditText.class);
    target.tv_question7 = Utils.findRequiredViewAsType(source, R.id.tv_question7, "field 'tv_question7'", TextView.class);
    target.question7 = Utils.findRequiredViewAsType(source, R.id.question7, "field 'question7'", EditText.class);
    target.tv_question8 = Utils.findRequiredViewAsType(source, R.id.tv_question8, "field 'tv_question8'", TextView.class);
    target.question8 = Utils.findRequiredViewAsType(source, R.id.question8, "field 'question8'", EditText.class);
    target.tv_question9 = Utils.findRequiredViewAsType(source, R.id.tv_question9, "field 'tv_question9'", TextView.class);
    target.question9 = Utils.findRequiredViewAsType(source, R.id.question9, "field 'question9'", EditText.class);
    target.tv_question10 = Utils.findRequiredViewAsType(source, R.id.tv_question10, "field 'tv_question10'", TextView.class);
    target.question10 = Utils.findRequiredViewAsType(source, R.id.question10, "field 'question10'", EditText.class);
    target.tv_question11 = Utils.findRequiredViewAsType(source, R.id.tv_question11, "field 'tv_question11'", TextView.class);
    target.question11 = Utils.findRequiredViewAsType(source, R.id.question11, "field 'question11'", EditText.class);
    target.tv_question12 = Utils.findRequiredViewAsType(source, R.id.tv_question12, "field 'tv_question12'", TextView.class);
    // Questions 12 and 13 are RadioGroups, each followed by exactly two RadioButtons (rc121/rc122
    // and rc131/rc132).
    target.question12 = Utils.findRequiredViewAsType(source, R.id.question12, "field 'question12'", RadioGroup.class);
    target.rc121 = Utils.findRequiredViewAsType(source, R.id.rc121, "field 'rc121'", RadioButton.class);
    target.rc122 = Utils.findRequiredViewAsType(source, R.id.rc122, "field 'rc122'", RadioButton.class);
    target.tv_question13 = Utils.findRequiredViewAsType(source, R.id.tv_question13, "field 'tv_question13'", TextView.class);
    target.question13 = Utils.findRequiredViewAsType(source, R.id.question13, "field 'question13'", RadioGroup.class);
    target.rc131 = Utils.findRequiredViewAsType(source, R.id.rc131, "field 'rc131'", RadioButton.class);
    target.rc132 = Utils.findRequiredViewAsType(source, R.id.rc132, "field 'rc132'", RadioButton.class);
    target.tv_question14 = Utils.findRequiredViewAsType(source, R.id.tv_question14, "field 'tv_question14'", TextView.class);
    target.question14 = Utils.findRequiredViewAsType(source, R.id.question14, "field 'question14'", EditText.class);
    // tv_question15 is bound alone, with no matching input field.
    target.tv_question15 = Utils.findRequiredViewAsType(source, R.id.tv_question15, "field 'tv_question15'", TextView.class);
    // question16 is a CheckBox, not a text field.
    target.question16 = Utils.findRequiredViewAsType(source, R.id.question16, "field 'question16'", CheckBox.class);
    // tv_question17 is bound alone, with no matching input field.
    target.tv_question17 = Utils.findRequiredViewAsType(source, R.id.tv_question17, "field 'tv_question17'", TextView.class);
    // The OK and Cancel buttons are bound here only; any click handling on them is set up
    // elsewhere.
    target.btnQOk = Utils.findRequiredViewAsType(source, R.id.btnQOk, "field 'btnQOk'", Button.class);
    target.btnQCancel = Utils.findRequiredViewAsType(source, R.id.btnQCancel, "field 'btnQCancel'", Button.class);
    // Each remove-date icon is a required view; the layout must include every id listed here,
    // since none of them is optional.
    target.ivRemoveDateQue1 = Utils.findRequiredViewAsType(source, R.id.ivRemoveDateQue1, "field 'ivRemoveDateQue1'", ImageView.class);
    target.ivRemoveDateQue2 = Utils.findRequiredViewAsType(source, R.id.ivRemoveDateQue2, "field 'ivRemoveDateQue2'", ImageView.class);
    target.ivRemoveDateQue3 = Utils.findRequiredViewAsType(source, R.id.ivRemoveDateQue3, "field 'ivRemoveDateQue3'", ImageView.class);
    target.ivRemoveDateQue4 = Utils.findRequiredViewAsType(source, R.id.ivRemoveDateQue4, "field 'ivRemoveDateQue4'", ImageView.class);
    target.ivRemoveDateQue5 = Utils.findRequiredViewAsType(source, R.id.ivRemoveDateQue5, "field 'ivRemoveDateQue5'", ImageView.class);
    target.ivRemoveDateQue6 = Utils.findRequiredViewAsType(source, R.id.ivRemoveDateQue6, "field 'ivRemoveDateQue6'", ImageView.class);
    target.ivRemoveDateQue8 = Utils.findRequiredViewAsType(source, R.id.ivRemoveDateQue8, "field 'ivRemoveDateQue8'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying the field into a local lets the method clear this.target first and still reach the
    // fragment to null its views.
    QuestionList2Fragment target = this.target;
    // A second unbind() call finds target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before touching the views means a failure part-way through still leaves
    // this binding marked as cleared.
    this.target = null;

    // The fields are nulled in the same order they were assigned. After this point any fragment
    // code that reads one of these fields gets null, so the fragment must not touch its views
    // after unbinding.
    target.imgQClose = null;
    target.ln_questions = null;
    target.cb_question1 = null;
    target.tv_question1 = null;
    target.question1 = null;
    target.rdQuestion1 = null;
    target.rc11 = null;
    target.rc12 = null;
    target.txt_ft_question_1 = null;
    target.cb_question2 = null;
    target.tv_question2 = null;
    target.question2 = null;
    target.rdQuestion2 = null;
    target.rc21 = null;
    target.rc22 = null;
    target.txt_ft_question_2 = null;
    target.cb_question3 = null;
    target.tv_question3 = null;
    target.question3 = null;
    target.rdQuestion3 = null;
    target.rc31 = null;
    target.rc32 = null;
    target.ln_question_3 = null;
    target.txt_date_question3 = null;
    target.cb_question4 = null;
    target.tv_question4 = null;
    target.question4 = null;
    target.rc41 = null;
    target.rc42 = null;
    target.txt_ft_question_4 = null;
    target.ln_question_4 = null;
    target.txt_date_question4 = null;
    target.tv_question5 = null;
    target.question5 = null;
    target.tv_question6 = null;
    target.question6 = null;
    target.tv_question7 = null;
    target.question7 = null;
    target.tv_question8 = null;
    target.question8 = null;
    target.tv_question9 = null;
    target.question9 = null;
    target.tv_question10 = null;
    target.question10 = null;
    target.tv_question11 = null;
    target.question11 = null;
    target.tv_question12 = null;
    target.question12 = null;
    target.rc121 = null;
    target.rc122 = null;
    target.tv_question13 = null;
    target.question13 = null;
    target.rc131 = null;
    target.rc132 = null;
    target.tv_question14 = null;
    target.question14 = null;
    target.tv_question15 = null;
    target.question16 = null;
    target.tv_question17 = null;
    target.btnQOk = null;
    target.btnQCancel = null;
    target.ivRemoveDateQue1 = null;
    target.ivRemoveDateQue2 = null;
    target.ivRemoveDateQue3 = null;
    target.ivRemoveDateQue4 = null;
    target.ivRemoveDateQue5 = null;
    target.ivRemoveDateQue6 = null;
    target.ivRemoveDateQue8 = null;
  }
}
