/*
 * Models a drug-cost reply as a code and message string plus a nested Data block, all bound by
 * Gson. Data gathers the delivery charge, two LFDrugCostItem breakdowns keyed drugCostCorporate
 * and drugCostPrivate, a self-pay pair of corporate and private costs, the uncovered-drug details
 * and a list of action messages. Every nested object is optional in the JSON: a missing key leaves
 * that field null, so a caller reads getData() and then the part it wants, checking for null at
 * each step.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LFDrugCostReturnObj {
    /**
     * code is kept as a String, so compare it with equals rather than ==, since Gson creates new
     * String instances on every parse.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declared static so Gson can build it without an enclosing LFDrugCostReturnObj instance,
     * which a non-static inner class would need.
     */
    public static class Data {
        @SerializedName("deliveryInfo")
        @Expose
        private DeliveryInfo deliveryInfo;
        @SerializedName("drugCostCorporate")
        @Expose
        private LFDrugCostItem drugCostCorporate;
        @SerializedName("drugCostPrivate")
        @Expose
        private LFDrugCostItem drugCostPrivate;
        /**
         * The JSON key is selfPayGrandTotalDTO, while the field and its accessors drop the DTO
         * suffix; the field can be renamed freely, but the annotation string must keep matching
         * the JSON key exactly.
         */
        @SerializedName("selfPayGrandTotalDTO")
        @Expose
        private SelfPayGrandTotal selfPayGrandTotal;
        @SerializedName("uncoveredDrug")
        @Expose
        private UncoveredDrug uncoveredDrug;
        /**
         * Read from a JSON array of strings; the explicit null means a reply without
         * actionMessages yields null, not an empty list.
         */
        @SerializedName("actionMessages")
        @Expose
        private List<String> actionMessages = null;

        public List<String> getActionMessages() {
            return actionMessages;
        }

        public DeliveryInfo getDeliveryInfo() {
            return deliveryInfo;
        }

        public LFDrugCostItem getDrugCostCorporate() {
            return drugCostCorporate;
        }

        public LFDrugCostItem getDrugCostPrivate() {
            return drugCostPrivate;
        }

        public SelfPayGrandTotal getSelfPayGrandTotal() {
            return selfPayGrandTotal;
        }

        public UncoveredDrug getUncoveredDrug() {
            return uncoveredDrug;
        }

        public void setActionMessages(List<String> actionMessages) {
            this.actionMessages = actionMessages;
        }

        public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
            this.deliveryInfo = deliveryInfo;
        }

        public void setDrugCostCorporate(LFDrugCostItem drugCostCorporate) {
            this.drugCostCorporate = drugCostCorporate;
        }

        public void setDrugCostPrivate(LFDrugCostItem drugCostPrivate) {
            this.drugCostPrivate = drugCostPrivate;
        }

        public void setSelfPayGrandTotal(SelfPayGrandTotal selfPayGrandTotal) {
            this.selfPayGrandTotal = selfPayGrandTotal;
        }

        public void setUncoveredDrug(UncoveredDrug uncoveredDrug) {
            this.uncoveredDrug = uncoveredDrug;
        }

        /**
         * deliveryId is a Long while the amounts are Double, so ids beyond the int range still fit
         * exactly.
         */
        public static class DeliveryInfo {
            @SerializedName("deliveryFee")
            @Expose
            private Double deliveryFee;
            @SerializedName("deliveryId")
            @Expose
            private Long deliveryId;
            @SerializedName("grandTotal")
            @Expose
            private Double grandTotal;
            @SerializedName("tax")
            @Expose
            private Double tax;

            /**
             * This is the only constructor, so Gson creates DeliveryInfo without calling it and
             * leaves absent keys null; direct callers pass the fee, id, grand total and tax in
             * that order.
             */
            public DeliveryInfo(Double deliveryFee, Long deliveryId, Double grandTotal, Double tax) {
                this.deliveryFee = deliveryFee;
                this.deliveryId = deliveryId;
                this.grandTotal = grandTotal;
                this.tax = tax;
            }

            public Double getDeliveryFee() {
                return deliveryFee;
            }

            public Long getDeliveryId() {
                return deliveryId;
            }

            public Double getGrandTotal() {
                return grandTotal;
            }

            public Double getTax() {
                return tax;
            }

            public void setDeliveryFee(Double deliveryFee) {
                this.deliveryFee = deliveryFee;
            }

            public void setDeliveryId(Long deliveryId) {
                this.deliveryId = deliveryId;
            }

            public void setGrandTotal(Double grandTotal) {
                this.grandTotal = grandTotal;
            }

            public void setTax(Double tax) {
                this.tax = tax;
            }
        }

        /**
         * Holds one self-pay amount under corporateCost and one under privateCost, alongside the
         * corporate and private LFDrugCostItem pair in Data.
         */
        public static class SelfPayGrandTotal {
            @SerializedName("corporateCost")
            @Expose
            private Double corporateCost;
            @SerializedName("privateCost")
            @Expose
            private Double privateCost;

            /**
             * Both arguments are Double, so swapping corporate and private compiles without any
             * warning.
             */
            public SelfPayGrandTotal(Double corporateCost, Double privateCost) {
                this.corporateCost = corporateCost;
                this.privateCost = privateCost;
            }

            public Double getCorporateCost() {
                return corporateCost;
            }

            public Double getPrivateCost() {
                return privateCost;
            }

            public void setCorporateCost(Double corporateCost) {
                this.corporateCost = corporateCost;
            }

            public void setPrivateCost(Double privateCost) {
                this.privateCost = privateCost;
            }
        }

    }
}
