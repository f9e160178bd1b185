/*
 * Maps a prescription response from JSON: status, amount and currency, two boolean flags, a
 * prescriptionDetails array that Gson converts element by element into DAPrescriptionItem, and a
 * deliveryDetails value kept as an untyped Object. Nothing here relates the top-level amount to
 * the item amounts; each is stored as received.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DAGetPrescriptionReturnObj {

    @SerializedName("prescriptionStatus")
    @Expose
    private String prescriptionStatus;
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Boxed Boolean, so testing it directly in an if statement throws NullPointerException when
     * the key was absent.
     */
    @SerializedName("isBuyMedication")
    @Expose
    private Boolean isBuyMedication;
    @SerializedName("isExpired")
    @Expose
    private Boolean isExpired;
    @SerializedName("prescriptionDetails")
    @Expose
    private List<DAPrescriptionItem> prescriptionDetails;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON: an object becomes a
     * LinkedTreeMap, an array an ArrayList, a number a Double, and strings or booleans become
     * String or Boolean. Callers must check the type before casting.
     */
    @SerializedName("deliveryDetails")
    @Expose
    private Object deliveryDetails;

    /**
     * Gson skips this constructor when deserializing, as there is no no-arg constructor, so keys
     * absent from the JSON leave their fields null.
     */
    public DAGetPrescriptionReturnObj(String prescriptionStatus, Double amount, String currency, Boolean isBuyMedication, Boolean isExpired, List<DAPrescriptionItem> prescriptionDetails, Object deliveryDetails) {
        this.prescriptionStatus = prescriptionStatus;
        this.amount = amount;
        this.currency = currency;
        this.isBuyMedication = isBuyMedication;
        this.isExpired = isExpired;
        this.prescriptionDetails = prescriptionDetails;
        this.deliveryDetails = deliveryDetails;
    }

    public Double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public Object getDeliveryDetails() {
        return deliveryDetails;
    }

    public Boolean getIsBuyMedication() {
        return isBuyMedication;
    }

    public Boolean getIsExpired() {
        return isExpired;
    }

    public List<DAPrescriptionItem> getPrescriptionDetails() {
        return prescriptionDetails;
    }

    public String getPrescriptionStatus() {
        return prescriptionStatus;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeliveryDetails(Object deliveryDetails) {
        this.deliveryDetails = deliveryDetails;
    }

    public void setIsBuyMedication(Boolean isBuyMedication) {
        this.isBuyMedication = isBuyMedication;
    }

    public void setIsExpired(Boolean isExpired) {
        this.isExpired = isExpired;
    }

    public void setPrescriptionDetails(List<DAPrescriptionItem> prescriptionDetails) {
        this.prescriptionDetails = prescriptionDetails;
    }

    public void setPrescriptionStatus(String prescriptionStatus) {
        this.prescriptionStatus = prescriptionStatus;
    }

}
