/*
 * Connects an ARTAttachmentAdapter.ViewHolder to its card layout. The constructor finds the name
 * text view, the photo image and the close image by resource id and stores them in the holder's
 * fields. unbind later sets those fields back to null, and can run only once per binding.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belvivio.app.R;
import com.belvivio.app.Utils.CustomTextView;

import butterknife.internal.Utils;

public class ARTAttachmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ARTAttachmentAdapter.ViewHolder target;

  @UiThread
  public ARTAttachmentAdapter$ViewHolder_ViewBinding(ARTAttachmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_photo_name = Utils.findRequiredViewAsType(source, R.id.tv_photo_name, "field 'tv_photo_name'", CustomTextView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'iv_photo'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ARTAttachmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call fails the null check and
    // throws, rather than clearing the holder twice.
    this.target = null;

    target.tv_photo_name = null;
    target.iv_photo = null;
    target.iv_close = null;
  }
}
