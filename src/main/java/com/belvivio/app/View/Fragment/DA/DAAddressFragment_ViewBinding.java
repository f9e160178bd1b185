/*
 * Connects DAAddressFragment's annotated view fields to the inflated layout and later releases
 * them. The constructor looks up each field by resource id and casts it to its declared type.
 * unbind nulls the same fields and can succeed only once.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class DAAddressFragment_ViewBinding implements Unbinder {
  private DAAddressFragment target;

  /**
   * findRequiredViewAsType fails with an error if a view id is missing from the layout or has the
   * wrong type. The quoted text names the field in that error. The target is kept so that unbind
   * can clear it.
   */
  public DAAddressFragment_ViewBinding(DAAddressFragment target, View source) {
    this.target = target;
    target.imgBackS7 = (ImageView)Utils.findRequiredViewAsType(source, 2131296831, "field 'imgBackS7'", ImageView.class);
    target.progressbar7 = (ProgressBar)Utils.findRequiredViewAsType(source, 2131297457, "field 'progressbar7'", ProgressBar.class);
    target.tvTitleStep7 = (TextView)Utils.findRequiredViewAsType(source, 2131298126, "field 'tvTitleStep7'", TextView.class);
    target.tv_add1 = (TextView)Utils.findRequiredViewAsType(source, 2131298137, "field 'tv_add1'", TextView.class);
    target.txt_input_add1 = (EditText)Utils.findRequiredViewAsType(source, 2131298792, "field 'txt_input_add1'", EditText.class);
    target.tv_add2 = (TextView)Utils.findRequiredViewAsType(source, 2131298138, "field 'tv_add2'", TextView.class);
    target.txt_input_add2 = (EditText)Utils.findRequiredViewAsType(source, 2131298793, "field 'txt_input_add2'", EditText.class);
    target.tv_city = (TextView)Utils.findRequiredViewAsType(source, 2131298170, "field 'tv_city'", TextView.class);
    target.txt_input_city = (EditText)Utils.findRequiredViewAsType(source, 2131298794, "field 'txt_input_city'", EditText.class);
    target.tv_country = (TextView)Utils.findRequiredViewAsType(source, 2131298243, "field 'tv_country'", TextView.class);
    target.tv_da_country = (AutoCompleteTextView)Utils.findRequiredViewAsType(source, 2131298257, "field 'tv_da_country'", AutoCompleteTextView.class);
    target.tvPostal = (TextView)Utils.findRequiredViewAsType(source, 2131298084, "field 'tvPostal'", TextView.class);
    target.tv_postal_code = (TextView)Utils.findRequiredViewAsType(source, 2131298498, "field 'tv_postal_code'", TextView.class);
    target.txt_postal_code = (EditText)Utils.findRequiredViewAsType(source, 2131298872, "field 'txt_postal_code'", EditText.class);
    target.btn_next = (TextView)Utils.findRequiredViewAsType(source, 2131296440, "field 'btn_next'", TextView.class);
    target.txt_copyright = (TextView)Utils.findRequiredViewAsType(source, 2131298714, "field 'txt_copyright'", TextView.class);
  }
  
  /**
   * The target reference is cleared before the fields, so a second call finds it null and throws.
   * Nulling each field leaves the fragment holding no view references after unbinding.
   */
  @Override
  public void unbind() {
    DAAddressFragment target = this.target;
    if (target != null) {
      this.target = null;
      target.imgBackS7 = null;
      target.progressbar7 = null;
      target.tvTitleStep7 = null;
      target.tv_add1 = null;
      target.txt_input_add1 = null;
      target.tv_add2 = null;
      target.txt_input_add2 = null;
      target.tv_city = null;
      target.txt_input_city = null;
      target.tv_country = null;
      target.tv_da_country = null;
      target.tvPostal = null;
      target.tv_postal_code = null;
      target.txt_postal_code = null;
      target.btn_next = null;
      target.txt_copyright = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
