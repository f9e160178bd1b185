/*
 * Connects DAIdentificationFragment to its layout: the constructor looks up each annotated view in
 * the root view and assigns it to the matching fragment field, and unbind clears those fields
 * again. It is created by ButterKnife.bind in the fragment's onCreateView, with that call's target
 * and view as arguments.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class DAIdentificationFragment_ViewBinding implements Unbinder {
  private DAIdentificationFragment target;

  /**
   * Each lookup requires the view to exist in source with the given type; the quoted string names
   * the field in the error raised when it is missing or of the wrong type.
   */
  public DAIdentificationFragment_ViewBinding(DAIdentificationFragment target, View source) {
    this.target = target;

    target.imgBackS3 = Utils.findRequiredViewAsType(source, R.id.imgBackS3, "field 'imgBackS3'", ImageView.class);
    target.progressbar3 = Utils.findRequiredViewAsType(source, R.id.progressbar3, "field 'progressbar3'", ProgressBar.class);
    target.tvTitleStep3 = Utils.findRequiredViewAsType(source, R.id.tvTitleStep3, "field 'tvTitleStep3'", TextView.class);
    target.tv_da_nric = Utils.findRequiredViewAsType(source, R.id.tv_da_nric, "field 'tv_da_nric'", TextView.class);
    target.txt_da_nric = Utils.findRequiredViewAsType(source, R.id.txt_da_nric, "field 'txt_da_nric'", TextView.class);
    target.tv_first_name = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tv_first_name'", TextView.class);
    target.txt_input_first_name = Utils.findRequiredViewAsType(source, R.id.txt_input_first_name, "field 'txt_input_first_name'", EditText.class);
    target.tv_last_name = Utils.findRequiredViewAsType(source, R.id.tv_last_name, "field 'tv_last_name'", TextView.class);
    target.txt_input_last_name = Utils.findRequiredViewAsType(source, R.id.txt_input_last_name, "field 'txt_input_last_name'", EditText.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.txt_input_email = Utils.findRequiredViewAsType(source, R.id.txt_input_email, "field 'txt_input_email'", EditText.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  /**
   * Can be called only once: target is cleared first, so a second call throws. All thirteen fields
   * are set back to null so the fragment no longer holds its old views.
   */
  @Override
  public void unbind() {
    DAIdentificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackS3 = null;
    target.progressbar3 = null;
    target.tvTitleStep3 = null;
    target.tv_da_nric = null;
    target.txt_da_nric = null;
    target.tv_first_name = null;
    target.txt_input_first_name = null;
    target.tv_last_name = null;
    target.txt_input_last_name = null;
    target.tv_email = null;
    target.txt_input_email = null;
    target.btn_next = null;
    target.txt_copyright = null;
  }
}
