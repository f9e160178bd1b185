package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class ClaimHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it being null to reject a second call.
   */
  private ClaimHistoryFragment target;

  public ClaimHistoryFragment_ViewBinding(ClaimHistoryFragment target, View source) {
    // The target is stored before any lookup. If a required lookup throws partway through, the
    // fields already assigned stay set on the fragment.
    this.target = target;

    // Two RecyclerViews are bound, rv_member_list and rv_claims_mem. Both have the same type, so
    // swapping their ids in the layout would pass the type check unnoticed.
    target.nc_claim = Utils.findRequiredViewAsType(source, R.id.nc_claim, "field 'nc_claim'", NestedScrollView.class);
    target.rv_member_list = Utils.findRequiredViewAsType(source, R.id.rv_member_list, "field 'rv_member_list'", RecyclerView.class);
    // Search-by and the from and to dates each come as tv_, rl_ and txt_ fields sharing one
    // suffix, and claim status and primary claim type follow the same pattern. All three ids of
    // each set must exist in the layout.
    target.tv_search_by = Utils.findRequiredViewAsType(source, R.id.tv_search_by, "field 'tv_search_by'", TextView.class);
    target.rl_search_by = Utils.findRequiredViewAsType(source, R.id.rl_search_by, "field 'rl_search_by'", RelativeLayout.class);
    target.txt_search_by = Utils.findRequiredViewAsType(source, R.id.txt_search_by, "field 'txt_search_by'", TextView.class);
    target.tv_from_date = Utils.findRequiredViewAsType(source, R.id.tv_from_date, "field 'tv_from_date'", TextView.class);
    target.tv_to_date = Utils.findRequiredViewAsType(source, R.id.tv_to_date, "field 'tv_to_date'", TextView.class);
    target.rl_from_date = Utils.findRequiredViewAsType(source, R.id.rl_from_date, "field 'rl_from_date'", RelativeLayout.class);
    target.txt_from_date = Utils.findRequiredViewAsType(source, R.id.txt_from_date, "field 'txt_from_date'", TextView.class);
    target.rl_to_date = Utils.findRequiredViewAsType(source, R.id.rl_to_date, "field 'rl_to_date'", RelativeLayout.class);
    target.txt_to_date = Utils.findRequiredViewAsType(source, R.id.txt_to_date, "field 'txt_to_date'", TextView.class);
    target.tv_claim_status = Utils.findRequiredViewAsType(source, R.id.tv_claim_status, "field 'tv_claim_status'", TextView.class);
    target.rl_claim_status = Utils.findRequiredViewAsType(source, R.id.rl_claim_status, "field 'rl_claim_status'", RelativeLayout.class);
    target.txt_claim_status = Utils.findRequiredViewAsType(source, R.id.txt_claim_status, "field 'txt_claim_status'", TextView.class);
    target.rl_primary_claim_type = Utils.findRequiredViewAsType(source, R.id.rl_primary_claim_type, "field 'rl_primary_claim_type'", RelativeLayout.class);
    target.txt_primary_claim_type = Utils.findRequiredViewAsType(source, R.id.txt_primary_claim_type, "field 'txt_primary_claim_type'", TextView.class);
    target.tv_primary_claim_type = Utils.findRequiredViewAsType(source, R.id.tv_primary_claim_type, "field 'tv_primary_claim_type'", TextView.class);
    // btnSubmitCL is requested as Button, so the view under that id must be a Button or a subclass
    // of it.
    target.btnSubmitCL = Utils.findRequiredViewAsType(source, R.id.btnSubmitCL, "field 'btnSubmitCL'", Button.class);
    target.rv_claims_mem = Utils.findRequiredViewAsType(source, R.id.rv_claims_mem, "field 'rv_claims_mem'", RecyclerView.class);
    target.txt_no_record = Utils.findRequiredViewAsType(source, R.id.txt_no_record, "field 'txt_no_record'", TextView.class);
    // cb_select_members must be a CheckBox. Any other widget under that id fails the cast check
    // when binding.
    target.cb_select_members = Utils.findRequiredViewAsType(source, R.id.cb_select_members, "field 'cb_select_members'", CheckBox.class);
    target.ln_header_1 = Utils.findRequiredViewAsType(source, R.id.ln_header_1, "field 'ln_header_1'", LinearLayout.class);
    target.ln_header_2 = Utils.findRequiredViewAsType(source, R.id.ln_header_2, "field 'ln_header_2'", LinearLayout.class);
    // tv_benefit_col1 to col3 and tv_benefit are four separate required TextViews, and the layout
    // needs all four ids.
    target.tv_benefit_col1 = Utils.findRequiredViewAsType(source, R.id.tv_benefit_col1, "field 'tv_benefit_col1'", TextView.class);
    target.tv_benefit_col2 = Utils.findRequiredViewAsType(source, R.id.tv_benefit_col2, "field 'tv_benefit_col2'", TextView.class);
    target.tv_benefit_col3 = Utils.findRequiredViewAsType(source, R.id.tv_benefit_col3, "field 'tv_benefit_col3'", TextView.class);
    target.tv_benefit = Utils.findRequiredViewAsType(source, R.id.tv_benefit, "field 'tv_benefit'", TextView.class);
    target.ln_copyright = Utils.findRequiredViewAsType(source, R.id.ln_copyright, "field 'ln_copyright'", LinearLayout.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so that this.target can be cleared first; any later unbind then sees null
    // and throws.
    ClaimHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field. Keep both lists in step whenever the layout gains
    // or loses a view.
    target.nc_claim = null;
    target.rv_member_list = null;
    target.tv_search_by = null;
    target.rl_search_by = null;
    target.txt_search_by = null;
    target.tv_from_date = null;
    target.tv_to_date = null;
    target.rl_from_date = null;
    target.txt_from_date = null;
    target.rl_to_date = null;
    target.txt_to_date = null;
    target.tv_claim_status = null;
    target.rl_claim_status = null;
    target.txt_claim_status = null;
    target.rl_primary_claim_type = null;
    target.txt_primary_claim_type = null;
    target.tv_primary_claim_type = null;
    target.btnSubmitCL = null;
    target.rv_claims_mem = null;
    target.txt_no_record = null;
    target.cb_select_members = null;
    target.ln_header_1 = null;
    target.ln_header_2 = null;
    target.tv_benefit_col1 = null;
    target.tv_benefit_col2 = null;
    target.tv_benefit_col3 = null;
    target.tv_benefit = null;
    target.ln_copyright = null;
    target.txt_copyright = null;
  }
}
