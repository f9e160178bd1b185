/*
 * Wires the review screen's views into a TeleReviewFragment. The constructor looks up eight views
 * by id in the inflated layout and stores each one, with its widget type, in the fragment's
 * matching field. unbind sets those same fields back to null.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class TeleReviewFragment_ViewBinding implements Unbinder {
  private TeleReviewFragment target;

  public TeleReviewFragment_ViewBinding(TeleReviewFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error quoting the field description when the id is missing from
    // source or the view has another type, so the layout must hold all eight ids.
    target.tvReviewTitle = Utils.findRequiredViewAsType(source, R.id.tvReviewTitle, "field 'tvReviewTitle'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
    target.tv_comments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tv_comments'", TextView.class);
    target.txt_comments = Utils.findRequiredViewAsType(source, R.id.txt_comments, "field 'txt_comments'", EditText.class);
    target.imgBackRV = Utils.findRequiredViewAsType(source, R.id.imgBackRV, "field 'imgBackRV'", ImageView.class);
    target.imgCloseRV = Utils.findRequiredViewAsType(source, R.id.imgCloseRV, "field 'imgCloseRV'", ImageView.class);
    target.btnSubmitRV = Utils.findRequiredViewAsType(source, R.id.btnSubmitRV, "field 'btnSubmitRV'", Button.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
  }

  @Override
  public void unbind() {
    TeleReviewFragment target = this.target;
    // unbind drops target before clearing the fields, so a second call finds null and throws; call
    // it at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReviewTitle = null;
    target.txtSubTitle = null;
    target.tv_comments = null;
    target.txt_comments = null;
    target.imgBackRV = null;
    target.imgCloseRV = null;
    target.btnSubmitRV = null;
    target.rating = null;
  }
}
