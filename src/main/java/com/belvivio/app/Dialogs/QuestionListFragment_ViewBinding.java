/*
 * Binds QuestionListFragment's OK, Cancel, close and question-container views, and routes OK
 * clicks to the fragment's onClick. Only the OK button gets a listener here, so that view is kept
 * in okButtonView for unbind to detach.
 */
package com.belvivio.app.Dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuestionListFragment_ViewBinding implements Unbinder {
    private QuestionListFragment target;
    /**
     * Held only so unbind can remove the listener. The other views need no undoing beyond clearing
     * their fields.
     */
    private View okButtonView;

    public QuestionListFragment_ViewBinding(final QuestionListFragment target, View source) {
        this.target = target;

        View okButton = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClick'");
        target.btnOk = (Button) Utils.castView(okButton, R.id.btnOk, "field 'btnOk'", Button.class);
        this.okButtonView = okButton;
        // DebouncingOnClickListener drops clicks that follow one just handled, so a rapid double
        // tap calls onClick only once.
        okButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });

        target.btnCancel = (Button) Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
        target.imgClose = (ImageView) Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
        target.ln_questions = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ln_questions, "field 'ln_questions'", LinearLayout.class);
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

        // Removing the listener breaks the button's link to the fragment through the anonymous
        // listener that captured target.
        okButtonView.setOnClickListener(null);
        okButtonView = null;
    }
}
