/*
 * Connects the title, description and price text views of a prescription row to the holder's
 * fields by id, and sets them back to null on unbind. Each lookup throws if the view is missing or
 * of the wrong type, and a second unbind throws IllegalStateException.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class DAConsultPrescriptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private DAConsultPrescriptionAdapter.ViewHolder target;

  public DAConsultPrescriptionAdapter$ViewHolder_ViewBinding(DAConsultPrescriptionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_items_title = Utils.findRequiredViewAsType(source, R.id.tv_items_title, "field 'tv_items_title'", TextView.class);
    target.tv_items_desc = Utils.findRequiredViewAsType(source, R.id.tv_items_desc, "field 'tv_items_desc'", TextView.class);
    target.tv_items_price = Utils.findRequiredViewAsType(source, R.id.tv_items_price, "field 'tv_items_price'", TextView.class);
  }

  @Override
  public void unbind() {
    DAConsultPrescriptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails the null check above.
    this.target = null;

    target.tv_items_title = null;
    target.tv_items_desc = null;
    target.tv_items_price = null;
  }
}
