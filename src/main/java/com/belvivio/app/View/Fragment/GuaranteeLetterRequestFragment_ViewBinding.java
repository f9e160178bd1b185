/*
 * Looks up each view of the guarantee letter request screen in an inflated root view and stores it
 * into the matching field of the target fragment, then clears those fields again on unbind. The
 * constructor needs the complete layout, because every lookup is required and a single missing
 * view aborts the whole binding. Unbind may run only once per binding; after it the fragment holds
 * no view references and must not touch those fields.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class GuaranteeLetterRequestFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private GuaranteeLetterRequestFragment target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the requested class;
   * the quoted field text only feeds that error message.
   */
  public GuaranteeLetterRequestFragment_ViewBinding(GuaranteeLetterRequestFragment target,
      View source) {
    this.target = target;

    target.tv_log_info = Utils.findRequiredViewAsType(source, R.id.tv_log_info, "field 'tv_log_info'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.tv_log_type = Utils.findRequiredViewAsType(source, R.id.tv_log_type, "field 'tv_log_type'", TextView.class);
    target.txt_log_type = Utils.findRequiredViewAsType(source, R.id.txt_log_type, "field 'txt_log_type'", TextView.class);
    target.tv_hostpital = Utils.findRequiredViewAsType(source, R.id.tv_hostpital, "field 'tv_hostpital'", TextView.class);
    // txt_hospital is the only field looked up as an EditText, so the fragment's field must be
    // declared EditText or a supertype for this assignment to compile.
    target.txt_hospital = Utils.findRequiredViewAsType(source, R.id.txt_hospital, "field 'txt_hospital'", EditText.class);
    // rv_hospital here and rv_attachment below are only located as RecyclerViews; no layout
    // manager or adapter is attached by this binding.
    target.rv_hospital = Utils.findRequiredViewAsType(source, R.id.rv_hospital, "field 'rv_hospital'", RecyclerView.class);
    target.tv_diagnosis = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'tv_diagnosis'", TextView.class);
    target.txt_diagnosis = Utils.findRequiredViewAsType(source, R.id.txt_diagnosis, "field 'txt_diagnosis'", TextView.class);
    target.tv_dov = Utils.findRequiredViewAsType(source, R.id.tv_dov, "field 'tv_dov'", TextView.class);
    target.txt_dov = Utils.findRequiredViewAsType(source, R.id.txt_dov, "field 'txt_dov'", TextView.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    target.txt_remarks = Utils.findRequiredViewAsType(source, R.id.txt_remarks, "field 'txt_remarks'", TextView.class);
    target.tv_attachment = Utils.findRequiredViewAsType(source, R.id.tv_attachment, "field 'tv_attachment'", TextView.class);
    target.txt_attachment_desc = Utils.findRequiredViewAsType(source, R.id.txt_attachment_desc, "field 'txt_attachment_desc'", TextView.class);
    target.tv_attachment_note = Utils.findRequiredViewAsType(source, R.id.tv_attachment_note, "field 'tv_attachment_note'", TextView.class);
    target.txt_choose_file = Utils.findRequiredViewAsType(source, R.id.txt_choose_file, "field 'txt_choose_file'", TextView.class);
    target.rv_attachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rv_attachment'", RecyclerView.class);
    // btn_submit is looked up as a TextView, so any TextView subclass in the layout, such as a
    // Button, satisfies the type check.
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    target.ln_copyright = Utils.findRequiredViewAsType(source, R.id.ln_copyright, "field 'ln_copyright'", LinearLayout.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  @Override
  public void unbind() {
    GuaranteeLetterRequestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the discarded view hierarchy be collected while the fragment
    // instance itself lives on.
    target.tv_log_info = null;
    target.tv_name = null;
    target.txt_name = null;
    target.tv_log_type = null;
    target.txt_log_type = null;
    target.tv_hostpital = null;
    target.txt_hospital = null;
    target.rv_hospital = null;
    target.tv_diagnosis = null;
    target.txt_diagnosis = null;
    target.tv_dov = null;
    target.txt_dov = null;
    target.tv_remarks = null;
    target.txt_remarks = null;
    target.tv_attachment = null;
    target.txt_attachment_desc = null;
    target.tv_attachment_note = null;
    target.txt_choose_file = null;
    target.rv_attachment = null;
    target.btn_submit = null;
    target.ln_copyright = null;
    target.txt_copyright = null;
  }
}
