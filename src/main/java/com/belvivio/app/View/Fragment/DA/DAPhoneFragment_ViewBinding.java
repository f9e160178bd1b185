/*
 * Links the ten bound view fields of DAPhoneFragment to their views in the inflated layout, and
 * clears them on unbind. The constructor resolves every id at once and casts it to the field's
 * type. edit_code is resolved as an AutoCompleteTextView and btn_next as a plain TextView. Each
 * field-name string labels the ButterKnife failure raised when an id is missing or mistyped.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

/**
 * Holds its target only between construction and unbind.
 */
public class DAPhoneFragment_ViewBinding implements Unbinder {
  private DAPhoneFragment target;

  public DAPhoneFragment_ViewBinding(DAPhoneFragment target, View source) {
    this.target = target;

    target.imgBackS8 = Utils.findRequiredViewAsType(source, R.id.imgBackS8, "field 'imgBackS8'", ImageView.class);
    target.progressbar8 = Utils.findRequiredViewAsType(source, R.id.progressbar8, "field 'progressbar8'", ProgressBar.class);
    target.tvTitleStep8 = Utils.findRequiredViewAsType(source, R.id.tvTitleStep8, "field 'tvTitleStep8'", TextView.class);
    target.tv_sub8 = Utils.findRequiredViewAsType(source, R.id.tv_sub8, "field 'tv_sub8'", TextView.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rlCode, "field 'rlCode'", RelativeLayout.class);
    // This lookup succeeds only if the layout's edit_code view is an AutoCompleteTextView.
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", AutoCompleteTextView.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rlNumber, "field 'rlNumber'", RelativeLayout.class);
    target.edit_phone_number = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'edit_phone_number'", EditText.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  @Override
  public void unbind() {
    DAPhoneFragment target = this.target;
    // A second unbind throws "Bindings already cleared." rather than nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so a later call hits the check above.
    this.target = null;

    target.imgBackS8 = null;
    target.progressbar8 = null;
    target.tvTitleStep8 = null;
    target.tv_sub8 = null;
    target.rlCode = null;
    target.edit_code = null;
    target.rlNumber = null;
    target.edit_phone_number = null;
    target.btn_next = null;
    target.txt_copyright = null;
  }
}
