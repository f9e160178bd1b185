/*
 * Binds the terms fragment's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind. The lookups are optional, so an id that is absent from the layout
 * leaves its field null instead of failing the bind.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class DATermsAndConditionsFragment_ViewBinding implements Unbinder {
  private DATermsAndConditionsFragment target;

  public DATermsAndConditionsFragment_ViewBinding(DATermsAndConditionsFragment target,
      View source) {
    this.target = target;

    target.imgBack = Utils.findOptionalViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tv_tnc = Utils.findOptionalViewAsType(source, R.id.tv_tnc, "field 'tv_tnc'", TextView.class);
    target.rl_back = Utils.findOptionalViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
  }

  /**
   * Clears the stored target before nulling the fields, so a second unbind call throws
   * IllegalStateException instead of silently repeating.
   */
  @Override
  public void unbind() {
    DATermsAndConditionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tv_tnc = null;
    target.rl_back = null;
  }
}
