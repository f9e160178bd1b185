/*
 * Looks up the nine views that FlexEnrollmentFragment works with and stores them in its fields,
 * then nulls them all on unbind. Besides the radio buttons, the confirm text and the bold labels,
 * it fills the card view, constraint layout and scroll view that EligibilityCallback shows and
 * hides. The landing layout must therefore supply every id with a matching view class.
 */
package com.belvivio.app.View.Fragment.FlexEnrollment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class FlexEnrollmentFragment_ViewBinding implements Unbinder {
    private FlexEnrollmentFragment target;

    public FlexEnrollmentFragment_ViewBinding(FlexEnrollmentFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if its id is missing from source or the view
        // has another type, so binding stops at the first mismatch.
        target.rb_selection_yes = Utils.findRequiredViewAsType(source, R.id.rb_selection_yes  , "field 'rb_selection_yes'", RadioButton.class);
        target.rb_selection_no = Utils.findRequiredViewAsType(source, R.id.rb_selection_no, "field 'rb_selection_no'", RadioButton.class);
        target.tv_confirm_flex = Utils.findRequiredViewAsType(source, R.id.tv_confirm_flex, "field 'tv_confirm_flex'", TextView.class);

        target.cardview_flex_account = Utils.findRequiredViewAsType(source, R.id.cardview_flex_account, "field 'cardview_flex_account'", CardView.class);
        target.constraint_flex_landing_page = Utils.findRequiredViewAsType(source, R.id.constraint_flex_landing_page, "field 'constraint_flex_landing_page'", ConstraintLayout.class);
        target.fragment_flex_enroll_benefit = Utils.findRequiredViewAsType(source, R.id.fragment_flex_enroll_benefit, "field 'fragment_flex_enroll_benefit'", ScrollView.class);
        target.tv_total_flex_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_flex_amount, "field 'tv_total_flex_amount'", TextView.class);
        target.tv_total_flex_selected = Utils.findRequiredViewAsType(source, R.id.tv_total_flex_selected, "field 'tv_total_flex_selected'", TextView.class);
        target.tv_benefit_line = Utils.findRequiredViewAsType(source, R.id.tv_benefit_line, "field 'tv_benefit_line'", TextView.class);
    }

    @Override
    public void unbind() {
        FlexEnrollmentFragment target = this.target;
        // Clearing target first makes any later unbind fail here instead of nulling the fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so code such as EligibilityCallback must
        // not touch them once unbinding has happened.
        target.rb_selection_yes = null;
        target.rb_selection_no = null;
        target.tv_confirm_flex = null;
        target.cardview_flex_account = null;
        target.constraint_flex_landing_page  = null;
        target.fragment_flex_enroll_benefit = null;
        target.tv_total_flex_amount = null;
        target.tv_total_flex_selected = null;
        target.tv_benefit_line = null;
    }
}
