/*
 * Connects the views of TeleConfirmationFragment's layout to the fragment's fields: the
 * constructor looks up every id in the inflated root, casts it to the declared class and assigns
 * it, and unbind sets the same fields back to null. The fragment's ButterKnife.bind call creates
 * it, and the fields hold views only between that bind and unbind. Adding or removing a bound view
 * means touching both methods so the two lists stay in step.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;
import com.belvivio.app.Utils.CustomTextView;

import butterknife.internal.Utils;

public class TeleConfirmationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private TeleConfirmationFragment target;

  /**
   * source is the root view passed to ButterKnife.bind; every lookup is required, so the layout
   * must contain all of these ids or construction fails on the first missing one.
   */
  public TeleConfirmationFragment_ViewBinding(TeleConfirmationFragment target, View source) {
    this.target = target;

    // The quoted "field 'name'" text only goes into the exception message raised when an id is
    // missing or the view has another class.
    target.tvTelConfirmation = Utils.findRequiredViewAsType(source, R.id.tvTelConfirmation, "field 'tvTelConfirmation'", TextView.class);
    target.tvTelWarning = Utils.findRequiredViewAsType(source, R.id.tvTelWarning, "field 'tvTelWarning'", TextView.class);
    target.tv_consult_info = Utils.findRequiredViewAsType(source, R.id.tv_consult_info, "field 'tv_consult_info'", TextView.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    target.txt_doctor_name = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txt_doctor_name'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.txt_service = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'txt_service'", TextView.class);
    target.tv_date_time = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tv_date_time'", TextView.class);
    target.txt_date_time = Utils.findRequiredViewAsType(source, R.id.txt_date_time, "field 'txt_date_time'", TextView.class);
    target.tv_patient = Utils.findRequiredViewAsType(source, R.id.tv_patient, "field 'tv_patient'", TextView.class);
    target.txt_patient = Utils.findRequiredViewAsType(source, R.id.txt_patient, "field 'txt_patient'", TextView.class);
    // Looked up as LinearLayout, so these ids must be LinearLayout or a subclass in the layout;
    // changing the container type there needs the class argument changed here too.
    target.consult_details = Utils.findRequiredViewAsType(source, R.id.consult_details, "field 'consult_details'", LinearLayout.class);
    target.art_info = Utils.findRequiredViewAsType(source, R.id.art_info, "field 'art_info'", LinearLayout.class);
    // These use the app's CustomTextView as the class argument, so the layout must declare
    // CustomTextView at these ids, not a plain TextView.
    target.tv_schedules_date = Utils.findRequiredViewAsType(source, R.id.tv_schedules_date, "field 'tv_schedules_date'", CustomTextView.class);
    target.tv_time_schedule = Utils.findRequiredViewAsType(source, R.id.tv_time_schedule, "field 'tv_time_schedule'", CustomTextView.class);
    // The fee block: a LinearLayout followed by TextView pairs whose names differ only in the tv_
    // or txt_ prefix.
    target.csl_fee_layout = Utils.findRequiredViewAsType(source, R.id.csl_fee_layout, "field 'csl_fee_layout'", LinearLayout.class);
    target.tv_csl_fee = Utils.findRequiredViewAsType(source, R.id.tv_csl_fee, "field 'tv_csl_fee'", TextView.class);
    target.tv_csl = Utils.findRequiredViewAsType(source, R.id.tv_csl, "field 'tv_csl'", TextView.class);
    target.txt_csl = Utils.findRequiredViewAsType(source, R.id.txt_csl, "field 'txt_csl'", TextView.class);
    target.tv_gst = Utils.findRequiredViewAsType(source, R.id.tv_gst, "field 'tv_gst'", TextView.class);
    target.txt_gst = Utils.findRequiredViewAsType(source, R.id.txt_gst, "field 'txt_gst'", TextView.class);
    target.tv_grand_total = Utils.findRequiredViewAsType(source, R.id.tv_grand_total, "field 'tv_grand_total'", TextView.class);
    target.txt_grand_total = Utils.findRequiredViewAsType(source, R.id.txt_grand_total, "field 'txt_grand_total'", TextView.class);
    target.tv_corporate_benefit = Utils.findRequiredViewAsType(source, R.id.tv_corporate_benefit, "field 'tv_corporate_benefit'", TextView.class);
    target.txt_corporate_benefit = Utils.findRequiredViewAsType(source, R.id.txt_corporate_benefit, "field 'txt_corporate_benefit'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.txt_total_amount = Utils.findRequiredViewAsType(source, R.id.txt_total_amount, "field 'txt_total_amount'", TextView.class);
    target.tv_notes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tv_notes'", TextView.class);
    target.tv_notes1 = Utils.findRequiredViewAsType(source, R.id.tv_notes1, "field 'tv_notes1'", TextView.class);
    target.tv_notes2 = Utils.findRequiredViewAsType(source, R.id.tv_notes2, "field 'tv_notes2'", TextView.class);
    // No listeners are attached in this binding; it only assigns views.
    target.imgBackCF = Utils.findRequiredViewAsType(source, R.id.imgBackCF, "field 'imgBackCF'", ImageView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    // Another run of CustomTextView lookups; the same layout-class rule as above applies.
    target.txt_selected_schedule = Utils.findRequiredViewAsType(source, R.id.txt_selected_schedule, "field 'txt_selected_schedule'", CustomTextView.class);
    target.txt_before_appointment = Utils.findRequiredViewAsType(source, R.id.txt_before_appointment, "field 'txt_before_appointment'", CustomTextView.class);
    target.txt_unopened_art = Utils.findRequiredViewAsType(source, R.id.txt_unopened_art, "field 'txt_unopened_art'", CustomTextView.class);
    target.txt_do_not_open_kits = Utils.findRequiredViewAsType(source, R.id.txt_do_not_open_kits, "field 'txt_do_not_open_kits'", CustomTextView.class);
    target.txt_suitable_location = Utils.findRequiredViewAsType(source, R.id.txt_suitable_location, "field 'txt_suitable_location'", CustomTextView.class);
    target.txt_find_a_table = Utils.findRequiredViewAsType(source, R.id.txt_find_a_table, "field 'txt_find_a_table'", CustomTextView.class);
    target.txt_physical_id = Utils.findRequiredViewAsType(source, R.id.txt_physical_id, "field 'txt_physical_id'", CustomTextView.class);
    target.txt_proof_identification = Utils.findRequiredViewAsType(source, R.id.txt_proof_identification, "field 'txt_proof_identification'", CustomTextView.class);
    // The ln_ ids are cast to LinearLayout, the others here to TextView.
    target.ln_consult_office_hour = Utils.findRequiredViewAsType(source, R.id.ln_consult_office_hour, "field 'ln_consult_office_hour'", LinearLayout.class);
    target.txt_consult_office_hour = Utils.findRequiredViewAsType(source, R.id.txt_consult_office_hour, "field 'txt_consult_office_hour'", TextView.class);
    target.ln_after_office_hour_consult = Utils.findRequiredViewAsType(source, R.id.ln_after_office_hour_consult, "field 'ln_after_office_hour_consult'", LinearLayout.class);
    target.tv_after_office_hour_consult = Utils.findRequiredViewAsType(source, R.id.tv_after_office_hour_consult, "field 'tv_after_office_hour_consult'", TextView.class);
    target.txt_after_office_hour_consult = Utils.findRequiredViewAsType(source, R.id.txt_after_office_hour_consult, "field 'txt_after_office_hour_consult'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local and nulling it first means any later call hits the
    // IllegalStateException.
    TeleConfirmationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be garbage-collected while the fragment instance itself
    // lives on, for example on the back stack after its view is destroyed; the fields are null
    // from here until the next bind.
    target.tvTelConfirmation = null;
    target.tvTelWarning = null;
    target.tv_consult_info = null;
    target.tv_doctor_name = null;
    target.txt_doctor_name = null;
    target.tv_service = null;
    target.txt_service = null;
    target.tv_date_time = null;
    target.txt_date_time = null;
    target.tv_patient = null;
    target.txt_patient = null;
    target.consult_details = null;
    target.art_info = null;
    target.tv_schedules_date = null;
    target.tv_time_schedule = null;
    target.csl_fee_layout = null;
    target.tv_csl_fee = null;
    target.tv_csl = null;
    target.txt_csl = null;
    target.tv_gst = null;
    target.txt_gst = null;
    target.tv_grand_total = null;
    target.txt_grand_total = null;
    target.tv_corporate_benefit = null;
    target.txt_corporate_benefit = null;
    target.tv_total_amount = null;
    target.txt_total_amount = null;
    target.tv_notes = null;
    target.tv_notes1 = null;
    target.tv_notes2 = null;
    target.imgBackCF = null;
    target.btnNext = null;
    target.txt_selected_schedule = null;
    target.txt_before_appointment = null;
    target.txt_unopened_art = null;
    target.txt_do_not_open_kits = null;
    target.txt_suitable_location = null;
    target.txt_find_a_table = null;
    target.txt_physical_id = null;
    target.txt_proof_identification = null;
    target.ln_consult_office_hour = null;
    target.txt_consult_office_hour = null;
    target.ln_after_office_hour_consult = null;
    target.tv_after_office_hour_consult = null;
    // Must cover the same fields as the constructor; a field left out here keeps its view
    // referenced after unbind.
    target.txt_after_office_hour_consult = null;
  }
}
