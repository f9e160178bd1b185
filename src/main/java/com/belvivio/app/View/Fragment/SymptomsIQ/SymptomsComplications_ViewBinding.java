/*
 * Wires the views of a SymptomsComplications layout into the fragment's fields by id and clears
 * them again on unbind. findRequiredViewAsType throws if an id is missing from source or has the
 * wrong type, and the error message names the field.
 */
package com.belvivio.app.View.Fragment.SymptomsIQ;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belvivio.app.R;

public class SymptomsComplications_ViewBinding implements Unbinder {
  private SymptomsComplications target;

  /**
   * The lookups run at construction, so the fields are set as soon as ButterKnife.bind returns.
   */
  public SymptomsComplications_ViewBinding(SymptomsComplications target, View source) {
    this.target = target;

    target.tvSymptomsTitle = Utils.findRequiredViewAsType(source, R.id.tv_symptom_title, "field 'tvSymptomsTitle'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'txtSubTitle'", TextView.class);
    target.tv_questions_complications = Utils.findRequiredViewAsType(source, R.id.tv_questions_complications, "field 'tv_questions_complications'", TextView.class);
    target.rc_complications = Utils.findRequiredViewAsType(source, R.id.rc_complications, "field 'rc_complications'", RecyclerView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
  }

  /**
   * Nulls every bound field and forgets the target, so a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    SymptomsComplications target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSymptomsTitle = null;
    target.txtSubTitle = null;
    target.tv_questions_complications = null;
    target.rc_complications = null;
    target.img_back = null;
    target.btn_next = null;
    target.btn_cancel = null;
  }
}
