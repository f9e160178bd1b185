/*
 * Finds the title and the two buttons in the dialog's inflated view and stores them in the
 * dialog's fields. It also sends button clicks to onConfirm and onCancel. unbind reverses all of
 * this. Create the binding only once the view exists, and call unbind only once: a second call
 * finds target null and throws.
 */
package com.belvivio.app.Dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivio.app.R;

/**
 * Connects the delete confirmation's views and routes its two buttons.
 */
public class DADeleteConfirmDialog_ViewBinding implements Unbinder
{
    private DADeleteConfirmDialog target;
    /**
     * Kept so that unbind can detach the click listeners from the same views it attached them to.
     */
    private View confirmView, cancelView;

    public DADeleteConfirmDialog_ViewBinding( final DADeleteConfirmDialog target, View source)
    {
        this.target = target;
        // Butter Knife's findRequired helpers throw if the layout has no view with this id, so a
        // renamed id fails as soon as the dialog binds.
        target.txtTitle = Utils.findRequiredViewAsType( source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        View view = Utils.findRequiredView( source, R.id.btnConfirm, "field 'btnConfirm' and method 'onConfirm'");
        target.btnConfirm = Utils.castView( view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        confirmView = view;
        // Butter Knife's debouncing listener drops repeat taps until the current click has been
        // handled, so a quick double tap calls onConfirm once.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onConfirm();
            }
        });
        view = Utils.findRequiredView( source, R.id.btnCancel, "field 'btnCancel' and method 'onCancel'");
        target.btnCancel = Utils.castView( view, R.id.btnCancel, "field 'btnCancel'", Button.class);
        cancelView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind()
    {
        DADeleteConfirmDialog target = this.target;
        if ( target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a repeated unbind hits the null check above and does
        // not run the clean-up twice.
        this.target = null;
        target.txtTitle = null;
        target.btnConfirm = null;
        target.btnCancel = null;
        // Removing the listener stops the anonymous class from holding target after unbind.
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
