/*
 * Finds IconsObj entries by label and category in plain or Realm lists, and builds sized, colored
 * Iconics drawables from class names such as "fas fa-home". buildIconName turns such a name into
 * an Iconics key. isFontAvailable then checks that key against the font found from its first three
 * characters. When the name is empty or the check fails, the "faw_question" icon is drawn instead.
 * Several public methods only delegate to others under a second name.
 */
package com.belvivio.app.Utils;

import android.content.Context;
import android.graphics.Color;

import com.belvivio.app.Model.IconsObj;
import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.ITypeface;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.Unit;

public abstract class IconHelper {
    /**
     * Iconics key drawn whenever the requested icon cannot be resolved or the name is empty.
     */
    private static final String defaultIconName = "faw_question";

    /**
     * Compares labels ignoring case. A null list, an empty list or a RealmList that reports itself
     * invalid gives false without iterating. A null label throws only when there are elements to
     * compare.
     */
    public static final boolean containsIconLabel(List icons, String label) {
        IconsObj result = null;
        if (icons != null && !icons.isEmpty() && (!(icons instanceof RealmList) || ((RealmList) icons).isValid())) {
            Iterator it = icons.iterator();
            do {
                if (!it.hasNext()) {
                    result = null;
                    break;
                }
                IconsObj icon = (IconsObj) it.next();
                if (label.equalsIgnoreCase(icon.getIconLabel())) {
                    result = icon;
                    break;
                }
            } while (true);
        }
        if (result != null) {
            return true;
        }
        return false;
    }

    /**
     * Unlike the single-item finders, this one is case-sensitive. The category must match exactly,
     * while the label only needs to be a substring of the icon label, so "home" matches
     * "home-alt". Returns a new, possibly empty, list, or null for null input.
     */
    public static final List findIconsByCategoryAndLabel(List icons, String label, String category) {

        if (icons != null) {
            Collection filtered = new ArrayList();
            for (Object element : icons) {
                IconsObj icon = (IconsObj) element;
                if (icon.getIconCategory().equals(category) && icon.getIconLabel().contains(label)) {
                    filtered.add(element);
                }
            }
            icons = (List) filtered;
        } else {
            icons = null;
        }
        return icons;
    }

