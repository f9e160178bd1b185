/*
 * Connects the GP fragment's annotated fields to views in the inflated layout, and clears them
 * again. The constructor looks up each id under source and casts the view to the field's type.
 * findRequiredViewAsType throws if a view is missing or has another type. unbind sets every field
 * and the stored target to null.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class DAGeneralPractitionerFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. Its null value afterwards is what makes a second unbind call throw
   * IllegalStateException.
   */
  private DAGeneralPractitionerFragment target;

  public DAGeneralPractitionerFragment_ViewBinding(DAGeneralPractitionerFragment target,
      View source) {
    this.target = target;

    target.imgBackDa = Utils.findRequiredViewAsType(source, R.id.imgBack_da, "field 'imgBackDa'", ImageView.class);
    target.tv_service_title = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tv_service_title'", TextView.class);
    target.tv_gp = Utils.findRequiredViewAsType(source, R.id.tv_gp, "field 'tv_gp'", TextView.class);
    target.ln_da_available_gp = Utils.findRequiredViewAsType(source, R.id.ln_da_available_gp, "field 'ln_da_available_gp'", LinearLayout.class);
    target.tv_da_available_gp = Utils.findRequiredViewAsType(source, R.id.tv_da_available_gp, "field 'tv_da_available_gp'", TextView.class);
    target.ln_da_search_gp = Utils.findRequiredViewAsType(source, R.id.ln_da_search_gp, "field 'ln_da_search_gp'", LinearLayout.class);
    target.tv_da_search_gp = Utils.findRequiredViewAsType(source, R.id.tv_da_search_gp, "field 'tv_da_search_gp'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first because the field is cleared before the view fields
    // are reset.
    DAGeneralPractitionerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackDa = null;
    target.tv_service_title = null;
    target.tv_gp = null;
    target.ln_da_available_gp = null;
    target.tv_da_available_gp = null;
    target.ln_da_search_gp = null;
    target.tv_da_search_gp = null;
  }
}
