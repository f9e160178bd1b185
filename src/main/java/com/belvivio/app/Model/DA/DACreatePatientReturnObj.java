/*
 * Holds a reply giving a patientId and a profileUpdated value, both read by Gson from camelCase
 * keys.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DACreatePatientReturnObj {

    public String getPatientId() {
        return patientId;
    }

    public String getProfileUpdated() {
        return profileUpdated;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setProfileUpdated(String profileUpdated) {
        this.profileUpdated = profileUpdated;
    }

    /**
     * profileUpdated is a String, not a Boolean, so callers compare its text rather than test it
     * as a flag.
     */
    @Expose
    @SerializedName("patientId")
    private String patientId;
    @Expose
    @SerializedName("profileUpdated")
    private String profileUpdated;

}
