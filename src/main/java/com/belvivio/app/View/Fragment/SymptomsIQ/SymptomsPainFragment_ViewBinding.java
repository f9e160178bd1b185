/*
 * Connects SymptomsPainFragment's view fields to the views of an inflated layout. The constructor
 * looks up each view by id and stores it in the matching field, and unbind clears those fields
 * again. The constructor must run before the fragment touches any bound view.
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

public class SymptomsPainFragment_ViewBinding implements Unbinder {

    private SymptomsPainFragment target;

    public SymptomsPainFragment_ViewBinding(SymptomsPainFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is of another
        // class; the quoted field label goes into that error message.
        target.tvSymptomsTitle = Utils.findRequiredViewAsType(source, R.id.tvSymptomsTitle, "field 'tvSymptomsTitle'", TextView.class);
        target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
        target.rc_sites_of_pain = Utils.findRequiredViewAsType(source, R.id.rc_sites_of_pain, "field 'rc_sites_of_pain'", RecyclerView.class);
        target.tv_question_sites_of_pain = Utils.findRequiredViewAsType(source, R.id.tv_question_sites_of_pain, "field 'tv_question_sites_of_pain'", TextView.class);

        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
        target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);



    }

    @Override
    public void unbind() {
        SymptomsPainFragment target = this.target;
        // target is set to null before the fields are cleared, so a repeated unbind fails here
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to these views.
        target.tvSymptomsTitle = null;
        target.txtSubTitle = null;
        target.rc_sites_of_pain=null;
        target.tv_question_sites_of_pain=null;
        target.img_back=null;
        target.btn_next=null;
        target.btn_cancel=null;

    }
}
