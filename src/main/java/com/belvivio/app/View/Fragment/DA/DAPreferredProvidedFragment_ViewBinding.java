/*
 * ButterKnife view binding for DAPreferredProvidedFragment. The constructor assigns each of its 14
 * bound fields from the inflated view, and unbind sets them back to null. findRequiredViewAsType
 * throws if an id is missing from the layout or its view has another type, so the layout must
 * contain every id listed here.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class DAPreferredProvidedFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private DAPreferredProvidedFragment target;

  /**
   * source must be the view inflated from the fragment's layout; ButterKnife.bind(this, v) in
   * onCreateView supplies it.
   */
  public DAPreferredProvidedFragment_ViewBinding(DAPreferredProvidedFragment target, View source) {
    this.target = target;

    target.imgBackPP = Utils.findRequiredViewAsType(source, R.id.imgBackPP, "field 'imgBackPP'", ImageView.class);
    target.imgClosePP = Utils.findRequiredViewAsType(source, R.id.imgClosePP, "field 'imgClosePP'", ImageView.class);
    target.img_search_arrow = Utils.findRequiredViewAsType(source, R.id.img_search_arrow, "field 'img_search_arrow'", ImageView.class);
    target.progressbarPP = Utils.findRequiredViewAsType(source, R.id.progressbarPP, "field 'progressbarPP'", ProgressBar.class);
    target.tv_preferred_provider = Utils.findRequiredViewAsType(source, R.id.tv_preferred_provider, "field 'tv_preferred_provider'", TextView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.img_search = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'img_search'", ImageView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", TextView.class);
    target.tv_default_text = Utils.findRequiredViewAsType(source, R.id.tv_default_text, "field 'tv_default_text'", TextView.class);
    target.tv_previous = Utils.findRequiredViewAsType(source, R.id.tv_previous, "field 'tv_previous'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.rv_provider = Utils.findRequiredViewAsType(source, R.id.rv_provider, "field 'rv_provider'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  @Override
  public void unbind() {
    DAPreferredProvidedFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so a later unbind hits the check above.
    this.target = null;

    target.imgBackPP = null;
    target.imgClosePP = null;
    target.img_search_arrow = null;
    target.progressbarPP = null;
    target.tv_preferred_provider = null;
    target.rl_search = null;
    target.img_search = null;
    target.edit_search = null;
    target.tv_default_text = null;
    target.tv_previous = null;
    target.tv_next = null;
    target.rv_provider = null;
    target.scrollView = null;
    target.txt_copyright = null;
  }
}
