/*
 * Attaches the eight text views of a claim modification card to the fields of a
 * ClaimModificationListAdapter.ViewHolder, and clears them all in unbind. The constructor does
 * every lookup up front, and unbind must follow it at most once.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belvivio.app.R;

public class ClaimModificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClaimModificationListAdapter.ViewHolder target;

  public ClaimModificationListAdapter$ViewHolder_ViewBinding(
      ClaimModificationListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is optional: a missing id leaves its field null, while a view that is not a
    // TextView throws.
    target.tv_claim_benefit = Utils.findOptionalViewAsType(source, R.id.tv_claim_benefit, "field 'tv_claim_benefit'", TextView.class);
    target.tv_benefits = Utils.findOptionalViewAsType(source, R.id.tv_benefits, "field 'tv_benefits'", TextView.class);
    target.tv_claim_title = Utils.findOptionalViewAsType(source, R.id.tv_claim_title, "field 'tv_claim_title'", TextView.class);
    target.tv_claim_no = Utils.findOptionalViewAsType(source, R.id.tv_claim_no, "field 'tv_claim_no'", TextView.class);
    target.tv_claim_service = Utils.findOptionalViewAsType(source, R.id.tv_claim_service, "field 'tv_claim_service'", TextView.class);
    target.tv_claim_payable = Utils.findOptionalViewAsType(source, R.id.tv_claim_payable, "field 'tv_claim_payable'", TextView.class);
    target.tv_claim_remarks = Utils.findOptionalViewAsType(source, R.id.tv_claim_remarks, "field 'tv_claim_remarks'", TextView.class);
    target.tv_amend_delete = Utils.findOptionalViewAsType(source, R.id.tv_amend_delete, "field 'tv_amend_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimModificationListAdapter.ViewHolder target = this.target;
    // A null target means bindings were already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping the row's views alive after release.
    target.tv_claim_benefit = null;
    target.tv_benefits = null;
    target.tv_claim_title = null;
    target.tv_claim_no = null;
    target.tv_claim_service = null;
    target.tv_claim_payable = null;
    target.tv_claim_remarks = null;
    target.tv_amend_delete = null;
  }
}
