/*
 * Looks up the seven views of one FAQ row inside the row view and stores them in the holder's
 * fields, so the adapter can set text and visibility on them. The lookup fails at once if any id
 * is missing or belongs to another widget type. unbind later drops every one of those references.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belvivio.app.R;

public class DAFaqAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DAFaqAdapter.ViewHolder target;

    /**
     * Each lookup searches the source row view. Utils.findRequiredViewAsType throws
     * IllegalStateException naming the field when the id is absent or the view has a different
     * class, so a broken layout fails while the holder is being built, not later at bind time.
     */
    public DAFaqAdapter$ViewHolder_ViewBinding(DAFaqAdapter.ViewHolder target, View source) {
        this.target = target;

        target.rlt_faq_close = Utils.findRequiredViewAsType(source, R.id.rlt_faq_close, "field 'rlt_faq_close'", RelativeLayout.class);
        target.rlt_faq_open = Utils.findRequiredViewAsType(source, R.id.rlt_faq_open, "field 'rlt_faq_open'", RelativeLayout.class);
        target.tv_faq_title = Utils.findRequiredViewAsType(source, R.id.tv_faq_title, "field 'tv_faq_title'", TextView.class);
        target.img_down_faq = Utils.findRequiredViewAsType(source, R.id.img_down_faq, "field 'img_down_faq'", ImageView.class);
        target.img_up_faq = Utils.findRequiredViewAsType(source, R.id.img_up_faq, "field 'img_up_faq'", ImageView.class);
        target.tv_faq_content = Utils.findRequiredViewAsType(source, R.id.tv_faq_content, "field 'tv_faq_content'", TextView.class);
        target.tv_faq_title_open = Utils.findRequiredViewAsType(source, R.id.tv_faq_title_open, "field 'tv_faq_title_open'", TextView.class);
    }

    @Override
    public void unbind() {
        DAFaqAdapter.ViewHolder target = this.target;
        // target is read and then nulled before any field is touched, so a second unbind call
        // throws and each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlt_faq_close = null;
        target.rlt_faq_open = null;
        target.tv_faq_title = null;
        target.img_down_faq = null;
        target.img_up_faq = null;
        target.tv_faq_content = null;
        target.tv_faq_title_open = null;
    }
}
