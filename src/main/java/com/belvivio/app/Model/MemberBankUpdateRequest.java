package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

/**
 * Request holding bank account details. Every value is a String, and none is validated or trimmed
 * here.
 */
public class MemberBankUpdateRequest {

    @a_2
    @c_2("RegTo")
    private String regTo;
    @a_2
    @c_2("CoyID")
    private String coyID;
    @a_2
    @c_2("Entity")
    private String entity;
    @a_2
    @c_2("BankID")
    private String bankID;
    @a_2
    @c_2("AcctNo")
    private String acctNo;
    @a_2
    @c_2("BuildInfo")
    private String buildInfo;
    /**
     * Set only by the seven-argument constructor or setV. The six-argument constructor leaves it
     * null.
     */
    @a_2
    @c_2("v")
    private String v;

    /**
     * Leaves v null. bankID comes before acctNo, and both are Strings, so swapping them compiles
     * and stores the account number in bankID.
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
     * Same parameter order as the six-argument constructor, with v added last. Keep the two
     * constructors in step when adding a field.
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
