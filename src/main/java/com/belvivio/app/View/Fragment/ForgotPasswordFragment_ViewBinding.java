/*
 * Connects the @BindView fields of ForgotPasswordFragment to views in an inflated layout and
 * releases them again. The constructor looks up each id in source through
 * Utils.findRequiredViewAsType and assigns the typed view to the matching field. The description
 * string, such as "field 'etUserId'", names the field when a view is missing or of the wrong type.
 * unbind may be called once: it clears target first, then sets every field back to null, and a
 * second call throws.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

/**
 * ButterKnife.bind(this, view) in the fragment's onCreateView leads to this class through its name
 * suffix.
 */
public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private ForgotPasswordFragment target;

  public ForgotPasswordFragment_ViewBinding(ForgotPasswordFragment target, View source) {
    this.target = target;

    // Each id must exist in source and match the stated class: Button for the two buttons,
    // EditText for the two inputs, TextView otherwise. If not, the call throws and binding stops
    // at that field.
    target.txt_title_forgot = Utils.findRequiredViewAsType(source, R.id.txt_title_forgot, "field 'txt_title_forgot'", TextView.class);
    target.text_input_layout_userId = Utils.findRequiredViewAsType(source, R.id.text_input_layout_userId, "field 'text_input_layout_userId'", TextView.class);
    target.etUserId = Utils.findRequiredViewAsType(source, R.id.etUserId, "field 'etUserId'", EditText.class);
    target.txt_front_company = Utils.findRequiredViewAsType(source, R.id.txt_front_company, "field 'txt_front_company'", TextView.class);
    target.etCompanyID = Utils.findRequiredViewAsType(source, R.id.etCompanyID, "field 'etCompanyID'", EditText.class);
    target.txt_forgot_company = Utils.findRequiredViewAsType(source, R.id.txt_forgot_company, "field 'txt_forgot_company'", TextView.class);
    target.tutorial_title = Utils.findRequiredViewAsType(source, R.id.tutorial_title, "field 'tutorial_title'", TextView.class);
    target.tutorial_title_1 = Utils.findRequiredViewAsType(source, R.id.tutorial_title_1, "field 'tutorial_title_1'", TextView.class);
    target.tutorial_title_2 = Utils.findRequiredViewAsType(source, R.id.tutorial_title_2, "field 'tutorial_title_2'", TextView.class);
    target.tutorial_message = Utils.findRequiredViewAsType(source, R.id.tutorial_message, "field 'tutorial_message'", TextView.class);
    target.tutorial_message_2_1 = Utils.findRequiredViewAsType(source, R.id.tutorial_message_2_1, "field 'tutorial_message_2_1'", TextView.class);
    target.tutorial_message_2_2 = Utils.findRequiredViewAsType(source, R.id.tutorial_message_2_2, "field 'tutorial_message_2_2'", TextView.class);
    target.tutorial_message_2_3 = Utils.findRequiredViewAsType(source, R.id.tutorial_message_2_3, "field 'tutorial_message_2_3'", TextView.class);
    target.tutorial_message_2_4 = Utils.findRequiredViewAsType(source, R.id.tutorial_message_2_4, "field 'tutorial_message_2_4'", TextView.class);
    target.tutorial_message_2_5 = Utils.findRequiredViewAsType(source, R.id.tutorial_message_2_5, "field 'tutorial_message_2_5'", TextView.class);
    target.tutorial_message_2_6 = Utils.findRequiredViewAsType(source, R.id.tutorial_message_2_6, "field 'tutorial_message_2_6'", TextView.class);
    target.tutorial_message_2_7 = Utils.findRequiredViewAsType(source, R.id.tutorial_message_2_7, "field 'tutorial_message_2_7'", TextView.class);
    target.tutorial_message_3 = Utils.findRequiredViewAsType(source, R.id.tutorial_message_3, "field 'tutorial_message_3'", TextView.class);
    target.tutorial_message_4 = Utils.findRequiredViewAsType(source, R.id.tutorial_message_4, "field 'tutorial_message_4'", TextView.class);
    target.txt_view_tutorial = Utils.findRequiredViewAsType(source, R.id.txt_view_tutorial, "field 'txt_view_tutorial'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", Button.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.nextButton, "field 'nextButton'", Button.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Cleared before the fields so the guard above trips on the next call; the local copy is still
    // used below.
    this.target = null;

    // This drops the fragment's references to the old view tree, and any later read of these
    // fields gets null.
    target.txt_title_forgot = null;
    target.text_input_layout_userId = null;
    target.etUserId = null;
    target.txt_front_company = null;
    target.etCompanyID = null;
    target.txt_forgot_company = null;
    target.tutorial_title = null;
    target.tutorial_title_1 = null;
    target.tutorial_title_2 = null;
    target.tutorial_message = null;
    target.tutorial_message_2_1 = null;
    target.tutorial_message_2_2 = null;
    target.tutorial_message_2_3 = null;
    target.tutorial_message_2_4 = null;
    target.tutorial_message_2_5 = null;
    target.tutorial_message_2_6 = null;
    target.tutorial_message_2_7 = null;
    target.tutorial_message_3 = null;
    target.tutorial_message_4 = null;
    target.txt_view_tutorial = null;
    target.backButton = null;
    target.nextButton = null;
  }
}
