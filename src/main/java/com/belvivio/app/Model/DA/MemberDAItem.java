/*
 * Holds one member record of six String fields, mapped to JSON keys by @SerializedName and filled
 * either by Gson or through the six-argument constructor. A Gson instance that excludes fields
 * without @Expose would skip every field here.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.SerializedName;

/**
 * Fields carry only the SerializedName annotation, not Expose as in the other classes of this package.
 */
public class MemberDAItem {
    @SerializedName("memberID")
    private String  memberID;

    @SerializedName("nric")
    private String  nric;

    @SerializedName("name")
    private String  name;

    @SerializedName("relation")
    private String  relation;

    /**
     * Kept as raw text; no date parsing happens here.
     */
    @SerializedName("dob")
    private String  dob;

    @SerializedName("idType")
    private String  idType;

    /**
     * Takes six positional Strings in the order memberID, nric, name, relation, dob, idType; a
     * misordered call compiles and stores the values under the wrong keys. Gson does not call this
     * constructor when parsing.
     */
    public MemberDAItem(String memberID, String nric, String name,String relation,String dob,String idType) {
        this.memberID = memberID;
        this.nric = nric;
        this.name = name;
        this.relation = relation;
        this.dob = dob;
        this.idType = idType;
    }

    public String getDob() {

        return dob;
    }


    public String getIdType() {
        return idType;
    }



    public String getMemberID() {

        return memberID;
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

    public void setDob(String dob) {
        this.dob = dob;
    }



    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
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
}
