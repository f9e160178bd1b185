/*
 * Wires the three text fields of a clinic-list row holder to the views with matching ids inside
 * the row, and empties them on unbind. The constructor fills the fields first; unbind may then run
 * once, and a second call throws.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ClinicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClinicListAdapter.ViewHolder target;

  /**
   * Each lookup searches only within source, the inflated row passed in by the holder.
   */
  public ClinicListAdapter$ViewHolder_ViewBinding(ClinicListAdapter.ViewHolder target,
      View source) {
    this.target = target;
    target.txt_item_distance = Utils.findOptionalViewAsType(source, 2131298806,
        "field 'txt_item_distance'", TextView.class);
    target.txt_item_clinicname = Utils.findOptionalViewAsType(source, 2131298804,
        "field 'txt_item_clinicname'", TextView.class);
    target.txt_item_address = Utils.findOptionalViewAsType(source, 2131298803, "field 'txt_item_address'", TextView.class);
  }

  @Override
  public void unbind() {
    ClinicListAdapter.ViewHolder viewHolder = this.target;
    if (viewHolder != null) {
      // Dropping the target first is what sends any later call into the exception below.
      this.target = null;
      viewHolder.txt_item_distance = null;
      viewHolder.txt_item_clinicname = null;
      viewHolder.txt_item_address = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
