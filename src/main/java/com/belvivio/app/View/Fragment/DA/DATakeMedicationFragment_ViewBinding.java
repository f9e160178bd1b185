/*
 * Binds the medication-step views of a DATakeMedicationFragment: the constructor looks up thirteen
 * views by id in the inflated root and writes each into the fragment's package-visible fields, and
 * unbind nulls them again. ButterKnife.bind in the fragment's onCreateView reaches this class, so
 * the fields are set before the fragment attaches listeners or reads the radio buttons and tag
 * container. After unbind, any call on those fields would throw NullPointerException.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.belvivio.app.R;

public class DATakeMedicationFragment_ViewBinding implements Unbinder {
  private DATakeMedicationFragment target;

  /**
   * Each lookup is required and typed. A missing id, or a view of another class, makes the
   * constructor throw with the quoted field name in the message, so a layout change that drops or
   * retypes one of these views breaks binding at once rather than later.
   */
  public DATakeMedicationFragment_ViewBinding(DATakeMedicationFragment target, View source) {
    this.target = target;

    target.imgBackS3 = Utils.findRequiredViewAsType(source, R.id.img_back_s3, "field 'imgBackS3'", ImageView.class);
    target.imgCloseS3 = Utils.findRequiredViewAsType(source, R.id.img_close_s3, "field 'imgCloseS3'", ImageView.class);
    target.progressbar3 = Utils.findRequiredViewAsType(source, R.id.progressbar_3, "field 'progressbar3'", ProgressBar.class);
    target.tvTitleStep3 = Utils.findRequiredViewAsType(source, R.id.tv_title_step_3, "field 'tvTitleStep3'", TextView.class);
    target.rdgMedication = Utils.findRequiredViewAsType(source, R.id.rdg_medication, "field 'rdgMedication'", RadioGroup.class);
    target.rcT1 = Utils.findRequiredViewAsType(source, R.id.rc_t1, "field 'rcT1'", RadioButton.class);
    target.rcT2 = Utils.findRequiredViewAsType(source, R.id.rc_t2, "field 'rcT2'", RadioButton.class);
    target.ln_medication_info = Utils.findRequiredViewAsType(source, R.id.ln_medication_info, "field 'ln_medication_info'", LinearLayout.class);
    target.tvTitleDescriptionStep3 = Utils.findRequiredViewAsType(source, R.id.tv_title_description_step_3, "field 'tvTitleDescriptionStep3'", TextView.class);
    target.editMedication = Utils.findRequiredViewAsType(source, R.id.edit_medication, "field 'editMedication'", EditText.class);
    target.tag_medication = Utils.findRequiredViewAsType(source, R.id.tag_medication, "field 'tag_medication'", TagContainerLayout.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  @Override
  public void unbind() {
    DATakeMedicationFragment target = this.target;
    // Copying target to a local and nulling the field before clearing the views makes unbind
    // one-shot: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackS3 = null;
    target.imgCloseS3 = null;
    target.progressbar3 = null;
    target.tvTitleStep3 = null;
    target.rdgMedication = null;
    target.rcT1 = null;
    target.rcT2 = null;
    target.ln_medication_info = null;
    target.tvTitleDescriptionStep3 = null;
    target.editMedication = null;
    target.tag_medication = null;
    target.btn_next = null;
    target.txt_copyright = null;
  }
}
