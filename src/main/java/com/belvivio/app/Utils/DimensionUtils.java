/*
 * Converts dp and sp sizes to pixels and detects whether the device runs MIUI, caching that answer
 * after the first check. Before API 26 (O) it reads the system build.prop file and looks for the
 * MIUI version key. From API 26 on it queries the same property through reflection on
 * SystemProperties.
 */
package com.belvivio.app.Utils;

import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

abstract class DimensionUtils {

    private static Properties buildProps = new Properties();
    private static Boolean cachedMiui;

    /**
     * Uses the system display metrics, not an activity's, and the cast truncates: 10 dp at density
     * 2.75 gives 27.5, returned as 27.
     */
    static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    static int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    static boolean isMiui() {
        if (cachedMiui != null) {
            return cachedMiui;
        }

        // If build.prop cannot be read, buildProps stays empty and the result is false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream is = null;
            try {
                is = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                buildProps.load(is);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            cachedMiui = buildProps.containsKey("ro.miui.ui.version.name");
        } else {
            try {
                Class<?> spClass = Class.forName("android.os.SystemProperties");
                Method getMethod = spClass.getDeclaredMethod("get", String.class);
                String name = (String)getMethod.invoke(null, "ro.miui.ui.version.name");
                // An empty or null property value means not MIUI; any reflection failure also
                // yields false, and that result is cached too.
                cachedMiui = !TextUtils.isEmpty(name);
            } catch (Exception ignore) {
                cachedMiui = false;
            }
        }

        return cachedMiui;
    }

}
