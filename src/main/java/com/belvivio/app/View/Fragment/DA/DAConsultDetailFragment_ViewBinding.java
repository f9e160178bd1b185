/*
 * Wires a DAConsultDetailFragment to forty-three views of its layout and releases them later. The
 * constructor runs one required, typed lookup per field against source, covering images, text
 * fields, RelativeLayout containers and two RecyclerViews, and assigns each result directly to the
 * fragment. unbind is the reverse step: it checks that binding is still active, forgets the
 * fragment, and sets all forty-three fields to null in the same order. Fragment code that reads
 * these fields depends on the constructor having run and on unbind not having run yet.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivio.app.R;

public class DAConsultDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. The null check in unbind relies on this field being
   * cleared there and nowhere else in this class.
   */
  private DAConsultDetailFragment target;

  /**
   * Every id below must exist in the view tree under source. Lookups run top to bottom, and the
   * first missing id or wrong view class throws IllegalStateException. That leaves the fragment
   * partly bound: fields before the failure hold views, and fields after it keep their old values.
   */
  public DAConsultDetailFragment_ViewBinding(DAConsultDetailFragment target, View source) {
    this.target = target;

    // The third argument names the Java field, not the id, so a failed lookup here reports
    // imgBackDa even though the resource is img_back_da.
    target.imgBackDa = Utils.findRequiredViewAsType(source, R.id.img_back_da, "field 'imgBackDa'", ImageView.class);
    target.img_consult_doctor_avatar = Utils.findRequiredViewAsType(source, R.id.img_consult_doctor_avatar, "field 'img_consult_doctor_avatar'", ImageView.class);
    target.tv_items_status = Utils.findRequiredViewAsType(source, R.id.tv_items_status, "field 'tv_items_status'", TextView.class);
    target.tv_consult_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_consult_doctor_name, "field 'tv_consult_doctor_name'", TextView.class);
    target.tv_consult_dates = Utils.findRequiredViewAsType(source, R.id.tv_consult_dates, "field 'tv_consult_dates'", TextView.class);
    target.img_consult_clinic_avatar = Utils.findRequiredViewAsType(source, R.id.img_consult_clinic_avatar, "field 'img_consult_clinic_avatar'", ImageView.class);
    target.tv_consult_clinic_name = Utils.findRequiredViewAsType(source, R.id.tv_consult_clinic_name, "field 'tv_consult_clinic_name'", TextView.class);
    target.tv_consult_clinic_location = Utils.findRequiredViewAsType(source, R.id.tv_consult_clinic_location, "field 'tv_consult_clinic_location'", TextView.class);
    target.tv_consult_clinic_opening = Utils.findRequiredViewAsType(source, R.id.tv_consult_clinic_opening, "field 'tv_consult_clinic_opening'", TextView.class);
    // Three distinct containers are bound for the consult fee section, each under its own id.
    // Removing any one of them from the layout breaks the whole binding, not just that section.
    // The notes and prescription groups below follow the same up, down and info pattern.
    target.rlt_up_consult_fee_info = Utils.findRequiredViewAsType(source, R.id.rlt_up_consult_fee_info, "field 'rlt_up_consult_fee_info'", RelativeLayout.class);
    target.rlt_down_consult_fee_info = Utils.findRequiredViewAsType(source, R.id.rlt_down_consult_fee_info, "field 'rlt_down_consult_fee_info'", RelativeLayout.class);
    target.rlt_consult_fee_info = Utils.findRequiredViewAsType(source, R.id.rlt_consult_fee_info, "field 'rlt_consult_fee_info'", RelativeLayout.class);
    target.tv_consult_fee = Utils.findRequiredViewAsType(source, R.id.tv_consult_fee, "field 'tv_consult_fee'", TextView.class);
    target.tv_consult_fee_pay_title = Utils.findRequiredViewAsType(source, R.id.tv_consult_fee_pay_title, "field 'tv_consult_fee_pay_title'", TextView.class);
    target.tv_consult_fee_card_info = Utils.findRequiredViewAsType(source, R.id.tv_consult_fee_card_info, "field 'tv_consult_fee_card_info'", TextView.class);
    target.tv_consult_fee_invoice_info = Utils.findRequiredViewAsType(source, R.id.tv_consult_fee_invoice_info, "field 'tv_consult_fee_invoice_info'", TextView.class);
    // This container and rlt_consult_prescription_payment_info further down are separate views
    // with separate ids, so each field refers to its own container.
    target.rlt_consult_payment_info = Utils.findRequiredViewAsType(source, R.id.rlt_consult_payment_info, "field 'rlt_consult_payment_info'", RelativeLayout.class);
    target.rlt_consult_prescription_open = Utils.findRequiredViewAsType(source, R.id.rlt_consult_prescription_open, "field 'rlt_consult_prescription_open'", RelativeLayout.class);
    target.rlt_up_notes_info = Utils.findRequiredViewAsType(source, R.id.rlt_up_notes_info, "field 'rlt_up_notes_info'", RelativeLayout.class);
    target.rlt_down_notes_info = Utils.findRequiredViewAsType(source, R.id.rlt_down_notes_info, "field 'rlt_down_notes_info'", RelativeLayout.class);
    target.rlt_up_prescription_info = Utils.findRequiredViewAsType(source, R.id.rlt_up_prescription_info, "field 'rlt_up_prescription_info'", RelativeLayout.class);
    target.rlt_down_prescription_info = Utils.findRequiredViewAsType(source, R.id.rlt_down_prescription_info, "field 'rlt_down_prescription_info'", RelativeLayout.class);
    target.rlt_prescription_info = Utils.findRequiredViewAsType(source, R.id.rlt_prescription_info, "field 'rlt_prescription_info'", RelativeLayout.class);
    target.rlt_consult_notes_open = Utils.findRequiredViewAsType(source, R.id.rlt_consult_notes_open, "field 'rlt_consult_notes_open'", RelativeLayout.class);
    target.rlt_consult_notes_info = Utils.findRequiredViewAsType(source, R.id.rlt_consult_notes_info, "field 'rlt_consult_notes_info'", RelativeLayout.class);
    target.tv_consult_notes_info = Utils.findRequiredViewAsType(source, R.id.tv_consult_notes_info, "field 'tv_consult_notes_info'", TextView.class);
    // Checked against the androidx RecyclerView class; a view of any other class at this id fails
    // the cast and throws.
    target.rv_medical_doc = Utils.findRequiredViewAsType(source, R.id.rv_medical_doc, "field 'rv_medical_doc'", RecyclerView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.img_card_paid = Utils.findRequiredViewAsType(source, R.id.img_card_paid, "field 'img_card_paid'", ImageView.class);
    target.tv_prescription_fee = Utils.findRequiredViewAsType(source, R.id.tv_prescription_fee, "field 'tv_prescription_fee'", TextView.class);
    // A second RecyclerView, bound independently of rv_medical_doc. The two ids must differ in the
    // layout, or both fields would end up pointing at the same view.
    target.rv_consult_prescription = Utils.findRequiredViewAsType(source, R.id.rv_consult_prescription, "field 'rv_consult_prescription'", RecyclerView.class);
    target.tv_consult_prescription_total = Utils.findRequiredViewAsType(source, R.id.tv_consult_prescription_total, "field 'tv_consult_prescription_total'", TextView.class);
    target.rlt_prescription_buy = Utils.findRequiredViewAsType(source, R.id.rlt_prescription_buy, "field 'rlt_prescription_buy'", RelativeLayout.class);
    target.rlt_prescription_disable = Utils.findRequiredViewAsType(source, R.id.rlt_prescription_disable, "field 'rlt_prescription_disable'", RelativeLayout.class);
    // The field name is camel case while its id uses underscores, so a lookup error here names
    // tvPrescriptionDisable rather than the resource id.
    target.tvPrescriptionDisable = Utils.findRequiredViewAsType(source, R.id.tv_prescription_disable, "field 'tvPrescriptionDisable'", TextView.class);
    target.rlt_consult_prescription_payment_info = Utils.findRequiredViewAsType(source, R.id.rlt_consult_prescription_payment_info, "field 'rlt_consult_prescription_payment_info'", RelativeLayout.class);
    target.img_prescription_card_paid = Utils.findRequiredViewAsType(source, R.id.img_prescription_card_paid, "field 'img_prescription_card_paid'", ImageView.class);
    target.tv_consult_prescription_card_info = Utils.findRequiredViewAsType(source, R.id.tv_consult_prescription_card_info, "field 'tv_consult_prescription_card_info'", TextView.class);
    target.tv_consult_prescription_pay_title = Utils.findRequiredViewAsType(source, R.id.tv_consult_prescription_pay_title, "field 'tv_consult_prescription_pay_title'", TextView.class);
    target.tv_consult_prescription_address_info = Utils.findRequiredViewAsType(source, R.id.tv_consult_prescription_address_info, "field 'tv_consult_prescription_address_info'", TextView.class);
    // A TextView lookup like this one accepts any TextView subclass at the id, because the cast
    // only requires the view to be an instance of the requested class.
    target.tv_consult_verify_code = Utils.findRequiredViewAsType(source, R.id.tv_consult_verify_code, "field 'tv_consult_verify_code'", TextView.class);
    target.tv_consult_delivery_info = Utils.findRequiredViewAsType(source, R.id.tv_consult_delivery_info, "field 'tv_consult_delivery_info'", TextView.class);
    // This is the last lookup. Reaching the end of the constructor means all forty-three fields
    // hold views of their declared classes.
    target.rlt_consult_prescription_prepare = Utils.findRequiredViewAsType(source, R.id.rlt_consult_prescription_prepare, "field 'rlt_consult_prescription_prepare'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DAConsultDetailFragment target = this.target;
    // A second call finds target already null and throws, so each construction allows exactly one
    // successful unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy is what the lines below use to reach the fragment.
    this.target = null;

    // This list mirrors the constructor one to one. A field bound above but left out here would
    // keep its view reachable from the fragment after unbind.
    target.imgBackDa = null;
    target.img_consult_doctor_avatar = null;
    target.tv_items_status = null;
    target.tv_consult_doctor_name = null;
    target.tv_consult_dates = null;
    target.img_consult_clinic_avatar = null;
    target.tv_consult_clinic_name = null;
    target.tv_consult_clinic_location = null;
    target.tv_consult_clinic_opening = null;
    target.rlt_up_consult_fee_info = null;
    target.rlt_down_consult_fee_info = null;
    target.rlt_consult_fee_info = null;
    target.tv_consult_fee = null;
    target.tv_consult_fee_pay_title = null;
    target.tv_consult_fee_card_info = null;
    target.tv_consult_fee_invoice_info = null;
    target.rlt_consult_payment_info = null;
    target.rlt_consult_prescription_open = null;
    target.rlt_up_notes_info = null;
    target.rlt_down_notes_info = null;
    target.rlt_up_prescription_info = null;
    target.rlt_down_prescription_info = null;
    target.rlt_prescription_info = null;
    target.rlt_consult_notes_open = null;
    target.rlt_consult_notes_info = null;
    target.tv_consult_notes_info = null;
    target.rv_medical_doc = null;
    target.tv_tips = null;
    target.img_card_paid = null;
    target.tv_prescription_fee = null;
    target.rv_consult_prescription = null;
    target.tv_consult_prescription_total = null;
    target.rlt_prescription_buy = null;
    target.rlt_prescription_disable = null;
    target.tvPrescriptionDisable = null;
    target.rlt_consult_prescription_payment_info = null;
    target.img_prescription_card_paid = null;
    target.tv_consult_prescription_card_info = null;
    target.tv_consult_prescription_pay_title = null;
    target.tv_consult_prescription_address_info = null;
    target.tv_consult_verify_code = null;
    target.tv_consult_delivery_info = null;
    target.rlt_consult_prescription_prepare = null;
  }
}
