/*
 * Receives the response to the GP search. Gson fills the consultId and patientId keys into the two
 * string fields through the implicit no-argument constructor, and any key missing from the JSON
 * leaves its field null.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DASearchForGPReturnObj {
    @Expose
    @SerializedName("consultId")
    private String consultId;
    @Expose
    @SerializedName("patientId")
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
