/*
 * Finds the views of the settings layout by id, stores them in SettingFragment's fields, and nulls
 * those fields on unbind().
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

/**
 * Each instance binds one fragment to one inflated view tree. unbind() may run once.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * The reference is cleared in unbind(), and a null value makes any later unbind() call throw.
   */
  private SettingFragment target;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    target.tbn_touch = Utils.findRequiredViewAsType(source, R.id.tbn_touch, "field 'tbn_touch'", ToggleButton.class);
    target.tbn_language = Utils.findRequiredViewAsType(source, R.id.tbn_language, "field 'tbn_language'", ToggleButton.class);
    target.txtLanguage = Utils.findRequiredViewAsType(source, R.id.txtLanguage, "field 'txtLanguage'", TextView.class);
    target.layoutToogleTouch = Utils.findRequiredViewAsType(source, R.id.layoutToogleTouch, "field 'layoutToogleTouch'", RelativeLayout.class);
    // Field names do not always match the ids. img_separator_touch goes into imgSeparatorTouch,
    // and view_separator_lg into view_separator_lang.
    target.imgSeparatorTouch = Utils.findRequiredViewAsType(source, R.id.img_separator_touch, "field 'imgSeparatorTouch'", ImageView.class);
    target.txtOneTouchLogin = Utils.findRequiredViewAsType(source, R.id.txtOneTouchLogin, "field 'txtOneTouchLogin'", TextView.class);
    target.rl_lg = Utils.findRequiredViewAsType(source, R.id.rl_lg, "field 'rl_lg'", RelativeLayout.class);
    // The untyped lookup is used here because the field is declared as a plain View.
    target.view_separator_lang = Utils.findRequiredView(source, R.id.view_separator_lg, "field 'view_separator_lang'");
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is nulled before the fields, so a second unbind() fails at the check above.
    this.target = null;

    target.tbn_touch = null;
    target.tbn_language = null;
    target.txtLanguage = null;
    target.layoutToogleTouch = null;
    target.imgSeparatorTouch = null;
    target.txtOneTouchLogin = null;
    target.rl_lg = null;
    target.view_separator_lang = null;
  }
}
