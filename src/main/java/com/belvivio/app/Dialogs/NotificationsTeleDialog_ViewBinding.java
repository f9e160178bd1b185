/*
 * Butter Knife binding for NotificationsTeleDialog. It stores the OK button, the image and two
 * text views in the dialog's fields, and wires debounced click listeners to onClick and
 * closeNotification. The close view gets only a listener, no field. unbind nulls the fields,
 * removes both listeners and throws if called twice.
 */
package com.belvivio.app.Dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivio.app.R;

public class NotificationsTeleDialog_ViewBinding implements Unbinder {
  private NotificationsTeleDialog target;

  private View btnOkView;

  /**
   * The dialog has no field for the close control; this reference exists so unbind can detach its
   * listener.
   */
  private View closeNotificationView;

  public NotificationsTeleDialog_ViewBinding(NotificationsTeleDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a missing btnOk fails at bind time with a message naming both the
    // field and onClick.
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.imgAppointment = Utils.findRequiredViewAsType(source, R.id.imgAppointment, "field 'imgAppointment'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeNotification, "method 'closeNotification'");
    closeNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeNotification();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationsTeleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.imgAppointment = null;
    target.txtTitle = null;
    target.txtSubTitle = null;

    // Both listeners hold the dialog through target, so removing them lets the dialog be collected
    // after unbind.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    closeNotificationView.setOnClickListener(null);
    closeNotificationView = null;
  }
}
