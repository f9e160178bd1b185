/*
 * Binds the services fragment's title, service text, practitioner row and practitioner label from
 * the inflated layout, and nulls the same four fields on unbind. The constructor's required
 * lookups fail if a view id is missing or has another type, and unbind throws if it is called a
 * second time.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belvivio.app.R;

public class DAServicesFragment_ViewBinding implements Unbinder {
  private DAServicesFragment target;

  public DAServicesFragment_ViewBinding(DAServicesFragment target, View source) {
    this.target = target;

    target.tv_service_title = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tv_service_title'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.ln_da_gp = Utils.findRequiredViewAsType(source, R.id.ln_da_gp, "field 'ln_da_gp'", LinearLayout.class);
    target.tv_da_gp = Utils.findRequiredViewAsType(source, R.id.tv_da_gp, "field 'tv_da_gp'", TextView.class);
  }

  @Override
  public void unbind() {
    DAServicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_service_title = null;
    target.tv_service = null;
    target.ln_da_gp = null;
    target.tv_da_gp = null;
  }
}
