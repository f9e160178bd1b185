/*
 * Connects a question row to its radio button. The constructor finds the required rbQuestion view
 * in the row and stores it on the holder, and unbind clears that field along with the stored
 * target.
 */
package com.belvivio.app.Data.QuestionListRadioAdapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivio.app.R;

public class QuestionListRadioAdapter$ViewHolder_ViewBinding implements Unbinder {
    private QuestionListRadioAdapter.ViewHolder target;

    public QuestionListRadioAdapter$ViewHolder_ViewBinding(QuestionListRadioAdapter.ViewHolder target, View source) {
        this.target = target;

        target.rbQuestion = Utils.findRequiredViewAsType(source, R.id.rbQuestion, "field 'rbQuestion'", RadioButton.class);
    }

    @Override
    public void unbind() {
        QuestionListRadioAdapter.ViewHolder target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rbQuestion = null;
    }
}
