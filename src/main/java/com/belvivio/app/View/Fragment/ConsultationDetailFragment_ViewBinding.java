/*
 * Connects the views of a consultation detail screen to fields of ConsultationDetailFragment and
 * later disconnects them, implementing ButterKnife's Unbinder contract. The constructor receives
 * the fragment and an inflated root view. For each field it looks up a view id under that root,
 * checks the view's class and stores the view straight into the matching fragment field. unbind()
 * reverses this by setting each of those fields back to null and dropping its own reference to the
 * fragment. Binding must come first, and unbind() may run only once, because a second call finds
 * the target already cleared and throws.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belvivio.app.R;
import com.belvivio.app.Utils.CustomTextView;

import butterknife.internal.Utils;

/**
 * Holds no views itself; the bound views live in the fragment's fields. This class writes those
 * fields directly, so they cannot be private.
 */
public class ConsultationDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind() runs, and the null
   * value afterwards is what marks the bindings as cleared.
   */
  private ConsultationDetailFragment target;

  /**
   * source is expected to be the root of the inflated layout holding every id used below.
   * ButterKnife's findRequiredViewAsType throws if an id is absent under source or the view is not
   * of the requested class, and the quoted field-name string only feeds that error message.
   * Because each lookup is required, one missing id stops the binding: fields before it stay
   * assigned and fields after it stay untouched.
   */
  public ConsultationDetailFragment_ViewBinding(ConsultationDetailFragment target, View source) {
    this.target = target;

    // Each lookup below follows the same pattern of id, error description and expected class. If a
    // view's type changes in the layout, the class argument here and the field type in the
    // fragment have to change together.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_desc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txt_desc'", TextView.class);
    target.txt_digital_title = Utils.findRequiredViewAsType(source, R.id.txt_digital_title, "field 'txt_digital_title'", TextView.class);
    target.txt_upcoming = Utils.findRequiredViewAsType(source, R.id.txt_upcoming, "field 'txt_upcoming'", TextView.class);
    target.txt_pending = Utils.findRequiredViewAsType(source, R.id.txt_pending, "field 'txt_pending'", TextView.class);
    target.txt_completed = Utils.findRequiredViewAsType(source, R.id.txt_completed, "field 'txt_completed'", TextView.class);
    target.txt_cancelled = Utils.findRequiredViewAsType(source, R.id.txt_cancelled, "field 'txt_cancelled'", TextView.class);
    target.txt_pending_res = Utils.findRequiredViewAsType(source, R.id.txt_pending_res, "field 'txt_pending_res'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_person = Utils.findRequiredViewAsType(source, R.id.txt_person, "field 'txt_person'", TextView.class);
    target.txt_doctor = Utils.findRequiredViewAsType(source, R.id.txt_doctor, "field 'txt_doctor'", TextView.class);
    target.txt_time_created_title = Utils.findRequiredViewAsType(source, R.id.txt_time_created_title, "field 'txt_time_created_title'", TextView.class);
    target.txt_time_created = Utils.findRequiredViewAsType(source, R.id.txt_time_created, "field 'txt_time_created'", TextView.class);
    target.txt_consult_no_title = Utils.findRequiredViewAsType(source, R.id.txt_consult_no_title, "field 'txt_consult_no_title'", TextView.class);
    target.txt_consult_no = Utils.findRequiredViewAsType(source, R.id.txt_consult_no, "field 'txt_consult_no'", TextView.class);
    target.tv_visit_id = Utils.findRequiredViewAsType(source, R.id.tv_visit_id, "field 'tv_visit_id'", TextView.class);
    target.txt_visit_id = Utils.findRequiredViewAsType(source, R.id.txt_visit_id, "field 'txt_visit_id'", TextView.class);
    target.tv_delivery_code = Utils.findRequiredViewAsType(source, R.id.tv_delivery_code, "field 'tv_delivery_code'", TextView.class);
    target.txt_delivery_code = Utils.findRequiredViewAsType(source, R.id.txt_delivery_code, "field 'txt_delivery_code'", TextView.class);
    target.txt_consult_fees = Utils.findRequiredViewAsType(source, R.id.txt_consult_fees, "field 'txt_consult_fees'", TextView.class);
    target.txt_grand_total = Utils.findRequiredViewAsType(source, R.id.txt_grand_total, "field 'txt_grand_total'", TextView.class);
    target.txt_corporate_benefit = Utils.findRequiredViewAsType(source, R.id.txt_corporate_benefit, "field 'txt_corporate_benefit'", TextView.class);
    target.txt_self_pay = Utils.findRequiredViewAsType(source, R.id.txt_self_pay, "field 'txt_self_pay'", TextView.class);
    target.txt_receipt = Utils.findRequiredViewAsType(source, R.id.txt_receipt, "field 'txt_receipt'", TextView.class);
    target.txt_desc_receipt = Utils.findRequiredViewAsType(source, R.id.txt_desc_receipt, "field 'txt_desc_receipt'", TextView.class);
    target.txt_size_receipt = Utils.findRequiredViewAsType(source, R.id.txt_size_receipt, "field 'txt_size_receipt'", TextView.class);
    target.txt_medical_cert = Utils.findRequiredViewAsType(source, R.id.txt_medical_cert, "field 'txt_medical_cert'", TextView.class);
    target.txt_desc_medical_cert = Utils.findRequiredViewAsType(source, R.id.txt_desc_medical_cert, "field 'txt_desc_medical_cert'", TextView.class);
    target.txt_size_medical_cert = Utils.findRequiredViewAsType(source, R.id.txt_size_medical_cert, "field 'txt_size_medical_cert'", TextView.class);
    target.txt_memo = Utils.findRequiredViewAsType(source, R.id.txt_memo, "field 'txt_memo'", TextView.class);
    target.txt_desc_memo = Utils.findRequiredViewAsType(source, R.id.txt_desc_memo, "field 'txt_desc_memo'", TextView.class);
    target.txt_size_memo = Utils.findRequiredViewAsType(source, R.id.txt_size_memo, "field 'txt_size_memo'", TextView.class);
    // Image views are requested as ImageView, so any subclass declared in the layout also passes
    // the type check.
    target.imgBackCLTD = Utils.findRequiredViewAsType(source, R.id.imgBackCLTD, "field 'imgBackCLTD'", ImageView.class);
    target.img_dropdown = Utils.findRequiredViewAsType(source, R.id.img_dropdown, "field 'img_dropdown'", ImageView.class);
    target.img_dropdown1 = Utils.findRequiredViewAsType(source, R.id.img_dropdown1, "field 'img_dropdown1'", ImageView.class);
    target.img_dropdown2 = Utils.findRequiredViewAsType(source, R.id.img_dropdown2, "field 'img_dropdown2'", ImageView.class);
    target.rl_button = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rl_button'", RelativeLayout.class);
    target.btnReschedule = Utils.findRequiredViewAsType(source, R.id.btnReschedule, "field 'btnReschedule'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);

    target.ln_csl_fee = Utils.findRequiredViewAsType(source, R.id.ln_csl_fee, "field 'ln_csl_fee'", LinearLayout.class);

    target.rlt_consult_details = Utils.findRequiredViewAsType(source, R.id.rlt_consult_details, "field 'rlt_consult_details'", RelativeLayout.class);
    target.rlt_receipt = Utils.findRequiredViewAsType(source, R.id.rlt_receipt, "field 'rlt_receipt'", RelativeLayout.class);
    target.rlt_medical_cert = Utils.findRequiredViewAsType(source, R.id.rlt_medical_cert, "field 'rlt_medical_cert'", RelativeLayout.class);
    target.rlt_memo = Utils.findRequiredViewAsType(source, R.id.rlt_memo, "field 'rlt_memo'", RelativeLayout.class);
    target.rlt_title = Utils.findRequiredViewAsType(source, R.id.rlt_title, "field 'rlt_title'", RelativeLayout.class);
    // Despite its prefix, this field is requested as a LinearLayout, as are rlt_prescriptions,
    // rlt_second_third and rtl_consultation below. The layout must declare these ids with a
    // LinearLayout-compatible class, or binding throws.
    target.rlt_consult_fee = Utils.findRequiredViewAsType(source, R.id.rlt_consult_fee, "field 'rlt_consult_fee'", LinearLayout.class);

    target.rlt_prescriptions = Utils.findRequiredViewAsType(source, R.id.rlt_prescriptions, "field 'rlt_prescriptions'", LinearLayout.class);

    target.rlt_prescription = Utils.findRequiredViewAsType(source, R.id.rlt_prescription, "field 'rlt_prescription'", RelativeLayout.class);
    target.ln_prescript_list = Utils.findRequiredViewAsType(source, R.id.ln_prescript_list, "field 'ln_prescript_list'", LinearLayout.class);
    target.ln_drugs_fee = Utils.findRequiredViewAsType(source, R.id.ln_drugs_fee, "field 'ln_drugs_fee'", LinearLayout.class);
    // rvDrugs and rv_diagnosis below are bound as RecyclerView only. This class attaches no
    // adapter or layout manager to them.
    target.rvDrugs = Utils.findRequiredViewAsType(source, R.id.rvDrugs, "field 'rvDrugs'", RecyclerView.class);
    target.txt_prescription = Utils.findRequiredViewAsType(source, R.id.txt_prescription, "field 'txt_prescription'", TextView.class);
    target.txt_drug_total = Utils.findRequiredViewAsType(source, R.id.txt_drug_total, "field 'txt_drug_total'", TextView.class);
    target.txt_drug_benefit = Utils.findRequiredViewAsType(source, R.id.txt_drug_benefit, "field 'txt_drug_benefit'", TextView.class);
    target.txt_drug_self_pay = Utils.findRequiredViewAsType(source, R.id.txt_drug_self_pay, "field 'txt_drug_self_pay'", TextView.class);

    target.ln_medical_record = Utils.findRequiredViewAsType(source, R.id.ln_medical_record, "field 'ln_medical_record'", LinearLayout.class);
    target.rlt_medical_record = Utils.findRequiredViewAsType(source, R.id.rlt_medical_record, "field 'rlt_medical_record'", RelativeLayout.class);
    target.ln_diagnosis = Utils.findRequiredViewAsType(source, R.id.ln_diagnosis, "field 'ln_diagnosis'", LinearLayout.class);
    target.rv_diagnosis = Utils.findRequiredViewAsType(source, R.id.rv_diagnosis, "field 'rv_diagnosis'", RecyclerView.class);

    target.buyMedicine = Utils.findRequiredViewAsType(source, R.id.buyMedicine, "field 'buyMedicine'", Button.class);
    // The field rcvMedicine is bound to the id snd_to_preparation, not to an id matching its own
    // name. Renaming either the field or the layout id has to keep this pairing intact.
    target.rcvMedicine = Utils.findRequiredViewAsType(source, R.id.snd_to_preparation, "field 'rcvMedicine'", Button.class);

    target.btnReview = Utils.findRequiredViewAsType(source, R.id.btnReview, "field 'btnReview'", Button.class);


    // scrollview is requested as the AndroidX NestedScrollView and card_imageupload as the
    // AndroidX CardView. A framework ScrollView or another card class under these ids would fail
    // the type check.
    target.scrollview= Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.card_imageupload= Utils.findRequiredViewAsType(source, R.id.card_imageupload, "field 'card_imageupload'", CardView.class);
    // tv_mediadate_time and tvFilesUploaded are requested as the app's CustomTextView rather than
    // TextView, so the layout has to declare that class for these ids.
    target.tv_mediadate_time=Utils.findRequiredViewAsType(source, R.id.tv_mediadate_time, "field 'tv_mediadate_time'", CustomTextView.class);
    target.tv_mediauplaoded=Utils.findRequiredViewAsType(source, R.id.tv_mediauplaoded, "field 'tv_mediauplaoded'", TextView.class);

    target.ll_mediaupload=Utils.findRequiredViewAsType(source, R.id.ll_mediaupload, "field 'll_mediaupload'", LinearLayout.class);
    // tv_corporate_benefit and tv_self_pay are separate lookups from txt_corporate_benefit and
    // txt_self_pay above. Both ids of each pair must exist in the layout, since every lookup is
    // required.
    target.tv_corporate_benefit=Utils.findRequiredViewAsType(source, R.id.tv_corporate_benefit, "field 'tv_corporate_benefit'", TextView.class);
    target.tv_self_pay=Utils.findRequiredViewAsType(source, R.id.tv_self_pay, "field 'tv_self_pay'", TextView.class);
    target.txt_art=Utils.findRequiredViewAsType(source, R.id.txt_art, "field 'txt_art'", TextView.class);
    target.txtResult=Utils.findRequiredViewAsType(source, R.id.txtResult, "field 'txtResult'", TextView.class);

    target.imgDot=Utils.findRequiredViewAsType(source, R.id.imgDot, "field 'imgDot'", ImageView.class);
    target.rlt_second_third=Utils.findRequiredViewAsType(source, R.id.rlt_second_third, "field 'rlt_second_third'", LinearLayout.class);

    target.rtl_consultation=Utils.findRequiredViewAsType(source, R.id.rtl_consultation, "field 'rtl_consultation'", LinearLayout.class);
    // tvGrandTotal reads tv_grand_total, while txt_grand_total above reads txt_grand_total. These
    // are two distinct views, and both ids must be present.
    target.tvGrandTotal=Utils.findRequiredViewAsType(source, R.id.tv_grand_total, "field 'tvGrandTotal'", TextView.class);

    target.tvFilesUploaded=Utils.findRequiredViewAsType(source, R.id.tv_files_uploaded, "field 'tvFilesUploaded'", CustomTextView.class);
    // txtMedicalRecord is bound to txt_medical_result, another field whose id differs from its
    // name. A search by field name will not find this id in the layout.
    target.txtMedicalRecord=Utils.findRequiredViewAsType(source, R.id.txt_medical_result, "field 'txtMedicalRecord'", TextView.class);
  }

  /**
   * Intended to be called once, when the views are no longer needed. After it returns, the
   * fragment holds none of the views bound above, so any later read of those fields gives null.
   */
  @Override
  public void unbind() {
    // Copied to a local first so the check and the clearing below keep working on the same
    // fragment after this.target itself is reset.
    ConsultationDetailFragment target = this.target;
    // Guards against a second call. The first call left this.target null, so repeating unbind()
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so this binding object stops referencing the fragment even
    // though it goes on writing through the local copy.
    this.target = null;

    // Each field assigned in the constructor is reset here, in the same order. A field added to
    // the constructor needs a matching line in this list, or the fragment keeps that view after
    // unbinding.
    target.txt_title = null;
    target.txt_desc = null;
    target.txt_digital_title = null;
    target.txt_upcoming = null;
    target.txt_pending = null;
    target.txt_completed = null;
    target.txt_cancelled = null;
    target.txt_pending_res = null;
    target.txt_date = null;
    target.txt_time = null;
    target.txt_person = null;
    target.txt_doctor = null;
    target.txt_time_created_title = null;
    target.txt_time_created = null;
    target.txt_consult_no_title = null;
    target.txt_consult_no = null;
    target.tv_visit_id = null;
    target.txt_visit_id = null;
    target.tv_delivery_code = null;
    target.txt_delivery_code = null;
    target.txt_consult_fees = null;
    target.txt_grand_total = null;
    target.txt_corporate_benefit = null;
    target.txt_self_pay = null;
    target.txt_receipt = null;
    target.txt_desc_receipt = null;
    target.txt_size_receipt = null;
    target.txt_medical_cert = null;
    target.txt_desc_medical_cert = null;
    target.txt_size_medical_cert = null;
    target.txt_memo = null;
    target.txt_desc_memo = null;
    target.txt_size_memo = null;
    target.imgBackCLTD = null;
    target.img_dropdown = null;
    target.img_dropdown1 = null;
    target.img_dropdown2 = null;
    target.rl_button = null;
    target.btnReschedule = null;
    target.btnCancel = null;
    target.ln_csl_fee = null;
    target.rlt_consult_details = null;
    target.rlt_receipt = null;
    target.rlt_medical_cert = null;
    target.rlt_memo = null;
    target.rlt_title = null;
    target.rlt_consult_fee = null;
    target.rlt_prescriptions = null;
    target.rlt_prescription = null;
    target.ln_prescript_list = null;
    target.ln_drugs_fee = null;
    target.rvDrugs = null;
    target.txt_prescription = null;
    target.txt_drug_total = null;
    target.txt_drug_benefit = null;
    target.txt_drug_self_pay = null;
    target.ln_medical_record = null;
    target.rlt_medical_record = null;
    target.ln_diagnosis = null;
    target.rv_diagnosis = null;
    target.buyMedicine = null;
    target.rcvMedicine = null;
    target.btnReview = null;
    target.scrollview=null;
    target.card_imageupload=null;
    target.tv_mediadate_time=null;
    target.tv_mediauplaoded=null;


    target.ll_mediaupload=null;
    target.tv_corporate_benefit=null;
    target.tv_self_pay=null;
    target.txt_art=null;

    // The lines from here down clear the fields bound near the end of the constructor, including
    // tvGrandTotal and txtMedicalRecord, whose ids differ from their names.
    target.txtResult=null;
    target.imgDot=null;
    target.rlt_second_third=null;

    target.rtl_consultation=null;
    target.tvGrandTotal=null;
    target.tvFilesUploaded = null;
    target.txtMedicalRecord = null;
  }
}
