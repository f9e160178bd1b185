package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class ClinicDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  private ClinicDetailFragment target;

  /**
   * Each lookup throws if its id is absent under source or the view is not an instance of the
   * given class. So the layout must carry every id listed, with a compatible type. The quoted
   * field string appears only in that exception text.
   */
  public ClinicDetailFragment_ViewBinding(ClinicDetailFragment target, View source) {
    this.target = target;

    // The two action targets are bound as FrameLayouts; the matching labels txt_direction and
    // txt_call are bound separately at the end.
    target.fm_dir = Utils.findRequiredViewAsType(source, R.id.fm_dir, "field 'fm_dir'", FrameLayout.class);
    target.fm_call = Utils.findRequiredViewAsType(source, R.id.fm_call, "field 'fm_call'", FrameLayout.class);
    // Container and text views for the clinic's name, doctors, address, hotline and note. The
    // hotline icon is looked up last, below.
    target.ln_clinic_details = Utils.findRequiredViewAsType(source, R.id.ln_clinic_details, "field 'ln_clinic_details'", LinearLayout.class);
    target.txt_cl_name = Utils.findRequiredViewAsType(source, R.id.txt_cl_name, "field 'txt_cl_name'", TextView.class);
    target.txt_cl_doctors = Utils.findRequiredViewAsType(source, R.id.txt_cl_doctors, "field 'txt_cl_doctors'", TextView.class);
    target.txt_cl_address = Utils.findRequiredViewAsType(source, R.id.txt_cl_address, "field 'txt_cl_address'", TextView.class);
    target.txt_cl_hotline = Utils.findRequiredViewAsType(source, R.id.txt_cl_hotline, "field 'txt_cl_hotline'", TextView.class);
    target.txt_cl_note = Utils.findRequiredViewAsType(source, R.id.txt_cl_note, "field 'txt_cl_note'", TextView.class);
    target.txt_note_des = Utils.findRequiredViewAsType(source, R.id.txt_note_des, "field 'txt_note_des'", TextView.class);
    target.cl_icon = Utils.findRequiredViewAsType(source, R.id.cl_icon, "field 'cl_icon'", ImageView.class);
    // The hours section has a container, an icon and a heading before the per-day rows.
    target.ln_clinic_hours = Utils.findRequiredViewAsType(source, R.id.ln_clinic_hours, "field 'ln_clinic_hours'", LinearLayout.class);
    target.cl_hours_icon = Utils.findRequiredViewAsType(source, R.id.cl_hours_icon, "field 'cl_hours_icon'", ImageView.class);
    target.tv_cl_hours = Utils.findRequiredViewAsType(source, R.id.tv_cl_hours, "field 'tv_cl_hours'", TextView.class);
    // Each day row follows one pattern: a LinearLayout, a label TextView, then three TextViews
    // suffixed morning, afternoon and night. The saturday, sunday and public holiday rows below
    // repeat it with their own prefixes.
    target.ln_weekdays = Utils.findRequiredViewAsType(source, R.id.ln_weekdays, "field 'ln_weekdays'", LinearLayout.class);
    target.txt_weekdays = Utils.findRequiredViewAsType(source, R.id.txt_weekdays, "field 'txt_weekdays'", TextView.class);
    target.txt_wd_morning = Utils.findRequiredViewAsType(source, R.id.txt_wd_morning, "field 'txt_wd_morning'", TextView.class);
    target.txt_wd_afternoon = Utils.findRequiredViewAsType(source, R.id.txt_wd_afternoon, "field 'txt_wd_afternoon'", TextView.class);
    target.txt_wd_night = Utils.findRequiredViewAsType(source, R.id.txt_wd_night, "field 'txt_wd_night'", TextView.class);
    target.ln_saturday = Utils.findRequiredViewAsType(source, R.id.ln_saturday, "field 'ln_saturday'", LinearLayout.class);
    target.txt_saturday = Utils.findRequiredViewAsType(source, R.id.txt_saturday, "field 'txt_saturday'", TextView.class);
    target.txt_st_morning = Utils.findRequiredViewAsType(source, R.id.txt_st_morning, "field 'txt_st_morning'", TextView.class);
    target.txt_st_afternoon = Utils.findRequiredViewAsType(source, R.id.txt_st_afternoon, "field 'txt_st_afternoon'", TextView.class);
    target.txt_st_night = Utils.findRequiredViewAsType(source, R.id.txt_st_night, "field 'txt_st_night'", TextView.class);
    target.ln_sunday = Utils.findRequiredViewAsType(source, R.id.ln_sunday, "field 'ln_sunday'", LinearLayout.class);
    target.txt_sunday = Utils.findRequiredViewAsType(source, R.id.txt_sunday, "field 'txt_sunday'", TextView.class);
    target.txt_sd_morning = Utils.findRequiredViewAsType(source, R.id.txt_sd_morning, "field 'txt_sd_morning'", TextView.class);
    target.txt_sd_afternoon = Utils.findRequiredViewAsType(source, R.id.txt_sd_afternoon, "field 'txt_sd_afternoon'", TextView.class);
    target.txt_sd_night = Utils.findRequiredViewAsType(source, R.id.txt_sd_night, "field 'txt_sd_night'", TextView.class);
    // Public holiday ids use the pl prefix, not ph; renaming one side means renaming both the
    // field and the layout id.
    target.ln_public_holidays = Utils.findRequiredViewAsType(source, R.id.ln_public_holidays, "field 'ln_public_holidays'", LinearLayout.class);
    target.txt_public_holidays = Utils.findRequiredViewAsType(source, R.id.txt_public_holidays, "field 'txt_public_holidays'", TextView.class);
    target.txt_pl_morning = Utils.findRequiredViewAsType(source, R.id.txt_pl_morning, "field 'txt_pl_morning'", TextView.class);
    target.txt_pl_afternoon = Utils.findRequiredViewAsType(source, R.id.txt_pl_afternoon, "field 'txt_pl_afternoon'", TextView.class);
    target.txt_pl_night = Utils.findRequiredViewAsType(source, R.id.txt_pl_night, "field 'txt_pl_night'", TextView.class);
    // Remarks block: a container, an icon, a heading and the body text.
    target.ln_clinic_remarks = Utils.findRequiredViewAsType(source, R.id.ln_clinic_remarks, "field 'ln_clinic_remarks'", LinearLayout.class);
    target.remarks_icon = Utils.findRequiredViewAsType(source, R.id.remarks_icon, "field 'remarks_icon'", ImageView.class);
    target.txt_remarks = Utils.findRequiredViewAsType(source, R.id.txt_remarks, "field 'txt_remarks'", TextView.class);
    target.txt_remark_content = Utils.findRequiredViewAsType(source, R.id.txt_remark_content, "field 'txt_remark_content'", TextView.class);
    // The footer ids ln_copyright and txt_copyright are the same names bound in
    // ClaimSubmissionFragment_ViewBinding, so both layouts must define them.
    target.ln_copyright = Utils.findRequiredViewAsType(source, R.id.ln_copyright, "field 'ln_copyright'", LinearLayout.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
    // These three lookups come after the footer, but lookup order has no effect because each one
    // is independent.
    target.txt_direction = Utils.findRequiredViewAsType(source, R.id.txt_direction, "field 'txt_direction'", TextView.class);
    target.txt_call = Utils.findRequiredViewAsType(source, R.id.txt_call, "field 'txt_call'", TextView.class);
    target.cl_hotline_icon = Utils.findRequiredViewAsType(source, R.id.cl_hotline_icon, "field 'cl_hotline_icon'", ImageView.class);
  }

  /**
   * Clears exactly the fields the constructor set, in the same order; a field bound there but left
   * out here would keep its view alive after unbind.
   */
  @Override
  public void unbind() {
    ClinicDetailFragment target = this.target;
    // Calling unbind twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so that any later call fails the check above.
    this.target = null;

    target.fm_dir = null;
    target.fm_call = null;
    target.ln_clinic_details = null;
    target.txt_cl_name = null;
    target.txt_cl_doctors = null;
    target.txt_cl_address = null;
    target.txt_cl_hotline = null;
    target.txt_cl_note = null;
    target.txt_note_des = null;
    target.cl_icon = null;
    target.ln_clinic_hours = null;
    target.cl_hours_icon = null;
    target.tv_cl_hours = null;
    target.ln_weekdays = null;
    target.txt_weekdays = null;
    target.txt_wd_morning = null;
    target.txt_wd_afternoon = null;
    target.txt_wd_night = null;
    target.ln_saturday = null;
    target.txt_saturday = null;
    target.txt_st_morning = null;
    target.txt_st_afternoon = null;
    target.txt_st_night = null;
    target.ln_sunday = null;
    target.txt_sunday = null;
    target.txt_sd_morning = null;
    target.txt_sd_afternoon = null;
    target.txt_sd_night = null;
    target.ln_public_holidays = null;
    target.txt_public_holidays = null;
    target.txt_pl_morning = null;
    target.txt_pl_afternoon = null;
    target.txt_pl_night = null;
    target.ln_clinic_remarks = null;
    target.remarks_icon = null;
    target.txt_remarks = null;
    target.txt_remark_content = null;
    target.ln_copyright = null;
    target.txt_copyright = null;
    target.txt_direction = null;
    target.txt_call = null;
    target.cl_hotline_icon = null;
  }
}
