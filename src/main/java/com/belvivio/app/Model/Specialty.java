/*
 * Groups SpecialityItem entries under one optgroup label, reading the list from the speciality
 * key; Specialist holds one Specialty.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Specialty {

    @SerializedName("speciality")
    private List<SpecialityItem> speciality;

    @SerializedName("optgroup")
    private String optgroup;

    public String getOptgroup() {
        return optgroup;
    }

    public List<SpecialityItem> getSpeciality() {
        return speciality;
    }

    public void setOptgroup(String optgroup) {
        this.optgroup = optgroup;
    }

    public void setSpeciality(List<SpecialityItem> speciality) {
        this.speciality = speciality;
    }

    /**
     * Concatenating the list calls the list's own toString, which prints each SpecialityItem
     * through its toString inside square brackets; a null list prints as null.
     */
    @Override
    public String toString() {
        return
                "Specialty{" +
                        "speciality = '" + speciality + '\'' +
                        ",optgroup = '" + optgroup + '\'' +
                        "}";
    }
}
