/*
 * Binds a QuestionListDynamicFragment's close icon, question RecyclerView, and OK and Cancel
 * buttons from an inflated layout, and unbind clears them. No click listeners are set here; the
 * fragment sets its own in onClick.
 */
package com.belvivio.app.Dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class QuestionListDynamicFragment_ViewBinding implements Unbinder {
  private QuestionListDynamicFragment target;

  /**
   * A missing id or a wrong view type makes the required lookup throw, and the message names the
   * field.
   */
  public QuestionListDynamicFragment_ViewBinding(QuestionListDynamicFragment target,
      View source) {
    this.target = target;

    target.imgQClose = (ImageView) Utils.findRequiredViewAsType(source, R.id.imgQClose, "field 'imgQClose'", ImageView.class);
    target.rv_questions = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_questions,
        "field 'rv_questions'", RecyclerView.class);
    target.btnQOk = (Button) Utils.findRequiredViewAsType(source, R.id.btnQOk, "field 'btnQOk'", Button.class);
    target.btnQCancel = (Button) Utils.findRequiredViewAsType(source, R.id.btnQCancel, "field 'btnQCancel'", Button.class);
  }

  @Override
  public void unbind() {
    QuestionListDynamicFragment target = this.target;
    // The first unbind nulls target, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQClose = null;
    target.rv_questions = null;
    target.btnQOk = null;
    target.btnQCancel = null;
  }
}
