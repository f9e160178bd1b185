/*
 * Carries five strings under the JSON keys RegTo, CoyID, Entity, BuildInfo and v, set together by
 * the constructor or one by one by setters.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Uses the same SerializedName names (RegTo, CoyID, Entity) as MultiCardObj.
 */
public class PDPADeclarationRequest {

    @Expose
    @SerializedName("RegTo")
    private String regTo;
    @Expose
    @SerializedName("CoyID")
    private String coyID;
    @Expose
    @SerializedName("Entity")
    private String entity;
    /**
     * Every field carries Expose, so all five stay mapped even when Gson skips fields without it.
     */
    @Expose
    @SerializedName("BuildInfo")
    private String buildInfo;
    @Expose
    @SerializedName("v")
    private String v;

    /**
     * Takes regTo, coyID, entity, buildInfo and v in that order, which differs from the order of
     * the accessor methods. All are String, so misplaced arguments compile and go into the wrong
     * keys. There is no no-argument constructor.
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
