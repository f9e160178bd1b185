/*
 * Connects the views of the SymptomsDrugAllergies screen to that fragment's fields. The
 * constructor looks up each view in the inflated layout by id and assigns it, and unbind sets
 * those fields back to null. Each binding object can be unbound once, after which its reference to
 * the fragment is dropped.
 */
package com.belvivio.app.View.Fragment.SymptomsIQ;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.belvivio.app.R;

import butterknife.internal.Utils;

public class SymptomsDrugAllergies_ViewBinding implements Unbinder {
  private SymptomsDrugAllergies target;

  /**
   * Each lookup uses ButterKnife's required-view check, so a layout that lacks one of these ids,
   * or holds it with another view type, fails here rather than on first use.
   */
  public SymptomsDrugAllergies_ViewBinding(SymptomsDrugAllergies target, View source) {
    this.target = target;

    target.tvSymptomsTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tvSymptomsTitle, "field 'tvSymptomsTitle'", TextView.class);
    target.txtSubTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
    target.tv_question_allergy = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_question_allergy, "field 'tv_question_allergy'", TextView.class);
    target.txt_drug_allergies = (TextInputEditText) Utils.findRequiredViewAsType(source, R.id.txt_drug_allergies, "field 'txt_drug_allergies'", TextInputEditText.class);
    target.img_back = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.btn_next = (Button) Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.btn_cancel = (Button) Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
  }

  @Override
  public void unbind() {
    SymptomsDrugAllergies target = this.target;
    // The target is cleared before the fields, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSymptomsTitle = null;
    target.txtSubTitle = null;
    target.tv_question_allergy = null;
    target.txt_drug_allergies = null;
    target.img_back = null;
    target.btn_next = null;
    target.btn_cancel = null;
  }
}
