/*
 * Connects each view field of DAAllergiesFragment to the view with the matching id in the inflated
 * layout, and clears those fields again on unbind. The constructor does every lookup at once when
 * the fragment binds its root view. unbind may be called only once per binding.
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

import co.lujun.androidtagview.TagContainerLayout;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class DAAllergiesFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null after unbind.
   */
  private DAAllergiesFragment target;

  public DAAllergiesFragment_ViewBinding(DAAllergiesFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // its view has another type. Layout ids and field types must therefore stay in step.
    target.imgBackS2 = Utils.findRequiredViewAsType(source, R.id.imgBackS2, "field 'imgBackS2'", ImageView.class);
    target.imgCloseS2 = Utils.findRequiredViewAsType(source, R.id.imgCloseS2, "field 'imgCloseS2'", ImageView.class);
    target.progressbar2 = Utils.findRequiredViewAsType(source, R.id.progressbar2, "field 'progressbar2'", ProgressBar.class);
    target.tvTitleStep2 = Utils.findRequiredViewAsType(source, R.id.tvTitleStep2, "field 'tvTitleStep2'", TextView.class);
    target.rdgAllergies = Utils.findRequiredViewAsType(source, R.id.rdgAllergies, "field 'rdgAllergies'", RadioGroup.class);
    target.rcA1 = Utils.findRequiredViewAsType(source, R.id.rcA1, "field 'rcA1'", RadioButton.class);
    target.rcA2 = Utils.findRequiredViewAsType(source, R.id.rcA2, "field 'rcA2'", RadioButton.class);
    target.ln_allergies_info = Utils.findRequiredViewAsType(source, R.id.ln_allergies_info, "field 'ln_allergies_info'", LinearLayout.class);
    target.tvTitleDescriptionStep2 = Utils.findRequiredViewAsType(source, R.id.tvTitleDescriptionStep2, "field 'tvTitleDescriptionStep2'", TextView.class);
    target.editAllergies = Utils.findRequiredViewAsType(source, R.id.editAllergies, "field 'editAllergies'", EditText.class);
    target.tag_allergies = Utils.findRequiredViewAsType(source, R.id.tag_allergies, "field 'tag_allergies'", TagContainerLayout.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  @Override
  public void unbind() {
    DAAllergiesFragment target = this.target;
    // A second call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views; the fragment must not use
    // them after unbinding.
    target.imgBackS2 = null;
    target.imgCloseS2 = null;
    target.progressbar2 = null;
    target.tvTitleStep2 = null;
    target.rdgAllergies = null;
    target.rcA1 = null;
    target.rcA2 = null;
    target.ln_allergies_info = null;
    target.tvTitleDescriptionStep2 = null;
    target.editAllergies = null;
    target.tag_allergies = null;
    target.btn_next = null;
    target.txt_copyright = null;
  }
}
