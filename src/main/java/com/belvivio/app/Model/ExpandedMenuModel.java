/*
 * Plain menu entry holding a name, an int image, and an icon given either as an int or as an
 * IconicsDrawable, depending on which constructor builds it. All fields are public, so they can
 * also be written without the setters.
 */
package com.belvivio.app.Model;

import com.mikepenz.iconics.IconicsDrawable;

public class ExpandedMenuModel {
    public String MenuName;

    public int Image;
    public int mIcon;
    public IconicsDrawable drawable;


    public IconicsDrawable getDrawable() {
        return drawable;
    }

    public int getImage() {
        return Image;
    }

    public int getMenuIcon() {
        return mIcon;
    }

    public String getMenuName() {
        return MenuName;
    }

    public void setDrawable(IconicsDrawable drawable) {
        this.drawable = drawable;
    }

    public void setImage(int image) {
        Image = image;
    }

    public void setMenuIcon(int mIcon) {
        this.mIcon = mIcon;
    }

    public void setMenuName(String menuName) {
        MenuName = menuName;
    }

    /**
     * This constructor leaves drawable null, and the IconicsDrawable constructor leaves mIcon at
     * 0. Unless a setter later fills the other, getDrawable() returning null tells which icon form
     * was given.
     */
    public ExpandedMenuModel(String menuName, int image, int mIcon) {
        MenuName = menuName;
        Image = image;
        this.mIcon = mIcon;
    }

    public ExpandedMenuModel(String menuName, int image, IconicsDrawable drawable) {
        MenuName = menuName;
        this.drawable = drawable;
        Image = image;

    }
}
