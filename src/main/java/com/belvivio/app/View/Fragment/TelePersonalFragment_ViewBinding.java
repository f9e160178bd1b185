/*
 * Binds thirty-five views of a personal-details form to fields of a TelePersonalFragment and later
 * clears them. In the constructor, each line resolves one id inside the root view, checks the
 * view's class and stores it in the named fragment field. unbind reverses this by nulling the same
 * fields and forgetting the fragment, so the fields are usable only between the two calls.
 * TeleProfileFragment_ViewBinding binds the same ids to the same field names and types; only the
 * position of the three RelativeLayout lookups differs.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class TelePersonalFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written. unbind sets it to null, and that null is what makes a
   * repeated unbind throw.
   */
  private TelePersonalFragment target;

  /**
   * Every id below must exist under source with a compatible view class. Otherwise ButterKnife
   * throws IllegalStateException naming the quoted field, and the fragment is left partly bound
   * with the earlier fields set.
   */
  public TelePersonalFragment_ViewBinding(TelePersonalFragment target, View source) {
    this.target = target;

    target.tvTelRegistration = Utils.findRequiredViewAsType(source, 2131298108, "field 'tvTelRegistration'", TextView.class);
    target.tvTelWarning = Utils.findRequiredViewAsType(source, 2131298114, "field 'tvTelWarning'", TextView.class);
    target.tv_personal_info = Utils.findRequiredViewAsType(source, 2131298494, "field 'tv_personal_info'", TextView.class);
    target.tv_full_name = Utils.findRequiredViewAsType(source, 2131298354, "field 'tv_full_name'", TextView.class);
    target.txt_full_name = Utils.findRequiredViewAsType(source, 2131298782, "field 'txt_full_name'", TextView.class);
    target.tv_nric = Utils.findRequiredViewAsType(source, 2131298438, "field 'tv_nric'", TextView.class);
    target.txt_nric = Utils.findRequiredViewAsType(source, 2131298847, "field 'txt_nric'", TextView.class);
    target.tv_date_of_birth = Utils.findRequiredViewAsType(source, 2131298269, "field 'tv_date_of_birth'", TextView.class);
    target.txt_date_of_birth = Utils.findRequiredViewAsType(source, 2131298723, "field 'txt_date_of_birth'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, 2131298355, "field 'tv_gender'", TextView.class);
    target.txt_gender = Utils.findRequiredViewAsType(source, 2131298783, "field 'txt_gender'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, 2131298426, "field 'tv_mobile'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, 2131298307, "field 'tv_email'", TextView.class);
    target.tv_delivery_address = Utils.findRequiredViewAsType(source, 2131298276, "field 'tv_delivery_address'", TextView.class);
    target.tv_current_location = Utils.findRequiredViewAsType(source, 2131298248, "field 'tv_current_location'", TextView.class);
    target.tv_nationality = Utils.findRequiredViewAsType(source, 2131298431, "field 'tv_nationality'", TextView.class);
    // These three are bound as EditText, so their ids must point at editable views, while
    // tv_mobile and tv_email above are plain TextViews.
    target.editCountryCode = Utils.findRequiredViewAsType(source, 2131296617, "field 'editCountryCode'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, 2131296620, "field 'editMobile'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, 2131296618, "field 'editEmail'", EditText.class);
    target.txt_address = Utils.findRequiredViewAsType(source, 2131298659, "field 'txt_address'", TextView.class);
    target.txt_location = Utils.findRequiredViewAsType(source, 2131298811, "field 'txt_location'", TextView.class);
    target.txt_nationality = Utils.findRequiredViewAsType(source, 2131298833, "field 'txt_nationality'", TextView.class);
    // Requires an ImageView at this id. Any other view class fails the cast inside the lookup.
    target.imgBackPI = Utils.findRequiredViewAsType(source, 2131296820, "field 'imgBackPI'", ImageView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, 2131296724, "field 'btnNext'", Button.class);
    // The three rows are cast to RelativeLayout. If the layout uses another container type at
    // these ids, binding throws at this point, before the emergency fields are reached.
    target.rlt_address = Utils.findRequiredViewAsType(source, 2131297677, "field 'rlt_address'", RelativeLayout.class);
    target.rlt_location = Utils.findRequiredViewAsType(source, 2131297718, "field 'rlt_location'", RelativeLayout.class);
    target.rlt_nationality = Utils.findRequiredViewAsType(source, 2131297725, "field 'rlt_nationality'", RelativeLayout.class);
    // The emergency-contact block has its own ids, separate from editCountryCode and editMobile.
    // The two phone entries are therefore distinct views even though both are EditText.
    target.tv_emergency_name = Utils.findRequiredViewAsType(source, 2131298310, "field 'tv_emergency_name'", TextView.class);
    target.emergency_name = Utils.findRequiredViewAsType(source, 2131296651, "field 'emergency_name'", EditText.class);
    target.tv_emergency_rel = Utils.findRequiredViewAsType(source, 2131298312, "field 'tv_emergency_rel'", TextView.class);
    target.emergency_rel = Utils.findRequiredViewAsType(source, 2131296653, "field 'emergency_rel'", EditText.class);
    target.tv_emergency_number = Utils.findRequiredViewAsType(source, 2131298311, "field 'tv_emergency_number'", TextView.class);
    target.ec_countryCode = Utils.findRequiredViewAsType(source, 2131296607, "field 'ec_countryCode'", EditText.class);
    target.emergency_mobile = Utils.findRequiredViewAsType(source, 2131296650, "field 'emergency_mobile'", EditText.class);
    // Once this lookup returns, all thirty-five fields on the fragment hold views from source.
    target.tv_emergency = Utils.findRequiredViewAsType(source, 2131298309, "field 'tv_emergency'", TextView.class);
  }

  @Override
  public void unbind() {
    TelePersonalFragment target = this.target;
    // Guards the one-shot contract of Unbinder: a second unbind throws rather than quietly
    // repeating the nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so the guard above trips on any later call.
    this.target = null;

    // Clears the same thirty-five fields the constructor assigned, in the same order. After this,
    // the fragment's view fields are null until a new binding is made.
    target.tvTelRegistration = null;
    target.tvTelWarning = null;
    target.tv_personal_info = null;
    target.tv_full_name = null;
    target.txt_full_name = null;
    target.tv_nric = null;
    target.txt_nric = null;
    target.tv_date_of_birth = null;
    target.txt_date_of_birth = null;
    target.tv_gender = null;
    target.txt_gender = null;
    target.tv_mobile = null;
    target.tv_email = null;
    target.tv_delivery_address = null;
    target.tv_current_location = null;
    target.tv_nationality = null;
    target.editCountryCode = null;
    target.editMobile = null;
    target.editEmail = null;
    target.txt_address = null;
    target.txt_location = null;
    target.txt_nationality = null;
    target.imgBackPI = null;
    target.btnNext = null;
    target.rlt_address = null;
    target.rlt_location = null;
    target.rlt_nationality = null;
    target.tv_emergency_name = null;
    target.emergency_name = null;
    target.tv_emergency_rel = null;
    target.emergency_rel = null;
    target.tv_emergency_number = null;
    target.ec_countryCode = null;
    target.emergency_mobile = null;
    target.tv_emergency = null;
  }
}
