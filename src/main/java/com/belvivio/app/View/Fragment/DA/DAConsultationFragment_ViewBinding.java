/*
 * Connects DAConsultationFragment's annotated fields to the views of its inflated layout when
 * ButterKnife.bind runs for that fragment. The constructor looks up each id in the source view and
 * assigns the view to the matching field, which is why those fields are not private. A missing id
 * or a wrong view type fails at once with an exception naming the field. unbind clears the same
 * fields and may run only once.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belvivio.app.R;

public class DAConsultationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses null to detect a second call.
   */
  private DAConsultationFragment target;

  public DAConsultationFragment_ViewBinding(DAConsultationFragment target, View source) {
    this.target = target;

    target.imgBackS4 = Utils.findRequiredViewAsType(source, R.id.img_backS4, "field 'imgBackS4'", ImageView.class);
    target.imgCloseS4 = Utils.findRequiredViewAsType(source, R.id.img_closeS4, "field 'imgCloseS4'", ImageView.class);
    target.progressbar4 = Utils.findRequiredViewAsType(source, R.id.progressbar4, "field 'progressbar4'", ProgressBar.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_consultation = Utils.findRequiredViewAsType(source, R.id.tv_price_consultation, "field 'tv_price_consultation'", TextView.class);
    target.tv_what = Utils.findRequiredViewAsType(source, R.id.tv_what, "field 'tv_what'", TextView.class);
    target.tv_what_content = Utils.findRequiredViewAsType(source, R.id.tv_what_content, "field 'tv_what_content'", TextView.class);
    target.tv_does = Utils.findRequiredViewAsType(source, R.id.tv_does, "field 'tv_does'", TextView.class);
    target.tv_does_content = Utils.findRequiredViewAsType(source, R.id.tv_does_content, "field 'tv_does_content'", TextView.class);
    target.tv_do = Utils.findRequiredViewAsType(source, R.id.tv_do, "field 'tv_do'", TextView.class);
    target.tv_do_content = Utils.findRequiredViewAsType(source, R.id.tv_do_content, "field 'tv_do_content'", TextView.class);
    // btnPayCop is a RelativeLayout and btnPayCard a TextView, matching the types declared in the
    // fragment.
    target.btnPayCop = Utils.findRequiredViewAsType(source, R.id.btn_payCop, "field 'btnPayCop'", RelativeLayout.class);
    target.tvCompanyBenefit = Utils.findRequiredViewAsType(source, R.id.tv_company_benefit, "field 'tvCompanyBenefit'", TextView.class);
    target.tv_pay_with_card1 = Utils.findRequiredViewAsType(source, R.id.tv_pay_with_card1, "field 'tv_pay_with_card1'", TextView.class);
    target.btnPayCard = Utils.findRequiredViewAsType(source, R.id.btn_payCard, "field 'btnPayCard'", TextView.class);
    target.tv_pay_with_card2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_with_card2, "field 'tv_pay_with_card2'", TextView.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  @Override
  public void unbind() {
    DAConsultationFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference, so the fragment no longer holds the old view hierarchy.
    target.imgBackS4 = null;
    target.imgCloseS4 = null;
    target.progressbar4 = null;
    target.tv_price = null;
    target.tv_price_consultation = null;
    target.tv_what = null;
    target.tv_what_content = null;
    target.tv_does = null;
    target.tv_does_content = null;
    target.tv_do = null;
    target.tv_do_content = null;
    target.btnPayCop = null;
    target.tvCompanyBenefit = null;
    target.tv_pay_with_card1 = null;
    target.btnPayCard = null;
    target.tv_pay_with_card2 = null;
    target.txt_copyright = null;
  }
}
