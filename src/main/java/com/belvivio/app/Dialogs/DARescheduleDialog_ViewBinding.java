/*
 * Connects DARescheduleDialog's annotated fields and click handlers to views in the inflated
 * layout, and undoes that connection. The constructor looks up each id in the source view and
 * assigns the typed view to the dialog's field. For the close icon, proceed and cancel it also
 * attaches listeners that call closeCancel, onClick and onCancelClick. unbind clears all fields
 * and listeners and may run only once.
 */
package com.belvivio.app.Dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivio.app.R;

public class DARescheduleDialog_ViewBinding implements Unbinder {
  private DARescheduleDialog target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * dialog's fields are cleared.
   */
  private View imgCloseView;

  private View btnProceedView;

  private View btnCancelView;

  public DARescheduleDialog_ViewBinding(DARescheduleDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'closeCancel'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeCancel();
      }
    });
    target.tv_dialog_title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tv_dialog_title'", TextView.class);
    target.tv_dialog_desc = Utils.findRequiredViewAsType(source, R.id.tv_dialog_desc, "field 'tv_dialog_desc'", TextView.class);
    target.tv_copay_title = Utils.findRequiredViewAsType(source, R.id.tv_copay_title, "field 'tv_copay_title'", TextView.class);
    target.tv_copay_price = Utils.findRequiredViewAsType(source, R.id.tv_copay_price, "field 'tv_copay_price'", TextView.class);
    target.tv_copay_desc = Utils.findRequiredViewAsType(source, R.id.tv_copay_desc, "field 'tv_copay_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_proceed, "field 'btnProceed' and method 'onClick'");
    target.btnProceed = Utils.castView(view, R.id.btn_proceed, "field 'btnProceed'", RelativeLayout.class);
    btnProceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onCancelClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", RelativeLayout.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    DARescheduleDialog target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tv_dialog_title = null;
    target.tv_dialog_desc = null;
    target.tv_copay_title = null;
    target.tv_copay_price = null;
    target.tv_copay_desc = null;
    target.btnProceed = null;
    target.btnCancel = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
