/*
 * Butter Knife binding for DoctorTeleDialog. The constructor looks up every annotated view in the
 * inflated layout, writes each into the dialog's fields, and attaches a click listener to the
 * close icon that calls closeDoctor. unbind reverses this by nulling every field and removing the
 * listener, and a second unbind throws. All lookups are required, so a missing id or a wrong view
 * type fails at bind time with a message naming the field.
 */
package com.belvivio.app.Dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivio.app.R;

public class DoctorTeleDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private DoctorTeleDialog target;

  /**
   * Kept separately so unbind can remove the close icon's listener after target.imgDTClose has
   * been nulled.
   */
  private View imgDTCloseView;

  public DoctorTeleDialog_ViewBinding(DoctorTeleDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is not of the given class.
    target.txt_doctor_name = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txt_doctor_name'", TextView.class);
    target.tv_specialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty, "field 'tv_specialty'", TextView.class);
    target.txt_specialty = Utils.findRequiredViewAsType(source, R.id.txt_specialty, "field 'txt_specialty'", TextView.class);
    target.tv_languages = Utils.findRequiredViewAsType(source, R.id.tv_languages, "field 'tv_languages'", TextView.class);
    target.txt_languages = Utils.findRequiredViewAsType(source, R.id.txt_languages, "field 'txt_languages'", TextView.class);
    target.tv_expertise = Utils.findRequiredViewAsType(source, R.id.tv_expertise, "field 'tv_expertise'", TextView.class);
    target.txt_expertise = Utils.findRequiredViewAsType(source, R.id.txt_expertise, "field 'txt_expertise'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.txt_education = Utils.findRequiredViewAsType(source, R.id.txt_education, "field 'txt_education'", TextView.class);
    target.tv_practice = Utils.findRequiredViewAsType(source, R.id.tv_practice, "field 'tv_practice'", TextView.class);
    target.txt_practice = Utils.findRequiredViewAsType(source, R.id.txt_practice, "field 'txt_practice'", TextView.class);
    target.tv_certifications = Utils.findRequiredViewAsType(source, R.id.tv_certifications, "field 'tv_certifications'", TextView.class);
    target.txt_certifications = Utils.findRequiredViewAsType(source, R.id.txt_certifications, "field 'txt_certifications'", TextView.class);
    target.tv_clinics = Utils.findRequiredViewAsType(source, R.id.tv_clinics, "field 'tv_clinics'", TextView.class);
    target.txt_clinics = Utils.findRequiredViewAsType(source, R.id.txt_clinics, "field 'txt_clinics'", TextView.class);
    target.tv_consulted_times = Utils.findRequiredViewAsType(source, R.id.tv_consulted_times, "field 'tv_consulted_times'", TextView.class);
    target.txt_consulted_times = Utils.findRequiredViewAsType(source, R.id.txt_consulted_times, "field 'txt_consulted_times'", TextView.class);
    target.tv_mcr_no = Utils.findRequiredViewAsType(source, R.id.tv_mcr_no, "field 'tv_mcr_no'", TextView.class);
    target.txt_mcr_no = Utils.findRequiredViewAsType(source, R.id.txt_mcr_no, "field 'txt_mcr_no'", TextView.class);
    target.tv_uuid = Utils.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tv_uuid'", TextView.class);
    target.txt_uuid = Utils.findRequiredViewAsType(source, R.id.txt_uuid, "field 'txt_uuid'", TextView.class);
    target.img_doctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'img_doctor'", ImageView.class);
    // Fetched as a plain View because it serves both the field and the click handler; the
    // description names both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.imgDTClose, "field 'imgDTClose' and method 'closeDoctor'");
    // The type check is separate from the lookup so the same View can be reused for the listener
    // below.
    target.imgDTClose = Utils.castView(view, R.id.imgDTClose, "field 'imgDTClose'", ImageView.class);
    imgDTCloseView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap calls
    // closeDoctor only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDoctor();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target before nulling the field so the fields below can still be cleared; the null
    // check makes a second unbind fail loudly rather than do nothing.
    DoctorTeleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_doctor_name = null;
    target.tv_specialty = null;
    target.txt_specialty = null;
    target.tv_languages = null;
    target.txt_languages = null;
    target.tv_expertise = null;
    target.txt_expertise = null;
    target.tv_education = null;
    target.txt_education = null;
    target.tv_practice = null;
    target.txt_practice = null;
    target.tv_certifications = null;
    target.txt_certifications = null;
    target.tv_clinics = null;
    target.txt_clinics = null;
    target.tv_consulted_times = null;
    target.txt_consulted_times = null;
    target.tv_mcr_no = null;
    target.txt_mcr_no = null;
    target.tv_uuid = null;
    target.txt_uuid = null;
    target.img_doctor = null;
    target.imgDTClose = null;

    // The listener holds the dialog through target, so removing it stops the view from keeping the
    // dialog reachable.
    imgDTCloseView.setOnClickListener(null);
    imgDTCloseView = null;
  }
}
