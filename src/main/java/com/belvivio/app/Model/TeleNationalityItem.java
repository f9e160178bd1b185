/*
 * Holds one nationality with two text names, nationalityCH and nationalityEN, which Gson reads
 * from keys of the same names.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class TeleNationalityItem {

    /**
     * These fields carry only SerializedName, without the Expose that most models in this package also have.
     */
    @SerializedName("nationalityCH")
    private String nationalityCH;
    /**
     * Null if the JSON lacks this key; the two names are set independently, so either can be null
     * while the other has text.
     */
    @SerializedName("nationalityEN")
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
        // Output begins with NationalityItem{ and lists both names in quotes.
        return "NationalityItem{" +
                "nationalityCH = '" + nationalityCH + '\'' +
                ",nationalityEN = '" + nationalityEN + '\'' +
                "}";
    }
}
