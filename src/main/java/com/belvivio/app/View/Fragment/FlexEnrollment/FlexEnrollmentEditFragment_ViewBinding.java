/*
 * Fills the six TextView fields of FlexEnrollmentEditFragment from an inflated layout, and clears
 * them again on unbind. ButterKnife.bind on the fragment builds one of these, which looks up each
 * id under the source view. unbind nulls the fields so the fragment stops holding the old view
 * tree, and it may run only once.
 */
package com.belvivio.app.View.Fragment.FlexEnrollment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class FlexEnrollmentEditFragment_ViewBinding implements Unbinder {
    private FlexEnrollmentEditFragment target;

    public FlexEnrollmentEditFragment_ViewBinding(FlexEnrollmentEditFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // missing or the view is not a TextView. The layout must therefore contain all six ids
        // with that view type.
        target.tv_total_flex_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_flex_amount, "field 'tv_total_flex_amount'", TextView.class);
        target.tv_total_flex_selected = Utils.findRequiredViewAsType(source, R.id.tv_total_flex_selected, "field 'tv_total_flex_selected'", TextView.class);
        target.tv_total_flex_balance = Utils.findRequiredViewAsType(source, R.id.tv_total_flex_balance, "field 'tv_total_flex_balance'", TextView.class);
        target.tv_personal_particular_title = Utils.findRequiredViewAsType(source, R.id.tv_personal_particular_title, "field 'tv_personal_particular_title'", TextView.class);
        target.tv_doc_for_refer = Utils.findRequiredViewAsType(source, R.id.tv_doc_for_refer, "field 'tv_doc_for_refer'", TextView.class);
        target.tv_group_personal = Utils.findRequiredViewAsType(source, R.id.tv_group_personal, "field 'tv_group_personal'", TextView.class);
    }

    @Override
    public void unbind() {
        FlexEnrollmentEditFragment target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_total_flex_amount = null;
        target.tv_total_flex_selected = null;
        target.tv_total_flex_balance = null;
        target.tv_personal_particular_title = null;
        target.tv_doc_for_refer = null;
        target.tv_group_personal = null;
    }
}
