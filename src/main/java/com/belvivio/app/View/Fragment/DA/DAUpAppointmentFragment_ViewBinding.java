/*
 * Binds the appointment fragment's seven view fields, covering the headings, empty-state text,
 * paging controls, recycler and scroll view, to views found by id in the inflated layout. Each
 * lookup is optional, so an id absent from the layout leaves its field null instead of failing.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class DAUpAppointmentFragment_ViewBinding implements Unbinder {
  private DAUpAppointmentFragment target;

  public DAUpAppointmentFragment_ViewBinding(DAUpAppointmentFragment target, View source) {
    this.target = target;

    target.tv_history_title = Utils.findOptionalViewAsType(source, R.id.tv_history_title, "field 'tv_history_title'", TextView.class);
    target.tv_history = Utils.findOptionalViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
    target.tv_default_text = Utils.findOptionalViewAsType(source, R.id.tv_default_text, "field 'tv_default_text'", TextView.class);
    target.tv_previous = Utils.findOptionalViewAsType(source, R.id.tv_previous, "field 'tv_previous'", TextView.class);
    target.tv_next = Utils.findOptionalViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.rv_da_history = Utils.findOptionalViewAsType(source, R.id.rv_da_history, "field 'rv_da_history'", RecyclerView.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  /**
   * Clears the stored target first, so a repeated call throws IllegalStateException. It then nulls
   * every bound field so the fragment no longer holds the old views.
   */
  @Override
  public void unbind() {
    DAUpAppointmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_history_title = null;
    target.tv_history = null;
    target.tv_default_text = null;
    target.tv_previous = null;
    target.tv_next = null;
    target.rv_da_history = null;
    target.scrollView = null;
  }
}
