/*
 * Stand-in for Iconics' com.mikepenz.iconics.Iconics (com.mikepenz:iconics-core, not served on
 * Maven Central): the registry of icon fonts. No glyph font ships here; the one registered font,
 * prefix "faw", takes any icon name of the form faw_<name> and draws it as a placeholder shape
 * (see IconicsDrawable).
 */
package com.mikepenz.iconics;

import android.content.Context;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.HashMap;
import java.util.Map;

public class Iconics {

    private static final Map<String, ITypeface> FONTS = new HashMap<>();

    static {
        registerFont(new PlaceholderFont("faw"));
    }

    public static boolean registerFont(ITypeface font) {
        FONTS.put(font.getMappingPrefix(), font);
        return true;
    }

    /** The font for a prefix such as "faw", or null when none is registered. */
    public static ITypeface findFont(String key, Context context) {
        return FONTS.get(key);
    }

    static final class PlaceholderFont implements ITypeface {
        private final String prefix;

        PlaceholderFont(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public String getMappingPrefix() {
            return prefix;
        }

        @Override
        public IIcon getIcon(String key) {
            if (key == null || !key.startsWith(prefix + "_") || key.length() == prefix.length() + 1) {
                throw new IllegalArgumentException("no icon " + key + " in font " + prefix);
            }
            ITypeface font = this;
            return new IIcon() {
                @Override
                public String getName() {
                    return key;
                }

                @Override
                public ITypeface getTypeface() {
                    return font;
                }
            };
        }
    }
}
