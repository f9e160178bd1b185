package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatusResponse {

    /**
     * The SerializedName string is actionMessages while the field and its accessors say actionErrors;
     * renaming one does not rename the other.
     */
    @Expose
    @SerializedName("actionMessages")
    private List<String> actionErrors;

    @Expose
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
}
