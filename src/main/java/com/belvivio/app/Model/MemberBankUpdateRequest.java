/*
 * A request body that Gson writes under capitalized keys: RegTo, CoyID, Entity, BankID, AcctNo,
 * BuildInfo and an optional v. It has the same shape as MemberBankListRequest plus the BankID and
 * AcctNo values. The six-argument constructor leaves v null, and the seven-argument constructor
 * sets it as well. The values are not checked or formatted here, so the account number is sent
 * exactly as the caller passes it.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberBankUpdateRequest {

    @Expose
    @SerializedName("RegTo")
    private String regTo;
    @Expose
    @SerializedName("CoyID")
    private String coyID;
    @Expose
    @SerializedName("Entity")
    private String entity;
    @Expose
    @SerializedName("BankID")
    private String bankID;
    @Expose
    @SerializedName("AcctNo")
    private String acctNo;
    @Expose
    @SerializedName("BuildInfo")
    private String buildInfo;
    /**
     * While this is null, default Gson serialization omits the "v" key entirely rather than
     * writing a JSON null.
     */
    @Expose
    @SerializedName("v")
    private String v;

    /**
     * Stores values in the order regTo, coyID, entity, bankID, acctNo, buildInfo. Every parameter
     * is a String, so swapping bankID and acctNo at a call site compiles and sends each value
     * under the wrong key.
     */
    public MemberBankUpdateRequest(String regTo, String coyID, String entity, String bankID, String acctNo, String buildInfo) {
        this.regTo = regTo;
        this.coyID = coyID;
        this.entity = entity;
        this.bankID = bankID;
        this.acctNo = acctNo;
        this.buildInfo = buildInfo;
    }

    public String getAcctNo() {
        return acctNo;
    }

    public String getBankID() {
        return bankID;
    }

    public String getBuildInfo() {
        return buildInfo;
    }

    public String getCoyID() {
        return coyID;
    }

    public String getEntity() {
        return entity;
    }

    public String getRegTo() {
        return regTo;
    }

    public String getV() {
        return v;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    public void setBuildInfo(String buildInfo) {
        this.buildInfo = buildInfo;
    }

    public void setCoyID(String coyID) {
        this.coyID = coyID;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setRegTo(String regTo) {
        this.regTo = regTo;
    }

    public void setV(String v) {
        this.v = v;
    }

    /**
     * Takes the same parameters in the same order as the six-argument constructor, with v appended
     * as the final argument.
     */
    public MemberBankUpdateRequest(String regTo, String coyID, String entity, String bankID, String acctNo, String buildInfo, String v) {
        this.regTo = regTo;
        this.coyID = coyID;
        this.entity = entity;
        this.bankID = bankID;
        this.acctNo = acctNo;
        this.buildInfo = buildInfo;
        this.v = v;
    }
}
