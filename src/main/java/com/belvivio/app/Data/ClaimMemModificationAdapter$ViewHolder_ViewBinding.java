/*
 * Attaches a radio button and two labels of a single-choice member row to the fields of a
 * ClaimMemModificationAdapter.ViewHolder, and clears them again in unbind, which must run only
 * once.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belvivio.app.R;

public class ClaimMemModificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClaimMemModificationAdapter.ViewHolder target;

  public ClaimMemModificationAdapter$ViewHolder_ViewBinding(
      ClaimMemModificationAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups are optional, so an id absent from the row leaves its field null; a view of another
    // class throws.
    target.nric_select = Utils.findOptionalViewAsType(source, R.id.nric_select, "field 'nric_select'", RadioButton.class);
    target.tv_claim_name = Utils.findOptionalViewAsType(source, R.id.tv_claim_name, "field 'tv_claim_name'", TextView.class);
    target.tv_claim_rel = Utils.findOptionalViewAsType(source, R.id.tv_claim_rel, "field 'tv_claim_rel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimMemModificationAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nric_select = null;
    target.tv_claim_name = null;
    target.tv_claim_rel = null;
  }
}
