/*
 * Binds the itch row holder to its layout by finding the required rd_itches RadioButton in the
 * source view. unbind sets that field back to null and releases the holder.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class ItchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItchAdapter.ViewHolder target;

  public ItchAdapter$ViewHolder_ViewBinding(ItchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rd_itches = Utils.findRequiredViewAsType(source, R.id.rd_itches, "field 'rd_itches'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ItchAdapter.ViewHolder target = this.target;
    // Calling unbind a second time finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rd_itches = null;
  }
}
