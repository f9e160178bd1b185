/*
 * Looks up the statement screen's views in an inflated root and assigns them to
 * HealStatementFragment's fields, then nulls them again in unbind. ButterKnife.bind in the
 * fragment's onCreateView runs this binding before any setup method touches those fields.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class HealStatementFragment_ViewBinding implements Unbinder {
  private HealStatementFragment target;

  /**
   * Every lookup is required: a missing id or a view of another class throws, and the quoted field
   * name appears in the message.
   */
  public HealStatementFragment_ViewBinding(HealStatementFragment target, View source) {
    this.target = target;

    target.tv_title_statement = Utils.findRequiredViewAsType(source, R.id.tv_title_statement, "field 'tv_title_statement'", TextView.class);
    target.tv_full_name = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tv_full_name'", TextView.class);
    target.txt_full_name = Utils.findRequiredViewAsType(source, R.id.txt_full_name, "field 'txt_full_name'", TextView.class);
    target.tv_staff_no = Utils.findRequiredViewAsType(source, R.id.tv_staff_no, "field 'tv_staff_no'", TextView.class);
    target.txt_staff_no = Utils.findRequiredViewAsType(source, R.id.txt_staff_no, "field 'txt_staff_no'", TextView.class);
    target.tv_join_date = Utils.findRequiredViewAsType(source, R.id.tv_join_date, "field 'tv_join_date'", TextView.class);
    target.txt_join_date = Utils.findRequiredViewAsType(source, R.id.txt_join_date, "field 'txt_join_date'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.txt_balance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txt_balance'", TextView.class);
    target.tv_period = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tv_period'", TextView.class);
    target.txt_period = Utils.findRequiredViewAsType(source, R.id.txt_period, "field 'txt_period'", TextView.class);
    // rv_heal_statement gets its layout manager and adapter later, in the fragment's initViews.
    target.rv_heal_statement = Utils.findRequiredViewAsType(source, R.id.rv_heal_statement, "field 'rv_heal_statement'", RecyclerView.class);
    // ln_header_heal needs a background drawable, because the fragment's applyTheme calls
    // setColorFilter on it.
    target.ln_header_heal = Utils.findRequiredViewAsType(source, R.id.ln_header_heal, "field 'ln_header_heal'", LinearLayout.class);
    target.ln_copyright = Utils.findRequiredViewAsType(source, R.id.ln_copyright, "field 'ln_copyright'", LinearLayout.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second call throw IllegalStateException.
    HealStatementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are reset to null so the fragment keeps no reference to the discarded view tree; code
    // that runs after unbind must not use them.
    target.tv_title_statement = null;
    target.tv_full_name = null;
    target.txt_full_name = null;
    target.tv_staff_no = null;
    target.txt_staff_no = null;
    target.tv_join_date = null;
    target.txt_join_date = null;
    target.tv_balance = null;
    target.txt_balance = null;
    target.tv_period = null;
    target.txt_period = null;
    target.rv_heal_statement = null;
    target.ln_header_heal = null;
    target.ln_copyright = null;
    target.txt_copyright = null;
  }
}
