/*
 * Fills and clears the fragment's view fields for ButterKnife: the constructor looks up each id in
 * the inflated view and casts it to the field's type, and unbind sets every one of those fields
 * back to null.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivio.app.R;

public class ImageViewFragment_ViewBinding implements Unbinder {
    private ImageViewFragment target;

    public ImageViewFragment_ViewBinding(ImageViewFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // absent from the layout.
        target.imageView = Utils.findRequiredViewAsType(source,
                R.id.img_view, "field 'imageView'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source,
                R.id.txt_name, "field 'txtName'", TextView.class);
        target.imgClose = Utils.findRequiredViewAsType(source,
                R.id.img_close, "field 'imgClose'", ImageView.class);
        target.imgDownload = Utils.findRequiredViewAsType(source,
                R.id.img_download, "field 'imgDownload'", ImageView.class);
        target.imgCircle = Utils.findRequiredViewAsType(source,
                R.id.img_circle, "field 'imgCircle'", ImageView.class);
        target.relLayout = Utils.findRequiredViewAsType(source,
                R.id.rel_layout, "field 'relLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ImageViewFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.txtName = null;
        target.imgClose = null;
        target.imgDownload = null;
        target.imgCircle = null;
        target.relLayout = null;
    }
}
