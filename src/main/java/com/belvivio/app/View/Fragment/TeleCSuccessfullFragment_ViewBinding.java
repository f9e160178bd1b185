package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import t0.c_2;

public class TeleCSuccessfullFragment_ViewBinding implements Unbinder {
    private TeleCSuccessfullFragment target;

    public TeleCSuccessfullFragment_ViewBinding(TeleCSuccessfullFragment target, View source) {
        this.target = target;

        target.tvTelSuccess = c_2.c(source, R.id.tvTelSuccess, "field 'tvTelSuccess'", TextView.class);
        target.tvTelSuccess1 = c_2.c(source, R.id.tvTelSuccess1, "field 'tvTelSuccess1'", TextView.class);
        target.tvTelVisitID = c_2.c(source, R.id.tvTelVisitID, "field 'tvTelVisitID'", TextView.class);
        target.tv_date = c_2.c(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_time = c_2.c(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.btnBackAP = c_2.c(source, R.id.btnBackAP, "field 'btnBackAP'", Button.class);
        target.btnCalender = c_2.c(source, R.id.btnCalender, "field 'btnCalender'", Button.class);
        target.tvTelTips = c_2.c(source, R.id.tvTelTips, "field 'tvTelTips'", TextView.class);
        target.tvTelTipsSub = c_2.c(source, R.id.tvTelTipsSub, "field 'tvTelTipsSub'", TextView.class);
    }

    /**
     * A second call throws IllegalStateException because target is cleared on the first. Every
     * field set in the constructor is nulled here, so the fragment keeps no view references
     * afterwards.
     */
    @Override
    public void a() {
        TeleCSuccessfullFragment target = this.target;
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
