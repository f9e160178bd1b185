package com.belvivio.app.Model;

import P3.c_2;

/**
 * This has four text fields and no constructor, so all start null. Only c_2 is applied, without
 * a_2.
 */
public class Verifycontact {

    @c_2("provideemail")
    private String provideemail;
    @c_2("verifyBtn")
    private String verifyBtn;
    @c_2("providemobile")
    private String providemobile;
    @c_2("title")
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
        // Every value is wrapped in single quotes, so a null shows as 'null'.
        return "Verifycontact{" +
                "provideemail = '" + provideemail + '\'' +
                ",verifyBtn = '" + verifyBtn + '\'' +
                ",providemobile = '" + providemobile + '\'' +
                ",title = '" + title + '\'' +
                "}";
    }
}
