/*
 * Binds the language row holder to its layout by finding the required rb_lang RadioButton in the
 * source view. unbind clears that field and releases the holder.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class LanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.ViewHolder target;

  public LanguageAdapter$ViewHolder_ViewBinding(LanguageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rb_lang = Utils.findRequiredViewAsType(source, R.id.rb_lang, "field 'rb_lang'", RadioButton.class);
  }

  @Override
  public void unbind() {
    LanguageAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_lang = null;
  }
}
