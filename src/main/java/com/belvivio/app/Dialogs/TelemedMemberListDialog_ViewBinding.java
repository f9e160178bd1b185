/*
 * Wires a TelemedMemberListDialog's title, select button, member list and close icon to its fields
 * from the given root view, and attaches debounced click listeners that call the dialog's onClick
 * and onClickClose. The two clicked views are kept in fields so that unbind can detach their
 * listeners. unbind nulls every field and may run only once.
 */
package com.belvivio.app.Dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TelemedMemberListDialog_ViewBinding implements Unbinder {
  private TelemedMemberListDialog target;

  private View view2131296414;

  private View view2131296970;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from source or has the
   * wrong type, so the layout must contain all four views.
   */
  public TelemedMemberListDialog_ViewBinding(final TelemedMemberListDialog target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_da, "field 'btnSelectDA' and method 'onClick'");
    target.btnSelectDA = Utils.castView(view, R.id.btn_select_da, "field 'btnSelectDA'", Button.class);
    view2131296414 = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has run
    // again, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rvDAMember = Utils.findRequiredViewAsType(source, R.id.rvDAMember, "field 'rvDAMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClickClose'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    TelemedMemberListDialog target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.btnSelectDA = null;
    target.rvDAMember = null;
    target.ivClose = null;

    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
  }
}
