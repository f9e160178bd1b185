/*
 * Callback receiving a key and a boxed Boolean value, which may be null.
 */
package com.belvivio.app.Utils;

public interface KeyValueCallback {
    void onChanged(String key, Boolean value);
}
