package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Names of the app languages as shown in the language list, with the menu entry (opt) and the
 * screen title (optgroup), under "language" in LanguageRetunObj.
 */
public class Language {

    @SerializedName("english")
    private String english;
    @SerializedName("bahasamay")
    private String bahasamay;
    @SerializedName("tamil")
    private String tamil;
    @SerializedName("schinese")
    private String schinese;
    @SerializedName("tchinese")
    private String tchinese;
    @SerializedName("opt")
    private String opt;
    @SerializedName("optgroup")
    private String optgroup;

    public String getEnglish() {
        return english;
    }

    public String getBahasamay() {
        return bahasamay;
    }

    public String getTamil() {
        return tamil;
    }

    public String getSchinese() {
        return schinese;
    }

    public String getTchinese() {
        return tchinese;
    }

    public String getOpt() {
        return opt;
    }

    public String getOptgroup() {
        return optgroup;
    }
}
