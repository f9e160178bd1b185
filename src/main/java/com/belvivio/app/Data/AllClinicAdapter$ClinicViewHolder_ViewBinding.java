/*
 * Binding for the abstract clinic holder. Its constructor resolves the required clinic_icon view
 * as a TextView through ButterKnife, which throws if the layout lacks that id or holds another
 * type there.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class AllClinicAdapter$ClinicViewHolder_ViewBinding implements Unbinder {
  public AllClinicAdapter$ClinicViewHolder_ViewBinding(AllClinicAdapter$ClinicViewHolder clinicViewHolder, View view) {
    TextView clinicIcon = (TextView) Utils.findRequiredViewAsType(view, R.id.clinic_icon, "field 'clinic_icon'", TextView.class);
    throw null;
  }

  @Override // butterknife.Unbinder
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
