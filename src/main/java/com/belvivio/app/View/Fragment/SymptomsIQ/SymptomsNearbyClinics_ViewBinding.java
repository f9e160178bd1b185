/*
 * Binds the fragment's eight views from the inflated layout into its fields by resource ID, and
 * unbind sets those fields back to null. Each instance serves one binding; after unbind has
 * cleared the target, a second call throws IllegalStateException.
 */
package com.belvivio.app.View.Fragment.SymptomsIQ;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SymptomsNearbyClinics_ViewBinding implements Unbinder {
  private SymptomsNearbyClinics target;
  
  /**
   * The description string names the field in the error raised when a view is missing or of the
   * wrong type.
   */
  public SymptomsNearbyClinics_ViewBinding(SymptomsNearbyClinics paramSymptomsNearbyClinics, View paramView) {
    this.target = paramSymptomsNearbyClinics;
    paramSymptomsNearbyClinics.tvSymptomsTitle = (TextView)Utils.findRequiredViewAsType(paramView, 2131298101, "field 'tvSymptomsTitle'", TextView.class);
    paramSymptomsNearbyClinics.txtSubTitle = (TextView)Utils.findRequiredViewAsType(paramView, 2131298650, "field 'txtSubTitle'", TextView.class);
    paramSymptomsNearbyClinics.tv_refer_in_consultation = (TextView)Utils.findRequiredViewAsType(paramView, 2131298542, "field 'tv_refer_in_consultation'", TextView.class);
    paramSymptomsNearbyClinics.tv_noclinics = (TextView)Utils.findRequiredViewAsType(paramView, 2131298433, "field 'tv_noclinics'", TextView.class);
    paramSymptomsNearbyClinics.rc_nearby_clinics = (RecyclerView)Utils.findRequiredViewAsType(paramView, 2131297536, "field 'rc_nearby_clinics'", RecyclerView.class);
    paramSymptomsNearbyClinics.img_back = (ImageView)Utils.findRequiredViewAsType(paramView, 2131296835, "field 'img_back'", ImageView.class);
    paramSymptomsNearbyClinics.btn_next = (Button)Utils.findRequiredViewAsType(paramView, 2131296724, "field 'btn_next'", Button.class);
    paramSymptomsNearbyClinics.btn_cancel = (Button)Utils.findRequiredViewAsType(paramView, 2131296711, "field 'btn_cancel'", Button.class);
  }
  
  @Override
  public void unbind() {
    // The target is cleared before the fields, so a repeated unbind reaches the throw.
    SymptomsNearbyClinics symptomsNearbyClinics = this.target;
    if (symptomsNearbyClinics != null) {
      this.target = null;
      symptomsNearbyClinics.tvSymptomsTitle = null;
      symptomsNearbyClinics.txtSubTitle = null;
      symptomsNearbyClinics.tv_refer_in_consultation = null;
      symptomsNearbyClinics.tv_noclinics = null;
      symptomsNearbyClinics.rc_nearby_clinics = null;
      symptomsNearbyClinics.img_back = null;
      symptomsNearbyClinics.btn_next = null;
      symptomsNearbyClinics.btn_cancel = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
