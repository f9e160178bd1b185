/*
 * Binds the symptoms-step views of a DASymptomsFragment: the constructor looks up each view by id
 * in the given root view and writes it into the fragment's fields, and unbind sets them back to
 * null. The constructor must run before the fragment touches those fields. unbind may run only
 * once, because a second call finds the target reference already cleared and throws.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.belvivio.app.R;

public class DASymptomsFragment_ViewBinding implements Unbinder {
  private DASymptomsFragment target;

  /**
   * Every lookup is required: if an id is absent from source, or its view has another class, the
   * lookup throws with the quoted field name in the message. The layout and these nine fields must
   * therefore stay in step.
   */
  public DASymptomsFragment_ViewBinding(DASymptomsFragment target, View source) {
    this.target = target;

    target.imgBackS1 = Utils.findRequiredViewAsType(source, R.id.img_back_s1, "field 'imgBackS1'", ImageView.class);
    target.imgCloseS1 = Utils.findRequiredViewAsType(source, R.id.img_close_s1, "field 'imgCloseS1'", ImageView.class);
    target.progressbar1 = Utils.findRequiredViewAsType(source, R.id.progressbar_1, "field 'progressbar1'", ProgressBar.class);
    target.tagSelected = Utils.findRequiredViewAsType(source, R.id.tag_selected, "field 'tagSelected'", TagContainerLayout.class);
    target.editSymptoms = Utils.findRequiredViewAsType(source, R.id.edit_symptoms, "field 'editSymptoms'", EditText.class);
    target.tvTitleSuggestStep1 = Utils.findRequiredViewAsType(source, R.id.tv_title_suggest_step_1, "field 'tvTitleSuggestStep1'", TextView.class);
    target.tagSymptoms = Utils.findRequiredViewAsType(source, R.id.tag_symptoms, "field 'tagSymptoms'", TagContainerLayout.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  @Override
  public void unbind() {
    DASymptomsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail on the check above instead of
    // running again.
    this.target = null;

    target.imgBackS1 = null;
    target.imgCloseS1 = null;
    target.progressbar1 = null;
    target.tagSelected = null;
    target.editSymptoms = null;
    target.tvTitleSuggestStep1 = null;
    target.tagSymptoms = null;
    target.btn_next = null;
    target.txt_copyright = null;
  }
}
