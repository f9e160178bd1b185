package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Texts of the terms page, under "termsPage" in LanguageRetunObj.
 */
public class TermsPage {

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
