package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Texts of the visit details screen, under "visitDetails" in LanguageRetunObj.
 */
public class VisitDetails {

    @SerializedName("backBtn")
    private String backBtn;

    public String getBackBtn() {
        return backBtn;
    }
}
