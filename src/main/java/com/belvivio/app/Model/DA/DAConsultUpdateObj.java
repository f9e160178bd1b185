/*
 * Request body that sends a consultation's identifiers together with a purchase list id and its
 * purchase items. The constructor fills all seven fields at once, and Gson writes them under the
 * SerializedName keys. The setters let a caller adjust a field before the object is serialized.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DAConsultUpdateObj {

    /**
     * Stores each argument as given, with no null checks; the list is kept by reference, so items
     * added to it after construction still appear when the object is serialized.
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

    /**
     * The first five keys are PascalCase (RegTo, CoyID, Entity, PatientID, ConsultID) while the
     * last two are camelCase; each key is written exactly as spelled here, so changing a
     * SerializedName changes the JSON that is sent.
     */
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
    @SerializedName("PatientID")
    private String patientID;
    @Expose
    @SerializedName("ConsultID")
    private String consultID;
    @Expose
    @SerializedName("purchaseListId")
    private String purchaseListId;
    /**
     * Serialized as a JSON array of DAPurchaseItem objects; under Gson's default settings a null
     * list is omitted, while an empty list is written as [].
     */
    @Expose
    @SerializedName("purchaseItems")
    private List<DAPurchaseItem> purchaseItems;

}
