/*
 * Connects an AbdominalPainAdapter.ViewHolder to its row layout. The constructor finds the main
 * ConstraintLayout and the item CheckBox by id and assigns them to the holder, and unbind sets
 * both back to null. Each lookup throws if its view is missing or of another type.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class AbdominalPainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AbdominalPainAdapter.ViewHolder target;

  @UiThread
  public AbdominalPainAdapter$ViewHolder_ViewBinding(AbdominalPainAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", ConstraintLayout.class);
    target.txt_item = Utils.findRequiredViewAsType(source, R.id.txt_item, "field 'txt_item'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbdominalPainAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind fail the null check.
    this.target = null;

    target.layout_main = null;
    target.txt_item = null;
  }
}
