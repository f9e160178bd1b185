/*
 * ButterKnife view binding for MainActivity. The constructor looks up seven views in the source
 * view and assigns them to the activity's fields, and unbind clears those fields again. A binding
 * can be unbound only once, and it drops its target reference so the activity is not held
 * afterwards.
 */
package com.belvivio.app.View;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the stated class; the quoted field name goes into that error message.
        target.img_filter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'img_filter'", ImageView.class);
        target.img_quite = Utils.findRequiredViewAsType(source, R.id.img_quite, "field 'img_quite'", ImageView.class);
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
        target.txt_reset = Utils.findRequiredViewAsType(source, R.id.txt_reset, "field 'txt_reset'", TextView.class);
        target.tv_language = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tv_language'", TextView.class);
        target.img_notification = Utils.findRequiredViewAsType(source, R.id.img_notification, "field 'img_notification'", ImageView.class);
        target.rlt_notification = Utils.findRequiredViewAsType(source, R.id.rlt_notification, "field 'rlt_notification'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.img_filter = null;
        target.img_quite = null;
        target.frame = null;
        target.txt_reset = null;
        target.tv_language = null;
        target.img_notification = null;
        target.rlt_notification = null;
    }
}
