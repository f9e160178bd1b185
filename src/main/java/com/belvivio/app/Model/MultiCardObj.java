/*
 * Bundles three strings under the JSON keys CoyID, Entity and RegTo for Gson, filled in one step
 * by the constructor.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MultiCardObj {

    @Expose
    @SerializedName("CoyID")
    private String CoyID;
    @Expose
    @SerializedName("Entity")
    private String Entity;
    @Expose
    @SerializedName("RegTo")
    private String RegTo;

    /**
     * The memberType argument goes into the Entity field, and getMemberType and setMemberType read
     * and write that same field. The CompanyID accessors work the same way on CoyID.
     */
    public MultiCardObj(String coyId, String memberType, String regTo) {

        this.CoyID = coyId;
        this.Entity = memberType;
        this.RegTo = regTo;
    }

    public String getCompanyID() {
        return CoyID;
    }

    public String getMemberType() {
        return Entity;
    }

    public String getRegTo() {
        return RegTo;
    }

    public void setCompanyID(String companyID) {
        CoyID = companyID;
    }

    public void setMemberType(String memberType) {
        Entity = memberType;
    }

    public void setRegTo(String regTo) {
        RegTo = regTo;
    }
}
