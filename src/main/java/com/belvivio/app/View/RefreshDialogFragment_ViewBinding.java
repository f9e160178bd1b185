/*
 * ButterKnife binding that fills the three view fields of RefreshDialogFragment from its inflated
 * layout and clears them on unbind. A missing or wrongly typed view throws at binding time, and a
 * second unbind throws IllegalStateException.
 */
package com.belvivio.app.View;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class RefreshDialogFragment_ViewBinding implements Unbinder {
    private RefreshDialogFragment target;

    public RefreshDialogFragment_ViewBinding(RefreshDialogFragment target, View source) {
        this.target = target;

        target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageTv'", AppCompatTextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", AppCompatButton.class);
        target.refreshBtn = Utils.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refreshBtn'", AppCompatButton.class);

    }

    @Override
    public void unbind() {
        RefreshDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is dropped before the fields are cleared, so the check above fails on any later
        // call.
        this.target = null;

        target.messageTv = null;
        target.cancelBtn = null;
        target.refreshBtn = null;
    }
}
