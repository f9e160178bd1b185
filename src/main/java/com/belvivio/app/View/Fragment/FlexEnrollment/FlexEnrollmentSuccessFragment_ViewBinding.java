/*
 * Connects four TextView fields of a FlexEnrollmentSuccessFragment, including the edit link that
 * opens the edit screen, to views in its inflated layout. The constructor finds each required view
 * by id in the source view and assigns it to the target. unbind() clears those fields and drops
 * the target. A second unbind() call throws.
 */
package com.belvivio.app.View.Fragment.FlexEnrollment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class FlexEnrollmentSuccessFragment_ViewBinding implements Unbinder {
  private FlexEnrollmentSuccessFragment target;

  public FlexEnrollmentSuccessFragment_ViewBinding(FlexEnrollmentSuccessFragment target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes ButterKnife throw, and the quoted
    // field name is used in its error message.
    target.txt_flex_enroll_edit = Utils.findRequiredViewAsType(source, R.id.txt_flex_enroll_edit, "field 'txt_flex_enroll_edit'", TextView.class);
    target.tv_personal_particular_title = Utils.findRequiredViewAsType(source, R.id.tv_personal_particular_title, "field 'tv_personal_particular_title'", TextView.class);
    target.tv_flex_success_title = Utils.findRequiredViewAsType(source, R.id.tv_flex_success_title, "field 'tv_flex_success_title'", TextView.class);
    target.txt_flex_enroll_year = Utils.findRequiredViewAsType(source, R.id.txt_flex_enroll_year, "field 'txt_flex_enroll_year'", TextView.class);
  }

  @Override
  public void unbind() {
    FlexEnrollmentSuccessFragment target = this.target;
    // Guards against clearing twice, because the target reference is already null after the first
    // unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_flex_enroll_edit = null;
    target.tv_personal_particular_title = null;
    target.tv_flex_success_title = null;
    target.txt_flex_enroll_year = null;
  }
}
