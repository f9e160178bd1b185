package com.belvivio.app.Model;

import P3.c_2;

/**
 * Two String fields, each null until set. Unlike most models here, the fields carry only c_2.
 */
public class NationalityItem {

    @c_2("nationalityCH")
    private String nationalityCH;
    @c_2("nationalityEN")
    private String nationalityEN;

    public NationalityItem()
    {

    }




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

    /**
     * Prints null for any field that was never set.
     */
    @Override
    public String toString() {
        return
                "NationalityItem{" +
                        "nationalityCH = '" + nationalityCH + '\'' +
                        ",nationalityEN = '" + nationalityEN + '\'' +
                        "}";
    }



}
