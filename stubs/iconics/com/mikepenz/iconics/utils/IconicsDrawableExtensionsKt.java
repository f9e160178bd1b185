/*
 * Stand-in for Iconics' com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt
 * (com.mikepenz:iconics-core, not served on Maven Central): colour setters of IconicsDrawable.
 */
package com.mikepenz.iconics.utils;

import com.mikepenz.iconics.IconicsDrawable;

public final class IconicsDrawableExtensionsKt {
    private IconicsDrawableExtensionsKt() {
    }

    public static void setColorInt(IconicsDrawable drawable, int color) {
        drawable.setColorInt(color);
    }
}
