package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The symptoms a patient can pick for a DA consult.
 */
public class DASymptomsReturnObj {
    @SerializedName("symptoms")
    @Expose
    private List<String> symptoms;

    public List<String> getSymptoms() {
        return symptoms;
    }
}
