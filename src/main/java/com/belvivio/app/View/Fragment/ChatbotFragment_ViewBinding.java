/*
 * Puts the chat screen's views into a ChatbotFragment and later lets them go, following
 * ButterKnife's Unbinder contract. The constructor finds each view by id under source and writes
 * it straight into the matching fragment field. unbind sets those same fields to null and clears
 * the stored target, so the bindings can be released only once.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class ChatbotFragment_ViewBinding implements Unbinder {
  private ChatbotFragment target;

  /**
   * Every lookup here is required. If source lacks an id, or the view there has another type,
   * ButterKnife throws, and the quoted field name appears in the message.
   */
  public ChatbotFragment_ViewBinding(ChatbotFragment target, View source) {
    this.target = target;

    target.scrollview = Utils.findRequiredViewAsType(source, R.id.chatbotscrollview, "field 'scrollview'", NestedScrollView.class);
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chatlayout, "field 'chatLayout'", LinearLayout.class);
    target.queryEditText = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'queryEditText'", EditText.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'sendBtn'", ImageView.class);
    target.sendBtnAuto = Utils.findRequiredViewAsType(source, R.id.btn_send1, "field 'sendBtnAuto'", ImageView.class);
    target.fl_autosuggest = Utils.findRequiredViewAsType(source, R.id.fl_autosuggest, "field 'fl_autosuggest'", RecyclerView.class);
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatbotFragment target = this.target;
    // A second unbind call arrives with target already null, so it fails here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollview = null;
    target.chatLayout = null;
    target.queryEditText = null;
    target.sendBtn = null;
    target.sendBtnAuto = null;
    target.fl_autosuggest = null;
    target.layout_main = null;
  }
}
