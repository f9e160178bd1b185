package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

/**
 * profileUpdated is held as a string, not a boolean. Both fields stay null until set.
 */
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

    @a_2
    @c_2("patientId")
    private String patientId;
    @a_2
    @c_2("profileUpdated")
    private String profileUpdated;

}
