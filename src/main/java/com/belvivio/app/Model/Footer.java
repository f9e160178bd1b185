package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Each SerializedName string equals its field name. The implicit no-arg constructor leaves all four fields
 * null.
 */
public class Footer {
    @SerializedName("terms")
    private String terms;

    @SerializedName("privacy")
    private String privacy;

    @SerializedName("copyright")
    private String copyright;

    @SerializedName("rights")
    private String rights;

    public String getCopyright() {
        return copyright;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getRights() {
        return rights;
    }

    public String getTerms() {
        return terms;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public void setRights(String rights) {
        this.rights = rights;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    /**
     * Unlike the other models here, entries are separated by ", " and the braces use char
     * literals. Text matching on this output must allow for that.
     */
    @Override
    public String toString() {
        return "Footer{" +
                "terms='" + terms + '\'' +
                ", privacy='" + privacy + '\'' +
                ", copyright='" + copyright + '\'' +
                ", rights='" + rights + '\'' +
                '}';
    }
}
