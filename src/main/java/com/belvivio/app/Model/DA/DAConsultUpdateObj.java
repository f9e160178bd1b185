package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

import java.util.List;

/**
 * Update payload for one consult, filled in one go through the constructor. Every field also has a
 * setter, so nothing is fixed after construction.
 */
public class DAConsultUpdateObj {

    /**
     * Every argument but the last is a string, so swapping two IDs still compiles. The list is
     * stored by reference, so later changes the caller makes to it show up here.
     */
    public DAConsultUpdateObj(String regTo, String coyID, String entity, String patientID, String consultID, String purchaseListId, List<DAPurchaseItem> purchaseItems) {
        this.regTo = regTo;
        this.coyID = coyID;
        this.entity = entity;
        this.patientID = patientID;
        this.consultID = consultID;
        this.purchaseListId = purchaseListId;
        this.purchaseItems = purchaseItems;
    }

    public String getConsultID() {
        return consultID;
    }

    public String getCoyID() {
        return coyID;
    }

    public String getEntity() {
        return entity;
    }

    public String getPatientID() {
        return patientID;
    }

    public List<DAPurchaseItem> getPurchaseItems() {
        return purchaseItems;
    }

    public String getPurchaseListId() {
        return purchaseListId;
    }

    public String getRegTo() {
        return regTo;
    }

    public void setConsultID(String consultID) {
        this.consultID = consultID;
    }

    public void setCoyID(String coyID) {
        this.coyID = coyID;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setPatientID(String patientID) {
        this.patientID = patientID;
    }

    public void setPurchaseItems(List<DAPurchaseItem> purchaseItems) {
        this.purchaseItems = purchaseItems;
    }

    public void setPurchaseListId(String purchaseListId) {
        this.purchaseListId = purchaseListId;
    }

    public void setRegTo(String regTo) {
        this.regTo = regTo;
    }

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
    @c_2("PatientID")
    private String patientID;
    @a_2
    @c_2("ConsultID")
    private String consultID;
    @a_2
    @c_2("purchaseListId")
    private String purchaseListId;
    @a_2
    @c_2("purchaseItems")
    private List<DAPurchaseItem> purchaseItems;

}
