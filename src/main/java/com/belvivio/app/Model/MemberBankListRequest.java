package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

public class MemberBankListRequest {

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
    @c_2("BuildInfo")
    private String buildInfo;
    /**
     * Only the five-argument constructor or setV gives this field a value. The four-argument
     * constructor leaves it null.
     */
    @a_2
    @c_2("v")
    private String v;

    /**
     * Leaves v null. All four parameters are Strings, so the argument order regTo, coyID, entity,
     * buildInfo is not checked by the compiler.
     */
    public MemberBankListRequest(String regTo, String coyID, String entity, String buildInfo) {
        this.regTo = regTo;
        this.coyID = coyID;
        this.entity = entity;
        this.buildInfo = buildInfo;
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
     * Same order as the four-argument constructor, with v appended last.
     */
    public MemberBankListRequest(String regTo, String coyID, String entity, String buildInfo, String v) {
        this.regTo = regTo;
        this.coyID = coyID;
        this.entity = entity;
        this.buildInfo = buildInfo;
        this.v = v;
    }
}
