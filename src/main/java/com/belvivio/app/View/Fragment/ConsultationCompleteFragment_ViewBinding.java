/*
 * Binds and clears the view fields of ConsultationCompleteFragment for ButterKnife. The
 * constructor looks up each id in the inflated view and writes it into the fragment's
 * package-visible fields. unbind nulls them again and may run only once.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class ConsultationCompleteFragment_ViewBinding implements Unbinder {
  private ConsultationCompleteFragment target;

  public ConsultationCompleteFragment_ViewBinding(ConsultationCompleteFragment target,
      View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout lacks that id instead of throwing; the
    // cast checks the view type, and the label string names the field in any error.
    target.rlt_return = (RelativeLayout) Utils.findOptionalViewAsType(source, R.id.rlt_return, "field 'rlt_return'", RelativeLayout.class);
    target.rlt_view_consultation = (RelativeLayout) Utils.findOptionalViewAsType(source, R.id.rlt_view_consultation, "field 'rlt_view_consultation'", RelativeLayout.class);
    target.imgConsultation = (ImageView) Utils.findOptionalViewAsType(source, R.id.imgConsultation, "field 'imgConsultation'", ImageView.class);
    target.txt_consult_title = (TextView) Utils.findOptionalViewAsType(source, R.id.txt_consult_title, "field 'txt_consult_title'", TextView.class);
    target.txt_consult_desc = (TextView) Utils.findOptionalViewAsType(source, R.id.txt_consult_desc, "field 'txt_consult_desc'", TextView.class);
    target.txt_consult_desc1 = (TextView) Utils.findOptionalViewAsType(source, R.id.txt_consult_desc1, "field 'txt_consult_desc1'", TextView.class);
    target.txt_view_consult = (TextView) Utils.findOptionalViewAsType(source, R.id.txt_view_consult, "field 'txt_view_consult'", TextView.class);
    target.txt_return = (TextView) Utils.findOptionalViewAsType(source, R.id.txt_return, "field 'txt_return'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsultationCompleteFragment target = this.target;
    // Clearing target first makes a second unbind call fail fast with IllegalStateException rather
    // than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlt_return = null;
    target.rlt_view_consultation = null;
    target.imgConsultation = null;
    target.txt_consult_title = null;
    target.txt_consult_desc = null;
    target.txt_consult_desc1 = null;
    target.txt_view_consult = null;
    target.txt_return = null;
  }
}
