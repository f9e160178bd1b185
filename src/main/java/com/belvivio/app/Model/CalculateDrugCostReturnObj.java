/*
 * Models a drug-cost reply: a status string, an action message, delivery details in the nested
 * DeliveryInfo, and two CalculateDrugCostItem breakdowns, corporate and private. Gson fills it
 * from JSON keyed by the SerializedName values, or code builds it through the five-argument
 * constructor. Getters hand back the nested objects themselves, so a change made through one of
 * them is seen by every holder of that reference.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalculateDrugCostReturnObj {

    @Expose
    @SerializedName("actionMessages")
    private String actionMessages ;

    @Expose
    @SerializedName("deliveryInfo")
    private DeliveryInfo deliveryInfo ;

    /**
     * Either breakdown is null when its key is missing, so null-check the result of
     * getDrugCostCorporate or getDrugCostPrivate before calling its getters.
     */
    @Expose
    @SerializedName("drugCostCorporate")
    private CalculateDrugCostItem drugCostCorporate ;

    @Expose
    @SerializedName("drugCostPrivate")
    private CalculateDrugCostItem drugCostPrivate ;

    @Expose
    @SerializedName("status")
    private String status ;

    /**
     * The argument order starts with status, unlike the field order. The two Strings sit side by
     * side, as do the two CalculateDrugCostItem arguments, so swapping status with actionMessages,
     * or corporate with private, still compiles.
     */
    public CalculateDrugCostReturnObj(String status, String actionMessages, DeliveryInfo deliveryInfo, CalculateDrugCostItem drugCostCorporate, CalculateDrugCostItem drugCostPrivate) {
        this.status = status;
        this.actionMessages = actionMessages;
        this.deliveryInfo = deliveryInfo;
        this.drugCostCorporate = drugCostCorporate;
        this.drugCostPrivate = drugCostPrivate;
    }

    public String getActionMessages() {
        return actionMessages;
    }

    public DeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public CalculateDrugCostItem getDrugCostCorporate() {
        return drugCostCorporate;
    }

    public CalculateDrugCostItem getDrugCostPrivate() {
        return drugCostPrivate;
    }

    public String getStatus() {
        return status;
    }

    public void setActionMessages(String actionMessages) {
        this.actionMessages = actionMessages;
    }

    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public void setDrugCostCorporate(CalculateDrugCostItem drugCostCorporate) {
        this.drugCostCorporate = drugCostCorporate;
    }

    public void setDrugCostPrivate(CalculateDrugCostItem drugCostPrivate) {
        this.drugCostPrivate = drugCostPrivate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // DeliveryInfo declares no toString, so a present one prints as class name and hash, and a
        // null one prints as 'null'.
        return "CalculateDrugCostReturnObj{" +
                "actionMessages = '" + actionMessages + '\'' +
                ",deliveryInfo = '" + deliveryInfo + '\'' +
                ",drugCostCorporate = '" + drugCostCorporate + '\'' +
                ",drugCostPrivate = '" + drugCostPrivate + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }



    /**
     * Being static, DeliveryInfo can be created as new
     * CalculateDrugCostReturnObj.DeliveryInfo(fee, id) with no outer instance. deliveryFee is a
     * nullable Double, so check it before unboxing.
     */
    public static class DeliveryInfo{
        @Expose
        @SerializedName("deliveryFee")
        private Double deliveryFee ;

        @Expose
        @SerializedName("deliveryId")
        private String deliveryId ;

        public DeliveryInfo(Double deliveryFee, String deliveryId) {
            this.deliveryFee = deliveryFee;
            this.deliveryId = deliveryId;
        }

        public Double getDeliveryFee() {
            return deliveryFee;
        }

        public String getDeliveryId() {
            return deliveryId;
        }

        public void setDeliveryFee(Double deliveryFee) {
            this.deliveryFee = deliveryFee;
        }

        public void setDeliveryId(String deliveryId) {
            this.deliveryId = deliveryId;
        }
    }
}
