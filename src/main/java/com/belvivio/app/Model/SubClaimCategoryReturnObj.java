/*
 * Holds the parsed reply for sub claim categories. Gson fills status and actionMessages from their
 * JSON keys and turns the "SubClaimCategory" array into a list of SubClaimCategoryObj, which
 * callers read through the getters.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubClaimCategoryReturnObj {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("actionMessages")
    @Expose
    private String actionMessages;

    public List<SubClaimCategoryObj> getSubClaimCategoryObjList() {
        return subClaimCategoryObjList;
    }

    public void setSubClaimCategoryObjList(List<SubClaimCategoryObj> subClaimCategoryObjList) {
        this.subClaimCategoryObjList = subClaimCategoryObjList;
    }

    /**
     * The JSON key is "SubClaimCategory" while the Java name ends in ObjList. If the array key is
     * absent the list stays null, so callers must check it before iterating.
     */
    @SerializedName("SubClaimCategory")
    @Expose
    private List<SubClaimCategoryObj> subClaimCategoryObjList;

    public SubClaimCategoryReturnObj(String status, String actionMessages, List<SubClaimCategoryObj> subClaimCategoryObjList) {
        this.status = status;
        this.actionMessages = actionMessages;
        this.subClaimCategoryObjList = subClaimCategoryObjList;
    }

    public String getActionMessages() {
        return actionMessages;
    }

    public String getStatus() {
        return status;
    }

    public void setActionMessages(String actionMessages) {
        this.actionMessages = actionMessages;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
