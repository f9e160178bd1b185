/*
 * Stand-in for Iconics' com.mikepenz.iconics.utils.IconicsConvertersKt (com.mikepenz:iconics-core,
 * not served on Maven Central): size setters of IconicsDrawable.
 */
package com.mikepenz.iconics.utils;

import com.mikepenz.iconics.IconicsDrawable;

public final class IconicsConvertersKt {
    private IconicsConvertersKt() {
    }

    public static void setSizeDp(IconicsDrawable drawable, int sizeDp) {
        drawable.setSizePx(Math.round(sizeDp * drawable.density()));
    }
}
