/*
 * Holds a decoded reply with a list of SchemeListItem entries, a status string and action error
 * messages. Gson fills each from the key in its annotation.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SchemeListReturnObj {


    @SerializedName("schemeList")
    private List<SchemeListItem> schemeList;

    /**
     * Returns the stored list itself, or null when the schemeList key is missing.
     */
    public List<SchemeListItem> getSchemeList() {
        return schemeList;
    }

    public void setSchemeList(List<SchemeListItem> schemeList) {
        this.schemeList = schemeList;
    }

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
