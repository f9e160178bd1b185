/*
 * Connects each of the nine view fields of the consult-history row holder to the view with the
 * matching id inside the row, and sets them back to null on unbind. The constructor fills the
 * fields and unbind empties them, and unbind may run only once per binding.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class DAConsultHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row holder being filled; set to null by unbind, which marks the bindings as cleared.
   */
  private DAConsultHistoryAdapter.ViewHolder target;

  public DAConsultHistoryAdapter$ViewHolder_ViewBinding(DAConsultHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the requested
    // type, so a layout change shows up as soon as the row is bound.
    target.tv_items_dates = Utils.findRequiredViewAsType(source, R.id.tv_items_dates, "field 'tv_items_dates'", TextView.class);
    target.tv_items_prescription = Utils.findRequiredViewAsType(source, R.id.tv_items_prescription, "field 'tv_items_prescription'", TextView.class);
    target.tv_items_expiry = Utils.findRequiredViewAsType(source, R.id.tv_items_expiry, "field 'tv_items_expiry'", TextView.class);
    target.tv_items_cancel_appointment = Utils.findRequiredViewAsType(source, R.id.tv_items_cancel_appointment, "field 'tv_items_cancel_appointment'", TextView.class);
    target.tv_items_missed_appointment = Utils.findRequiredViewAsType(source, R.id.tv_items_missed_appointment, "field 'tv_items_missed_appointment'", TextView.class);
    target.tv_items_not_suitable = Utils.findRequiredViewAsType(source, R.id.tv_items_not_suitable, "field 'tv_items_not_suitable'", TextView.class);
    target.rlt_view_consultation = Utils.findRequiredViewAsType(source, R.id.rlt_view_consultation, "field 'rlt_view_consultation'", RelativeLayout.class);
    target.tv_items_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_items_doctor_name, "field 'tv_items_doctor_name'", TextView.class);
    target.tv_items_clinic = Utils.findRequiredViewAsType(source, R.id.tv_items_clinic, "field 'tv_items_clinic'", TextView.class);
  }

  @Override
  public void unbind() {
    DAConsultHistoryAdapter.ViewHolder target = this.target;
    // A second unbind call ends here with IllegalStateException, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tv_items_dates = null;
    target.tv_items_prescription = null;
    target.tv_items_expiry = null;
    target.tv_items_cancel_appointment = null;
    target.tv_items_missed_appointment = null;
    target.tv_items_not_suitable = null;
    target.rlt_view_consultation = null;
    target.tv_items_doctor_name = null;
    target.tv_items_clinic = null;
  }
}
