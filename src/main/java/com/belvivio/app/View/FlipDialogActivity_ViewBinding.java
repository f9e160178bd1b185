/*
 * Connects FlipDialogActivity's annotated view fields to views under a root view, and clears them
 * again on request. The constructor looks up each id under source and casts the result to the
 * field's type. unbind nulls every field and drops the target, so it can succeed only once per
 * binding.
 */
package com.belvivio.app.View;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class FlipDialogActivity_ViewBinding implements Unbinder {
  private FlipDialogActivity target;

  /**
   * Uses the optional lookup, so an id absent from the layout leaves its field null instead of
   * failing here; the quoted field name is used to describe the field in any error.
   */
  public FlipDialogActivity_ViewBinding(FlipDialogActivity target, View source) {
    this.target = target;

    target.txt_close = Utils.findOptionalViewAsType(source, R.id.txt_close, "field 'txt_close'", TextView.class);
    target.img_flip = Utils.findOptionalViewAsType(source, R.id.img_flip, "field 'img_flip'", ImageView.class);
    target.mCardBackLayout = Utils.findOptionalViewAsType(source, R.id.card_back_layout, "field 'mCardBackLayout'", FrameLayout.class);
    target.mCardFrontLayout = Utils.findOptionalViewAsType(source, R.id.card_front_layout, "field 'mCardFrontLayout'", FrameLayout.class);
    target.mImg_front = Utils.findOptionalViewAsType(source, R.id.img_front, "field 'mImg_front'", ImageView.class);
    target.mImg_back = Utils.findOptionalViewAsType(source, R.id.img_back, "field 'mImg_back'", ImageView.class);
    target.txt_company_name = Utils.findOptionalViewAsType(source, R.id.txt_company_name, "field 'txt_company_name'", TextView.class);
    target.tv_patient_name = Utils.findOptionalViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    target.txt_patient_name = Utils.findOptionalViewAsType(source, R.id.txt_patient_name, "field 'txt_patient_name'", TextView.class);
    target.tv_patient_id = Utils.findOptionalViewAsType(source, R.id.tv_patient_id, "field 'tv_patient_id'", TextView.class);
    target.txt_patient_id = Utils.findOptionalViewAsType(source, R.id.txt_patient_id, "field 'txt_patient_id'", TextView.class);
    target.tx_card_remark = Utils.findOptionalViewAsType(source, R.id.tx_card_remark, "field 'tx_card_remark'", TextView.class);
    target.web_card = Utils.findOptionalViewAsType(source, R.id.web_card, "field 'web_card'", WebView.class);
    target.rl_info_detail = Utils.findOptionalViewAsType(source, R.id.rl_info_detail, "field 'rl_info_detail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a second unbind finds null and throws
    // IllegalStateException.
    FlipDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; code that touches these
    // fields after unbind sees null.
    target.txt_close = null;
    target.img_flip = null;
    target.mCardBackLayout = null;
    target.mCardFrontLayout = null;
    target.mImg_front = null;
    target.mImg_back = null;
    target.txt_company_name = null;
    target.tv_patient_name = null;
    target.txt_patient_name = null;
    target.tv_patient_id = null;
    target.txt_patient_id = null;
    target.tx_card_remark = null;
    target.web_card = null;
    target.rl_info_detail = null;
  }
}
