/*
 * Wires the views of an OTP entry screen into a fragment's fields and clears them again. The
 * constructor looks up seven views by id in the given root and stores each in the target fragment,
 * and unbind sets those same fields back to null. The binding must therefore be built before the
 * fragment reads its views, and it can be unbound only once.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;
import com.belvivio.app.Utils.OtpView;

import butterknife.internal.Utils;

public class DARegOTPFragment_ViewBinding implements Unbinder {
  private DARegOTPFragment target;

  public DARegOTPFragment_ViewBinding(DARegOTPFragment target, View source) {
    this.target = target;

    target.imgBackS9 = Utils.findRequiredViewAsType(source, R.id.imgBack9, "field 'imgBackS9'", ImageView.class);
    target.progressbar9 = Utils.findRequiredViewAsType(source, R.id.progressbar9, "field 'progressbar9'", ProgressBar.class);
    target.tvTitleStep9 = Utils.findRequiredViewAsType(source, R.id.tvTitleStep9, "field 'tvTitleStep9'", TextView.class);
    target.editInputCode = Utils.findRequiredViewAsType(source, R.id.editInputCode, "field 'editInputCode'", OtpView.class);
    target.btnSubmitOTP = Utils.findRequiredViewAsType(source, R.id.btnSubmitOTP, "field 'btnSubmitOTP'", TextView.class);
    target.btnResendOTP = Utils.findRequiredViewAsType(source, R.id.btnResendOTP, "field 'btnResendOTP'", TextView.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  @Override
  public void unbind() {
    DARegOTPFragment target = this.target;
    // A second unbind finds target already null and throws. Nulling this.target before clearing
    // the fields is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackS9 = null;
    target.progressbar9 = null;
    target.tvTitleStep9 = null;
    target.editInputCode = null;
    target.btnSubmitOTP = null;
    target.btnResendOTP = null;
    target.txt_copyright = null;
  }
}
