/*
 * Maps a JSON object with two strings, opt and optgroup, and two lists of ProviderCountryItem, one
 * under providerCountry and one under providerCountryForRegional. No field carries @Expose, and
 * any missing key leaves its field null, including either list.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Country {

    @SerializedName("opt")
    private String opt;

    @SerializedName("providerCountry")
    private List<ProviderCountryItem> providerCountry;

    @SerializedName("optgroup")
    private String optgroup;

    /**
     * This second list is kept apart from providerCountry; the class does not merge or compare the
     * two.
     */
    @SerializedName("providerCountryForRegional")
    private List<ProviderCountryItem> providerCountryForRegional;

    public String getOpt() {
        return opt;
    }

    public String getOptgroup() {
        return optgroup;
    }

    public List<ProviderCountryItem> getProviderCountry() {
        return providerCountry;
    }

    public List<ProviderCountryItem> getProviderCountryForRegional() {
        return providerCountryForRegional;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public void setOptgroup(String optgroup) {
        this.optgroup = optgroup;
    }

    public void setProviderCountry(List<ProviderCountryItem> providerCountry) {
        this.providerCountry = providerCountry;
    }

    public void setProviderCountryForRegional(List<ProviderCountryItem> providerCountryForRegional) {
        this.providerCountryForRegional = providerCountryForRegional;
    }

    /**
     * Prints opt, providerCountry and optgroup; the regional list does not appear in the text.
     */
    @Override
    public String toString() {
        return "Country{" +
                "opt = '" + opt + '\'' +
                ",providerCountry = '" + providerCountry + '\'' +
                ",optgroup = '" + optgroup + '\'' +
                "}";
    }
}
