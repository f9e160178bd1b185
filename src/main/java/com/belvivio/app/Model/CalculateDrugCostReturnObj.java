package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

public class CalculateDrugCostReturnObj {

    @a_2
    @c_2("actionMessages")
    private String actionMessages ;

    @a_2
    @c_2("deliveryInfo")
    private DeliveryInfo deliveryInfo ;

    @a_2
    @c_2("drugCostCorporate")
    private CalculateDrugCostItem drugCostCorporate ;

    @a_2
    @c_2("drugCostPrivate")
    private CalculateDrugCostItem drugCostPrivate ;

    @a_2
    @c_2("status")
    private String status ;

    /**
     * Parameter order puts status first while the fields declare it last. Positional calls must
     * follow this signature, not the field order.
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
        // Neither CalculateDrugCostItem nor DeliveryInfo overrides toString, so their parts of
        // this text show class name and hash, not amounts. Null parts print as 'null'.
        return "CalculateDrugCostReturnObj{" +
                "actionMessages = '" + actionMessages + '\'' +
                ",deliveryInfo = '" + deliveryInfo + '\'' +
                ",drugCostCorporate = '" + drugCostCorporate + '\'' +
                ",drugCostPrivate = '" + drugCostPrivate + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }



    /**
     * The fee is a boxed Double and may be null, and unboxing a null fee throws
     * NullPointerException. The constructor sets both fields together, and there is no toString.
     */
    public static class DeliveryInfo{
        @a_2
        @c_2("deliveryFee")
        private Double deliveryFee ;

        @a_2
        @c_2("deliveryId")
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
