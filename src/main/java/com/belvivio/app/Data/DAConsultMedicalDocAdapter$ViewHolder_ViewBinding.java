/*
 * Connects the title, view and email text views of a medical-document row to the holder's fields
 * by id, and sets them back to null on unbind. Each lookup throws if the view is missing or of the
 * wrong type, and a second unbind throws IllegalStateException.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class DAConsultMedicalDocAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private DAConsultMedicalDocAdapter.ViewHolder target;

  public DAConsultMedicalDocAdapter$ViewHolder_ViewBinding(DAConsultMedicalDocAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_medical_doc_title = Utils.findRequiredViewAsType(source, R.id.tv_medical_doc_title, "field 'tv_medical_doc_title'", TextView.class);
    target.tv_medical_doc_view = Utils.findRequiredViewAsType(source, R.id.tv_medical_doc_view, "field 'tv_medical_doc_view'", TextView.class);
    target.tv_medical_doc_email = Utils.findRequiredViewAsType(source, R.id.tv_medical_doc_email, "field 'tv_medical_doc_email'", TextView.class);
  }

  @Override
  public void unbind() {
    DAConsultMedicalDocAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails the null check above.
    this.target = null;

    target.tv_medical_doc_title = null;
    target.tv_medical_doc_view = null;
    target.tv_medical_doc_email = null;
  }
}
