/*
 * Holds a purchased line with an id, type, name, quantity, unit price and amount, each under a
 * Gson key that matches a key of the same name in DAPrescriptionItem. The constructor stores the
 * six values as given and computes nothing.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DAPurchaseItem {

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
     * Boxed Integer, so a null survives the constructor and setter, and unboxing it throws
     * NullPointerException.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("pricePerUnit")
    @Expose
    private Double pricePerUnit;
    /**
     * Not derived from pricePerUnit and quantity here: for quantity 2 and pricePerUnit 3.5, this
     * class still holds whatever amount was passed, not 7.0.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    /**
     * Gson bypasses this constructor when reading JSON, leaving absent keys null.
     */
    public DAPurchaseItem(String prescriptionItemId,String type,String name,Integer quantity,Double pricePerUnit,Double amount) {
        this.prescriptionItemId = prescriptionItemId;
        this.type = type;
        this.name = name;
        this.quantity = quantity;
        this.pricePerUnit = pricePerUnit;
        this.amount = amount;
    }

    public Double getAmount() {
        return amount;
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

    public String getType() {
        return type;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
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

    public void setType(String type) {
        this.type = type;
    }


}
