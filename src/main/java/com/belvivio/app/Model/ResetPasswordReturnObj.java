/*
 * Holds the reply to a password reset: a status string and a list of action error messages. Gson
 * reads both from the named keys, and each is null when its key is missing.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResetPasswordReturnObj {


    @SerializedName("actionErrors")

    private List<String> actionErrors;


    public List<String> getActionErrors() {
        return actionErrors;
    }

    public void setActionErrors(List<String> actionErrors) {
        this.actionErrors = actionErrors;
    }

    @SerializedName("status")

    private String status;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
