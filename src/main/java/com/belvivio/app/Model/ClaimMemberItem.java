/*
 * Groups a list of ClaimHistoryItem records under one member, identified by nric and memberName,
 * for Gson to fill from the JSON keys nric, memberName and claimList.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ClaimMemberItem {

    @SerializedName("nric")
    private String nric;

    @SerializedName("memberName")
    private String memberName;

    @SerializedName("claimList")
    private ArrayList<ClaimHistoryItem> claimList;

    /**
     * Stores the given list reference without copying it, so later changes to that list, or to the
     * one returned by getClaimList, are shared by both holders.
     */
    public ClaimMemberItem(String nric, String memberName, ArrayList<ClaimHistoryItem> claimList) {
        this.nric = nric;
        this.memberName = memberName;
        this.claimList = claimList;
    }

    public ArrayList<ClaimHistoryItem> getClaimList() {
        return this.claimList;
    }

    public String getMemberName() {
        return this.memberName;
    }

    public String getNric() {
        return this.nric;
    }

    public void setClaimList(ArrayList<ClaimHistoryItem> claimList) {
        this.claimList = claimList;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setNric(String nric) {
        this.nric = nric;
    }

    /**
     * Wraps the list in quotes and relies on ClaimHistoryItem.toString for each element, so one
     * member prints all of its claims in full.
     */
    @Override
    public String toString() {
        return "ClaimMemberItem{" +
                "nric = '" + nric + '\'' +
                ",memberName = '" + memberName + '\'' +
                ",claimList = '" + claimList + '\'' +
                "}";
    }
}
