/*
 * Carries the same ten member fields and JSON keys as the Realm-stored member record, but as a
 * plain object that Realm does not manage. It has no primary key, so nothing stops two items with
 * the same memberUUID from sitting in one list. Instances are usually built whole through the
 * ten-argument constructor, and each field can later be replaced through its setter.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * There is no no-arg constructor. Gson can still fill an instance from JSON by allocating it
 * without running any constructor, so fields whose keys are absent stay null.
 */
public class MemberListItem  {
    @SerializedName("cardImgUrl")
    private String cardImgUrl;

    @SerializedName("cardType")
    private String cardType;

    @SerializedName("nric")
    private String nric;

    @SerializedName("fullNRIC")
    private String fullNRIC;

    @SerializedName("name")
    private String name;

    @SerializedName("companyName")
    private String companyName;

    @SerializedName("cardRemarks")
    private String cardRemarks;

    @SerializedName("relation")
    private String relation;

    @SerializedName("dob")
    private String dob;

    /**
     * Unlike the Realm member record, memberUUID is an ordinary field here, so duplicates and null
     * are both accepted.
     */
    @SerializedName("memberUUID")
    private String memberUUID;

    /**
     * Arguments are positional and all are strings: cardImgUrl, cardType, nric, fullNRIC, name,
     * companyName, cardRemarks, relation, dob, memberUUID. Two swapped values, such as nric and
     * fullNRIC, still compile and are stored without complaint.
     */
    public MemberListItem(String cardImgUrl, String cardType, String nric, String fullNRIC, String name, String companyName, String cardRemarks, String relation, String dob, String memberUUID) {
        this.cardImgUrl = cardImgUrl;
        this.cardType = cardType;
        this.nric = nric;
        this.fullNRIC = fullNRIC;
        this.name = name;
        this.companyName = companyName;
        this.cardRemarks = cardRemarks;
        this.relation = relation;
        this.dob = dob;
        this.memberUUID = memberUUID;
    }

    public String getCardImgUrl() {
        return cardImgUrl;
    }


    public String getCardRemarks() {
        return cardRemarks;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDob() {
        return dob;
    }

    public String getFullNRIC() {
        return fullNRIC;
    }

    public String getMemberUUID() {
        return memberUUID;
    }

    public String getName() {
        return name;
    }

    public String getNric() {
        return nric;
    }

    public String getRelation() {
        return relation;
    }

    public void setCardImgUrl(String cardImgUrl) {
        this.cardImgUrl = cardImgUrl;
    }



    public void setCardRemarks(String cardRemarks) {
        this.cardRemarks = cardRemarks;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setFullNRIC(String fullNRIC) {
        this.fullNRIC = fullNRIC;
    }

    public void setMemberUUID(String memberUUID) {
        this.memberUUID = memberUUID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNric(String nric) {
        this.nric = nric;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    /**
     * Prints values in the same order as the constructor parameters, each in single quotes, with
     * null shown as null.
     */
    @Override
    public String toString() {
        return "MemberListItem{" +
                "cardImgUrl = '" + cardImgUrl + '\'' +
                ",cardType = '" + cardType + '\'' +
                ",nric = '" + nric + '\'' +
                ",fullNRIC = '" + fullNRIC + '\'' +
                ",name = '" + name + '\'' +
                ",companyName = '" + companyName + '\'' +
                ",cardRemarks = '" + cardRemarks + '\'' +
                ",relation = '" + relation + '\'' +
                ",dob = '" + dob + '\'' +
                ",memberUUID = '" + memberUUID + '\'' +
                "}";
    }
}
