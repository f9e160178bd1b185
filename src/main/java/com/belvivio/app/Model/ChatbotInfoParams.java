/*
 * Carries three string values, Entity, EndorsementLbl and CoyID, under the exact JSON keys named
 * in their annotations, with plain getters and setters and no checks on any value.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatbotInfoParams {

    @Expose
    @SerializedName("Entity")
    private String Entity;
    @Expose
    @SerializedName("EndorsementLbl")
    private String EndorsementLbl;
    @Expose
    @SerializedName("CoyID")
    private String CoyID;

    public ChatbotInfoParams(String entity, String endorsementLbl, String coyID) {
        Entity = entity;
        EndorsementLbl = endorsementLbl;
        CoyID = coyID;
    }

    public String getCoyID() {
        return CoyID;
    }

    public String getEndorsementLbl() {
        return EndorsementLbl;
    }

    public String getEntity() {
        return Entity;
    }

    public void setCoyID(String coyID) {
        CoyID = coyID;
    }

    public void setEndorsementLbl(String endorsementLbl) {
        EndorsementLbl = endorsementLbl;
    }

    public void setEntity(String entity) {
        Entity = entity;
    }
}
