/*
 * Holds a decoded reply that lists provider names as plain strings, along with a status string and
 * action error messages. Gson maps each field from the JSON key named in its annotation.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProviderNameReturnObj {

    @SerializedName("actionErrors")
    private List<String> actionErrors;


    public List<String> getActionErrors() {
        return actionErrors;
    }

    public void setActionErrors(List<String> actionErrors) {
        this.actionErrors = actionErrors;
    }

    @SerializedName("providerNameList")
    private List<String> providerNameList;

    public List<String> getProviderNameList() {
        return providerNameList;
    }

    public void setProviderNameList(List<String> providerNameList) {
        this.providerNameList = providerNameList;
    }


    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Prints the three fields for logging. Lists appear through their own toString, and a field
     * missing from the reply shows as null.
     */
    @Override
    public String toString() {
        return
                "ProviderNameReturnObj{" +
                        "providerNameList=" + providerNameList +
                        ", status='" + status + '\'' +
                        ", actionErrors=" + actionErrors +
                        "}";
    }
}
