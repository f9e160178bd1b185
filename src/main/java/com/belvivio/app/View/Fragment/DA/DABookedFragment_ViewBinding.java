/*
 * Connects a DABookedFragment to eleven views found under a layout root, and detaches them again
 * on request. The constructor looks up each view by resource id with a required, typed lookup and
 * writes it straight into a fragment field. unbind later forgets the fragment and sets those same
 * eleven fields back to null. One instance supports a single bind followed by at most one
 * successful unbind.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivio.app.R;

public class DABookedFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to tell that it has already run.
   */
  private DABookedFragment target;

  /**
   * Lookups run top to bottom. The first missing id or mismatched view class throws
   * IllegalStateException, which leaves earlier fields assigned and later ones untouched.
   */
  public DABookedFragment_ViewBinding(DABookedFragment target, View source) {
    this.target = target;

    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.img_consult = Utils.findRequiredViewAsType(source, R.id.img_consult, "field 'img_consult'", ImageView.class);
    target.tv_consult_title = Utils.findRequiredViewAsType(source, R.id.tv_consult_title, "field 'tv_consult_title'", TextView.class);
    target.tv_consult_date = Utils.findRequiredViewAsType(source, R.id.tv_consult_date, "field 'tv_consult_date'", TextView.class);
    target.tv_consult_time = Utils.findRequiredViewAsType(source, R.id.tv_consult_time, "field 'tv_consult_time'", TextView.class);
    target.tv_consult_time_format = Utils.findRequiredViewAsType(source, R.id.tv_consult_time_format, "field 'tv_consult_time_format'", TextView.class);
    target.ic_doctor_profile = Utils.findRequiredViewAsType(source, R.id.ic_doctor_profile, "field 'ic_doctor_profile'", ImageView.class);
    target.tv_doctor_title = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tv_doctor_title'", TextView.class);
    target.tv_clinic_title = Utils.findRequiredViewAsType(source, R.id.tv_clinic_title, "field 'tv_clinic_title'", TextView.class);
    target.btnAddCal = Utils.findRequiredViewAsType(source, R.id.btn_add_cal, "field 'btnAddCal'", RelativeLayout.class);
    target.btnGoBack = Utils.findRequiredViewAsType(source, R.id.btn_go_back, "field 'btnGoBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DABookedFragment target = this.target;
    // Clearing this.target before touching the fields makes a repeated unbind throw here, rather
    // than null the fragment's fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, fragment code that reads these fields gets null, so it must not run once the
    // bindings are cleared.
    target.imgClose = null;
    target.img_consult = null;
    target.tv_consult_title = null;
    target.tv_consult_date = null;
    target.tv_consult_time = null;
    target.tv_consult_time_format = null;
    target.ic_doctor_profile = null;
    target.tv_doctor_title = null;
    target.tv_clinic_title = null;
    target.btnAddCal = null;
    target.btnGoBack = null;
  }
}
