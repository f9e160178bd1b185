/*
 * Holds one specialty name in two forms, specialityEN and specialityCH, each read from the
 * matching key; Specialty keeps a list of these.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class SpecialityItem {

    @SerializedName("specialityCH")
    private String specialityCH;

    @SerializedName("specialityEN")
    private String specialityEN;

    public String getSpecialityCH() {
        return specialityCH;
    }

    public String getSpecialityEN() {
        return specialityEN;
    }

    public void setSpecialityCH(String specialityCH) {
        this.specialityCH = specialityCH;
    }

    public void setSpecialityEN(String specialityEN) {
        this.specialityEN = specialityEN;
    }

    /**
     * Prints specialityEN before specialityCH, the reverse of field order, and shows a missing key
     * as null.
     */
    @Override
    public String toString() {
        return
                "SpecialityItem{" +
                        "specialityEN = '" + specialityEN + '\'' +
                        ",specialityCH = '" + specialityCH + '\'' +
                        "}";
    }
}
