/*
 * Pairs two name forms of a country with an abbreviation. Gson reads and writes them under the
 * same camelCase keys, and toString prints all three.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class ProviderCountryItem {

    /**
     * Parameter order is countryEn, countryCH, countryAbbreviation. All are Strings, so a swapped
     * argument is not caught.
     */
    public ProviderCountryItem(String countryEn, String countryCH, String countryAbbreviation) {
        this.countryEn = countryEn;
        this.countryCH = countryCH;
        this.countryAbbreviation = countryAbbreviation;
    }

    @SerializedName(value = "countryEn")
    private String countryEn;

    @SerializedName(value = "countryCH")
    private String countryCH;

    @SerializedName(value = "countryAbbreviation")
    private String countryAbbreviation;

    public String getCountryAbbreviation() {
        return countryAbbreviation;
    }

    public String getCountryCH() {
        return countryCH;
    }

    public String getCountryEn() {
        return countryEn;
    }

    public void setCountryAbbreviation(String countryAbbreviation) {
        this.countryAbbreviation = countryAbbreviation;
    }

    public void setCountryCH(String countryCH) {
        this.countryCH = countryCH;
    }

    public void setCountryEn(String countryEn) {
        this.countryEn = countryEn;
    }

    @Override
    public String toString() {
        // new ProviderCountryItem("A", "B", "C") gives ProviderCountryItem{countryEn =
        // 'A',countryCH = 'B',countryAbbreviation = 'C'}. Note the spaces around = and the missing
        // space after each comma, which differ from Pdpa.toString.
        return "ProviderCountryItem{" +
                "countryEn = '" + countryEn + '\'' +
                ",countryCH = '" + countryCH + '\'' +
                ",countryAbbreviation = '" + countryAbbreviation + '\'' +
                "}";
    }

}
