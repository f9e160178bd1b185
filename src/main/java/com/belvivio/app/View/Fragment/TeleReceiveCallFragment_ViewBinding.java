/*
 * Fills the fragment's btnConnect and tvContent from the inflated view by id, casting each to its
 * declared type. unbind nulls both fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class TeleReceiveCallFragment_ViewBinding implements Unbinder {
  private TeleReceiveCallFragment target;

  public TeleReceiveCallFragment_ViewBinding(TeleReceiveCallFragment target, View source) {
    this.target = target;

    target.btnConnect = (Button) Utils.findRequiredViewAsType(source, R.id.btnConnect, "field 'btnConnect'", Button.class);
    target.tvContent = (TextView) Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TeleReceiveCallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConnect = null;
    target.tvContent = null;
  }
}
