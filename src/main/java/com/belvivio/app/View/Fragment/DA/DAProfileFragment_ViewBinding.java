/*
 * Wires the five bound views of DAProfileFragment. The constructor finds each required view in the
 * inflated layout by id and stores it in the matching fragment field, and unbind clears those
 * fields again.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class DAProfileFragment_ViewBinding implements Unbinder {
  private DAProfileFragment target;

  public DAProfileFragment_ViewBinding(DAProfileFragment target, View source) {
    this.target = target;

    target.ln_profile = Utils.findRequiredViewAsType(source, R.id.ln_profile, "field 'ln_profile'", LinearLayout.class);
    target.ln_da_help_faq = Utils.findRequiredViewAsType(source, R.id.ln_da_help_faq, "field 'ln_da_help_faq'", LinearLayout.class);
    target.tv_da_contact_doctor_phone = Utils.findRequiredViewAsType(source, R.id.tv_da_contact_doctor_phone, "field 'tv_da_contact_doctor_phone'", TextView.class);
    target.tv_da_contact_doctor_email = Utils.findRequiredViewAsType(source, R.id.tv_da_contact_doctor_email, "field 'tv_da_contact_doctor_email'", TextView.class);
    target.tv_terms_conditions = Utils.findRequiredViewAsType(source, R.id.tv_terms_conditions, "field 'tv_terms_conditions'", TextView.class);
  }

  @Override
  public void unbind() {
    DAProfileFragment target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ln_profile = null;
    target.ln_da_help_faq = null;
    target.tv_da_contact_doctor_phone = null;
    target.tv_da_contact_doctor_email = null;
    // After this the fragment holds no reference to these views.
    target.tv_terms_conditions = null;
  }
}
