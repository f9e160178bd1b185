/*
 * Wires the views of a fragment's layout into that fragment's fields and later clears them. The
 * constructor looks up each view by id in the given root view and assigns it to the matching
 * fragment field. unbind reverses this once: it drops the stored fragment reference first, so a
 * second call fails.
 */
package com.belvivio.app.View.Fragment.SymptomsIQ;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvivio.app.R;

import butterknife.internal.Utils;

public class TeleSymptomsInteractiveFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already
   * cleared.
   */
  private TeleSymptomsInteractiveFragment target;

  public TeleSymptomsInteractiveFragment_ViewBinding(TeleSymptomsInteractiveFragment target,
      View source) {
    this.target = target;

    // Optional lookups: a view missing from the layout leaves its field null instead of throwing,
    // so fragment code must null-check these fields.
    target.tvSymptomsTitle = Utils.findOptionalViewAsType(source, R.id.tv_symptoms_title, "field 'tvSymptomsTitle'", TextView.class);
    target.tv_question_2 = Utils.findOptionalViewAsType(source, R.id.tv_question_2, "field 'tv_question_2'", TextView.class);
    target.tv_topsymptoms = Utils.findOptionalViewAsType(source, R.id.tv_topsymptoms, "field 'tv_topsymptoms'", TextView.class);
    target.img_back = Utils.findOptionalViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.textinputlayout_symptoms = Utils.findOptionalViewAsType(source, R.id.textinputlayout_symptoms, "field 'textinputlayout_symptoms'", TextInputLayout.class);
    target.txt_input_symptoms = Utils.findOptionalViewAsType(source, R.id.txt_input_symptoms, "field 'txt_input_symptoms'", TextInputEditText.class);
    target.rc_top_symptoms = Utils.findOptionalViewAsType(source, R.id.rc_top_symptoms, "field 'rc_top_symptoms'", RecyclerView.class);
    target.btn_next = Utils.findOptionalViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.btn_cancel = Utils.findOptionalViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
  }

  @Override
  public void unbind() {
    TeleSymptomsInteractiveFragment target = this.target;
    // The first unbind already nulled target, so a repeat call throws here rather than touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the bound views while the fragment object itself may stay
    // alive.
    target.tvSymptomsTitle = null;
    target.tv_question_2 = null;
    target.tv_topsymptoms = null;
    target.img_back = null;
    target.textinputlayout_symptoms = null;
    target.txt_input_symptoms = null;
    target.rc_top_symptoms = null;
    target.btn_next = null;
    target.btn_cancel = null;
  }
}
