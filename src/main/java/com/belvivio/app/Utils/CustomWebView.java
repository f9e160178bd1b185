/*
 * A WebView that asks its parents not to intercept touches on every touch event. This stops
 * enclosing scrolling views or pagers from taking over gestures that start inside the page.
 */
package com.belvivio.app.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }
}
