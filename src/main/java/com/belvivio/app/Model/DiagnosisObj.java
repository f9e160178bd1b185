package com.belvivio.app.Model;

/**
 * One entry of the "disease_autolist" array in the claim form reply, offered by the diagnosis
 * auto-complete. The claim form reads no member of it directly.
 */
public class DiagnosisObj {
    @com.google.gson.annotations.SerializedName("code")
    private String code;

    @com.google.gson.annotations.SerializedName("description")
    private String description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
