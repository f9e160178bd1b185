/*
 * Connects TeleMedicalDeliveryFragment's thirteen annotated fields to views in its layout: eight
 * TextViews, an EditText for the remark, two RelativeLayouts, an ImageView and a Button. All
 * binding happens once, in the constructor. unbind releases the fragment and nulls each field, so
 * afterwards the fragment holds none of these views.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belvivio.app.R;

public class TeleMedicalDeliveryFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is null after unbind, and that null is how a repeated unbind is
   * detected.
   */
  private TeleMedicalDeliveryFragment target;

  /**
   * source must contain all thirteen ids. A missing id, or a view of another class, stops binding
   * with an exception at that lookup, and the later fields stay unset.
   */
  public TeleMedicalDeliveryFragment_ViewBinding(TeleMedicalDeliveryFragment target, View source) {
    this.target = target;

    target.tvTelDelivery = Utils.findRequiredViewAsType(source, R.id.tv_telDelivery, "field 'tvTelDelivery'", TextView.class);
    target.tvTelWarning = Utils.findRequiredViewAsType(source, R.id.tv_telWarning, "field 'tvTelWarning'", TextView.class);
    target.txt_delivery_address = Utils.findRequiredViewAsType(source, R.id.txt_delivery_address, "field 'txt_delivery_address'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_choose_date = Utils.findRequiredViewAsType(source, R.id.txt_choose_date, "field 'txt_choose_date'", TextView.class);
    target.txt_choose_time = Utils.findRequiredViewAsType(source, R.id.txt_choose_time, "field 'txt_choose_time'", TextView.class);
    target.txt_time_slots = Utils.findRequiredViewAsType(source, R.id.txt_time_slots, "field 'txt_time_slots'", TextView.class);
    target.txt_remark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txt_remark'", TextView.class);
    // The remark is the only editable view bound here, so its type is checked as EditText rather
    // than TextView.
    target.txt_e4_remark = Utils.findRequiredViewAsType(source, R.id.txt_e4_remark, "field 'txt_e4_remark'", EditText.class);
    target.rlt_address = Utils.findRequiredViewAsType(source, R.id.rlt_address, "field 'rlt_address'", RelativeLayout.class);
    target.rl_time_slots = Utils.findRequiredViewAsType(source, R.id.rl_time_slots, "field 'rl_time_slots'", RelativeLayout.class);
    target.imgBackDLV = Utils.findRequiredViewAsType(source, R.id.img_back_dlv, "field 'imgBackDLV'", ImageView.class);
    target.fm_next = Utils.findRequiredViewAsType(source, R.id.fm_next, "field 'fm_next'", Button.class);
  }

  @Override
  public void unbind() {
    TeleMedicalDeliveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this method one-shot: any later call hits the null check above.
    this.target = null;

    // Nulling each field means the fragment no longer refers to the views once they are released.
    target.tvTelDelivery = null;
    target.tvTelWarning = null;
    target.txt_delivery_address = null;
    target.txt_address = null;
    target.txt_choose_date = null;
    target.txt_choose_time = null;
    target.txt_time_slots = null;
    target.txt_remark = null;
    target.txt_e4_remark = null;
    target.rlt_address = null;
    target.rl_time_slots = null;
    target.imgBackDLV = null;
    target.fm_next = null;
  }
}
