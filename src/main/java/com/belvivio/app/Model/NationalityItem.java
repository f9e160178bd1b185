/*
 * Maps the two JSON keys nationalityCH and nationalityEN onto two strings, with plain getters and
 * setters and a debug toString.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Two String fields, each null until set. Unlike most models here, the fields carry only SerializedName.
 */
public class NationalityItem {

    /**
     * A Gson built with excludeFieldsWithoutExposeAnnotation would skip both fields. A default
     * Gson maps them by these key names.
     */
    @SerializedName("nationalityCH")
    private String nationalityCH;
    @SerializedName("nationalityEN")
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
     * Prints both values in quotes; a null field appears as the text null.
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
