/*
 * Binds the clinic card holder to its layout: the constructor finds six required views by id
 * (icon, detail container, title, doctors, address and distance text) and assigns each to the
 * holder field of the same name. unbind releases the holder and nulls all six fields, so the
 * holder no longer refers to the row's views.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class NearByAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NearByAdapter.ViewHolder target;

  public NearByAdapter$ViewHolder_ViewBinding(NearByAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view is missing or of another type,
    // so the layout must supply all six.
    target.clinic_icon = Utils.findRequiredViewAsType(source, R.id.clinic_icon, "field 'clinic_icon'", ImageView.class);
    target.rl_detail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rl_detail'", RelativeLayout.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_doctors = Utils.findRequiredViewAsType(source, R.id.txt_doctors, "field 'txt_doctors'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_km = Utils.findRequiredViewAsType(source, R.id.txt_km, "field 'txt_km'", TextView.class);
  }

  @Override
  public void unbind() {
    NearByAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and fails here, so the binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clinic_icon = null;
    target.rl_detail = null;
    target.txt_title = null;
    target.txt_doctors = null;
    target.txt_address = null;
    target.txt_km = null;
  }
}
