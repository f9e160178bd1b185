package com.belvivio.app.Model;

import P3.Exposed;
import P3.JsonName;

/**
 * Holds three values that are set together through the only constructor. There is no no-argument
 * constructor, so every instance starts from explicit arguments, which may be null.
 */
public class ChatbotInfoParams {

    @Exposed
    @JsonName("Entity")
    private String Entity;
    @Exposed
    @JsonName("EndorsementLbl")
    private String EndorsementLbl;
    @Exposed
    @JsonName("CoyID")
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
