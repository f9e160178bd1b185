package com.belvivio.app.Model;

import P3.c_2;

/**
 * Each c_2 string equals its field name. The implicit no-arg constructor leaves all four fields
 * null.
 */
public class Footer {
    @c_2("terms")
    private String terms;

    @c_2("privacy")
    private String privacy;

    @c_2("copyright")
    private String copyright;

    @c_2("rights")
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
