/*
 * Pairs a HospID string with a HospName string, mapped by Gson through SerializedName, built
 * through its two-argument constructor and changed through setters.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HospitalSearchList {

    @Expose
    @SerializedName("HospID")
    String hospID;

    @Expose
    @SerializedName("HospName")
    String hospName;

    /**
     * The only constructor, so code creating one with new must pass both values; either may be
     * null.
     */
    public HospitalSearchList(String hospID, String hospName) {
        this.hospID = hospID;
        this.hospName = hospName;
    }

    public String getHospID() {
        return hospID;
    }

    public String getHospName() {
        return hospName;
    }

    public void setHospID(String hospID) {
        this.hospID = hospID;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }
}
