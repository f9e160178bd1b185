/*
 * Fills the eighteen view fields of a TeleSelectMedicalFragment from the layout passed in, and
 * clears them again in unbind. Every id used here carries the fm_ prefix named in the fragment's
 * bind annotations. Each field name is quoted in its description string, so a missing or mistyped
 * view is reported by field.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class TeleSelectMedicalFragment_ViewBinding implements Unbinder {
  private TeleSelectMedicalFragment target;

  public TeleSelectMedicalFragment_ViewBinding(TeleSelectMedicalFragment target, View source) {
    this.target = target;

    // The fragment binds right after inflating fragment_tele_select_medical, so that layout must
    // contain every one of these ids. A missing one, or a view of another type, fails the binding
    // before any label or amount is set.
    target.rvDrugs = Utils.findRequiredViewAsType(source, R.id.fm_rvDrugs, "field 'rvDrugs'", RecyclerView.class);
    target.imgBackPM = Utils.findRequiredViewAsType(source, R.id.fm_imgBackPM, "field 'imgBackPM'", ImageView.class);
    target.fm_next = Utils.findRequiredViewAsType(source, R.id.fm_fm_next, "field 'fm_next'", Button.class);
    target.txt_pres_amount_value = Utils.findRequiredViewAsType(source, R.id.fm_txt_pres_amount_value, "field 'txt_pres_amount_value'", TextView.class);
    target.txt_prp = Utils.findRequiredViewAsType(source, R.id.fm_txt_prp, "field 'txt_prp'", TextView.class);
    target.txt_delivery = Utils.findRequiredViewAsType(source, R.id.fm_txt_delivery, "field 'txt_delivery'", TextView.class);
    target.tv_gst = Utils.findRequiredViewAsType(source, R.id.fm_tv_gst, "field 'tv_gst'", TextView.class);
    target.txt_gst = Utils.findRequiredViewAsType(source, R.id.fm_txt_gst, "field 'txt_gst'", TextView.class);
    target.txt_grand_total = Utils.findRequiredViewAsType(source, R.id.fm_txt_grand_total, "field 'txt_grand_total'", TextView.class);
    target.txt_corporate_benefit = Utils.findRequiredViewAsType(source, R.id.fm_txt_corporate_benefit, "field 'txt_corporate_benefit'", TextView.class);
    target.txt_total_amount = Utils.findRequiredViewAsType(source, R.id.fm_txt_total_amount, "field 'txt_total_amount'", TextView.class);
    target.tvTelMedical = Utils.findRequiredViewAsType(source, R.id.fm_tvTelMedical, "field 'tvTelMedical'", TextView.class);
    target.tvTelWarning = Utils.findRequiredViewAsType(source, R.id.fm_tvTelWarning, "field 'tvTelWarning'", TextView.class);
    target.tv_consult_info = Utils.findRequiredViewAsType(source, R.id.fm_tv_consult_info, "field 'tv_consult_info'", TextView.class);
    target.txt_pres_amount = Utils.findRequiredViewAsType(source, R.id.fm_txt_pres_amount, "field 'txt_pres_amount'", TextView.class);
    target.tv_prp = Utils.findRequiredViewAsType(source, R.id.fm_tv_prp, "field 'tv_prp'", TextView.class);
    target.tvPresFee = Utils.findRequiredViewAsType(source, R.id.fm_tvPresFee, "field 'tvPresFee'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.fm_tvDelivery, "field 'tvDelivery'", TextView.class);
  }

  @Override
  public void unbind() {
    TeleSelectMedicalFragment target = this.target;
    // unbind nulls target first, so a repeated call throws instead of clearing the fields twice;
    // after unbinding, the fragment's view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDrugs = null;
    target.imgBackPM = null;
    target.fm_next = null;
    target.txt_pres_amount_value = null;
    target.txt_prp = null;
    target.txt_delivery = null;
    target.tv_gst = null;
    target.txt_gst = null;
    target.txt_grand_total = null;
    target.txt_corporate_benefit = null;
    target.txt_total_amount = null;
    target.tvTelMedical = null;
    target.tvTelWarning = null;
    target.tv_consult_info = null;
    target.txt_pres_amount = null;
    target.tv_prp = null;
    target.tvPresFee = null;
    target.tvDelivery = null;
  }
}
