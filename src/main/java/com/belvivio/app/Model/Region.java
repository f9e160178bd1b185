/*
 * Describes a region group made of a list of ClinicRegionItem entries plus opt and optgroup
 * strings. Gson fills all three from the keys in the annotations.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Region {


    @SerializedName("clinicRegion")
    private List<ClinicRegionItem> clinicRegion;
    @SerializedName("opt")
    private String opt;
    @SerializedName("optgroup")
    private String optgroup;

    /**
     * Returns the stored list itself, so changes a caller makes to it show in this object. It is
     * null when the JSON had no clinicRegion key.
     */
    public List<ClinicRegionItem> getClinicRegion() {
        return clinicRegion;
    }

    public void setClinicRegion(List<ClinicRegionItem> clinicRegion) {
        this.clinicRegion = clinicRegion;
    }

    public String getOpt() {
        return opt;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public String getOptgroup() {
        return optgroup;
    }

    public void setOptgroup(String optgroup) {
        this.optgroup = optgroup;
    }

    @Override
    public String toString() {
        return
                "Region{" +
                        "opt = '" + opt + '\'' +
                        ",optgroup = '" + optgroup + '\'' +
                        ",clinicRegion = '" + clinicRegion + '\'' +
                        "}";
    }
}
