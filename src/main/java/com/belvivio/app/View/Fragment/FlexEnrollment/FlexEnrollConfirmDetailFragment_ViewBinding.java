/*
 * Connects FlexEnrollConfirmDetailFragment's six TextView fields to the views in an inflated
 * layout and later clears them. The constructor must run before those fields are used, and after
 * unbind they are null again.
 */
package com.belvivio.app.View.Fragment.FlexEnrollment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class FlexEnrollConfirmDetailFragment_ViewBinding implements Unbinder {
  private FlexEnrollConfirmDetailFragment target;

  public FlexEnrollConfirmDetailFragment_ViewBinding(FlexEnrollConfirmDetailFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or is not a TextView, and
    // puts the quoted field description in the error message.
    target.tv_flex_save_draft = Utils.findRequiredViewAsType(source, R.id.tv_flex_save_draft, "field 'tv_flex_save_draft'", TextView.class);
    target.tv_total_flex_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_flex_amount, "field 'tv_total_flex_amount'", TextView.class);
    target.tv_total_flex_selected = Utils.findRequiredViewAsType(source, R.id.tv_total_flex_selected, "field 'tv_total_flex_selected'", TextView.class);
    target.tv_total_flex_balance = Utils.findRequiredViewAsType(source, R.id.tv_total_flex_balance, "field 'tv_total_flex_balance'", TextView.class);
    target.tv_personal_particular_title = Utils.findRequiredViewAsType(source, R.id.tv_personal_particular_title, "field 'tv_personal_particular_title'", TextView.class);
    target.tv_doc_for_refer = Utils.findRequiredViewAsType(source, R.id.tv_doc_for_refer, "field 'tv_doc_for_refer'", TextView.class);
  }

  @Override
  public void unbind() {
    FlexEnrollConfirmDetailFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target link is dropped before the fields are cleared, so this binding holds no reference
    // to the fragment afterwards.
    this.target = null;

    target.tv_flex_save_draft = null;
    target.tv_total_flex_amount = null;
    target.tv_total_flex_selected = null;
    target.tv_total_flex_balance = null;
    target.tv_personal_particular_title = null;
    target.tv_doc_for_refer = null;
  }
}
