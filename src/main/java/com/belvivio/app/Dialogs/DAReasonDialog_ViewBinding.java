/*
 * Wires DAReasonDialog's button, title and reason fields to its layout. It sends confirm clicks to
 * onClick and clicks on a separate close view to closeCancel. The constructor throws if a view is
 * missing or of the wrong type; unbind clears fields and listeners.
 */
package com.belvivio.app.Dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DAReasonDialog_ViewBinding implements Unbinder
{
    private DAReasonDialog target;
    /**
     * cancelView has no matching field on the dialog; it is kept here only so unbind can remove
     * its listener.
     */
    private View confirmView, cancelView;

    public DAReasonDialog_ViewBinding( final DAReasonDialog target, View source)
    {
        this.target = target;
        View view = Utils.findRequiredView( source, 2131296397, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = (Button) Utils.castView( view, 2131296397, "field 'btnConfirm'", Button.class);
        this.confirmView = view;
        confirmView.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick();
            }
        });

        target.txtTitle = (TextView) Utils.findRequiredViewAsType( source, 2131298654, "field 'txtTitle'", TextView.class);
        target.edit_reason = (EditText) Utils.findRequiredViewAsType( source, 2131296645, "field 'edit_reason'", EditText.class);
        // This view is looked up only for its click, so it is neither cast nor stored on the
        // dialog.
        view = Utils.findRequiredView( source, 2131296839, "method 'closeCancel'");
        cancelView = view;
        cancelView.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.closeCancel();
            }
        });
    }

    @Override
    public void unbind()
    {
        DAReasonDialog target = this.target;
        // A null target means the binding was already released, so calling unbind again throws.
        if ( target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.btnConfirm = null;
        target.txtTitle = null;
        target.edit_reason = null;
        confirmView.setOnClickListener( null);
        confirmView = null;
        cancelView.setOnClickListener( null);
        cancelView = null;
    }
}
