/*
 * Connects the reschedule detail fragment's annotated view fields to the inflated layout and
 * releases them again. Its constructor resolves twenty-three views by id from the root view passed
 * in and assigns each to the matching field of the target. unbind nulls the same fields, so the
 * fragment can use them only between construction and unbind.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class DARescheduleDetailFragment_ViewBinding implements Unbinder {
  private DARescheduleDetailFragment target;

  /**
   * Each lookup goes through ButterKnife's findRequiredViewAsType, which throws an exception
   * naming the field if the id is absent from source or the view is not of the stated class. A
   * layout change that drops or retypes one of these ids therefore fails as soon as the screen is
   * bound, not later at first use.
   */
  public DARescheduleDetailFragment_ViewBinding(DARescheduleDetailFragment target, View source) {
    this.target = target;

    target.imgBackRS = Utils.findRequiredViewAsType(source, R.id.imgBackRS, "field 'imgBackRS'", ImageView.class);
    target.rlt_consult_doctor_info = Utils.findRequiredViewAsType(source, R.id.rlt_consult_doctor_info, "field 'rlt_consult_doctor_info'", RelativeLayout.class);
    target.img_consult_doctor_avatar = Utils.findRequiredViewAsType(source, R.id.img_consult_doctor_avatar, "field 'img_consult_doctor_avatar'", ImageView.class);
    target.tv_consult_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_consult_doctor_name, "field 'tv_consult_doctor_name'", TextView.class);
    target.tv_consult_dates = Utils.findRequiredViewAsType(source, R.id.tv_consult_dates, "field 'tv_consult_dates'", TextView.class);
    target.rlt_consult_clinic_info = Utils.findRequiredViewAsType(source, R.id.rlt_consult_clinic_info, "field 'rlt_consult_clinic_info'", RelativeLayout.class);
    target.img_consult_clinic_avatar = Utils.findRequiredViewAsType(source, R.id.img_consult_clinic_avatar, "field 'img_consult_clinic_avatar'", ImageView.class);
    target.tv_consult_clinic_name = Utils.findRequiredViewAsType(source, R.id.tv_consult_clinic_name, "field 'tv_consult_clinic_name'", TextView.class);
    target.tv_consult_clinic_location = Utils.findRequiredViewAsType(source, R.id.tv_consult_clinic_location, "field 'tv_consult_clinic_location'", TextView.class);
    target.tv_consult_clinic_opening_title = Utils.findRequiredViewAsType(source, R.id.tv_consult_clinic_opening_title, "field 'tv_consult_clinic_opening_title'", TextView.class);
    target.tv_consult_clinic_opening = Utils.findRequiredViewAsType(source, R.id.tv_consult_clinic_opening, "field 'tv_consult_clinic_opening'", TextView.class);
    // This row and the three fee panels that follow are the views the fragment toggles together
    // when the fee section is expanded or collapsed.
    target.rlt_consult_fee_info_open = Utils.findRequiredViewAsType(source, R.id.rlt_consult_fee_info_open, "field 'rlt_consult_fee_info_open'", RelativeLayout.class);
    target.tv_consult_fee_title = Utils.findRequiredViewAsType(source, R.id.tv_consult_fee_title, "field 'tv_consult_fee_title'", TextView.class);
    target.tv_consult_fee = Utils.findRequiredViewAsType(source, R.id.tv_consult_fee, "field 'tv_consult_fee'", TextView.class);
    target.img_card_paid = Utils.findRequiredViewAsType(source, R.id.img_card_paid, "field 'img_card_paid'", ImageView.class);
    target.rlt_up_consult_fee_info = Utils.findRequiredViewAsType(source, R.id.rlt_up_consult_fee_info, "field 'rlt_up_consult_fee_info'", RelativeLayout.class);
    target.rlt_down_consult_fee_info = Utils.findRequiredViewAsType(source, R.id.rlt_down_consult_fee_info, "field 'rlt_down_consult_fee_info'", RelativeLayout.class);
    target.rlt_consult_fee_info = Utils.findRequiredViewAsType(source, R.id.rlt_consult_fee_info, "field 'rlt_consult_fee_info'", RelativeLayout.class);
    target.tv_consult_fee_pay_title = Utils.findRequiredViewAsType(source, R.id.tv_consult_fee_pay_title, "field 'tv_consult_fee_pay_title'", TextView.class);
    target.tv_consult_fee_card_info = Utils.findRequiredViewAsType(source, R.id.tv_consult_fee_card_info, "field 'tv_consult_fee_card_info'", TextView.class);
    target.tv_consult_fee_invoice_title = Utils.findRequiredViewAsType(source, R.id.tv_consult_fee_invoice_title, "field 'tv_consult_fee_invoice_title'", TextView.class);
    target.tv_consult_fee_invoice_info = Utils.findRequiredViewAsType(source, R.id.tv_consult_fee_invoice_info, "field 'tv_consult_fee_invoice_info'", TextView.class);
    target.btnSelect = Utils.findRequiredViewAsType(source, R.id.btnSelect, "field 'btnSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    DARescheduleDetailFragment target = this.target;
    // The saved target also serves as a flag: after the first call it is null, so any later call
    // throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to views of a layout that is being torn
    // down, so code that touches these fields afterwards will see null.
    target.imgBackRS = null;
    target.rlt_consult_doctor_info = null;
    target.img_consult_doctor_avatar = null;
    target.tv_consult_doctor_name = null;
    target.tv_consult_dates = null;
    target.rlt_consult_clinic_info = null;
    target.img_consult_clinic_avatar = null;
    target.tv_consult_clinic_name = null;
    target.tv_consult_clinic_location = null;
    target.tv_consult_clinic_opening_title = null;
    target.tv_consult_clinic_opening = null;
    target.rlt_consult_fee_info_open = null;
    target.tv_consult_fee_title = null;
    target.tv_consult_fee = null;
    target.img_card_paid = null;
    target.rlt_up_consult_fee_info = null;
    target.rlt_down_consult_fee_info = null;
    target.rlt_consult_fee_info = null;
    target.tv_consult_fee_pay_title = null;
    target.tv_consult_fee_card_info = null;
    target.tv_consult_fee_invoice_title = null;
    target.tv_consult_fee_invoice_info = null;
    target.btnSelect = null;
  }
}
