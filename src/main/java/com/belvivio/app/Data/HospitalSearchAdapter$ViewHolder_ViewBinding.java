/*
 * Binds the hospital search row holder to its layout: the constructor finds the required
 * txt_filter TextView in the source view and stores it on the holder. unbind clears that field and
 * drops the target.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class HospitalSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalSearchAdapter.ViewHolder target;

  public HospitalSearchAdapter$ViewHolder_ViewBinding(HospitalSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txt_filter = Utils.findRequiredViewAsType(source, R.id.txt_filter, "field 'txt_filter'", TextView.class);
  }

  @Override
  public void unbind() {
    HospitalSearchAdapter.ViewHolder target = this.target;
    // The binding can be cleared only once, because target is already null on a second unbind call
    // and the call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_filter = null;
  }
}
