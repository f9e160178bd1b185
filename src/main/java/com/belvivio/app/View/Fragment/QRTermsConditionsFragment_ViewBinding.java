/*
 * Looks up the views of a QR terms-and-conditions layout by resource id and assigns them to a
 * QRTermsConditionsFragment instance, then releases them on request. The constructor must run with
 * an inflated view tree that contains every listed id. unbind() is valid once per binding object.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

/**
 * Holds this fragment's view fields for one binding. The constructor fills all six fields from
 * source, and unbind() clears them again.
 */
public class QRTermsConditionsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled. It becomes null after unbind(), and that null is
   * what marks the binding as already released.
   */
  private QRTermsConditionsFragment target;

  public QRTermsConditionsFragment_ViewBinding(QRTermsConditionsFragment target, View source) {
    this.target = target;

    // Each lookup fails as soon as a view with that id is missing or has another type. The quoted
    // field name is used only to describe which field could not be bound.
    target.rlt_container = Utils.findRequiredViewAsType(source, R.id.rlt_container, "field 'rlt_container'", RelativeLayout.class);
    target.txt_qr_terms_conditions_title = Utils.findRequiredViewAsType(source, R.id.txt_qr_terms_conditions_title, "field 'txt_qr_terms_conditions_title'", TextView.class);
    target.txt_qr_terms_conditions = Utils.findRequiredViewAsType(source, R.id.txt_qr_terms_conditions, "field 'txt_qr_terms_conditions'", TextView.class);
    target.cb_qr_terms_conditions = Utils.findRequiredViewAsType(source, R.id.cb_qr_terms_conditions, "field 'cb_qr_terms_conditions'", CheckBox.class);
    target.txt_qr_terms_conditions_proceed = Utils.findRequiredViewAsType(source, R.id.txt_qr_terms_conditions_proceed, "field 'txt_qr_terms_conditions_proceed'", TextView.class);
    target.txt_qr_terms_conditions_cancel = Utils.findRequiredViewAsType(source, R.id.txt_qr_terms_conditions_cancel, "field 'txt_qr_terms_conditions_cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, because this.target is cleared before the fields are
    // nulled through it.
    QRTermsConditionsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields ensures that any later unbind() call reaches the
    // throw above.
    this.target = null;

    target.rlt_container = null;
    target.txt_qr_terms_conditions_title = null;
    target.txt_qr_terms_conditions = null;
    target.cb_qr_terms_conditions = null;
    target.txt_qr_terms_conditions_proceed = null;
    target.txt_qr_terms_conditions_cancel = null;
  }
}
