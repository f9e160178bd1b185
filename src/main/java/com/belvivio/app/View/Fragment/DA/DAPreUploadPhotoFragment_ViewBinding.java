/*
 * Links the nine bound view fields of DAPreUploadPhotoFragment to their views in the inflated
 * layout, and clears them on unbind. The constructor resolves each id and casts it to the field's
 * declared type; btn_next is treated as a TextView. Each field-name string labels the ButterKnife
 * failure raised when an id is absent or its view has another type.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

/**
 * Keeps its target only until unbind.
 */
public class DAPreUploadPhotoFragment_ViewBinding implements Unbinder {
  private DAPreUploadPhotoFragment target;

  public DAPreUploadPhotoFragment_ViewBinding(DAPreUploadPhotoFragment target, View source) {
    this.target = target;

    target.imgBackS1 = Utils.findRequiredViewAsType(source, R.id.imgBackS1, "field 'imgBackS1'", ImageView.class);
    target.progressbar1 = Utils.findRequiredViewAsType(source, R.id.progressbar1, "field 'progressbar1'", ProgressBar.class);
    target.tvTitleStep1 = Utils.findRequiredViewAsType(source, R.id.tvTitleStep1, "field 'tvTitleStep1'", TextView.class);
    target.tv_why = Utils.findRequiredViewAsType(source, R.id.tv_why, "field 'tv_why'", TextView.class);
    target.tv_why_content = Utils.findRequiredViewAsType(source, R.id.tv_why_content, "field 'tv_why_content'", TextView.class);
    target.tv_secure = Utils.findRequiredViewAsType(source, R.id.tv_secure, "field 'tv_secure'", TextView.class);
    target.tv_secure_content = Utils.findRequiredViewAsType(source, R.id.tv_secure_content, "field 'tv_secure_content'", TextView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    // txt_copyright must be bound here before the fragment's loadLanguage writes the footer into
    // it.
    target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
  }

  @Override
  public void unbind() {
    DAPreUploadPhotoFragment target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the target and then nulls every field, so the fragment keeps no views from a destroyed
    // layout.
    this.target = null;

    target.imgBackS1 = null;
    target.progressbar1 = null;
    target.tvTitleStep1 = null;
    target.tv_why = null;
    target.tv_why_content = null;
    target.tv_secure = null;
    target.tv_secure_content = null;
    target.btn_next = null;
    target.txt_copyright = null;
  }
}
