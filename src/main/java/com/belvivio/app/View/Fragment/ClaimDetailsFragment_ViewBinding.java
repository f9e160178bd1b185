/*
 * Connects the claim details form's views to a ClaimDetailsFragment. The constructor finds each
 * view by id under source and stores it in the fragment field of the same role, and unbind later
 * sets every one of them back to null. Fragment code can rely on these fields only between the two
 * calls: afterwards they are null, and a repeated unbind throws. The layout passed as source must
 * contain every listed id, because each lookup is required.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class ClaimDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind, then becomes null; unbind checks for that
   * null to detect a repeat call.
   */
  private ClaimDetailsFragment target;

  public ClaimDetailsFragment_ViewBinding(ClaimDetailsFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception, which is thrown when the id is
    // absent or the view is not of the given class.
    target.tv_claim_no = Utils.findRequiredViewAsType(source, R.id.tv_claim_no, "field 'tv_claim_no'", TextView.class);
    target.tv_cl_name = Utils.findRequiredViewAsType(source, R.id.tv_cl_name, "field 'tv_cl_name'", TextView.class);
    target.tv_cl_provider = Utils.findRequiredViewAsType(source, R.id.tv_cl_provider, "field 'tv_cl_provider'", TextView.class);
    target.tv_cl_visit_date = Utils.findRequiredViewAsType(source, R.id.tv_cl_visit_date, "field 'tv_cl_visit_date'", TextView.class);
    target.tv_cl_type = Utils.findRequiredViewAsType(source, R.id.tv_cl_type, "field 'tv_cl_type'", TextView.class);
    target.tv_amt_type = Utils.findRequiredViewAsType(source, R.id.tv_amt_type, "field 'tv_amt_type'", TextView.class);
    // Container and input are bound as separate fields, as with rl_receipt_no and edit_receipt_no
    // here, and likewise for claim amount and diagnosis.
    target.rlReceiptNo = Utils.findRequiredViewAsType(source, R.id.rl_receipt_no, "field 'rlReceiptNo'", RelativeLayout.class);
    target.edit_receipt_no = Utils.findRequiredViewAsType(source, R.id.edit_receipt_no, "field 'edit_receipt_no'", EditText.class);
    target.rlClaimAmount = Utils.findRequiredViewAsType(source, R.id.rl_claim_amount, "field 'rlClaimAmount'", RelativeLayout.class);
    target.edit_cl_amount = Utils.findRequiredViewAsType(source, R.id.edit_cl_amount, "field 'edit_cl_amount'", EditText.class);
    target.rlDiagnosis = Utils.findRequiredViewAsType(source, R.id.rl_diagnosis, "field 'rlDiagnosis'", RelativeLayout.class);
    target.tv_diagnosis = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'tv_diagnosis'", TextView.class);
    // The cast follows the class argument, not the field name, so the view under tv_cl_diagnosis
    // must be an AutoCompleteTextView.
    target.tv_cl_diagnosis = Utils.findRequiredViewAsType(source, R.id.tv_cl_diagnosis, "field 'tv_cl_diagnosis'", AutoCompleteTextView.class);
    target.edit_cl_remarks = Utils.findRequiredViewAsType(source, R.id.edit_cl_remarks, "field 'edit_cl_remarks'", EditText.class);
    target.tv_attachment = Utils.findRequiredViewAsType(source, R.id.tv_attachment, "field 'tv_attachment'", TextView.class);
    target.tv_attachment_note = Utils.findRequiredViewAsType(source, R.id.tv_attachment_note, "field 'tv_attachment_note'", TextView.class);
    // btnChooseFile, btnSubmit and btnDelete are requested as TextView, so any TextView or
    // subclass under those ids, a Button included, passes the type check.
    target.btnChooseFile = Utils.findRequiredViewAsType(source, R.id.btn_choose_file, "field 'btnChooseFile'", TextView.class);
    target.rv_attachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rv_attachment'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", TextView.class);
    target.ln_copyright = Utils.findRequiredViewAsType(source, R.id.ln_copyright, "field 'ln_copyright'", LinearLayout.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local first so that this.target can be cleared before the view fields
    // are nulled through the local.
    ClaimDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order. A field added to the constructor
    // needs a matching line here, or its view stays referenced after unbind.
    target.tv_claim_no = null;
    target.tv_cl_name = null;
    target.tv_cl_provider = null;
    target.tv_cl_visit_date = null;
    target.tv_cl_type = null;
    target.tv_amt_type = null;
    target.rlReceiptNo = null;
    target.edit_receipt_no = null;
    target.rlClaimAmount = null;
    target.edit_cl_amount = null;
    target.rlDiagnosis = null;
    target.tv_diagnosis = null;
    target.tv_cl_diagnosis = null;
    target.edit_cl_remarks = null;
    target.tv_attachment = null;
    target.tv_attachment_note = null;
    target.btnChooseFile = null;
    target.rv_attachment = null;
    target.btnSubmit = null;
    target.btnDelete = null;
    target.ln_copyright = null;
    target.txt_copyright = null;
  }
}
