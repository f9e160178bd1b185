/*
 * Binds the fragment's WebView and close icon by view id and sends clicks on the icon to
 * closeForgot through a debouncing listener. The constructor writes the views straight into the
 * target's fields. unbind reverses this by clearing both fields and the listener. It can run only
 * once: a second call finds the target already cleared and throws IllegalStateException.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivio.app.R;

public class WebViewFragment_ViewBinding implements Unbinder {
   private WebViewFragment target;

   /**
    * Kept so that unbind can detach the click listener from the same view.
    */
   private View sourceView;

   public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
      this.target = target;

      View view;
      target.webViewFG = Utils.findRequiredViewAsType(source, R.id.webViewFG, "field 'webViewFG'", WebView.class);
      view = Utils.findRequiredView(source, R.id.iconCloseT, "field 'iconCloseT' and method 'closeForgot'");
      target.iconCloseT = Utils.castView(view, R.id.iconCloseT, "field 'iconCloseT'", TextView.class);
      sourceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.closeForgot();
         }
      });
   }

   @Override
   public void unbind() {
      WebViewFragment target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.webViewFG = null;
      target.iconCloseT = null;

      sourceView.setOnClickListener(null);
      sourceView = null;
   }
}
