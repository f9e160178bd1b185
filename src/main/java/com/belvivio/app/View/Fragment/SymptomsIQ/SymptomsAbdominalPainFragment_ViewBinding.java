/*
 * Connects SymptomsAbdominalPainFragment's view fields to the views in an inflated layout and
 * later clears them. The constructor looks up each field by its layout ID, and unbind releases
 * both the fields and its own reference to the fragment.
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

public class SymptomsAbdominalPainFragment_ViewBinding implements Unbinder {
  private SymptomsAbdominalPainFragment target;

  public SymptomsAbdominalPainFragment_ViewBinding(SymptomsAbdominalPainFragment target,
      View source) {
    this.target = target;

    // These are optional lookups: an ID absent from the layout leaves its field null instead of
    // failing. The description string names the field in any type mismatch error.
    target.tv_question_sites_of_pain = Utils.findOptionalViewAsType(source, R.id.tv_question_sites_of_pain, "field 'tv_question_sites_of_pain'", TextView.class);
    target.txtSubTitle = Utils.findOptionalViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
    target.rc_sites_of_pain = Utils.findOptionalViewAsType(source, R.id.rc_sites_of_pain, "field 'rc_sites_of_pain'", RecyclerView.class);
    target.tvSymptomsTitle = Utils.findOptionalViewAsType(source, R.id.sites_symptoms_title, "field 'tvSymptomsTitle'", TextView.class);
    target.img_back = Utils.findOptionalViewAsType(source, R.id.back_btn, "field 'img_back'", ImageView.class);
    target.btn_next = Utils.findOptionalViewAsType(source, R.id.next_btn, "field 'btn_next'", Button.class);
    target.btn_cancel = Utils.findOptionalViewAsType(source, R.id.cancel_btn, "field 'btn_cancel'", Button.class);
  }

  @Override
  public void unbind() {
    SymptomsAbdominalPainFragment target = this.target;
    // A second unbind call throws, since the target reference was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be collected while the fragment itself lives on.
    target.tv_question_sites_of_pain = null;
    target.txtSubTitle = null;
    target.rc_sites_of_pain = null;
    target.tvSymptomsTitle = null;
    target.img_back = null;
    target.btn_next = null;
    target.btn_cancel = null;
  }
}
