/*
 * Looks up each view DAGenderFragment declares with @BindView in the given layout and stores it in
 * the matching field. It keeps the fragment so that unbind can release those references later.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class DAGenderFragment_ViewBinding implements Unbinder {
  private DAGenderFragment target;

  @UiThread
  public DAGenderFragment_ViewBinding(DAGenderFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong class fails at once, with a message naming the field,
    // rather than leaving the field null.
    target.imgBackS6 = (ImageView) Utils.findRequiredViewAsType(source, R.id.imgBackS6, "field 'imgBackS6'", ImageView.class);
    target.progressbar6 = (ProgressBar) Utils.findRequiredViewAsType(source, R.id.progressbar6, "field 'progressbar6'", ProgressBar.class);
    target.tvTitleStep6 = (TextView) Utils.findRequiredViewAsType(source, R.id.tvTitleStep6, "field 'tvTitleStep6'", TextView.class);
    target.rd_da_gender = (RadioGroup) Utils.findRequiredViewAsType(source, R.id.rd_da_gender, "field 'rd_da_gender'", RadioGroup.class);
    target.rc_gender1 = (RadioButton) Utils.findRequiredViewAsType(source, R.id.rc_gender1, "field 'rc_gender1'", RadioButton.class);
    target.rc_gender2 = (RadioButton) Utils.findRequiredViewAsType(source, R.id.rc_gender2, "field 'rc_gender2'", RadioButton.class);
    target.btn_next = (TextView) Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    target.txt_copyright = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  /**
   * Clears target before nulling the fields, so a repeat call finds it null and throws "Bindings
   * already cleared."
   */
  @Override
  @CallSuper
  public void unbind() {
    DAGenderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, and any later click or listener code that
    // touches them would hit null references.
    target.imgBackS6 = null;
    target.progressbar6 = null;
    target.tvTitleStep6 = null;
    target.rd_da_gender = null;
    target.rc_gender1 = null;
    target.rc_gender2 = null;
    target.btn_next = null;
    target.txt_copyright = null;
  }
}
