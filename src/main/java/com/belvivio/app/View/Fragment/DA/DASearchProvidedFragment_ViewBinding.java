/*
 * Connects the search-provided fragment's view fields to its layout through ButterKnife and
 * releases them again. The constructor looks up each required view in the inflated source and
 * stores it on the target fragment, and unbind drops the same fields and may run only once.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belvivio.app.R;

public class DASearchProvidedFragment_ViewBinding implements Unbinder {
  private DASearchProvidedFragment target;

  /**
   * Each lookup finds the id in source and casts it to the field's type, and the quoted text names
   * the field in the error raised when a required view is missing.
   */
  public DASearchProvidedFragment_ViewBinding(DASearchProvidedFragment target, View source) {
    this.target = target;

    target.img_wait_provider = Utils.findRequiredViewAsType(source, R.id.img_wait_provider, "field 'img_wait_provider'", ImageView.class);
    target.tv_wait_time = Utils.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'tv_wait_time'", TextView.class);
    target.tv_wait_provider_title = Utils.findRequiredViewAsType(source, R.id.tv_wait_provider_title, "field 'tv_wait_provider_title'", TextView.class);
    target.tv_card_charged_title = Utils.findRequiredViewAsType(source, R.id.tv_card_charged_title, "field 'tv_card_charged_title'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", RelativeLayout.class);
    target.btnBook = Utils.findRequiredViewAsType(source, R.id.btnBook, "field 'btnBook'", RelativeLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", RelativeLayout.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  @Override
  public void unbind() {
    DASearchProvidedFragment target = this.target;
    // The target is cleared before the fields, so a second unbind finds it null and throws instead
    // of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_wait_provider = null;
    target.tv_wait_time = null;
    target.tv_wait_provider_title = null;
    target.tv_card_charged_title = null;
    target.btnCancel = null;
    target.btnBook = null;
    target.btnBack = null;
    target.txt_copyright = null;
  }
}
