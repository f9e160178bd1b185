/*
 * Binds the pain option holder to its layout: it finds the required layout_main ConstraintLayout
 * and txt_item CheckBox in the source view and assigns them to the holder. unbind nulls both
 * fields and releases the holder.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class PainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PainAdapter.ViewHolder target;

  public PainAdapter$ViewHolder_ViewBinding(PainAdapter.ViewHolder target, View source) {
    this.target = target;

    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", ConstraintLayout.class);
    // Both lookups fail with an error naming the field when the view is missing or of another
    // type.
    target.txt_item = Utils.findRequiredViewAsType(source, R.id.txt_item, "field 'txt_item'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PainAdapter.ViewHolder target = this.target;
    // Clearing twice is refused, because target is already null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_main = null;
    target.txt_item = null;
  }
}
