/*
 * Binds TeleEasyPay2Fragment's single easy_pay2 field to the AdvancedWebView with that id in
 * source, throwing if it is missing or of another type; unbind() nulls it and throws if called a
 * second time.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;

import butterknife.Unbinder;

import com.belvivio.app.R;

import im.delight.android.webview.AdvancedWebView;

import butterknife.internal.Utils;

public class TeleEasyPay2Fragment_ViewBinding implements Unbinder {
    private TeleEasyPay2Fragment target;

    public TeleEasyPay2Fragment_ViewBinding(TeleEasyPay2Fragment target, View source) {
        this.target = target;

        target.easy_pay2 = Utils.findRequiredViewAsType(source, R.id.easy_pay2, "field 'easy_pay2'", AdvancedWebView.class);
    }

    @Override
    public void unbind() {
        TeleEasyPay2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.easy_pay2 = null;
    }
}
