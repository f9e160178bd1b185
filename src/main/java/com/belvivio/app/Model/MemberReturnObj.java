package com.belvivio.app.Model;

import P3.JsonMarker;
import P3.JsonKey;

import java.util.ArrayList;
import java.util.List;

/**
 * actionErrors and memberList start as null rather than empty, so a caller must null-check them
 * before iterating whenever nothing has set them.
 */
public class MemberReturnObj {


    @JsonKey("actionErrors")
    private List<String> actionErrors = null;

    @JsonMarker
    @JsonKey("mobileUser")
    private MobileUser mobileUser;

    @JsonMarker
    @JsonKey("memberList")
    private ArrayList<MemberList> memberList = null;

    @JsonMarker
    @JsonKey("status")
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
