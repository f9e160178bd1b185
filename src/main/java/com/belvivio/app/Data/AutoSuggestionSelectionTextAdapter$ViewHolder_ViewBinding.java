/*
 * Connects an AutoSuggestionSelectionTextAdapter.ViewHolder to its inflated row: the constructor
 * finds the suggestion TextView by id and assigns it, and unbind clears it again.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivio.app.R;

public class AutoSuggestionSelectionTextAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AutoSuggestionSelectionTextAdapter.ViewHolder target;

  public AutoSuggestionSelectionTextAdapter$ViewHolder_ViewBinding(
      AutoSuggestionSelectionTextAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_auto_suggest = Utils.findRequiredViewAsType(source, R.id.tv_auto_suggest, "field 'tv_auto_suggest'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoSuggestionSelectionTextAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_auto_suggest = null;
  }
}
