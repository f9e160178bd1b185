/*
 * Binds the single PDPA content TextView of a PDPAFragment by id and clears it again in unbind. A
 * second unbind throws IllegalStateException.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class PDPAFragment_ViewBinding implements Unbinder {
  private PDPAFragment target;

  public PDPAFragment_ViewBinding(PDPAFragment target, View source) {
    this.target = target;

    target.txt_pdpa_content = Utils.findRequiredViewAsType(source, R.id.txt_pdpa_content, "field 'txt_pdpa_content'", TextView.class);
  }

  @Override
  public void unbind() {
    PDPAFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.txt_pdpa_content = null;
  }
}
