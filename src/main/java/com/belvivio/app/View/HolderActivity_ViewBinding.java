/*
 * Binds HolderActivity's container field to the container view and clears it on unbind; a second
 * unbind throws IllegalStateException because the first one clears the target.
 */
package com.belvivio.app.View;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class HolderActivity_ViewBinding implements Unbinder {
  private HolderActivity target;

  public HolderActivity_ViewBinding(HolderActivity target, View source) {
    this.target = target;

    // With the optional lookup, a layout without this id leaves container null.
    target.container = Utils.findOptionalViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HolderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
