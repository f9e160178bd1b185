/*
 * Connects the views of SymptomsDurationFragment to its fields. The constructor looks up each of
 * the eight views by id in the inflated layout, and unbind nulls the same fields again. The
 * fragment binds through ButterKnife.bind in onCreateView, and its setup code reads these fields
 * right after, so they must be assigned first.
 */
package com.belvivio.app.View.Fragment.SymptomsIQ;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.belvivio.app.R;

import butterknife.internal.Utils;

public class SymptomsDurationFragment_ViewBinding implements Unbinder {
  private SymptomsDurationFragment target;

  public SymptomsDurationFragment_ViewBinding(SymptomsDurationFragment target, View source) {
    this.target = target;

    target.tvSymptomsTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tvSymptomsTitle, "field 'tvSymptomsTitle'", TextView.class);
    target.txtSubTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
    target.tv_duration_question = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_duration_question, "field 'tv_duration_question'", TextView.class);
    target.txt_duration = (TextInputEditText) Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txt_duration'", TextInputEditText.class);
    target.img_back = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.btn_next = (Button) Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.btn_cancel = (Button) Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    // The duration row must be a RelativeLayout, and the fragment makes it clickable to open the
    // duration list; a missing or differently typed view fails at binding time.
    target.rv_experience = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rv_experience, "field 'rv_experience'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SymptomsDurationFragment target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSymptomsTitle = null;
    target.txtSubTitle = null;
    target.tv_duration_question = null;
    target.txt_duration = null;
    target.img_back = null;
    target.btn_next = null;
    target.btn_cancel = null;
    target.rv_experience = null;
  }
}
