/*
 * Holds a region's two names as read from JSON, with plain accessors and a toString that prints
 * both.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class ClinicRegionItem {

    @SerializedName("regionCH")
    private String regionCH;
    /**
     * The key is regionEn with a lowercase n, unlike the typeEN and clinicTypeEN keys, so the JSON
     * must use that exact spelling.
     */
    @SerializedName("regionEn")
    private String regionEn;

    public String getRegionCH() {
        return regionCH;
    }

    public String getRegionEn() {
        return regionEn;
    }

    public void setRegionCH(String regionCH) {
        this.regionCH = regionCH;
    }

    public void setRegionEn(String regionEn) {
        this.regionEn = regionEn;
    }

    @Override
    public String toString() {
        return "ClinicRegionItem{" +
                "regionCH = '" + regionCH + '\'' +
                ",regionEn = '" + regionEn + '\'' +
                "}";
    }
}
