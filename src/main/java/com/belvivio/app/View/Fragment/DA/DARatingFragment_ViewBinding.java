/*
 * ButterKnife.bind(this, rootView) in DARatingFragment.onCreateView constructs this binder, so
 * every bound field is assigned before any listener in that method is set up.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

/**
 * Fills DARatingFragment's six bound view fields from source by id. unbind() clears them again.
 */
public class DARatingFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind() can reach the fragment; it is set to null to mark the bindings as
   * released.
   */
  private DARatingFragment target;

  public DARatingFragment_ViewBinding(DARatingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from source or the view
    // has another type. The quoted field name identifies the field in that error.
    target.img_da_rating = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_da_rating, "field 'img_da_rating'", ImageView.class);
    target.tv_rating_title = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_rating_title, "field 'tv_rating_title'", TextView.class);
    target.tv_experience = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tv_experience'", TextView.class);
    target.rating_da = (RatingBar) Utils.findRequiredViewAsType(source, R.id.rating_da, "field 'rating_da'", RatingBar.class);
    target.edit_notes = (EditText) Utils.findRequiredViewAsType(source, R.id.edit_notes, "field 'edit_notes'", EditText.class);
    target.btnSubmitRV = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.btnSubmitRV, "field 'btnSubmitRV'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DARatingFragment target = this.target;
    // unbind() may run only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.img_da_rating = null;
      target.tv_rating_title = null;
      target.tv_experience = null;
      target.rating_da = null;
      target.edit_notes = null;
      target.btnSubmitRV = null;
  }
}
