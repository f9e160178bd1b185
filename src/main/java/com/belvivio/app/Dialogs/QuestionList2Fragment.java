/*
 * Shows a full-screen, frameless, transparent dialog inflated from fragment_dialog_questions2. The
 * binding class fills its many question views. Back presses and outside taps do not close it,
 * because setCancelable(false) is set in onCreate. Only imgQClose and btnQCancel are wired here,
 * and both just dismiss. Nothing in this class reads the checkboxes, radio groups or text fields.
 */
package com.belvivio.app.Dialogs;

import android.app.Dialog;
import android.graphics.Color;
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

import androidx.fragment.app.DialogFragment;

import base.BaseDialogFragment;

import com.belvivio.app.R;

/**
 * Claim question dialog, variant 2: a fixed form of questions whose views
 * QuestionList2Fragment_ViewBinding binds. Close and Cancel dismiss it.
 */
public class QuestionList2Fragment extends BaseDialogFragment {
    public static final String TAG = "QuestionList2Fragment";

    /**
     * The view fields are package-private rather than private, because the generated binding class
     * in the same package assigns them directly. They stay null until that binding has run.
     */
    ImageView imgQClose;
    LinearLayout ln_questions;
    CheckBox cb_question1;
    TextView tv_question1;
    EditText question1;
    RadioGroup rdQuestion1;
    RadioButton rc11;
    RadioButton rc12;
    EditText txt_ft_question_1;
    CheckBox cb_question2;
    TextView tv_question2;
    EditText question2;
    RadioGroup rdQuestion2;
    RadioButton rc21;
    RadioButton rc22;
    EditText txt_ft_question_2;
    CheckBox cb_question3;
    TextView tv_question3;
    EditText question3;
    RadioGroup rdQuestion3;
    RadioButton rc31;
    RadioButton rc32;
    LinearLayout ln_question_3;
    EditText txt_date_question3;
    CheckBox cb_question4;
    TextView tv_question4;
    RadioGroup question4;
    RadioButton rc41;
    RadioButton rc42;
    EditText txt_ft_question_4;
    LinearLayout ln_question_4;
    EditText txt_date_question4;
    TextView tv_question5;
    EditText question5;
    TextView tv_question6;
    EditText question6;
    TextView tv_question7;
    EditText question7;
    TextView tv_question8;
    EditText question8;
    TextView tv_question9;
    EditText question9;
    TextView tv_question10;
    EditText question10;
    TextView tv_question11;
    EditText question11;
    TextView tv_question12;
    RadioGroup question12;
    RadioButton rc121;
    RadioButton rc122;
    TextView tv_question13;
    RadioGroup question13;
    RadioButton rc131;
    RadioButton rc132;
    TextView tv_question14;
    EditText question14;
    TextView tv_question15;
    CheckBox question16;
    TextView tv_question17;
    Button btnQOk;
    Button btnQCancel;
    ImageView ivRemoveDateQue1;
    ImageView ivRemoveDateQue2;
    ImageView ivRemoveDateQue3;
    ImageView ivRemoveDateQue4;
    ImageView ivRemoveDateQue5;
    ImageView ivRemoveDateQue6;
    ImageView ivRemoveDateQue8;

    /**
     * Supplies the layout resource for this dialog. Its ids must match the ones the binding class
     * looks up.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_dialog_questions2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the dialog's title and frame. The translucent theme lets whatever
        // is behind the window show through, so the layout draws its own backdrop.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent);
        // With this set, the user cannot leave with the back key or by tapping outside, so the
        // form leaves only through the dismiss calls wired below.
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() returns null when the fragment is shown embedded rather than as a dialog,
        // which is why the window calls are guarded.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // By onStart the dialog's window exists. Sizing it to MATCH_PARENT in both directions
            // makes it cover the screen instead of wrapping the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Replaces the theme's window background with a transparent one, so only the layout's
            // own drawables are visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both controls just dismiss, so any answers typed into the form are dropped.
        imgQClose.setOnClickListener(v -> dismiss());
        btnQCancel.setOnClickListener(v -> dismiss());
    }
}
