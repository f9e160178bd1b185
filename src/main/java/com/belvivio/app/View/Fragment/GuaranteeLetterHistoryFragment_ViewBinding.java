/*
 * Binds the view fields of GuaranteeLetterHistoryFragment to an inflated layout and clears them
 * again. Each field gets the view with its id from source, type-checked by
 * Utils.findRequiredViewAsType. unbind is allowed once and nulls the target first, then each
 * field.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class GuaranteeLetterHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private GuaranteeLetterHistoryFragment target;

  public GuaranteeLetterHistoryFragment_ViewBinding(GuaranteeLetterHistoryFragment target,
      View source) {
    this.target = target;

    target.rv_member_list = Utils.findRequiredViewAsType(source, R.id.rv_member_list, "field 'rv_member_list'", RecyclerView.class);
    target.txt_member_name = Utils.findRequiredViewAsType(source, R.id.txt_member_name, "field 'txt_member_name'", TextView.class);
    target.btn_filter = Utils.findRequiredViewAsType(source, R.id.btn_filter, "field 'btn_filter'", Button.class);
    target.rv_log_list = Utils.findRequiredViewAsType(source, R.id.rv_log_list, "field 'rv_log_list'", RecyclerView.class);
    target.txt_no_record = Utils.findRequiredViewAsType(source, R.id.txt_no_record, "field 'txt_no_record'", TextView.class);
    target.ln_copyright = Utils.findRequiredViewAsType(source, R.id.ln_copyright, "field 'ln_copyright'", LinearLayout.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
    target.ln_header_1 = Utils.findRequiredViewAsType(source, R.id.ln_header_1, "field 'ln_header_1'", LinearLayout.class);
    target.ln_header_2 = Utils.findRequiredViewAsType(source, R.id.ln_header_2, "field 'ln_header_2'", LinearLayout.class);
    target.tv_claim_col1 = Utils.findRequiredViewAsType(source, R.id.tv_claim_col1, "field 'tv_claim_col1'", TextView.class);
    target.tv_claim_col2 = Utils.findRequiredViewAsType(source, R.id.tv_claim_col2, "field 'tv_claim_col2'", TextView.class);
    target.tv_claim_col3 = Utils.findRequiredViewAsType(source, R.id.tv_claim_col3, "field 'tv_claim_col3'", TextView.class);
    target.lbl_information = Utils.findRequiredViewAsType(source, R.id.lbl_information, "field 'lbl_information'", TextView.class);
  }

  @Override
  public void unbind() {
    GuaranteeLetterHistoryFragment target = this.target;
    // A second call throws IllegalStateException because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    // After this the fragment's view fields stay null until they are bound again.
    target.rv_member_list = null;
    target.txt_member_name = null;
    target.btn_filter = null;
    target.rv_log_list = null;
    target.txt_no_record = null;
    target.ln_copyright = null;
    target.txt_copyright = null;
    target.ln_header_1 = null;
    target.ln_header_2 = null;
    target.tv_claim_col1 = null;
    target.tv_claim_col2 = null;
    target.tv_claim_col3 = null;
    target.lbl_information = null;
  }
}
