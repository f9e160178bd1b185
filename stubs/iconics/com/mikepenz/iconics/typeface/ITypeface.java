/*
 * Stand-in for Iconics' com.mikepenz.iconics.typeface.ITypeface (com.mikepenz:iconics-core, not
 * served on Maven Central): an icon font, known by its three-letter prefix.
 */
package com.mikepenz.iconics.typeface;

public interface ITypeface {
    String getMappingPrefix();

    /** Throws IllegalArgumentException for a name the font does not have. */
    IIcon getIcon(String key);
}
