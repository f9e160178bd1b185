package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Texts of the about page, under "aboutPage" in LanguageRetunObj.
 */
public class AboutPage {

    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }
}
