/*
 * Holds one process-wide Context in a static field that setAppContext writes and both getters
 * return; it stays null until set.
 */
package com.belvivio.app.Utils;

import android.content.Context;

public abstract class AppContextHolder {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getContext() {
        return appContext;
    }
}
