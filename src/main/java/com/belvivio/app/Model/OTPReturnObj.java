/*
 * Maps a JSON reply with a status string and an actionErrors array of strings, and formats both in
 * toString.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OTPReturnObj {

    /**
     * Null when the key is absent and an empty list when the array is empty, so the two cases need
     * separate checks.
     */
    @SerializedName("actionErrors")
    private List<String> actionErrors;
    @SerializedName("status")
    private String status;

    public List<String> getActionErrors() {
        return actionErrors;
    }

    public String getStatus() {
        return status;
    }

    public void setActionErrors(List<String> actionErrors) {
        this.actionErrors = actionErrors;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return
                "Response{" +
                        "actionErrors = '" + actionErrors + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }

}
