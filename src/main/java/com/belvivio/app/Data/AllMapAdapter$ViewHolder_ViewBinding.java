/*
 * Connects an AllMapAdapter.ViewHolder to its row layout by finding the clinic icon, the detail
 * container and four text views by id and assigning them to the holder. unbind releases them by
 * setting each field to null, and works only once per binding.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class AllMapAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllMapAdapter.ViewHolder target;

  @UiThread
  public AllMapAdapter$ViewHolder_ViewBinding(AllMapAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all six views.
    target.clinic_icon = Utils.findRequiredViewAsType(source, R.id.clinic_icon, "field 'clinic_icon'", ImageView.class);
    target.rl_detail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rl_detail'", RelativeLayout.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_doctors = Utils.findRequiredViewAsType(source, R.id.txt_doctors, "field 'txt_doctors'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_km = Utils.findRequiredViewAsType(source, R.id.txt_km, "field 'txt_km'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMapAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail the null check.
    this.target = null;

    target.clinic_icon = null;
    target.rl_detail = null;
    target.txt_title = null;
    target.txt_doctors = null;
    target.txt_address = null;
    target.txt_km = null;
  }
}
