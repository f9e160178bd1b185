/*
 * Connects the views of an already inflated EntitlementFragment layout to the fragment's fields,
 * and later clears them. The constructor looks up each id under the given root view, casts it to
 * the field's type and writes it straight into the fragment's package-visible fields. It must
 * therefore run after inflation and before the fragment touches any of them. unbind releases every
 * reference so the fragment holds no views once its layout is gone; each method is meant to be
 * called once, in that order.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belvivio.app.R;

public class EntitlementFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private EntitlementFragment target;

    /**
     * If source lacks an id, or that id is bound to a view of another class, the lookup fails with
     * an exception whose message names the field from the quoted string, so the layout and these
     * ids must stay in step.
     */
    public EntitlementFragment_ViewBinding(EntitlementFragment target, View source) {
        this.target = target;

        target.tv_the_period = Utils.findRequiredViewAsType(source, R.id.tv_the_period, "field 'tv_the_period'", TextView.class);
        target.rl_period = Utils.findRequiredViewAsType(source, R.id.rl_period, "field 'rl_period'", RelativeLayout.class);
        target.tv_period = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tv_period'", TextView.class);
        target.tv_select_member = Utils.findRequiredViewAsType(source, R.id.tv_select_member, "field 'tv_select_member'", TextView.class);
        target.rl_member = Utils.findRequiredViewAsType(source, R.id.rl_member, "field 'rl_member'", RelativeLayout.class);
        target.tv_member = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tv_member'", TextView.class);
        // The layout id btn_btnSubmitBNF differs from the field name, so renaming either side
        // means changing this line.
        target.btnSubmitBNF = Utils.findRequiredViewAsType(source, R.id.btn_btnSubmitBNF, "field 'btnSubmitBNF'", Button.class);
        target.tv_benefit = Utils.findRequiredViewAsType(source, R.id.tv_benefit, "field 'tv_benefit'", TextView.class);
        target.tv_benefit_sum = Utils.findRequiredViewAsType(source, R.id.tv_benefit_sum, "field 'tv_benefit_sum'", TextView.class);
        target.tv_member_benefit = Utils.findRequiredViewAsType(source, R.id.tv_member_benefit, "field 'tv_member_benefit'", TextView.class);
        // rv_benefit is only found and stored here; its adapter and layout manager are left to the
        // fragment.
        target.rv_benefit = Utils.findRequiredViewAsType(source, R.id.rv_benefit, "field 'rv_benefit'", RecyclerView.class);
        target.rl_member_benefit = Utils.findRequiredViewAsType(source, R.id.rl_member_benefit, "field 'rl_member_benefit'", RelativeLayout.class);
        target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
        target.ln_header_1 = Utils.findRequiredViewAsType(source, R.id.ln_header_1, "field 'ln_header_1'", LinearLayout.class);
        target.ln_header_2 = Utils.findRequiredViewAsType(source, R.id.ln_header_2, "field 'ln_header_2'", LinearLayout.class);
        target.tv_benefit_col1 = Utils.findRequiredViewAsType(source, R.id.tv_benefit_col1, "field 'tv_benefit_col1'", TextView.class);
        target.tv_benefit_col2 = Utils.findRequiredViewAsType(source, R.id.tv_benefit_col2, "field 'tv_benefit_col2'", TextView.class);
        target.tv_benefit_col3 = Utils.findRequiredViewAsType(source, R.id.tv_benefit_col3, "field 'tv_benefit_col3'", TextView.class);
        target.tv_benefit_col4 = Utils.findRequiredViewAsType(source, R.id.tv_benefit_col4, "field 'tv_benefit_col4'", TextView.class);
        target.ln_copyright = Utils.findRequiredViewAsType(source, R.id.ln_copyright, "field 'ln_copyright'", LinearLayout.class);
        target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);

        // This group is for the employee benefit section, and its ids are snake_case while the
        // fields are camelCase, so a field cannot be matched to its id by name alone.
        target.lnEmpBenefitInfo = Utils.findRequiredViewAsType(source, R.id.ln_emp_benefit_info, "field 'lnEmpBenefitInfo'", LinearLayout.class);
        target.tvEmployeeBenefit = Utils.findRequiredViewAsType(source, R.id.tv_employee_benefit, "field 'tvEmployeeBenefit'", TextView.class);
        target.tvEmpBenefitSum = Utils.findRequiredViewAsType(source, R.id.tv_emp_benefit_sum, "field 'tvEmpBenefitSum'", TextView.class);
        target.lnHeader3 = Utils.findRequiredViewAsType(source, R.id.ln_header_3, "field 'lnHeader3'", LinearLayout.class);
        target.tvEmpBenefitCol1 = Utils.findRequiredViewAsType(source, R.id.tv_emp_benefit_col1, "field 'tvEmpBenefitCol1'", TextView.class);
        target.tvEmpBenefitCol2 = Utils.findRequiredViewAsType(source, R.id.tv_emp_benefit_col2, "field 'tvEmpBenefitCol2'", TextView.class);
        target.tvEmpBenefitCol3 = Utils.findRequiredViewAsType(source, R.id.tv_emp_benefit_col3, "field 'tvEmpBenefitCol3'", TextView.class);
        target.tvEmpBenefitCol4 = Utils.findRequiredViewAsType(source, R.id.tv_emp_benefit_col4, "field 'tvEmpBenefitCol4'", TextView.class);
        target.tvEmpBenefitError = Utils.findRequiredViewAsType(source, R.id.tv_emp_benefit_error, "field 'tvEmpBenefitError'", TextView.class);
        target.rvEmpBenefit = Utils.findRequiredViewAsType(source, R.id.rv_emp_benefit, "field 'rvEmpBenefit'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EntitlementFragment target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields so that the binding keeps no link to the fragment,
        // even though the fragment object itself lives on.
        this.target = null;

        // Each field set in the constructor is nulled here. A field added above needs a matching
        // line here, or the fragment keeps that view after its layout is gone.
        target.tv_the_period = null;
        target.rl_period = null;
        target.tv_period = null;
        target.tv_select_member = null;
        target.rl_member = null;
        target.tv_member = null;
        target.btnSubmitBNF = null;
        target.tv_benefit = null;
        target.tv_benefit_sum = null;
        target.tv_member_benefit = null;
        target.rv_benefit = null;
        target.rl_member_benefit = null;
        target.tv_error = null;
        target.ln_header_1 = null;
        target.ln_header_2 = null;
        target.tv_benefit_col1 = null;
        target.tv_benefit_col2 = null;
        target.tv_benefit_col3 = null;
        target.tv_benefit_col4 = null;
        target.ln_copyright = null;
        target.txt_copyright = null;

        // The employee benefit views are cleared in the same order they were bound.
        target.lnEmpBenefitInfo = null;
        target.tvEmployeeBenefit = null;
        target.tvEmpBenefitSum = null;
        target.lnHeader3 = null;
        target.tvEmpBenefitCol1 = null;
        target.tvEmpBenefitCol2 = null;
        target.tvEmpBenefitCol3 = null;
        target.tvEmpBenefitCol4 = null;
        target.tvEmpBenefitError = null;
        target.rvEmpBenefit = null;
    }
}
