/*
 * Binds nine views of a DACalendarScheduleFragment layout into the fragment's fields and clears
 * them again on unbind. The constructor resolves each id under source with a required, typed
 * lookup. unbind undoes the same nine assignments after refusing a second call.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivio.app.R;

public class DACalendarScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, which relies on this being null to detect that it has
   * already run.
   */
  private DACalendarScheduleFragment target;

  public DACalendarScheduleFragment_ViewBinding(DACalendarScheduleFragment target, View source) {
    this.target = target;

    target.imgBackPP = Utils.findRequiredViewAsType(source, R.id.img_back_pp, "field 'imgBackPP'", ImageView.class);
    target.imgClosePP = Utils.findRequiredViewAsType(source, R.id.img_close_pp, "field 'imgClosePP'", ImageView.class);
    target.progressbarPP = Utils.findRequiredViewAsType(source, R.id.progressbar_pp, "field 'progressbarPP'", ProgressBar.class);
    target.tv_preferred_provider = Utils.findRequiredViewAsType(source, R.id.tv_preferred_provider, "field 'tv_preferred_provider'", TextView.class);
    target.ln_date = Utils.findRequiredViewAsType(source, R.id.ln_date, "field 'ln_date'", LinearLayout.class);
    target.ln_info = Utils.findRequiredViewAsType(source, R.id.ln_info, "field 'ln_info'", LinearLayout.class);
    // The typed lookup checks against the androidx RecyclerView class. The view at rv_da_time must
    // be that class or a subclass, or binding throws IllegalStateException.
    target.rv_da_time = Utils.findRequiredViewAsType(source, R.id.rv_da_time, "field 'rv_da_time'", RecyclerView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", RelativeLayout.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  @Override
  public void unbind() {
    DACalendarScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so the fragment holds no references to
    // these views once unbind returns.
    target.imgBackPP = null;
    target.imgClosePP = null;
    target.progressbarPP = null;
    target.tv_preferred_provider = null;
    target.ln_date = null;
    target.ln_info = null;
    target.rv_da_time = null;
    target.btnNext = null;
    target.txt_copyright = null;
  }
}
