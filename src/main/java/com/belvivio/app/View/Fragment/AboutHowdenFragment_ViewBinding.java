/*
 * ButterKnife binder that finds the required about-content TextView in the inflated view and
 * assigns it to the fragment's field; unbind clears that field and throws if called a second time.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class AboutHowdenFragment_ViewBinding implements Unbinder {
  private AboutHowdenFragment target;

  public AboutHowdenFragment_ViewBinding(AboutHowdenFragment target, View source) {
    this.target = target;

    target.txtAboutHowden = Utils.findRequiredViewAsType(source, R.id.txtAboutContent, "field 'txtAboutHowden'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutHowdenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail the null check.
    this.target = null;

    target.txtAboutHowden = null;
  }
}