    /**
     * Returns the first icon whose category and label both match ignoring case. Running off the
     * end throws NoSuchElementException, which the catch turns into null, as it does any other
     * exception in the loop, such as a null category or label.
     */
    public static final IconsObj findIconByCategoryAndLabel(String category, String label, List icons) {
        IconsObj result = null;
        if (icons != null) {
            try {
                Iterator it = icons.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    IconsObj icon = (IconsObj) it.next();
                    if (category.equalsIgnoreCase(icon.getIconCategory()) && label.equalsIgnoreCase(icon.getIconLabel())) {
                        result = icon;
                        break;
                    }
                }

            } catch (Exception localException) {
            }
        }
        return result;
    }

    /**
     * Same pattern as the category lookup, matching on the label only.
     */
    public static final IconsObj findIconByLabel(String label, List icons) {
        IconsObj result = null;
        if (icons != null) {
            try {
                Iterator it = icons.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    IconsObj icon = (IconsObj) it.next();
                    if (label.equalsIgnoreCase(icon.getIconLabel())) {
                        result = icon;
                        break;
                    }
                }

            } catch (Exception localException) {
            }
        }
        return result;
    }

    /**
     * Example: name "fas fa-home" with fontType "fas" yields key "faw_home". If the font found
     * from "faw" resolves that key, it is drawn; otherwise the question icon is. An empty name
     * skips the lookup, and a null name throws.
     */
    public static final IconicsDrawable createIconDrawable(Context context, String name, String fontType, final int sizeDp, final int colorInt) {
        if (name.length() == 0) {
            return buildIconDrawable(defaultIconName, sizeDp, colorInt, context);
        }
        IconicsDrawable drawable;
        String iconVal = buildIconName(name, fontType);
        boolean fontResult = isFontAvailable(context, iconVal);
        if (fontResult) {

            drawable = buildIconDrawable(iconVal, sizeDp, colorInt, context);
        } else {

            drawable = buildIconDrawable(defaultIconName, sizeDp, colorInt, context);
        }

        return drawable;
    }

    /**
     * The block passed to Iconics apply sets the size in dp and the color on the new drawable.
     * Unit.INSTANCE is the Kotlin no-value return the lambda needs.
     */
    private static final IconicsDrawable buildIconDrawable(String iconName, final int sizeDp, final int colorInt, Context context) {
        return new IconicsDrawable(context, iconName).apply(
                drawable -> {
                    IconicsConvertersKt.setSizeDp(drawable, sizeDp);
                    IconicsDrawableExtensionsKt.setColorInt(drawable, colorInt);
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Chooses the style from the first of "fas" or "fab" found anywhere in the name, else "far". A
     * color string that isHexColor rejects becomes -1, which as an ARGB int is opaque white.
     * Returns null without a context.
     */
    public static final IconicsDrawable createColoredIconDrawable(Context context, String name, String iconColor, int iconSize) {
        IconicsDrawable drawable = null;
        if (context != null) {
            int color;
            if (name.contains("fas")) {
                Boolean hexColor = AppUtils.isHexColor(iconColor);
                color = hexColor.booleanValue() ? Color.parseColor(iconColor) : -1;
                drawable = createIconDrawable(context, name, "fas", iconSize, color);
            } else if (name.contains("fab")) {
                Boolean hexColor2 = AppUtils.isHexColor(iconColor);
                color = hexColor2.booleanValue() ? Color.parseColor(iconColor) : -1;
                drawable = createIconDrawable(context, name, "fab", iconSize, color);
            } else {
                Boolean hexColor3 = AppUtils.isHexColor(iconColor);
                color = hexColor3.booleanValue() ? Color.parseColor(iconColor) : -1;
                drawable = createIconDrawable(context, name, "far", iconSize, color);
            }
        }

        return drawable;
    }

    /**
     * Looks up the font by the key's first three characters, for example "faw" for "faw_home",
     * then asks it for the icon. Any exception on the way, whether from a key shorter than three
     * characters, a font that is not found, or the icon lookup, is printed and reported as false.
     */
    private static final boolean isFontAvailable(Context context, String icon) {
        try {
            String substring = icon.substring(0, 3);
            ITypeface iconFont = Iconics.findFont(substring, context);
            Objects.requireNonNull(iconFont);
            iconFont.getIcon(icon);
            return true;
        } catch (Exception ex) {
            System.out.print(ex);
        }
        return false;
    }

    /**
     * Keeps icons whose category equals the given one ignoring case, and returns a new list, or
     * null for null input. A null category throws once there is an element.
     */
    public static final List filterIconsByCategory(List icons, String category) {
        if (icons != null) {
            Collection filtered = new ArrayList();
            for (Object element : icons) {

                if (category.equalsIgnoreCase(((IconsObj) element).getIconCategory())) {
                    filtered.add(element);
                }
            }
            icons = (List) filtered;
        } else {
            icons = null;
        }
        return icons;
    }

    /**
     * fontType is matched literally and removed at most once, so a fontType absent from the name
     * leaves the name to the "fa" and dash rewrites alone.
     */
    public static final String buildIconName(String name, String fontType) {
        // drops the first occurrence of the font type, then maps "fa-name" to the "faw_name" form
        String iconNameX = Pattern.compile(fontType, Pattern.LITERAL).matcher(name).replaceFirst("")
                .replaceFirst("fa", "faw").replace("-", "_").trim();

        // Example: "fas fa-home" with "fas" becomes " fa-home", then " faw-home", then "
        // faw_home", then "faw_home". Only the first "fa" is replaced.
        return iconNameX;
    }

    public static final boolean containsIcon(List icons, String label) {
        return containsIconLabel(icons, label);
    }

    public static final IconsObj findIcon(String label, List icons) {
        return findIconByLabel(label, icons);
    }

    public static final IconsObj findIconOnPage(String category, String label, List icons) {
        return findIconByCategoryAndLabel(category, label, icons);
    }

    /**
     * Grey, like the fallback drawables of the side menu.
     */
    public static final IconicsDrawable createIconDrawable(Context context, String name, String fontType, int sizeDp) {
        return createIconDrawable(context, name, fontType, sizeDp, Color.GRAY);
    }
}
