/*
 * Binds the nine views of TeleCSuccessfullFragment: the constructor looks each one up by id in the
 * inflated root and stores it in the fragment's field, and unbind clears them again.
 * ButterKnife.bind in the fragment's onCreateView creates it.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class TeleCSuccessfullFragment_ViewBinding implements Unbinder {
    private TeleCSuccessfullFragment target;

    public TeleCSuccessfullFragment_ViewBinding(TeleCSuccessfullFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an IllegalStateException naming the quoted field when
        // the id is absent from the layout or the view is not of the given class.
        target.tvTelSuccess = Utils.findRequiredViewAsType(source, R.id.tvTelSuccess, "field 'tvTelSuccess'", TextView.class);
        target.tvTelSuccess1 = Utils.findRequiredViewAsType(source, R.id.tvTelSuccess1, "field 'tvTelSuccess1'", TextView.class);
        target.tvTelVisitID = Utils.findRequiredViewAsType(source, R.id.tvTelVisitID, "field 'tvTelVisitID'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.btnBackAP = Utils.findRequiredViewAsType(source, R.id.btnBackAP, "field 'btnBackAP'", Button.class);
        target.btnCalender = Utils.findRequiredViewAsType(source, R.id.btnCalender, "field 'btnCalender'", Button.class);
        target.tvTelTips = Utils.findRequiredViewAsType(source, R.id.tvTelTips, "field 'tvTelTips'", TextView.class);
        target.tvTelTipsSub = Utils.findRequiredViewAsType(source, R.id.tvTelTipsSub, "field 'tvTelTipsSub'", TextView.class);
    }

    @Override
    public void unbind() {
        TeleCSuccessfullFragment target = this.target;
        // A second unbind throws; the target reference is dropped before the fields are cleared so
        // the binding no longer holds the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTelSuccess = null;
        target.tvTelSuccess1 = null;
        target.tvTelVisitID = null;
        target.tv_date = null;
        target.tv_time = null;
        target.btnBackAP = null;
        target.btnCalender = null;
        target.tvTelTips = null;
        target.tvTelTipsSub = null;
    }
}
