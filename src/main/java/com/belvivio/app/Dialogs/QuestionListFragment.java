/*
 * Shows a frameless, translucent dialog from fragment_question_list. Cancel, close and the OK
 * handler each dismiss it. Unlike QuestionList2Fragment, it keeps the default cancelable setting
 * and does not resize its window in onStart.
 */
package com.belvivio.app.Dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import base.BaseDialogFragment;

import com.belvivio.app.R;

/**
 * Claim question dialog, base variant: a list of question rows in ln_questions with OK, Cancel and
 * Close. QuestionListFragment_ViewBinding routes OK to onClick().
 */
public class QuestionListFragment extends BaseDialogFragment {
    public static final String TAG = "QuestionListFragment";

    /**
     * Package-private so that the binding class in this package can assign it.
     */
    Button btnOk;
    Button btnCancel;
    ImageView imgClose;
    LinearLayout ln_questions;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_question_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnCancel.setOnClickListener(v -> dismiss());
        imgClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Package-private so that the binding class can call it. It only dismisses, so OK closes the
     * dialog the same way Cancel does, without reading the question rows.
     */
    void onClick() {
        dismiss();
    }
}
