/*
 * Connects the fields of DAProfileInfoFragment to the views of its inflated layout. The
 * constructor looks up each id in source, casts the view to the requested class and assigns it to
 * a field. unbind then sets each of those fields back to null. Both methods must list the same
 * fields, so adding a bound view means adding one line to each. The lookups run in order with no
 * fallback, so the first missing or mistyped view throws and leaves every later field unset.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

/**
 * Holds the fragment only between construction and unbind; a null target afterwards marks the
 * binding as spent.
 */
public class DAProfileInfoFragment_ViewBinding implements Unbinder {
  private DAProfileInfoFragment target;

  /**
   * Each lookup passes a description naming the field, which appears in the exception message when
   * the view is absent or is not of the requested class.
   */
  public DAProfileInfoFragment_ViewBinding(DAProfileInfoFragment target, View source) {
    this.target = target;

    target.ln_da_my_info = Utils.findRequiredViewAsType(source, R.id.ln_profile, "field 'ln_da_my_info'", LinearLayout.class);
    target.rlt_da_my_info_open = Utils.findRequiredViewAsType(source, R.id.rlt_da_my_info_open, "field 'rlt_da_my_info_open'", RelativeLayout.class);
    target.img_down_about_me = Utils.findRequiredViewAsType(source, R.id.img_down_about_me, "field 'img_down_about_me'", ImageView.class);
    target.img_up_about_me = Utils.findRequiredViewAsType(source, R.id.img_up_about_me, "field 'img_up_about_me'", ImageView.class);
    // Name fields are requested as EditText, like the phone number and the address lines further
    // down.
    target.edit_first_name = Utils.findRequiredViewAsType(source, R.id.edit_first_name, "field 'edit_first_name'", EditText.class);
    target.edit_last_name = Utils.findRequiredViewAsType(source, R.id.edit_last_name, "field 'edit_last_name'", EditText.class);
    // The radio group and its two buttons are bound as separate fields, so the fragment can read
    // the group and each button directly.
    target.radioIDType = Utils.findRequiredViewAsType(source, R.id.radioIDType, "field 'radioIDType'", RadioGroup.class);
    target.rc1 = Utils.findRequiredViewAsType(source, R.id.rc_da_my_info_rfc2, "field 'rc1'", RadioButton.class);
    target.rc2 = Utils.findRequiredViewAsType(source, R.id.rc_da_my_info_rfc1, "field 'rc2'", RadioButton.class);
    // Requested as TextView, like edit_email below, while the other edit_ fields are requested as
    // EditText or AutoCompleteTextView.
    target.edit_id_passport_number = Utils.findRequiredViewAsType(source, R.id.edit_id_passport_number, "field 'edit_id_passport_number'", TextView.class);
    // One of three AutoCompleteTextView lookups; edit_code and edit_address_country below are the
    // others.
    target.edit_nationality = Utils.findRequiredViewAsType(source, R.id.edit_nationality, "field 'edit_nationality'", AutoCompleteTextView.class);
    // The save containers rl_save, rl_contact_save and rl_address_save are each requested as
    // RelativeLayout.
    target.rl_save = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rl_save'", RelativeLayout.class);
    target.imgBackDa = Utils.findRequiredViewAsType(source, R.id.img_back_da, "field 'imgBackDa'", ImageView.class);
    target.edit_email = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'edit_email'", TextView.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", AutoCompleteTextView.class);
    target.edit_phone_number = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'edit_phone_number'", EditText.class);
    target.rl_contact_save = Utils.findRequiredViewAsType(source, R.id.rl_contact_save, "field 'rl_contact_save'", RelativeLayout.class);
    target.img_up_contact_details = Utils.findRequiredViewAsType(source, R.id.img_up_contact_details, "field 'img_up_contact_details'", ImageView.class);
    target.img_down_contact_detail = Utils.findRequiredViewAsType(source, R.id.img_down_contact_detail, "field 'img_down_contact_detail'", ImageView.class);
    target.rlt_da_contact_details_open = Utils.findRequiredViewAsType(source, R.id.rlt_da_contact_details_open, "field 'rlt_da_contact_details_open'", RelativeLayout.class);
    target.ln_da_contact_details = Utils.findRequiredViewAsType(source, R.id.ln_da_contact_details, "field 'ln_da_contact_details'", LinearLayout.class);
    target.rlt_da_address_open = Utils.findRequiredViewAsType(source, R.id.rlt_da_address_open, "field 'rlt_da_address_open'", RelativeLayout.class);
    target.img_up_address = Utils.findRequiredViewAsType(source, R.id.img_up_address, "field 'img_up_address'", ImageView.class);
    target.ln_da_address = Utils.findRequiredViewAsType(source, R.id.ln_da_address, "field 'ln_da_address'", LinearLayout.class);
    target.img_down_address = Utils.findRequiredViewAsType(source, R.id.img_down_address, "field 'img_down_address'", ImageView.class);
    target.ed_address_line1 = Utils.findRequiredViewAsType(source, R.id.ed_address_line1, "field 'ed_address_line1'", EditText.class);
    target.ed_address_line2 = Utils.findRequiredViewAsType(source, R.id.ed_address_line2, "field 'ed_address_line2'", EditText.class);
    target.ed_city = Utils.findRequiredViewAsType(source, R.id.ed_city, "field 'ed_city'", EditText.class);
    target.edit_address_country = Utils.findRequiredViewAsType(source, R.id.edit_address_country, "field 'edit_address_country'", AutoCompleteTextView.class);
    target.ed_postal_code = Utils.findRequiredViewAsType(source, R.id.ed_postal_code, "field 'ed_postal_code'", EditText.class);
    target.rl_address_save = Utils.findRequiredViewAsType(source, R.id.rl_address_save, "field 'rl_address_save'", RelativeLayout.class);
    // The up and down containers for each section are bound here as RelativeLayout, separately
    // from the up and down images bound earlier, so both the container and its image are available
    // to the fragment.
    target.rlt_down_about_me = Utils.findRequiredViewAsType(source, R.id.rlt_down_about_me, "field 'rlt_down_about_me'", RelativeLayout.class);
    target.rlt_up_about_me = Utils.findRequiredViewAsType(source, R.id.rlt_up_about_me, "field 'rlt_up_about_me'", RelativeLayout.class);
    target.rlt_up_address = Utils.findRequiredViewAsType(source, R.id.rlt_up_address, "field 'rlt_up_address'", RelativeLayout.class);
    target.rlt_down_address = Utils.findRequiredViewAsType(source, R.id.rlt_down_address, "field 'rlt_down_address'", RelativeLayout.class);
    target.rlt_up_contact_details = Utils.findRequiredViewAsType(source, R.id.rlt_up_contact_details, "field 'rlt_up_contact_details'", RelativeLayout.class);
    target.rlt_down_contact_detail = Utils.findRequiredViewAsType(source, R.id.rlt_down_contact_detail, "field 'rlt_down_contact_detail'", RelativeLayout.class);
  }

  /**
   * Nulls each field set in the constructor so the fragment keeps no view references after this
   * call.
   */
  @Override
  public void unbind() {
    DAProfileInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that a repeated call fails at the check above instead of
    // clearing the fields again.
    this.target = null;

    target.ln_da_my_info = null;
    target.rlt_da_my_info_open = null;
    target.img_down_about_me = null;
    target.img_up_about_me = null;
    target.edit_first_name = null;
    target.edit_last_name = null;
    target.radioIDType = null;
    target.rc1 = null;
    target.rc2 = null;
    target.edit_id_passport_number = null;
    target.edit_nationality = null;
    target.rl_save = null;
    target.imgBackDa = null;
    target.edit_email = null;
    target.edit_code = null;
    target.edit_phone_number = null;
    target.rl_contact_save = null;
    target.img_up_contact_details = null;
    target.img_down_contact_detail = null;
    target.rlt_da_contact_details_open = null;
    target.ln_da_contact_details = null;
    target.rlt_da_address_open = null;
    target.img_up_address = null;
    target.ln_da_address = null;
    target.img_down_address = null;
    target.ed_address_line1 = null;
    target.ed_address_line2 = null;
    target.ed_city = null;
    target.edit_address_country = null;
    target.ed_postal_code = null;
    target.rl_address_save = null;
    target.rlt_down_about_me = null;
    target.rlt_up_about_me = null;
    target.rlt_up_address = null;
    target.rlt_down_address = null;
    target.rlt_up_contact_details = null;
    target.rlt_down_contact_detail = null;
  }
}
