/*
 * Holds one prescription line as Gson maps it from JSON: an id and type, a name, a numeric
 * quantity with a text description, a unit price and total amount with currency, dosage, frequency
 * and remarks strings, and an isPurchased flag. DAGetPrescriptionReturnObj reads a list of these
 * from its prescriptionDetails key. Every value is stored as given, and no method derives one
 * field from another.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DAPrescriptionItem {

    @SerializedName("prescriptionItemId")
    @Expose
    private String prescriptionItemId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Boxed Integer kept next to the free-text quantityDesc; nothing ties the two together, so
     * either may be null independently of the other.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("quantityDesc")
    @Expose
    private String quantityDesc;
    /**
     * Double holds binary floating-point values, so sums can show rounding error; for example, 0.1
     * + 0.2 gives 0.30000000000000004.
     */
    @SerializedName("pricePerUnit")
    @Expose
    private Double pricePerUnit;
    @SerializedName("dosage")
    @Expose
    private String dosage;
    @SerializedName("frequency")
    @Expose
    private String frequency;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    /**
     * Stored separately from pricePerUnit and quantity; this class never multiplies them, so a
     * caller that needs the line total reads this field as received.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Boxed Boolean that is null when the key is absent, so unboxing it in a condition throws
     * NullPointerException.
     */
    @SerializedName("isPurchased")
    @Expose
    private Boolean isPurchased;

    /**
     * Parameters follow the field order; with twelve adjacent parameters of repeated types,
     * swapping two strings such as dosage and frequency still compiles.
     */
    public DAPrescriptionItem(String prescriptionItemId,String type,String name,Integer quantity,String quantityDesc,Double pricePerUnit,String dosage,String frequency, String remarks, Double amount, String currency, Boolean isPurchased) {
        this.prescriptionItemId = prescriptionItemId;
        this.type = type;
        this.name = name;
        this.quantity = quantity;
        this.quantityDesc = quantityDesc;
        this.pricePerUnit = pricePerUnit;
        this.dosage = dosage;
        this.frequency = frequency;
        this.remarks = remarks;
        this.amount = amount;
        this.currency = currency;
        this.isPurchased = isPurchased;
    }

    public Double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDosage() {
        return dosage;
    }

    public String getFrequency() {
        return frequency;
    }

    public Boolean getIsPurchased() {
        return isPurchased;
    }

    public String getName() {
        return name;
    }

    public String getPrescriptionItemId() {
        return prescriptionItemId;
    }

    public Double getPricePerUnit() {
        return pricePerUnit;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getQuantityDesc() {
        return quantityDesc;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getType() {
        return type;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setIsPurchased(Boolean isPurchased) {
        this.isPurchased = isPurchased;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrescriptionItemId(String prescriptionItemId) {
        this.prescriptionItemId = prescriptionItemId;
    }

    public void setPricePerUnit(Double pricePerUnit) {
        this.pricePerUnit = pricePerUnit;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setQuantityDesc(String quantityDesc) {
        this.quantityDesc = quantityDesc;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setType(String type) {
        this.type = type;
    }

}
