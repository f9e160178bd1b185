/*
 * Binds FlexEnrollmentBenefitFragment's single save-draft TextView to the inflated layout and
 * clears it again. The constructor throws if the view is missing or is not a TextView, and unbind
 * nulls the field and refuses to run twice.
 */
package com.belvivio.app.View.Fragment.FlexEnrollment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class FlexEnrollmentBenefitFragment_ViewBinding implements Unbinder {
  private FlexEnrollmentBenefitFragment target;

  public FlexEnrollmentBenefitFragment_ViewBinding(FlexEnrollmentBenefitFragment target,
      View source) {
    this.target = target;

    target.tv_flex_save_draft = Utils.findRequiredViewAsType(source, R.id.tv_flex_save_draft, "field 'tv_flex_save_draft'", TextView.class);
  }

  @Override
  public void unbind() {
    FlexEnrollmentBenefitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_flex_save_draft = null;
  }
}
