/*
 * Links each of the six @BindView fields of DAPaymentAcceptedFragment to its view in the inflated
 * layout, and clears them again on unbind. The constructor does all lookups at once. The
 * field-name strings label the failure raised by ButterKnife when an id is missing or has another
 * type.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

/**
 * Holds the target only between binding and unbinding.
 */
public class DAPaymentAcceptedFragment_ViewBinding implements Unbinder {
  private DAPaymentAcceptedFragment target;

  public DAPaymentAcceptedFragment_ViewBinding(DAPaymentAcceptedFragment target, View source) {
    this.target = target;

    target.payment_accepted = Utils.findRequiredViewAsType(source, R.id.payment_accepted, "field 'payment_accepted'", LinearLayout.class);
    target.frm_verify = Utils.findRequiredViewAsType(source, R.id.frm_verify, "field 'frm_verify'", FrameLayout.class);
    target.img_payment_success = Utils.findRequiredViewAsType(source, R.id.img_payment_success, "field 'img_payment_success'", ImageView.class);
    target.tv_payment_success_title = Utils.findRequiredViewAsType(source, R.id.tv_payment_success_title, "field 'tv_payment_success_title'", TextView.class);
    target.tv_thank_you_title = Utils.findRequiredViewAsType(source, R.id.tv_thank_you_title, "field 'tv_thank_you_title'", TextView.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  @Override
  public void unbind() {
    DAPaymentAcceptedFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, then each view field is nulled so the fragment no
    // longer holds the destroyed views.
    this.target = null;

    target.payment_accepted = null;
    target.frm_verify = null;
    target.img_payment_success = null;
    target.tv_payment_success_title = null;
    target.tv_thank_you_title = null;
    target.txt_copyright = null;
  }
}
