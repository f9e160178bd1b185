/*
 * Binds the back image and the Singpass WebView into SingpassFragment's fields, and nulls them
 * again on unbind().
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

/**
 * Binds img_back and webview_singpass. unbind() clears both and may run only once, throwing on a second
 * call.
 */
public class SingpassFragment_ViewBinding implements Unbinder {
  /**
   * A null value here means the bindings are already cleared.
   */
  private SingpassFragment target;

  public SingpassFragment_ViewBinding(SingpassFragment target, View source) {
    this.target = target;

    // Both lookups fail immediately when the layout lacks the id or the view has another type.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.webview_singpass = Utils.findRequiredViewAsType(source, R.id.webview_singpass, "field 'webview_singpass'", WebView.class);
  }

  @Override
  public void unbind() {
    SingpassFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first is what makes a second unbind() call throw.
    this.target = null;

    target.img_back = null;
    target.webview_singpass = null;
  }
}
