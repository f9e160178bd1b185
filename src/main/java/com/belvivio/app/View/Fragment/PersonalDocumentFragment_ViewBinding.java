/*
 * Binds PersonalDocumentFragment's views to its fields: the constructor resolves each id in the
 * inflated source view and stores the result, and unbind nulls every field it set, in the same
 * order, so the fragment releases them.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

/**
 * One instance serves one bind; target is null after unbind.
 */
public class PersonalDocumentFragment_ViewBinding implements Unbinder {
  private PersonalDocumentFragment target;

  /**
   * source must be the inflated layout holding every id below, since each lookup is required.
   */
  public PersonalDocumentFragment_ViewBinding(PersonalDocumentFragment target, View source) {
    this.target = target;

    // Each call throws with the quoted field name in its message when the id is missing or the
    // view cannot be cast to the given class.
    target.ln_documents = Utils.findRequiredViewAsType(source, R.id.ln_documents, "field 'ln_documents'", LinearLayout.class);
    target.tv_registered_to = Utils.findRequiredViewAsType(source, R.id.tv_registered_to, "field 'tv_registered_to'", TextView.class);
    target.tv_registered_name = Utils.findRequiredViewAsType(source, R.id.tv_registered_name, "field 'tv_registered_name'", TextView.class);
    target.txt_nric_title = Utils.findRequiredViewAsType(source, R.id.txt_nric_title, "field 'txt_nric_title'", TextView.class);
    target.tv_nric = Utils.findRequiredViewAsType(source, R.id.tv_nric, "field 'tv_nric'", TextView.class);
    target.tv_bank_acc = Utils.findRequiredViewAsType(source, R.id.tv_bank_acc, "field 'tv_bank_acc'", TextView.class);
    target.tv_registered_on = Utils.findRequiredViewAsType(source, R.id.tv_registered_on, "field 'tv_registered_on'", TextView.class);
    target.tv_documents = Utils.findRequiredViewAsType(source, R.id.tv_documents, "field 'tv_documents'", TextView.class);
    target.rv_document = Utils.findRequiredViewAsType(source, R.id.rv_document, "field 'rv_document'", RecyclerView.class);
    // Field tvError maps to id tv_error; the quoted name in the message follows the field, not the
    // id.
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tv_header1 = Utils.findRequiredViewAsType(source, R.id.tv_header1, "field 'tv_header1'", TextView.class);
    target.tv_header2 = Utils.findRequiredViewAsType(source, R.id.tv_header2, "field 'tv_header2'", TextView.class);
    // cl_header_icon is fetched as an ImageView, so the layout must use an ImageView or a subclass
    // under that id.
    target.cl_header_icon = Utils.findRequiredViewAsType(source, R.id.cl_header_icon, "field 'cl_header_icon'", ImageView.class);
    target.ln_copyright = Utils.findRequiredViewAsType(source, R.id.ln_copyright, "field 'ln_copyright'", LinearLayout.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
    target.txt_personal_details = Utils.findRequiredViewAsType(source, R.id.txt_personal_details, "field 'txt_personal_details'", TextView.class);
    target.img_personal_details_edit = Utils.findRequiredViewAsType(source, R.id.img_personal_details_edit, "field 'img_personal_details_edit'", ImageView.class);
    // Plain Button and EditText are requested, which AppCompat subclasses inflated from the layout
    // also satisfy.
    target.btn_save_personal_details = Utils.findRequiredViewAsType(source, R.id.btn_save_personal_details, "field 'btn_save_personal_details'", Button.class);
    target.ed_nric = Utils.findRequiredViewAsType(source, R.id.ed_nric, "field 'ed_nric'", EditText.class);
    target.txt_mobile_number_title = Utils.findRequiredViewAsType(source, R.id.txt_mobile_number_title, "field 'txt_mobile_number_title'", TextView.class);
    target.txt_mobile_number = Utils.findRequiredViewAsType(source, R.id.txt_mobile_number, "field 'txt_mobile_number'", TextView.class);
    target.ed_mobile_number = Utils.findRequiredViewAsType(source, R.id.ed_mobile_number, "field 'ed_mobile_number'", EditText.class);
    target.txt_email_address_title = Utils.findRequiredViewAsType(source, R.id.txt_email_address_title, "field 'txt_email_address_title'", TextView.class);
    target.txt_email_address = Utils.findRequiredViewAsType(source, R.id.txt_email_address, "field 'txt_email_address'", TextView.class);
    target.ed_email_address = Utils.findRequiredViewAsType(source, R.id.ed_email_address, "field 'ed_email_address'", EditText.class);
    target.img_bank_details_edit = Utils.findRequiredViewAsType(source, R.id.img_bank_details_edit, "field 'img_bank_details_edit'", ImageView.class);
    target.txt_bank_details = Utils.findRequiredViewAsType(source, R.id.txt_bank_details, "field 'txt_bank_details'", TextView.class);
    target.txt_bank_account_title = Utils.findRequiredViewAsType(source, R.id.txt_bank_account_title, "field 'txt_bank_account_title'", TextView.class);
    // Uses findRequiredView without a class, so any view type under this id is accepted and only
    // its presence is checked.
    target.view_nric_space = Utils.findRequiredView(source, R.id.view_nric_space, "field 'view_nric_space'");
  }

  /**
   * Reverses the constructor so the fragment stops referencing the views once the layout is gone.
   */
  @Override
  public void unbind() {
    PersonalDocumentFragment target = this.target;
    // A second call finds target null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the fields be cleared after the instance field is reset.
    this.target = null;

    // Every field set in the constructor is nulled here; adding a binding above needs a matching
    // line in this list.
    target.ln_documents = null;
    target.tv_registered_to = null;
    target.tv_registered_name = null;
    target.txt_nric_title = null;
    target.tv_nric = null;
    target.tv_bank_acc = null;
    target.tv_registered_on = null;
    target.tv_documents = null;
    target.rv_document = null;
    target.tvError = null;
    target.tv_header1 = null;
    target.tv_header2 = null;
    target.cl_header_icon = null;
    target.ln_copyright = null;
    target.txt_copyright = null;
    target.txt_personal_details = null;
    target.img_personal_details_edit = null;
    target.btn_save_personal_details = null;
    target.ed_nric = null;
    target.txt_mobile_number_title = null;
    target.txt_mobile_number = null;
    target.ed_mobile_number = null;
    target.txt_email_address_title = null;
    target.txt_email_address = null;
    target.ed_email_address = null;
    target.img_bank_details_edit = null;
    target.txt_bank_details = null;
    target.txt_bank_account_title = null;
    target.view_nric_space = null;
}
}
