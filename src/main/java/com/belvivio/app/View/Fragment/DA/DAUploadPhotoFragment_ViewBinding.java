/*
 * Fills the fragment's annotated view fields from the inflated layout by id and type, and nulls
 * them again when unbound.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belvivio.app.R;

public class DAUploadPhotoFragment_ViewBinding implements Unbinder {
  private DAUploadPhotoFragment target;

  /**
   * Each lookup throws if the id is absent or the view has another type; the quoted string names
   * the field in that error.
   */
  public DAUploadPhotoFragment_ViewBinding(DAUploadPhotoFragment target, View source) {
    this.target = target;

    target.imgBackS2 = Utils.findRequiredViewAsType(source, R.id.imgBackS2, "field 'imgBackS2'", ImageView.class);
    target.progressbar2 = Utils.findRequiredViewAsType(source, R.id.progressbar2, "field 'progressbar2'", ProgressBar.class);
    target.tvTitleStep2 = Utils.findRequiredViewAsType(source, R.id.tvTitleStep2, "field 'tvTitleStep2'", TextView.class);
    target.radioImgType = Utils.findRequiredViewAsType(source, R.id.radioImgType, "field 'radioImgType'", RadioGroup.class);
    target.rIC = Utils.findRequiredViewAsType(source, R.id.rIC, "field 'rIC'", RadioButton.class);
    target.rPassport = Utils.findRequiredViewAsType(source, R.id.rPassport, "field 'rPassport'", RadioButton.class);
    target.rl_upload_photo = Utils.findRequiredViewAsType(source, R.id.rl_upload_photo, "field 'rl_upload_photo'", RelativeLayout.class);
    target.rl_take_photo = Utils.findRequiredViewAsType(source, R.id.rl_take_photo, "field 'rl_take_photo'", RelativeLayout.class);
    target.rv_uploaded = Utils.findRequiredViewAsType(source, R.id.rv_uploaded, "field 'rv_uploaded'", RelativeLayout.class);
    target.post_delete = Utils.findRequiredViewAsType(source, R.id.post_delete, "field 'post_delete'", ImageView.class);
    target.post_image = Utils.findRequiredViewAsType(source, R.id.post_image, "field 'post_image'", ImageView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  /**
   * Unbinding works once: target is cleared before the fields are nulled, so a second call finds
   * null and throws instead of touching the fragment again.
   */
  @Override
  public void unbind() {
    DAUploadPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackS2 = null;
    target.progressbar2 = null;
    target.tvTitleStep2 = null;
    target.radioImgType = null;
    target.rIC = null;
    target.rPassport = null;
    target.rl_upload_photo = null;
    target.rl_take_photo = null;
    target.rv_uploaded = null;
    target.post_delete = null;
    target.post_image = null;
    target.btn_next = null;
    target.txt_copyright = null;
  }
}
