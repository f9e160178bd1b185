/*
 * Describes one entry with a title, an int image value, an int access value, an optional
 * description and an optional IconicsDrawable. Every field is public and also has a getter and
 * setter. The static comparator orders entries by their access value.
 */
package com.belvivio.app.Model;

import com.mikepenz.iconics.IconicsDrawable;

import java.util.Comparator;

public class MainItem {
    /**
     * Sorts in ascending order of access. For example, access 3 against access 5 returns -2, so
     * the item with 3 comes first. Equal values return 0 and keep whatever order the sort
     * algorithm gives equal elements.
     */
    public static Comparator<MainItem> StuRollno = new Comparator<MainItem>() {
        public int compare(MainItem s1, MainItem s2) {
            return s1.getAccess() - s2.getAccess();
        }
    };
    public String Title;
    public int Image;
    public int Access;
    public String Des;
    public IconicsDrawable drawable;
    /**
     * Leaves Des and drawable null. Callers that need either must call setDes or setDrawable
     * afterwards.
     */
    public MainItem( String title, int image, int access) {

        Title = title;

        Image = image;

        Access = access;
    }

    public int getAccess() {
        return Access;
    }

    public String getDes() {
        return Des;
    }

    public IconicsDrawable getDrawable() {
        return drawable;
    }

    public int getImage() {
        return Image;
    }

    public String getTitle() {
        return Title;
    }

    public void setAccess(int access) {
        Access = access;
    }

    public void setDes(String des) {
        Des = des;
    }

    public void setDrawable(IconicsDrawable drawable) {
        this.drawable = drawable;
    }

    public void setImage(int image) {
        Image = image;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Same as the three-argument form but also stores the drawable. Des still stays null until
     * setDes is called.
     */
    public MainItem( String title, int image, int access, IconicsDrawable drawable) {
        Title = title;

        Image = image;

        Access = access;

        this.drawable = drawable;
    }
}
