/*
 * Connects a CardsListAdapter.ViewHolder to its inflated card row. The constructor finds ten views
 * by id, among them the card image, the WebView for the card text and the card container, and
 * assigns each to the matching holder field. unbind nulls the same ten fields and clears target,
 * so a second call throws.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivio.app.R;

public class CardsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardsListAdapter.ViewHolder target;

  public CardsListAdapter$ViewHolder_ViewBinding(CardsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view has another type, naming the
    // field in the message; the whole binding then fails before the holder is used.
    target.img_card = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'img_card'", ImageView.class);
    target.txt_company_name = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'txt_company_name'", TextView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    target.txt_member_name = Utils.findRequiredViewAsType(source, R.id.txt_member_name, "field 'txt_member_name'", TextView.class);
    target.tv_member_id = Utils.findRequiredViewAsType(source, R.id.tv_member_id, "field 'tv_member_id'", TextView.class);
    target.txt_member_id = Utils.findRequiredViewAsType(source, R.id.txt_member_id, "field 'txt_member_id'", TextView.class);
    target.tx_card_remark = Utils.findRequiredViewAsType(source, R.id.tx_card_remark, "field 'tx_card_remark'", TextView.class);
    target.web_card = Utils.findRequiredViewAsType(source, R.id.web_card, "field 'web_card'", WebView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.rl_card = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rl_card'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CardsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be released while the holder object itself
    // lives on.
    target.img_card = null;
    target.txt_company_name = null;
    target.tv_member_name = null;
    target.txt_member_name = null;
    target.tv_member_id = null;
    target.txt_member_id = null;
    target.tx_card_remark = null;
    target.web_card = null;
    target.txt_name = null;
    target.rl_card = null;
  }
}
