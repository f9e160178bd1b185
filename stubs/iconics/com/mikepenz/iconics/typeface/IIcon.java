/*
 * Stand-in for Iconics' com.mikepenz.iconics.typeface.IIcon (com.mikepenz:iconics-core, not served
 * on Maven Central): one icon of an icon font, by name.
 */
package com.mikepenz.iconics.typeface;

public interface IIcon {
    String getName();

    ITypeface getTypeface();
}
