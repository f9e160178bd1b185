/*
 * Holds one member record read from a server response and stores it locally as a Realm object.
 * Gson maps each JSON key named in @SerializedName onto the matching field. All ten fields are
 * strings with plain getters and setters, and nothing is validated or converted, so IDs, dates and
 * card details keep the exact text the server sent.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Once Realm stores an instance, Realm manages it. Reads and writes then go through Realm's
 * generated accessors, on the thread that owns the Realm the object came from.
 */
public class MemberList extends RealmObject {
    @SerializedName("cardImgUrl")
    private String cardImgUrl;

    @SerializedName("cardRemarks")
    private String cardRemarks;

    @SerializedName("cardType")
    private String cardType;

    @SerializedName("companyName")
    private String companyName;

    @SerializedName("dob")
    private String dob;

    /**
     * fullNRIC and nric are separate JSON keys that are filled independently; neither value is
     * derived from the other here.
     */
    @SerializedName("fullNRIC")
    private String fullNRIC;

    /**
     * memberUUID is the Realm primary key, so stored members are unique by it. An update-style
     * save with an existing value replaces the stored row, while a plain insert of a duplicate
     * fails.
     */
    @SerializedName("memberUUID")
    @PrimaryKey
   private String memberUUID;

    @SerializedName("name")
    private String name;

    @SerializedName("nric")
    private String nric;

    @SerializedName("relation")
    private String relation;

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
     * Prints the fields in a different order from their declaration, each in single quotes; a null
     * field prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "MemberList{" +
                "cardImgUrl = '" + cardImgUrl + '\'' +
                ",cardType = '" + cardType + '\'' +
                ",fullNRIC = '" + fullNRIC + '\'' +
                ",nric = '" + nric + '\'' +
                ",name = '" + name + '\'' +
                ",companyName = '" + companyName + '\'' +
                ",cardRemarks = '" + cardRemarks + '\'' +
                ",relation = '" + relation + '\'' +
                ",dob = '" + dob + '\'' +
                ",memberUUID = '" + memberUUID + '\'' +
                "}";
    }
}
