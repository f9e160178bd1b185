/*
 * ButterKnife view binding for DAPrescriptionExplanationFragment. The constructor assigns 44 bound
 * fields from the inflated view and unbind sets each back to null. The fields cover the header,
 * the prescription, delivery, address, delivery-time, notes and total-amount sections. Each lookup
 * throws if its id is missing or its view has a different type, so the layout must hold every id
 * below with a matching view class. Fields are assigned in a fixed order, and one failed lookup
 * stops the constructor, leaving later fields unset.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class DAPrescriptionExplanationFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; once it is null, the bindings count as cleared.
   */
  private DAPrescriptionExplanationFragment target;

  /**
   * source is the root view inflated for the fragment; every id below is searched within it.
   */
  public DAPrescriptionExplanationFragment_ViewBinding(DAPrescriptionExplanationFragment target,
      View source) {
    this.target = target;

    // Header icons and the three step labels.
    target.imgBackP = Utils.findRequiredViewAsType(source, R.id.imgBackP, "field 'imgBackP'", ImageView.class);
    target.imgCloseP = Utils.findRequiredViewAsType(source, R.id.imgCloseP, "field 'imgCloseP'", ImageView.class);
    target.tv_prescription = Utils.findRequiredViewAsType(source, R.id.tv_prescription, "field 'tv_prescription'", TextView.class);
    target.tv_delivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tv_delivery'", TextView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    // Prescription section: container, title, item list, amount row and its next control.
    target.ln_prescription = Utils.findRequiredViewAsType(source, R.id.ln_prescription, "field 'ln_prescription'", LinearLayout.class);
    target.tvPTitle = Utils.findRequiredViewAsType(source, R.id.tvPTitle, "field 'tvPTitle'", TextView.class);
    target.rv_prescription = Utils.findRequiredViewAsType(source, R.id.rv_prescription, "field 'rv_prescription'", RecyclerView.class);
    target.ln_p_amount = Utils.findRequiredViewAsType(source, R.id.ln_p_amount, "field 'ln_p_amount'", LinearLayout.class);
    target.tv_p_amount_title = Utils.findRequiredViewAsType(source, R.id.tv_p_amount_title, "field 'tv_p_amount_title'", TextView.class);
    target.tv_p_amount = Utils.findRequiredViewAsType(source, R.id.tv_p_amount, "field 'tv_p_amount'", TextView.class);
    target.rl_p_next = Utils.findRequiredViewAsType(source, R.id.rl_p_next, "field 'rl_p_next'", RelativeLayout.class);
    // layoutMain must be a ConstraintLayout, or this lookup throws.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", ConstraintLayout.class);
    // Delivery option section with its icon, title, estimated time and price.
    target.ln_delivery = Utils.findRequiredViewAsType(source, R.id.ln_delivery, "field 'ln_delivery'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.img_delivery = Utils.findRequiredViewAsType(source, R.id.img_delivery, "field 'img_delivery'", ImageView.class);
    target.tv_delivery_title = Utils.findRequiredViewAsType(source, R.id.tv_delivery_title, "field 'tv_delivery_title'", TextView.class);
    target.tv_estimate_time = Utils.findRequiredViewAsType(source, R.id.tv_estimate_time, "field 'tv_estimate_time'", TextView.class);
    target.tv_delivery_price = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'tv_delivery_price'", TextView.class);
    // Address section; tv_edit sits beside the location text.
    target.ln_address = Utils.findRequiredViewAsType(source, R.id.ln_address, "field 'ln_address'", LinearLayout.class);
    target.tv_address_title = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tv_address_title'", TextView.class);
    target.rlt_address_info = Utils.findRequiredViewAsType(source, R.id.rlt_address_info, "field 'rlt_address_info'", RelativeLayout.class);
    target.img_location = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'img_location'", ImageView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    // editNotes is the only EditText bound here; the rest are TextViews, images, layouts and
    // lists.
    target.editNotes = Utils.findRequiredViewAsType(source, R.id.editNotes, "field 'editNotes'", EditText.class);
    // Delivery-time section with the date picker row, the current-date and tomorrow labels, and
    // the time list.
    target.ln_delivery_time = Utils.findRequiredViewAsType(source, R.id.ln_delivery_time, "field 'ln_delivery_time'", LinearLayout.class);
    target.tv_time_title = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tv_time_title'", TextView.class);
    target.tv_time_desc = Utils.findRequiredViewAsType(source, R.id.tv_time_desc, "field 'tv_time_desc'", TextView.class);
    target.ln_date_time_picker = Utils.findRequiredViewAsType(source, R.id.ln_date_time_picker, "field 'ln_date_time_picker'", LinearLayout.class);
    target.tv_current_date = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tv_current_date'", TextView.class);
    target.tv_tomorrow = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow, "field 'tv_tomorrow'", TextView.class);
    target.rv_da_time = Utils.findRequiredViewAsType(source, R.id.rv_da_time, "field 'rv_da_time'", RecyclerView.class);
    // Delivery info rows with two separate time labels.
    target.ln_delivery_info = Utils.findRequiredViewAsType(source, R.id.ln_delivery_info, "field 'ln_delivery_info'", LinearLayout.class);
    target.tv_delivery_time = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tv_delivery_time'", TextView.class);
    target.tv_delivery_time1 = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time1, "field 'tv_delivery_time1'", TextView.class);
    // rl_add_notes is looked up as a LinearLayout, so the view with that id must be a LinearLayout
    // or a subclass.
    target.rl_add_notes = Utils.findRequiredViewAsType(source, R.id.rl_add_notes, "field 'rl_add_notes'", LinearLayout.class);
    target.imgPlus = Utils.findRequiredViewAsType(source, R.id.imgPlus, "field 'imgPlus'", ImageView.class);
    target.tvAddNotes = Utils.findRequiredViewAsType(source, R.id.tvAddNotes, "field 'tvAddNotes'", TextView.class);
    // Total amount row and the final next control.
    target.tv_total_amount_title = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_title, "field 'tv_total_amount_title'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.rl_next = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rl_next'", RelativeLayout.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  /**
   * Clears every field so the fragment no longer holds its views after the view is torn down.
   */
  @Override
  public void unbind() {
    DAPrescriptionExplanationFragment target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so a repeated unbind is caught
    // by the check above.
    this.target = null;

    target.imgBackP = null;
    target.imgCloseP = null;
    target.tv_prescription = null;
    target.tv_delivery = null;
    target.tv_payment = null;
    target.ln_prescription = null;
    target.tvPTitle = null;
    target.rv_prescription = null;
    target.ln_p_amount = null;
    target.tv_p_amount_title = null;
    target.tv_p_amount = null;
    target.rl_p_next = null;
    target.layoutMain = null;
    target.ln_delivery = null;
    target.tvTitle = null;
    target.img_delivery = null;
    target.tv_delivery_title = null;
    target.tv_estimate_time = null;
    target.tv_delivery_price = null;
    target.ln_address = null;
    target.tv_address_title = null;
    target.rlt_address_info = null;
    target.img_location = null;
    target.tv_location = null;
    target.tv_edit = null;
    target.editNotes = null;
    target.ln_delivery_time = null;
    target.tv_time_title = null;
    target.tv_time_desc = null;
    target.ln_date_time_picker = null;
    target.tv_current_date = null;
    target.tv_tomorrow = null;
    target.rv_da_time = null;
    target.ln_delivery_info = null;
    target.tv_delivery_time = null;
    target.tv_delivery_time1 = null;
    target.rl_add_notes = null;
    target.imgPlus = null;
    target.tvAddNotes = null;
    target.tv_total_amount_title = null;
    target.tv_total_amount = null;
    target.rl_next = null;
    target.tv_next = null;
    target.txt_copyright = null;
  }
}
