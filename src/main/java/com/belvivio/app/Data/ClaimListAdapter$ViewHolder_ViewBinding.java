/*
 * Attaches the five views of a claim-member row to the fields of a ClaimListAdapter.ViewHolder and
 * later clears them. The constructor looks each view up in the given row view. unbind may run only
 * once after that, and it drops both the holder reference and every view field it set.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belvivio.app.R;

public class ClaimListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClaimListAdapter.ViewHolder target;

  public ClaimListAdapter$ViewHolder_ViewBinding(ClaimListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is optional: an id missing from the inflated row leaves its field null instead
    // of failing, while a view of another class than the one named throws.
    target.rl_member_claim = Utils.findOptionalViewAsType(source, R.id.rl_member_claim, "field 'rl_member_claim'", RelativeLayout.class);
    target.tv_member_claim = Utils.findOptionalViewAsType(source, R.id.tv_member_claim, "field 'tv_member_claim'", TextView.class);
    target.img_arrow = Utils.findOptionalViewAsType(source, R.id.img_arrow, "field 'img_arrow'", ImageView.class);
    target.ln_claim_history = Utils.findOptionalViewAsType(source, R.id.ln_claim_history, "field 'ln_claim_history'", LinearLayout.class);
    target.rv_claims = Utils.findOptionalViewAsType(source, R.id.rv_claims, "field 'rv_claims'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a repeated release is reported
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_member_claim = null;
    target.tv_member_claim = null;
    target.img_arrow = null;
    target.ln_claim_history = null;
    target.rv_claims = null;
  }
}
