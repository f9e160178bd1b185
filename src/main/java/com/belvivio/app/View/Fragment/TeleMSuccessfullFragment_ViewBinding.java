/*
 * Connects TeleMSuccessfullFragment's nine annotated view fields to the views in its inflated
 * layout, and clears them again later. The constructor looks up each view by id and checks its
 * type. unbind drops the link to the fragment and nulls every field, and it can run only once per
 * instance.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belvivio.app.R;

public class TeleMSuccessfullFragment_ViewBinding implements Unbinder {
  private TeleMSuccessfullFragment target;

  /**
   * Each lookup uses ButterKnife's required-view helper, which throws if the id is absent from
   * source or the view has a different class. The quoted field name appears in that error message.
   */
  public TeleMSuccessfullFragment_ViewBinding(TeleMSuccessfullFragment target, View source) {
    this.target = target;

    target.tvTelSuccess = Utils.findRequiredViewAsType(source, R.id.tv_telSuccess, "field 'tvTelSuccess'", TextView.class);
    target.tvTelSuccess1 = Utils.findRequiredViewAsType(source, R.id.tv_telSuccess1, "field 'tvTelSuccess1'", TextView.class);
    target.tv_delivery_title = Utils.findRequiredViewAsType(source, R.id.tv_delivery_title, "field 'tv_delivery_title'", TextView.class);
    target.tv_delivery_code = Utils.findRequiredViewAsType(source, R.id.tv_delivery_code, "field 'tv_delivery_code'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_dateTime = Utils.findRequiredViewAsType(source, R.id.tv_dateTime, "field 'tv_dateTime'", TextView.class);
    target.btnBackMC = Utils.findRequiredViewAsType(source, R.id.btn_back_mc, "field 'btnBackMC'", Button.class);
    target.tv_delivery_address = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tv_delivery_address'", TextView.class);
    target.tv_date_time = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tv_date_time'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind call finds null here and throws
    // instead of running again.
    TeleMSuccessfullFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTelSuccess = null;
    target.tvTelSuccess1 = null;
    target.tv_delivery_title = null;
    target.tv_delivery_code = null;
    target.tv_address = null;
    target.tv_dateTime = null;
    target.btnBackMC = null;
    target.tv_delivery_address = null;
    target.tv_date_time = null;
  }
}
