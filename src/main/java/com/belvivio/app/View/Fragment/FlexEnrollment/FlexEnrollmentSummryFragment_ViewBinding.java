/*
 * Connects four TextView fields of a FlexEnrollmentSummryFragment, including the confirm button
 * that leads to the success screen, to views in its inflated layout. The constructor looks up each
 * required view by id within the source view and stores it on the target. unbind() nulls those
 * fields and releases the target, and may be called only once.
 */
package com.belvivio.app.View.Fragment.FlexEnrollment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class FlexEnrollmentSummryFragment_ViewBinding implements Unbinder {
  private FlexEnrollmentSummryFragment target;

  public FlexEnrollmentSummryFragment_ViewBinding(FlexEnrollmentSummryFragment target,
      View source) {
    this.target = target;

    // ButterKnife throws if the id is absent or the view is not a TextView, naming the quoted
    // field in its message.
    target.tv_flex_confirm = Utils.findRequiredViewAsType(source, R.id.tv_flex_confirm, "field 'tv_flex_confirm'", TextView.class);
    target.tv_personal_particular_title = Utils.findRequiredViewAsType(source, R.id.tv_personal_particular_title, "field 'tv_personal_particular_title'", TextView.class);
    target.tv_selection_summary_title = Utils.findRequiredViewAsType(source, R.id.tv_selection_summary_title, "field 'tv_selection_summary_title'", TextView.class);
    target.tv_title_points_balance_title = Utils.findRequiredViewAsType(source, R.id.tv_title_points_balance_title, "field 'tv_title_points_balance_title'", TextView.class);
  }

  @Override
  public void unbind() {
    FlexEnrollmentSummryFragment target = this.target;
    // A null target shows the bindings were already cleared, so a repeated unbind() fails instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_flex_confirm = null;
    target.tv_personal_particular_title = null;
    target.tv_selection_summary_title = null;
    target.tv_title_points_balance_title = null;
  }
}
