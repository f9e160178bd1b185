/*
 * Connects a QuestionList3Fragment to the views of an inflated layout. The constructor looks up
 * each view by id and stores it in the matching fragment field, and unbind later clears those same
 * fields. The constructor must run once the layout exists, and unbind may run only once per
 * instance.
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

public class QuestionList3Fragment_ViewBinding implements Unbinder {
    private QuestionList3Fragment target;

    /**
     * Every lookup is required. If an id is missing or the view is of another type,
     * Utils.findRequiredViewAsType throws and names the field in the message given here, so the
     * fragment never gets a partly filled set of fields.
     */
    public QuestionList3Fragment_ViewBinding(QuestionList3Fragment target, View source) {
        this.target = target;

        // The fields are assigned in layout order, but nothing depends on that order. Each field
        // is independent of the others.
        target.imgQClose = (ImageView) Utils.findRequiredViewAsType(source, R.id.imgQClose, "field 'imgQClose'", ImageView.class);
        target.ln_questions = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ln_questions, "field 'ln_questions'", LinearLayout.class);
        target.cb_question1 = (CheckBox) Utils.findRequiredViewAsType(source, R.id.cb_question1, "field 'cb_question1'", CheckBox.class);
        target.tv_question1 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_question1, "field 'tv_question1'", TextView.class);
        target.rdQuestion1 = (RadioGroup) Utils.findRequiredViewAsType(source, R.id.rdQuestion1, "field 'rdQuestion1'", RadioGroup.class);
        target.rc11 = (RadioButton) Utils.findRequiredViewAsType(source, R.id.rc11, "field 'rc11'", RadioButton.class);
        target.rc12 = (RadioButton) Utils.findRequiredViewAsType(source, R.id.rc12, "field 'rc12'", RadioButton.class);
        target.txt_ft_question_1 = (EditText) Utils.findRequiredViewAsType(source, R.id.txt_ft_question_1, "field 'txt_ft_question_1'", EditText.class);
        target.ln_dt_question1 = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ln_dt_question1, "field 'ln_dt_question1'", LinearLayout.class);
        target.txt_question1 = (EditText) Utils.findRequiredViewAsType(source, R.id.txt_question1, "field 'txt_question1'", EditText.class);
        target.ivRemoveDateQue1 = (ImageView) Utils.findRequiredViewAsType(source, R.id.ivRemoveDateQue1, "field 'ivRemoveDateQue1'", ImageView.class);
        target.btnQOk = (Button) Utils.findRequiredViewAsType(source, R.id.btnQOk, "field 'btnQOk'", Button.class);
        target.btnQCancel = (Button) Utils.findRequiredViewAsType(source, R.id.btnQCancel, "field 'btnQCancel'", Button.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second call fail fast with
        // IllegalStateException instead of clearing the fields again.
        QuestionList3Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the fragment's references to the old view tree, so that tree
        // can be collected after the view is destroyed. A field left set here would keep pointing
        // at it.
        target.imgQClose = null;
        target.ln_questions = null;
        target.cb_question1 = null;
        target.tv_question1 = null;
        target.rdQuestion1 = null;
        target.rc11 = null;
        target.rc12 = null;
        target.txt_ft_question_1 = null;
        target.ln_dt_question1 = null;
        target.txt_question1 = null;
        target.ivRemoveDateQue1 = null;
        target.btnQOk = null;
        target.btnQCancel = null;
    }
}
