package com.belvivio.app.Utils;

/**
 * Callback with a single no-argument method for signalling completion.
 */
public interface SimpleCallback {

    void onComplete();
}
