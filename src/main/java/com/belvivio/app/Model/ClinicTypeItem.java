/*
 * Holds a clinic type's two names as read from the JSON keys clinicTypeCH and clinicTypeEN, with
 * plain accessors.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class ClinicTypeItem {

    @SerializedName("clinicTypeCH")
    private String clinicTypeCH;
    @SerializedName("clinicTypeEN")
    private String clinicTypeEN;

    public String getClinicTypeCH() {
        return clinicTypeCH;
    }

    public String getClinicTypeEN() {
        return clinicTypeEN;
    }

    public void setClinicTypeCH(String clinicTypeCH) {
        this.clinicTypeCH = clinicTypeCH;
    }

    public void setClinicTypeEN(String clinicTypeEN) {
        this.clinicTypeEN = clinicTypeEN;
    }

    /**
     * Prints clinicTypeEN before clinicTypeCH, the reverse of the field order, so the output lists
     * the EN value first.
     */
    @Override
    public String toString() {
        return "ClinicTypeItem{" +
                "clinicTypeEN = '" + clinicTypeEN + '\'' +
                ",clinicTypeCH = '" + clinicTypeCH + '\'' +
                "}";
    }
}
