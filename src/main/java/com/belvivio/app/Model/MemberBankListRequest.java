/*
 * A request body that Gson writes under the capitalized keys RegTo, CoyID, Entity and BuildInfo,
 * plus a key "v". The four-argument constructor leaves v null. The five-argument constructor also
 * sets it, and setV can set or replace it later.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberBankListRequest {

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
    @SerializedName("BuildInfo")
    private String buildInfo;
    /**
     * While this is null, Gson leaves the key out of the output by default, since serializeNulls
     * is off unless it is enabled on the builder.
     */
    @Expose
    @SerializedName("v")
    private String v;

    /**
     * All four parameters are Strings in the order regTo, coyID, entity, buildInfo, so swapping
     * two of them still compiles.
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
     * Same field order as the four-argument constructor, with v appended last.
     */
    public MemberBankListRequest(String regTo, String coyID, String entity, String buildInfo, String v) {
        this.regTo = regTo;
        this.coyID = coyID;
        this.entity = entity;
        this.buildInfo = buildInfo;
        this.v = v;
    }
}
