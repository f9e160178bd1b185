/*
 * Binds TeleConfirmDialog's confirm button and title texts, and wires two clicks: btnConfirm calls
 * onClick and the imgClose view calls closeCancel. Both clickable views are kept so unbind can
 * remove their listeners after clearing the fields.
 */
package com.belvivio.app.Dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeleConfirmDialog_ViewBinding implements Unbinder {
    private TeleConfirmDialog target;
    private View confirmButtonView;
    private View closeButtonView;

    public TeleConfirmDialog_ViewBinding(final TeleConfirmDialog target, View source) {
        this.target = target;

        // One required lookup serves both the btnConfirm field and its click method, so the
        // message names both.
        View confirmButton = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = (Button) Utils.castView(confirmButton, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        this.confirmButtonView = confirmButton;
        // The debouncing listener drops a click that follows one just handled, so a double tap
        // sends one cancel request.
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });

        target.txtTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtSubTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);

        // imgClose is looked up only for its click. No dialog field receives it, so undoing the
        // binding needs only the listener removed.
        View closeButton = Utils.findRequiredView(source, R.id.imgClose, "method 'closeCancel'");
        this.closeButtonView = closeButton;
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeCancel();
            }
        });
    }

    @Override
    public void unbind() {
        TeleConfirmDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnConfirm = null;
        target.txtTitle = null;
        target.txtSubTitle = null;

        // Removing both listeners drops the views' references to the dialog, which the anonymous
        // listeners hold through target.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
