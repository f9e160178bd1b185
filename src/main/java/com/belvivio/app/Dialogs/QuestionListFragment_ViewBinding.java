package com.belvivio.app.Dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.belvivio.app.R;

import t0.b_2;
import t0.c_2;

/**
 * Binds the QuestionListFragment views and routes OK clicks to target.onClick(). The OK view is
 * kept so its listener can be removed on unbind.
 */
public class QuestionListFragment_ViewBinding implements Unbinder {
    private QuestionListFragment target;
    private View okButtonView;

    public QuestionListFragment_ViewBinding(final QuestionListFragment target, View source) {
        this.target = target;

        // The OK view is looked up once and used both for the btnOk field and as the click source.
        View okButton = c_2.b(source, R.id.btnOk, "field 'btnOk' and method 'onClick'");
        target.btnOk = (Button) c_2.a(okButton, R.id.btnOk, "field 'btnOk'", Button.class);
        this.okButtonView = okButton;
        okButton.setOnClickListener(new b_2() {
            @Override
            public void b(View v) {
                target.onClick();
            }
        });

        target.btnCancel = (Button) c_2.c(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
        target.imgClose = (ImageView) c_2.c(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
        target.ln_questions = (LinearLayout) c_2.c(source, R.id.ln_questions, "field 'ln_questions'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QuestionListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOk = null;
        target.btnCancel = null;
        target.imgClose = null;
        target.ln_questions = null;

        // Removing the listener drops the anonymous listener's reference to target.
        okButtonView.setOnClickListener(null);
        okButtonView = null;
    }
}
