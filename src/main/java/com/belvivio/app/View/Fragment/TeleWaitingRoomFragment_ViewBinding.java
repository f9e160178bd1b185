/*
 * Butter Knife binding for TeleWaitingRoomFragment. The constructor looks up each annotated text
 * view by id and assigns it to the fragment field, throwing if a view is missing or has another
 * type. unbind clears the target reference and then nulls each field. A second unbind throws,
 * because the target is already gone.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belvivio.app.R;

public class TeleWaitingRoomFragment_ViewBinding implements Unbinder {
  private TeleWaitingRoomFragment target;

  public TeleWaitingRoomFragment_ViewBinding(TeleWaitingRoomFragment target, View source) {
    this.target = target;

    // Assigns the fields in order; a failed lookup throws before the remaining fields are set.
    target.txt_cdt = Utils.findRequiredViewAsType(source, R.id.txt_cdt, "field 'txt_cdt'", TextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_tele_consult_begin = Utils.findRequiredViewAsType(source, R.id.txt_tele_consult_begin, "field 'txt_tele_consult_begin'", TextView.class);
    target.txt_tele_consult_begin_sub = Utils.findRequiredViewAsType(source, R.id.txt_tele_consult_begin_sub, "field 'txt_tele_consult_begin_sub'", TextView.class);
    target.tvSeeDoctor = Utils.findRequiredViewAsType(source, R.id.tvSeeDoctor, "field 'tvSeeDoctor'", TextView.class);
  }

  @Override
  public void unbind() {
    TeleWaitingRoomFragment target = this.target;
    // Throws when the bindings were already cleared, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_cdt = null;
    target.txt_title = null;
    target.txt_tele_consult_begin = null;
    target.txt_tele_consult_begin_sub = null;
    target.tvSeeDoctor = null;
  }
}
