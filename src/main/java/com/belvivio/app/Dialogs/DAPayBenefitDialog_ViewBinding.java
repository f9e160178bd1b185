/*
 * Wires DAPayBenefitDialog's fields to views in its layout and connects three clickable views to
 * the dialog: imgClose to closeCancel, btnProceed to onClick and btnCancel to onCancelClick. The
 * constructor looks up every view by resource id and throws if one is missing or of the wrong
 * type. unbind clears the fields and the listeners in turn.
 */
package com.belvivio.app.Dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DAPayBenefitDialog_ViewBinding implements Unbinder
{
    private DAPayBenefitDialog target;
    /**
     * Holding the clickable views here lets unbind remove their listeners after the dialog's
     * fields are already null.
     */
    private View imgCloseView, proceedView, cancelView;

    public DAPayBenefitDialog_ViewBinding( final DAPayBenefitDialog target, View source)
    {
        this.target = target;
        View view = Utils.findRequiredView( source, 2131296889, "field 'imgClose' and method 'closeCancel'");
        target.imgClose = (ImageView) Utils.castView( view, 2131296889, "field 'imgClose'", ImageView.class);
        this.imgCloseView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a burst of close taps calls closeCancel once.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.closeCancel();
            }
        });

        // These five TextViews get no listener; they are only looked up and cast.
        target.tv_dialog_title = (TextView) Utils.findRequiredViewAsType( source, 2131298285, "field 'tv_dialog_title'", TextView.class);
        target.tv_dialog_desc = (TextView) Utils.findRequiredViewAsType( source, 2131298284, "field 'tv_dialog_desc'", TextView.class);
        target.tv_copay_title = (TextView) Utils.findRequiredViewAsType( source, 2131298238, "field 'tv_copay_title'", TextView.class);
        target.tv_copay_price = (TextView) Utils.findRequiredViewAsType( source, 2131298237, "field 'tv_copay_price'", TextView.class);
        target.tv_copay_desc = (TextView) Utils.findRequiredViewAsType( source, 2131298236, "field 'tv_copay_desc'", TextView.class);
        // The lookups reuse one local variable, so each view is saved in its own field before the
        // variable is reassigned.
        view = Utils.findRequiredView( source, 2131297653, "field 'btnProceed' and method 'onClick'");
        target.btnProceed = (RelativeLayout) Utils.castView( view, 2131297653, "field 'btnProceed'", RelativeLayout.class);
        this.proceedView = view;
        // Proceed is the only click that sends a result, because onClick calls finishWithResult
        // with "yes".
        proceedView.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick();
            }
        });
        view = Utils.findRequiredView( source, 2131297609, "field 'btnCancel' and method 'onCancelClick'");
        target.btnCancel = (RelativeLayout) Utils.castView( view, 2131297609, "field 'btnCancel'", RelativeLayout.class);
        this.cancelView = view;
        cancelView.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        DAPayBenefitDialog target = this.target;
        // A null target means unbind already ran, so a second call throws rather than clearing
        // twice.
        if ( target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgClose = null;
        target.tv_dialog_title = null;
        target.tv_dialog_desc = null;
        target.tv_copay_title = null;
        target.tv_copay_price = null;
        target.tv_copay_desc = null;
        target.btnProceed = null;
        target.btnCancel = null;
        // Listeners are removed and the views dropped, so the binding holds no part of the layout
        // after the dialog's view is destroyed.
        imgCloseView.setOnClickListener( null);
        imgCloseView = null;
        proceedView.setOnClickListener( null);
        proceedView = null;
        cancelView.setOnClickListener( null);
        cancelView = null;
    }
}
