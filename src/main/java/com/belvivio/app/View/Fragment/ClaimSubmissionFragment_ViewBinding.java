/*
 * Binds ClaimSubmissionFragment's view fields to views in its inflated layout through
 * ButterKnife's Unbinder pattern. The constructor looks up every id under the given source view
 * and writes the result into the matching fragment field. unbind later nulls those same fields so
 * the fragment stops holding the views. The fields must exist and stay non-private on the
 * fragment, because this class writes them directly.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class ClaimSubmissionFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private ClaimSubmissionFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing under source or its view has another type.
   * So the layout must contain every id below, with exactly the class given. The quoted field text
   * only feeds that exception's message.
   */
  public ClaimSubmissionFragment_ViewBinding(ClaimSubmissionFragment target, View source) {
    this.target = target;

    target.tv_claim_info = Utils.findRequiredViewAsType(source, R.id.tv_claim_info, "field 'tv_claim_info'", TextView.class);
    target.rlClaimName = Utils.findRequiredViewAsType(source, R.id.rlClaimName, "field 'rlClaimName'", RelativeLayout.class);
    target.tv_cl_name = Utils.findRequiredViewAsType(source, R.id.tv_cl_name, "field 'tv_cl_name'", TextView.class);
    target.edit_provider = Utils.findRequiredViewAsType(source, R.id.edit_provider, "field 'edit_provider'", EditText.class);
    target.edit_receipt_no = Utils.findRequiredViewAsType(source, R.id.edit_receipt_no, "field 'edit_receipt_no'", EditText.class);
    // rlVisitDate must be a LinearLayout in the layout, not a RelativeLayout like the other rl
    // fields; the class argument is what gets checked.
    target.rlVisitDate = Utils.findRequiredViewAsType(source, R.id.rlVisitDate, "field 'rlVisitDate'", LinearLayout.class);
    target.ivRemoveDate = Utils.findRequiredViewAsType(source, R.id.ivRemoveDate, "field 'ivRemoveDate'", ImageView.class);
    // The visit date field is bound as an EditText, so the layout has to declare it as an EditText
    // or a subclass.
    target.tv_cl_visit_date = Utils.findRequiredViewAsType(source, R.id.tv_cl_visit_date, "field 'tv_cl_visit_date'", EditText.class);
    // ClaimCategoryCallback toggles this row between VISIBLE and GONE, so the callback must not
    // run after unbind has nulled it.
    target.rlClaimCategory = Utils.findRequiredViewAsType(source, R.id.rlClaimCategory, "field 'rlClaimCategory'", RelativeLayout.class);
    target.tv_cl_categ = Utils.findRequiredViewAsType(source, R.id.tv_cl_categ, "field 'tv_cl_categ'", TextView.class);
    target.rlClaimType = Utils.findRequiredViewAsType(source, R.id.rlClaimType, "field 'rlClaimType'", RelativeLayout.class);
    target.tv_cl_type = Utils.findRequiredViewAsType(source, R.id.tv_cl_type, "field 'tv_cl_type'", TextView.class);
    target.tv_cl_amt_notice = Utils.findRequiredViewAsType(source, R.id.tv_cl_amt_notice, "field 'tv_cl_amt_notice'", TextView.class);
    target.btnMoreInfo = Utils.findRequiredViewAsType(source, R.id.btnMoreInfo, "field 'btnMoreInfo'", TextView.class);
    target.edit_cl_amount = Utils.findRequiredViewAsType(source, R.id.edit_cl_amount, "field 'edit_cl_amount'", EditText.class);
    target.tv_amt_type = Utils.findRequiredViewAsType(source, R.id.tv_amt_type, "field 'tv_amt_type'", TextView.class);
    target.tv_diagnosis = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'tv_diagnosis'", TextView.class);
    // Bound as an AutoCompleteTextView so that the fragment can use suggestion behaviour that a
    // plain TextView does not offer.
    target.tv_cl_diagnosis = Utils.findRequiredViewAsType(source, R.id.tv_cl_diagnosis, "field 'tv_cl_diagnosis'", AutoCompleteTextView.class);
    target.edit_cl_remarks = Utils.findRequiredViewAsType(source, R.id.edit_cl_remarks, "field 'edit_cl_remarks'", EditText.class);
    target.tv_attachment = Utils.findRequiredViewAsType(source, R.id.tv_attachment, "field 'tv_attachment'", TextView.class);
    target.tv_attachment_note = Utils.findRequiredViewAsType(source, R.id.tv_attachment_note, "field 'tv_attachment_note'", TextView.class);
    target.btnChooseFile = Utils.findRequiredViewAsType(source, R.id.btnChooseFile, "field 'btnChooseFile'", TextView.class);
    // The androidx RecyclerView class is expected here; a layout using another RecyclerView class
    // fails the type check.
    target.rv_attachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rv_attachment'", RecyclerView.class);
    target.cb_term_cond = Utils.findRequiredViewAsType(source, R.id.cb_term_cond, "field 'cb_term_cond'", CheckBox.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    target.ln_copyright = Utils.findRequiredViewAsType(source, R.id.ln_copyright, "field 'ln_copyright'", LinearLayout.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  /**
   * Undoes the constructor field by field; any field added to the constructor needs a matching
   * null line here.
   */
  @Override
  public void unbind() {
    ClaimSubmissionFragment target = this.target;
    // A second unbind call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a later call hits the check above.
    this.target = null;

    target.tv_claim_info = null;
    target.rlClaimName = null;
    target.tv_cl_name = null;
    target.edit_provider = null;
    target.edit_receipt_no = null;
    target.rlVisitDate = null;
    target.ivRemoveDate = null;
    target.tv_cl_visit_date = null;
    target.rlClaimCategory = null;
    target.tv_cl_categ = null;
    target.rlClaimType = null;
    target.tv_cl_type = null;
    target.tv_cl_amt_notice = null;
    target.btnMoreInfo = null;
    target.edit_cl_amount = null;
    target.tv_amt_type = null;
    target.tv_diagnosis = null;
    target.tv_cl_diagnosis = null;
    target.edit_cl_remarks = null;
    target.tv_attachment = null;
    target.tv_attachment_note = null;
    target.btnChooseFile = null;
    target.rv_attachment = null;
    target.cb_term_cond = null;
    target.btnSubmit = null;
    target.ln_copyright = null;
    target.txt_copyright = null;
  }
}
