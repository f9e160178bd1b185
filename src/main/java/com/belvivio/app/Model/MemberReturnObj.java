/*
 * Wraps one server reply that carries a status string, error messages, the signed-in mobile user
 * and a list of Realm-backed member records. Gson fills it from JSON, and callers read the parts
 * through the getters.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MemberReturnObj {


    @SerializedName("actionErrors")
    private List<String> actionErrors = null;

    @Expose
    @SerializedName("mobileUser")
    private MobileUser mobileUser;

    /**
     * memberList starts as null and stays null when the key is missing, so callers must check it
     * before iterating.
     */
    @Expose
    @SerializedName("memberList")
    private ArrayList<MemberList> memberList = null;

    @Expose
    @SerializedName("status")
    private String status;


    public List<String> getActionErrors() {
        return actionErrors;
    }

    public ArrayList<MemberList> getMemberList() {
        return memberList;
    }

    public MobileUser getMobileUser() {
        return mobileUser;
    }

    public String getStatus() {
        return status;
    }

    public void setActionErrors(List<String> actionErrors) {
        this.actionErrors = actionErrors;
    }

    public void setMemberList(ArrayList<MemberList> memberList) {
        this.memberList = memberList;
    }

    public void setMobileUser(MobileUser mobileUser) {
        this.mobileUser = mobileUser;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
