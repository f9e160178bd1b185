package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

/**
 * No constructor is declared, so the default one leaves both ids null until they are set.
 */
public class DASearchForGPReturnObj {
    @a_2
    @c_2("consultId")
    private String consultId;
    @a_2
    @c_2("patientId")
    private String patientId;

    // Basic getters and setters.
    public String getConsultId() {
        return consultId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }
}
