/*
 * Attaches SymptomsAndDuration's view fields to an inflated layout and detaches them on unbind.
 * Each field is looked up by its layout ID, and the question field is mapped to tv_start_date.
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

public class SymptomsAndDuration_ViewBinding implements Unbinder {
  private SymptomsAndDuration target;

  public SymptomsAndDuration_ViewBinding(SymptomsAndDuration target, View source) {
    this.target = target;

    // Optional lookups leave a field null when its ID is missing from the layout, rather than
    // throwing.
    target.tvSymptomsTitle = Utils.findOptionalViewAsType(source, R.id.sites_symptoms_title, "field 'tvSymptomsTitle'", TextView.class);
    target.txtSubTitle = Utils.findOptionalViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
    target.rc_sites_of_pain = Utils.findOptionalViewAsType(source, R.id.rc_sites_of_pain, "field 'rc_sites_of_pain'", RecyclerView.class);
    target.tv_question_sites_of_pain = Utils.findOptionalViewAsType(source, R.id.tv_start_date, "field 'tv_question_sites_of_pain'", TextView.class);
    target.img_back = Utils.findOptionalViewAsType(source, R.id.back_btn, "field 'img_back'", ImageView.class);
    target.btn_next = Utils.findOptionalViewAsType(source, R.id.next_btn, "field 'btn_next'", Button.class);
    target.btn_cancel = Utils.findOptionalViewAsType(source, R.id.cancel_btn, "field 'btn_cancel'", Button.class);
  }

  @Override
  public void unbind() {
    SymptomsAndDuration target = this.target;
    // Unbinding twice throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the old views be collected while the fragment object remains.
    target.tvSymptomsTitle = null;
    target.txtSubTitle = null;
    target.rc_sites_of_pain = null;
    target.tv_question_sites_of_pain = null;
    target.img_back = null;
    target.btn_next = null;
    target.btn_cancel = null;
  }
}
