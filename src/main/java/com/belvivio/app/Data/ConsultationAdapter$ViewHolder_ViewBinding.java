/*
 * Binds the eighteen view fields of a consultation row holder, covering the status labels, the
 * date, time, patient and doctor texts, the layout sections and the action buttons, to the views
 * with matching ids in the row. The constructor fills every field before the holder's own
 * constructor attaches click listeners to them. unbind sets all of them to null and releases the
 * target. It may run once, and a second call throws.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ConsultationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsultationAdapter.ViewHolder target;

  /**
   * Each lookup searches only within source, the inflated row, and the requested class sets the
   * field's declared type.
   */
  public ConsultationAdapter$ViewHolder_ViewBinding(ConsultationAdapter.ViewHolder target,
      View source) {
    this.target = target;
    // The status labels come first; later code switches their visibility by appointment status.
    target.txt_upcoming = Utils.findOptionalViewAsType(source, 2131298970, "field 'txt_upcoming'", TextView.class);
    target.txt_pending = Utils.findOptionalViewAsType(source, 2131298861, "field 'txt_pending'", TextView.class);
    target.txt_completed = Utils.findOptionalViewAsType(source, 2131298702, "field 'txt_completed'", TextView.class);
    target.txt_cancelled = Utils.findOptionalViewAsType(source, 2131298683, "field 'txt_cancelled'", TextView.class);
    target.txt_pending_res = Utils.findOptionalViewAsType(source, 2131298862, "field 'txt_pending_res'", TextView.class);
    target.txt_date = Utils.findOptionalViewAsType(source, 2131298721, "field 'txt_date'", TextView.class);
    target.txt_time = Utils.findOptionalViewAsType(source, 2131298956, "field 'txt_time'", TextView.class);
    target.txt_person = Utils.findOptionalViewAsType(source, 2131298864, "field 'txt_person'", TextView.class);
    target.txt_doctor = Utils.findOptionalViewAsType(source, 2131298744, "field 'txt_doctor'", TextView.class);
    // Layout sections used as click targets or shown and hidden by status.
    target.ln_details = Utils.findOptionalViewAsType(source, 2131297188, "field 'ln_details'", LinearLayout.class);
    target.rlt_third_line = Utils.findOptionalViewAsType(source, 2131297754, "field 'rlt_third_line'", RelativeLayout.class);
    target.ln_view_schedule = Utils.findOptionalViewAsType(source, 2131297269, "field 'ln_view_schedule'", LinearLayout.class);
    // Buttons that report view and cancel actions to the adapter's listener.
    target.fm_view = Utils.findOptionalViewAsType(source, 2131296427, "field 'fm_view'", Button.class);
    target.fm_cancel = Utils.findOptionalViewAsType(source, 2131296396, "field 'fm_cancel'", Button.class);
    // Holds the cancel and reschedule buttons, hidden at each bind unless the appointment is
    // upcoming and cancelable.
    target.row_sched_options = Utils.findOptionalViewAsType(source, 2131297771, "field 'row_sched_options'", LinearLayout.class);
    target.btn_cancel = Utils.findOptionalViewAsType(source, 2131296430, "field 'btn_cancel'", Button.class);
    target.btn_reschedule = Utils.findOptionalViewAsType(source, 2131296445, "field 'btn_reschedule'", Button.class);
    target.tv_consulationtype = Utils.findOptionalViewAsType(source, 2131298197, "field 'tv_consulationtype'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsultationAdapter.ViewHolder viewHolder = this.target;
    if (viewHolder != null) {
      // Clearing the target first makes a repeated unbind reach the exception below.
      this.target = null;
      viewHolder.txt_upcoming = null;
      viewHolder.txt_pending = null;
      viewHolder.txt_completed = null;
      viewHolder.txt_cancelled = null;
      viewHolder.txt_pending_res = null;
      viewHolder.txt_date = null;
      viewHolder.txt_time = null;
      viewHolder.txt_person = null;
      viewHolder.txt_doctor = null;
      viewHolder.ln_details = null;
      viewHolder.rlt_third_line = null;
      viewHolder.ln_view_schedule = null;
      viewHolder.fm_view = null;
      viewHolder.fm_cancel = null;
      viewHolder.row_sched_options = null;
      viewHolder.btn_cancel = null;
      viewHolder.btn_reschedule = null;
      viewHolder.tv_consulationtype = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
