/*
 * Attaches a checkbox and two labels of a multi-select member row to the fields of a
 * ClaimMembersAdapter.ViewHolder, and clears them again in unbind, which may run only once per
 * binding.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belvivio.app.R;

public class ClaimMembersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClaimMembersAdapter.ViewHolder target;

  public ClaimMembersAdapter$ViewHolder_ViewBinding(ClaimMembersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Optional lookups leave a field null when the row has no view with that id; a wrong view
    // class throws.
    target.cb_claim_nric = Utils.findOptionalViewAsType(source, R.id.cb_claim_nric, "field 'cb_claim_nric'", CheckBox.class);
    target.tv_claim_name = Utils.findOptionalViewAsType(source, R.id.tv_claim_name, "field 'tv_claim_name'", TextView.class);
    target.tv_claim_rel = Utils.findOptionalViewAsType(source, R.id.tv_claim_rel, "field 'tv_claim_rel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimMembersAdapter.ViewHolder target = this.target;
    // Throwing here signals that unbind was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_claim_nric = null;
    target.tv_claim_name = null;
    target.tv_claim_rel = null;
  }
}
