package com.belvivio.app.Model;

import P3.c_2;

public class TeleNationalityItem {

    /**
     * These fields carry only c_2, without the a_2 that most models in this package also have.
     */
    @c_2("nationalityCH")
    private String nationalityCH;
    @c_2("nationalityEN")
    private String nationalityEN;

    public String getNationalityCH() {
        return nationalityCH;
    }

    public String getNationalityEN() {
        return nationalityEN;
    }

    public void setNationalityCH(String nationalityCH) {
        this.nationalityCH = nationalityCH;
    }

    public void setNationalityEN(String nationalityEN) {
        this.nationalityEN = nationalityEN;
    }

    @Override
    public String toString() {
        // The output is labelled NationalityItem rather than TeleNationalityItem.
        return "NationalityItem{" +
                "nationalityCH = '" + nationalityCH + '\'' +
                ",nationalityEN = '" + nationalityEN + '\'' +
                "}";
    }
}
