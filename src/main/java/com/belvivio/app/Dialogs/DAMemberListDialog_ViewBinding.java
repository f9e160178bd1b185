/*
 * Connects DAMemberListDialog's annotated fields to views in the inflated layout and routes clicks
 * on two of them to the dialog's handlers. The constructor looks each view up by resource id and
 * fails if any is missing; unbind undoes all of it.
 */
package com.belvivio.app.Dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DAMemberListDialog_ViewBinding implements Unbinder
{
    private DAMemberListDialog target;
    /**
     * The clicked views are kept so unbind can remove their listeners after the dialog's own
     * fields are nulled.
     */
    private View btnSelectView, ivCloseView;

    public DAMemberListDialog_ViewBinding( final DAMemberListDialog target, View source)
    {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, quoting the description string,
        // when the id is absent from the layout or the view is of another type.
        target.txtTitle = (TextView) Utils.findRequiredViewAsType( source, 2131298654, "field 'txtTitle'", TextView.class);
        View view = Utils.findRequiredView( source, 2131296414, "field 'btnSelectDA' and method 'onClick'");
        target.btnSelectDA = (Button) Utils.castView( view, 2131296414, "field 'btnSelectDA'", Button.class);
        this.btnSelectView = view;
        // DebouncingOnClickListener drops a click that arrives while the previous one is still
        // being handled, so onClick is not run twice for one burst of taps.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick();
            }
        });
        target.rvDAMember = (RecyclerView) Utils.findRequiredViewAsType( source, 2131297778, "field 'rvDAMember'", RecyclerView.class);
        view = Utils.findRequiredView( source, 2131296970, "field 'ivClose' and method 'onClickClose'");
        target.ivClose = (ImageView) Utils.castView( view, 2131296970, "field 'ivClose'", ImageView.class);
        this.ivCloseView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClickClose();
            }
        });
    }

    @Override
    public void unbind()
    {
        DAMemberListDialog target = this.target;
        // A null target marks a binding that is already released, so a second unbind fails at once
        // instead of touching cleared views.
        if ( target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.txtTitle = null;
        target.btnSelectDA = null;
        target.rvDAMember = null;
        target.ivClose = null;
        this.btnSelectView.setOnClickListener( null);
        this.btnSelectView = null;
        this.ivCloseView.setOnClickListener( null);
        this.ivCloseView = null;
    }
}
