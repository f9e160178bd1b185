/*
 * Binds ForgotCompanyIDFragment's WebView and close icon, routes taps on the icon to closeForgot,
 * and undoes both in unbind.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivio.app.R;

public class ForgotCompanyIDFragment_ViewBinding implements Unbinder {
    private ForgotCompanyIDFragment target;

    private View iconCloseView;

    public ForgotCompanyIDFragment_ViewBinding(final ForgotCompanyIDFragment target, View source) {
        this.target = target;

        View view;
        target.webViewFG = Utils.findRequiredViewAsType(source, R.id.webViewForgotCompanyID, "field 'webViewFG'", WebView.class);
        view = Utils.findRequiredView(source, R.id.icon_closeT, "field 'iconCloseT' and method 'closeForgot'");
        target.iconCloseT = Utils.castView(view, R.id.icon_closeT, "field 'iconCloseT'", TextView.class);
        // The icon view is kept so that unbind can remove its listener later.
        iconCloseView = view;
        // DebouncingOnClickListener ignores a click that comes too soon after one it has just
        // handled, so rapid taps do not call closeForgot twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeForgot();
            }
        });
    }

    @Override
    public void unbind() {
        ForgotCompanyIDFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webViewFG = null;
        target.iconCloseT = null;

        // Removing the listener stops a later tap from calling closeForgot on a fragment whose
        // fields were just nulled.
        iconCloseView.setOnClickListener(null);
        iconCloseView = null;
    }
}
