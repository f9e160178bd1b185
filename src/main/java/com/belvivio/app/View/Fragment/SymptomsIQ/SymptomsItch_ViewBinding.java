/*
 * Connects the views of the SymptomsItch fragment, including the RecyclerView of itch sites, to
 * its fields by id, and nulls those fields again on unbind. The fragment's onCreateView binds
 * through ButterKnife before any of its setup code touches these views.
 */
package com.belvivio.app.View.Fragment.SymptomsIQ;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class SymptomsItch_ViewBinding implements Unbinder {
  private SymptomsItch target;

  public SymptomsItch_ViewBinding(SymptomsItch target, View source) {
    this.target = target;

    target.tvSymptomsTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tvSymptomsTitle, "field 'tvSymptomsTitle'", TextView.class);
    target.txtSubTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
    target.tv_questions_sites_of_itch = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_questions_sites_of_itch, "field 'tv_questions_sites_of_itch'", TextView.class);
    // The sites list must be a RecyclerView, since the fragment sets its layout manager and
    // adapter directly; the required-view lookup fails on a missing id or another view type.
    target.rc_sites_of_itch = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rc_sites_of_itch, "field 'rc_sites_of_itch'", RecyclerView.class);
    target.img_back = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.btn_next = (Button) Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.btn_cancel = (Button) Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
  }

  @Override
  public void unbind() {
    SymptomsItch target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSymptomsTitle = null;
    target.txtSubTitle = null;
    target.tv_questions_sites_of_itch = null;
    target.rc_sites_of_itch = null;
    target.img_back = null;
    target.btn_next = null;
    target.btn_cancel = null;
  }
}
