package com.belvivio.app.View.Fragment.SymptomsIQ;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import bindings.ViewFinder;

import com.belvivio.app.R;

public class SymptomsComplications_ViewBinding implements Unbinder {
  private SymptomsComplications target;

  public SymptomsComplications_ViewBinding(SymptomsComplications target, View source) {
    this.target = target;

    target.tvSymptomsTitle = ViewFinder.findRequiredView(source, R.id.tv_symptom_title, "field 'tvSymptomsTitle'", TextView.class);
    target.txtSubTitle = ViewFinder.findRequiredView(source, R.id.txt_sub_title, "field 'txtSubTitle'", TextView.class);
    target.tv_questions_complications = ViewFinder.findRequiredView(source, R.id.tv_questions_complications, "field 'tv_questions_complications'", TextView.class);
    target.rc_complications = ViewFinder.findRequiredView(source, R.id.rc_complications, "field 'rc_complications'", RecyclerView.class);
    target.img_back = ViewFinder.findRequiredView(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.btn_next = ViewFinder.findRequiredView(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.btn_cancel = ViewFinder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
  }

  @Override
  public void unbind() {
    SymptomsComplications target = this.target;
    // target is nulled on the first call, so a second unbind throws.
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
