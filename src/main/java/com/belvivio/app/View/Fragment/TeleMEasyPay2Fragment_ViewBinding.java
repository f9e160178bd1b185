/*
 * Binds and releases the fragment's single web view: the constructor looks easy_pay2 up in the
 * inflated layout and fails if it is absent or of another type, and unbind clears it, throwing on
 * a second call.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;

import butterknife.Unbinder;

import com.belvivio.app.R;

import im.delight.android.webview.AdvancedWebView;

import butterknife.internal.Utils;

public class TeleMEasyPay2Fragment_ViewBinding implements Unbinder {
    private TeleMEasyPay2Fragment target;

    public TeleMEasyPay2Fragment_ViewBinding(TeleMEasyPay2Fragment target, View source) {
        this.target = target;

        target.easy_pay2 = Utils.findRequiredViewAsType(source, R.id.easy_pay2, "field 'easy_pay2'", AdvancedWebView.class);
    }

    @Override
    public void unbind() {
        TeleMEasyPay2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.easy_pay2 = null;
    }
}
