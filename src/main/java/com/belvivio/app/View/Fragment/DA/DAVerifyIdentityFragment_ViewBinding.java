/*
 * Connects the six view fields of DAVerifyIdentityFragment to views found by id in the source
 * view, requiring each one to exist with the expected type, and clears them on unbind.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class DAVerifyIdentityFragment_ViewBinding implements Unbinder {
  private DAVerifyIdentityFragment target;

  public DAVerifyIdentityFragment_ViewBinding(DAVerifyIdentityFragment target, View source) {
    this.target = target;

    target.payment_accepted = Utils.findRequiredViewAsType(source, R.id.payment_accepted, "field 'payment_accepted'", LinearLayout.class);
    target.frm_verify = Utils.findRequiredViewAsType(source, R.id.frm_verify, "field 'frm_verify'", FrameLayout.class);
    target.imgVerify = Utils.findRequiredViewAsType(source, R.id.imgVerify, "field 'imgVerify'", ImageView.class);
    target.txtVerify = Utils.findRequiredViewAsType(source, R.id.txtVerify, "field 'txtVerify'", TextView.class);
    target.btnGotIt = Utils.findRequiredViewAsType(source, R.id.btnGotIt, "field 'btnGotIt'", Button.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  @Override
  public void unbind() {
    DAVerifyIdentityFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so the fragment is no longer
    // held even though the fields are reset afterwards.
    this.target = null;

    target.payment_accepted = null;
    target.frm_verify = null;
    target.imgVerify = null;
    target.txtVerify = null;
    target.btnGotIt = null;
    target.txt_copyright = null;
  }
}
