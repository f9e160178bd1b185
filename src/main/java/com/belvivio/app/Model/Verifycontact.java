/*
 * Maps a JSON object with the keys provideemail, verifyBtn, providemobile and title onto one
 * object, which is read and changed through plain getters and setters.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * This has four text fields and no constructor, so all start null. Only SerializedName is applied, without
 * Expose.
 */
public class Verifycontact {

    /**
     * The keys are spelled provideemail here and providemobile below, all in lower case; JSON keys
     * spelled any other way leave the field null.
     */
    @SerializedName("provideemail")
    private String provideemail;
    @SerializedName("verifyBtn")
    private String verifyBtn;
    @SerializedName("providemobile")
    private String providemobile;
    @SerializedName("title")
    private String title;

    public String getProvideemail() {
        return provideemail;
    }

    public String getProvidemobile() {
        return providemobile;
    }

    public String getTitle() {
        return title;
    }

    public String getVerifyBtn() {
        return verifyBtn;
    }

    public void setProvideemail(String provideemail) {
        this.provideemail = provideemail;
    }

    public void setProvidemobile(String providemobile) {
        this.providemobile = providemobile;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVerifyBtn(String verifyBtn) {
        this.verifyBtn = verifyBtn;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order, each in single quotes, so a missing value prints
        // as 'null'.
        return "Verifycontact{" +
                "provideemail = '" + provideemail + '\'' +
                ",verifyBtn = '" + verifyBtn + '\'' +
                ",providemobile = '" + providemobile + '\'' +
                ",title = '" + title + '\'' +
                "}";
    }
}
