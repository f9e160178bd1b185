/*
 * Stores an icon's label, reference and category as a Realm object that Gson can also fill from
 * JSON, so the same type can be parsed from a response and persisted.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class IconsObj extends RealmObject {

    @SerializedName("iconLabel")
    @Expose
    private String iconLabel;
    @SerializedName("iconRef")
    @Expose
    private String iconRef;
    @SerializedName("iconCategory")
    @Expose
    private String iconCategory;

    /**
     * Realm's generated proxy overrides these accessors for managed objects, so read and write
     * through the getters and setters rather than the fields.
     */
    public String getIconCategory() {
        return iconCategory;
    }

    public String getIconLabel() {
        return iconLabel;
    }

    public String getIconRef() {
        return iconRef;
    }

    public void setIconCategory(String iconCategory) {
        this.iconCategory = iconCategory;
    }

    public void setIconLabel(String iconLabel) {
        this.iconLabel = iconLabel;
    }

    public void setIconRef(String iconRef) {
        this.iconRef = iconRef;
    }

    /**
     * Realm needs a public no-argument constructor to create instances when it reads them back.
     */
    public IconsObj() {
    }

    public IconsObj(String iconLabel, String iconRef, String iconCategory) {
        this.iconLabel = iconLabel;
        this.iconRef = iconRef;
        this.iconCategory = iconCategory;
    }
}
