/*
 * Connects DAFaqFragment's annotated fields to views in its inflated layout, and clears them again
 * on unbind.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class DAFaqFragment_ViewBinding implements Unbinder {
  private DAFaqFragment target;

  @UiThread
  public DAFaqFragment_ViewBinding(DAFaqFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it. It fails with an error naming the field if
    // the view is missing or of another type.
    target.imgBackDa = (ImageView) Utils.findRequiredViewAsType(source, R.id.imgBackDa, "field 'imgBackDa'", ImageView.class);
    target.edit_search = (EditText) Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.rv_search = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RecyclerView.class);
    target.txt_copyright = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
    target.img_search_arrow = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_search_arrow, "field 'img_search_arrow'", ImageView.class);
  }

  /**
   * Nulls every bound field so the fragment no longer holds the views. A second call throws,
   * because target was already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    DAFaqFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackDa = null;
    target.edit_search = null;
    target.rv_search = null;
    target.txt_copyright = null;
    target.img_search_arrow = null;
  }
}
