/*
 * Connects a LoginFragment to the views of its inflated layout, and later releases them. The
 * constructor looks up each view by id in the source view and writes it into the matching field of
 * the fragment. unbind reverses this by clearing the same fields, so the fragment no longer holds
 * views after its layout is gone. The constructor must run once per inflated layout. unbind may
 * run only once per binding.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound. It is non-null from construction until unbind sets it to null,
   * and unbind uses that null to detect a second call.
   */
  private LoginFragment target;

  /**
   * The fragment fields are assigned directly, so each one must be visible from this package.
   * Every lookup is required: if an id is absent from the source view, or its view is not of the
   * requested class, ButterKnife throws, and binding stops partway.
   */
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // The field name and the view id differ here: lv_login is filled from R.id.ll_login. Renaming
    // either side means updating this line and the matching line in unbind.
    target.lv_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'lv_login'", LinearLayout.class);
    // Both this view and the next are looked up as WebView, so the layout must declare both ids as
    // WebView or a subclass of it.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.recaptcha_webview, "field 'mWebview'", WebView.class);
    target.mWebmask = Utils.findRequiredViewAsType(source, R.id.recaptcha_webmask, "field 'mWebmask'", WebView.class);
    target.txt_input_loginas = Utils.findRequiredViewAsType(source, R.id.txt_input_loginas, "field 'txt_input_loginas'", EditText.class);
    target.txt_front_loginas = Utils.findRequiredViewAsType(source, R.id.txt_front_loginas, "field 'txt_front_loginas'", TextView.class);
    target.txt_login_welcome = Utils.findRequiredViewAsType(source, R.id.txt_login_welcome, "field 'txt_login_welcome'", TextView.class);
    target.txt_sign_in_to_continue = Utils.findRequiredViewAsType(source, R.id.txt_sign_in_to_continue, "field 'txt_sign_in_to_continue'", TextView.class);
    // Requested as TextView, so the view under this id must be a TextView or subclass. A
    // non-TextView container here would make the lookup throw.
    target.text_input_layout_login_member = Utils.findRequiredViewAsType(source, R.id.text_input_layout_login_member, "field 'text_input_layout_login_member'", TextView.class);
    target.txt_login_member = Utils.findRequiredViewAsType(source, R.id.txt_login_member, "field 'txt_login_member'", EditText.class);
    target.ll_password = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'll_password'", LinearLayout.class);
    target.text_input_layout_password = Utils.findRequiredViewAsType(source, R.id.text_input_layout_password, "field 'text_input_layout_password'", TextView.class);
    target.txt_input_password = Utils.findRequiredViewAsType(source, R.id.txt_input_password, "field 'txt_input_password'", EditText.class);
    target.ll_companyID = Utils.findRequiredViewAsType(source, R.id.ll_companyID, "field 'll_companyID'", LinearLayout.class);
    target.txt_front_company = Utils.findRequiredViewAsType(source, R.id.txt_front_company, "field 'txt_front_company'", TextView.class);
    target.txt_input_company_id = Utils.findRequiredViewAsType(source, R.id.txt_input_company_id, "field 'txt_input_company_id'", EditText.class);
    target.txt_forgot_company = Utils.findRequiredViewAsType(source, R.id.txt_forgot_company, "field 'txt_forgot_company'", TextView.class);
    target.txt_forgot_password = Utils.findRequiredViewAsType(source, R.id.txt_forgot_password, "field 'txt_forgot_password'", TextView.class);
    target.txt_login = Utils.findRequiredViewAsType(source, R.id.txt_login, "field 'txt_login'", TextView.class);
    target.ib_fingerPrint = Utils.findRequiredViewAsType(source, R.id.ib_fingerPrint, "field 'ib_fingerPrint'", ImageButton.class);
    // The next two RelativeLayouts are separate ids, ll_login_singpass and rlt_singpass, bound to
    // separate fields. Neither may be dropped from the layout while these lines remain.
    target.rlt_login_singpass = Utils.findRequiredViewAsType(source, R.id.rlt_login_singpass, "field 'rlt_login_singpass'", RelativeLayout.class);
    target.rlt_singpass = Utils.findRequiredViewAsType(source, R.id.rlt_singpass, "field 'rlt_singpass'", RelativeLayout.class);
    target.txt_login_singpass = Utils.findRequiredViewAsType(source, R.id.txt_login_singpass, "field 'txt_login_singpass'", TextView.class);
    target.rlt_login_or = Utils.findRequiredViewAsType(source, R.id.rlt_login_or, "field 'rlt_login_or'", RelativeLayout.class);
    target.txt_login_or = Utils.findRequiredViewAsType(source, R.id.txt_login_or, "field 'txt_login_or'", TextView.class);
    target.rlt_announcement = Utils.findRequiredViewAsType(source, R.id.rlt_announcement, "field 'rlt_announcement'", RelativeLayout.class);
    target.txt_announcement_title = Utils.findRequiredViewAsType(source, R.id.txt_announcement_title, "field 'txt_announcement_title'", TextView.class);
    target.txt_announcement_message = Utils.findRequiredViewAsType(source, R.id.txt_announcement_message, "field 'txt_announcement_message'", TextView.class);
  }

  /**
   * Clears the bindings. A second call throws IllegalStateException instead of silently doing
   * nothing.
   */
  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so a repeated call hits the check above even
    // if a field reset below throws.
    this.target = null;

    // Every field set in the constructor is reset here. A field added there must also be added
    // here, or the fragment keeps a reference to a view from a destroyed layout.
    target.lv_login = null;
    target.mWebview = null;
    target.mWebmask = null;
    target.txt_input_loginas = null;
    target.txt_front_loginas = null;
    target.txt_login_welcome = null;
    target.txt_sign_in_to_continue = null;
    target.text_input_layout_login_member = null;
    target.txt_login_member = null;
    target.ll_password = null;
    target.text_input_layout_password = null;
    target.txt_input_password = null;
    target.ll_companyID = null;
    target.txt_front_company = null;
    target.txt_input_company_id = null;
    target.txt_forgot_company = null;
    target.txt_forgot_password = null;
    target.txt_login = null;
    target.ib_fingerPrint = null;
    target.rlt_login_singpass = null;
    target.rlt_singpass = null;
    target.txt_login_singpass = null;
    target.rlt_login_or = null;
    target.txt_login_or = null;
    target.rlt_announcement = null;
    target.txt_announcement_title = null;
    target.txt_announcement_message = null;
  }
}
