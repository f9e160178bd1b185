/*
 * Connects four TextView fields of a FlexEnrollmentSectionFragment to views in an inflated layout
 * and later detaches them. The constructor looks each view up by id inside the source view and
 * stores it on the target. unbind() then nulls those fields and forgets the target. Call unbind()
 * once per binding, because a second call throws.
 */
package com.belvivio.app.View.Fragment.FlexEnrollment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class FlexEnrollmentSectionFragment_ViewBinding implements Unbinder {
  private FlexEnrollmentSectionFragment target;

  public FlexEnrollmentSectionFragment_ViewBinding(FlexEnrollmentSectionFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id, or the view is not a TextView,
    // ButterKnife throws, and the quoted field name appears in its error message.
    target.tv_flex_save_draft = Utils.findRequiredViewAsType(source, R.id.tv_flex_save_draft, "field 'tv_flex_save_draft'", TextView.class);
    target.tv_total_flex_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_flex_amount, "field 'tv_total_flex_amount'", TextView.class);
    target.tv_total_flex_selected = Utils.findRequiredViewAsType(source, R.id.tv_total_flex_selected, "field 'tv_total_flex_selected'", TextView.class);
    target.tv_total_flex_balance = Utils.findRequiredViewAsType(source, R.id.tv_total_flex_balance, "field 'tv_total_flex_balance'", TextView.class);
  }

  @Override
  public void unbind() {
    FlexEnrollmentSectionFragment target = this.target;
    // A null target means unbind() has already run, so a repeated call fails fast instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes a repeated call hit the guard above.
    this.target = null;

    target.tv_flex_save_draft = null;
    target.tv_total_flex_amount = null;
    target.tv_total_flex_selected = null;
    target.tv_total_flex_balance = null;
  }
}
