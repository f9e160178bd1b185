/*
 * Connects SymptomsSeenDoctor's annotated fields to views in its inflated layout and clears them
 * again on unbind. The constructor looks up each view by id in source and casts it to the field's
 * type; unbind nulls each field and the target reference.
 */
package com.belvivio.app.View.Fragment.SymptomsIQ;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class SymptomsSeenDoctor_ViewBinding implements Unbinder {
    private SymptomsSeenDoctor target;

    /**
     * findRequiredViewAsType throws if an id is absent from source or the view has another type,
     * naming the quoted field in the message; fields assigned before that point stay set.
     */
    public SymptomsSeenDoctor_ViewBinding(SymptomsSeenDoctor target, View source) {
        this.target = target;
        target.tvSymptomsTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tvSymptomsTitle, "field 'tvSymptomsTitle'", TextView.class);
        target.txtSubTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
        target.rc_seen_doctor = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rc_seen_doctor, "field 'rc_seen_doctor'", RecyclerView.class);
        target.tv_question_seen_doctor = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_question_seen_doctor, "field 'tv_question_seen_doctor'", TextView.class);
        target.img_back = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.btn_next = (Button) Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
        target.btn_cancel = (Button) Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SymptomsSeenDoctor target = this.target;
        // A second unbind finds target already null and throws, so bindings can be cleared only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvSymptomsTitle = null;
        target.txtSubTitle = null;
        target.rc_seen_doctor = null;
        target.tv_question_seen_doctor = null;
        target.img_back = null;
        target.btn_next = null;
        target.btn_cancel = null;
    }
}
