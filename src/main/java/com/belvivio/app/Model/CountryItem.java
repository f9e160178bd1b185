/*
 * Holds one country entry read from JSON: a countryCode and two name strings under countryCH and
 * countryEN, each null when its key is absent.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class CountryItem {

    @SerializedName("countryCH")
    private String countryCH;

    /**
     * Stored exactly as sent, with no case or length check.
     */
    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("countryEN")
    private String countryEN;


    public String getCountryCH() {
        return countryCH;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryEN() {
        return countryEN;
    }

    public void setCountryCH(String countryCH) {
        this.countryCH = countryCH;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryEN(String countryEN) {
        this.countryEN = countryEN;
    }

    /**
     * Prints the fields in the order countryCH, countryEN, countryCode, which differs from their
     * declaration order.
     */
    @Override
    public String toString() {
        return "CountryItem{" +
                "countryCH = '" + countryCH + '\'' +
                ",countryEN = '" + countryEN + '\'' +
                ",countryCode = '" + countryCode + '\'' +
                "}";
    }
}
