/*
 * Connects the history fragment's five annotated fields to views found by id under the inflated
 * layout, and throws if any view is missing or has the wrong type. unbind sets all five fields and
 * the stored target to null.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class DAHistoryFragment_ViewBinding implements Unbinder {
  private DAHistoryFragment target;

  /**
   * Called through ButterKnife.bind in onCreateView, before loadPage uses any of these views.
   */
  public DAHistoryFragment_ViewBinding(DAHistoryFragment target, View source) {
    this.target = target;

    target.tv_default_text = Utils.findRequiredViewAsType(source, R.id.tv_default_text, "field 'tv_default_text'", TextView.class);
    target.tv_previous = Utils.findRequiredViewAsType(source, R.id.tv_previous, "field 'tv_previous'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.rv_da_history = Utils.findRequiredViewAsType(source, R.id.rv_da_history, "field 'rv_da_history'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    DAHistoryFragment target = this.target;
    // The target is null only after an earlier unbind, so this unbinder can be used once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_default_text = null;
    target.tv_previous = null;
    target.tv_next = null;
    target.rv_da_history = null;
    target.scrollView = null;
  }
}
