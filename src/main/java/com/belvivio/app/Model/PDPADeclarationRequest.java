package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

/**
 * Uses the same c_2 names (RegTo, CoyID, Entity) as MultiCardObj.
 */
public class PDPADeclarationRequest {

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
    @a_2
    @c_2("v")
    private String v;

    /**
     * Parameter order here is regTo, coyID, entity, buildInfo, v, unlike MultiCardObj's coyId,
     * memberType, regTo. All are Strings, so mixing up the two orders still compiles.
     */
    public PDPADeclarationRequest(String regTo, String coyID, String entity, String buildInfo, String v) {
        this.regTo = regTo;
        this.coyID = coyID;
        this.entity = entity;
        this.buildInfo = buildInfo;
        this.v = v;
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
}
