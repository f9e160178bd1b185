/*
 * Holds a decoded reply that carries a list of ProviderList entries, a status string and any
 * action error messages. Gson fills the three fields by their JSON keys, and callers read them
 * through the getters.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProviderListReturnObj {

    /**
     * Starts as null and stays null when the reply has no actionErrors key, so callers must check
     * it before iterating.
     */
    @SerializedName("actionErrors")
    @Expose
    private List<String> actionErrors = null;

    public List<String> getActionErrors() {
        return actionErrors;
    }

    @SerializedName("providerList")
    @Expose
    private ArrayList<ProviderList> providerList = null;

    public ArrayList<ProviderList> getProviderList() {
        return providerList;
    }

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    public void setActionErrors(List<String> actionErrors) {
        this.actionErrors = actionErrors;
    }

    public void setProviderList(ArrayList<ProviderList> providerList) {
        this.providerList = providerList;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
