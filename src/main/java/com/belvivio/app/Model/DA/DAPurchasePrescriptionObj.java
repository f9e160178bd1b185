/*
 * Builds a purchase request that Gson writes as JSON with params, isProd and url at the top level.
 * Params nests the patient and consult ids, a requestor, a list of PurchaseItem entries, a total
 * amount and three delivery strings, and each PurchaseItem carries only an item id, type and
 * quantity. A caller builds the innermost PurchaseItem objects first, collects them into a list,
 * passes that list to the Params constructor, and then passes Params to the outer constructor. No
 * step checks, sums or defaults any value.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DAPurchasePrescriptionObj {

    @SerializedName("params")
    @Expose
    private Params params;
    /**
     * Boxed Boolean, so a null is stored as passed and left out of the JSON by a default Gson
     * instance.
     */
    @SerializedName("isProd")
    @Expose
    private Boolean isProd;
    @SerializedName("url")
    @Expose
    private String url;

    public DAPurchasePrescriptionObj(Params params, Boolean isProd, String url) {
        this.params = params;
        this.isProd = isProd;
        this.url = url;
    }

    public Boolean getIsProd() {
        return isProd;
    }

    public Params getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public void setIsProd(Boolean isProd) {
        this.isProd = isProd;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static class Params {

        @SerializedName("patientId")
        @Expose
        private String patientId;
        @SerializedName("consultId")
        @Expose
        private String consultId;
        @SerializedName("requestor")
        @Expose
        private String requestor;
        /**
         * The list reference passed in is kept rather than copied, so later changes to that list
         * show up in any JSON written afterwards.
         */
        @SerializedName("purchaseItems")
        @Expose
        private List<PurchaseItem> purchaseItems;
        /**
         * Sent as given; the class does not add up the purchase items, which carry no price, so
         * keeping this total consistent with them is up to the caller.
         */
        @SerializedName("amount")
        @Expose
        private Double amount;
        @SerializedName("deliveryCollectionType")
        @Expose
        private String deliveryCollectionType;
        /**
         * Plain String with no format check, so whatever text the caller supplies is written
         * unchanged under deliveryStartDate.
         */
        @SerializedName("deliveryStartDate")
        @Expose
        private String deliveryStartDate;
        @SerializedName("deliveryNotes")
        @Expose
        private String deliveryNotes;

        /**
         * Eight parameters, six of them strings; the order must match the field order, since
         * swapped strings such as deliveryStartDate and deliveryNotes still compile.
         */
        public Params(String patientId, String consultId, String requestor, List<PurchaseItem> purchaseItems, Double amount, String deliveryCollectionType, String deliveryStartDate, String deliveryNotes) {
            this.patientId = patientId;
            this.consultId = consultId;
            this.requestor = requestor;
            this.purchaseItems = purchaseItems;
            this.amount = amount;
            this.deliveryCollectionType = deliveryCollectionType;
            this.deliveryStartDate = deliveryStartDate;
            this.deliveryNotes = deliveryNotes;
        }

        public Double getAmount() {
            return amount;
        }

        public String getConsultId() {
            return consultId;
        }

        public String getDeliveryCollectionType() {
            return deliveryCollectionType;
        }

        public String getDeliveryNotes() {
            return deliveryNotes;
        }

        public String getDeliveryStartDate() {
            return deliveryStartDate;
        }

        public String getPatientId() {
            return patientId;
        }

        public List<PurchaseItem> getPurchaseItems() {
            return purchaseItems;
        }

        public String getRequestor() {
            return requestor;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public void setConsultId(String consultId) {
            this.consultId = consultId;
        }

        public void setDeliveryCollectionType(String deliveryCollectionType) {
            this.deliveryCollectionType = deliveryCollectionType;
        }

        public void setDeliveryNotes(String deliveryNotes) {
            this.deliveryNotes = deliveryNotes;
        }

        public void setDeliveryStartDate(String deliveryStartDate) {
            this.deliveryStartDate = deliveryStartDate;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setPurchaseItems(List<PurchaseItem> purchaseItems) {
            this.purchaseItems = purchaseItems;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }

        /**
         * Holds three of the keys also found in DAPurchaseItem and DAPrescriptionItem:
         * prescriptionItemId, type and quantity, with no name, price or amount.
         */
        public static class PurchaseItem {

            @SerializedName("prescriptionItemId")
            @Expose
            private String prescriptionItemId;
            @SerializedName("type")
            @Expose
            private String type;
            /**
             * Boxed Integer, so a null quantity is omitted from default Gson output rather than
             * written as 0.
             */
            @SerializedName("quantity")
            @Expose
            private Integer quantity;

            /**
             * Stores the three values as passed; a zero or negative quantity is not rejected.
             */
            public PurchaseItem(String prescriptionItemId, String type, Integer quantity) {
                this.prescriptionItemId = prescriptionItemId;
                this.type = type;
                this.quantity = quantity;
            }

            public String getPrescriptionItemId() {
                return prescriptionItemId;
            }

            public Integer getQuantity() {
                return quantity;
            }

            public String getType() {
                return type;
            }

            public void setPrescriptionItemId(String prescriptionItemId) {
                this.prescriptionItemId = prescriptionItemId;
            }

            public void setQuantity(Integer quantity) {
                this.quantity = quantity;
            }

            public void setType(String type) {
                this.type = type;
            }

        }

    }

}
