/*
 * Fills the five view fields of DAUpAppointmentAdapter.ViewHolder from a row view when it is
 * constructed, and sets them back to null in unbind(). Each lookup requires the view to exist with
 * the stated type. The binding keeps its target only until unbind(), so unbinding twice throws.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

/**
 * Binding for the upcoming appointment row holder. It fills the holder's fields from the row view
 * and clears them again in unbind.
 */
public class DAUpAppointmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), and doubles as the marker that the bindings are already released.
   */
  private DAUpAppointmentAdapter.ViewHolder target;

  public DAUpAppointmentAdapter$ViewHolder_ViewBinding(DAUpAppointmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found in the row or the view is not a
    // TextView. The quoted field name is used in that error message.
    target.tv_items_dates = Utils.findRequiredViewAsType(source, R.id.tv_items_dates, "field 'tv_items_dates'", TextView.class);
    target.tv_items_status = Utils.findRequiredViewAsType(source, R.id.tv_items_status, "field 'tv_items_status'", TextView.class);
    target.tv_items_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_items_doctor_name, "field 'tv_items_doctor_name'", TextView.class);
    target.tv_items_clinic = Utils.findRequiredViewAsType(source, R.id.tv_items_clinic, "field 'tv_items_clinic'", TextView.class);
    target.rlt_reschedule = Utils.findRequiredViewAsType(source, R.id.rlt_reschedule, "field 'rlt_reschedule'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DAUpAppointmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind() hits the check above.
    this.target = null;

    target.tv_items_dates = null;
    target.tv_items_status = null;
    target.tv_items_doctor_name = null;
    target.tv_items_clinic = null;
    target.rlt_reschedule = null;
  }
}
