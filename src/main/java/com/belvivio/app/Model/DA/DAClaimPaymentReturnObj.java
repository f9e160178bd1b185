/*
 * Holds a claim payment response as Gson fills it. The top level has status, message, co-pay,
 * consult fee, preferred payment and ROCNO, plus a nested ClaimPayments block. Every value,
 * amounts included, is kept as a String, so arithmetic needs a parse first, and a missing or blank
 * value must be handled at that point. With no declared constructor, Gson creates the object and
 * sets fields by key, and absent keys leave nulls, including the whole ClaimPayments block.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DAClaimPaymentReturnObj {

    /**
     * These keys start with a capital letter, unlike the camelCase keys in the other DA classes.
     * Renaming a field leaves its SerializedName string unchanged, so the key and the field name can drift
     * apart.
     */
    @Expose
    @SerializedName("ClaimPayments")
    private ClaimPayments claimPayments;
    /**
     * CoPay and ConsultFee are Strings, unlike copay in DAClaimObj, which is a Double, so moving a
     * value between the two classes needs a parse or a format step.
     */
    @Expose
    @SerializedName("CoPay")
    private String coPay;
    @Expose
    @SerializedName("ConsultFee")
    private String consultFee;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("PreferredPayment")
    private String preferredPayment;
    /**
     * The field is named rOCNO, which makes the accessors getROCNO and setROCNO; only the
     * annotation ties it to the key ROCNO.
     */
    @Expose
    @SerializedName("ROCNO")
    private String rOCNO;
    /**
     * Status is kept exactly as received, with no mapping to fixed values.
     */
    @Expose
    @SerializedName("Status")
    private String status;

    public ClaimPayments getClaimPayments() {
        return claimPayments;
    }

    public String getCoPay() {
        return coPay;
    }

    public String getConsultFee() {
        return consultFee;
    }

    public String getMessage() {
        return message;
    }

    public String getPreferredPayment() {
        return preferredPayment;
    }

    public String getROCNO() {
        return rOCNO;
    }

    public String getStatus() {
        return status;
    }

    public void setClaimPayments(ClaimPayments claimPayments) {
        this.claimPayments = claimPayments;
    }

    public void setCoPay(String coPay) {
        this.coPay = coPay;
    }

    public void setConsultFee(String consultFee) {
        this.consultFee = consultFee;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPreferredPayment(String preferredPayment) {
        this.preferredPayment = preferredPayment;
    }

    public void setROCNO(String rOCNO) {
        this.rOCNO = rOCNO;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Being static, it can be created on its own by Gson. Its twelve keys form two parallel groups
     * of six, one prefixed Consult and one prefixed Med, so every Consult key has a Med key with
     * the same suffix.
     */
    public static class ClaimPayments {
        /**
         * ConsultAmount and MedAmount are Strings as well, so summing them means parsing each one;
         * joining them with + concatenates the text instead.
         */
        @Expose
        @SerializedName("ConsultAmount")
        private String consultAmount;
        @Expose
        @SerializedName("ConsultCardNumber")
        private String consultCardNumber;
        @Expose
        @SerializedName("ConsultCardType")
        private String consultCardType;
        @Expose
        @SerializedName("ConsultPaymentMethod")
        private String consultPaymentMethod;
        /**
         * The key spells Chargeid with a lowercase i, and Gson matches keys case-sensitively, so a
         * key written ConsultStripeChargeId would leave this field null; the same holds for
         * MedStripeChargeid.
         */
        @Expose
        @SerializedName("ConsultStripeChargeid")
        private String consultStripeChargeid;
        @Expose
        @SerializedName("ConsultTransaction")
        private String consultTransaction;
        @Expose
        @SerializedName("MedAmount")
        private String medAmount;
        @Expose
        @SerializedName("MedCardNumber")
        private String medCardNumber;
        @Expose
        @SerializedName("MedCardType")
        private String medCardType;
        @Expose
        @SerializedName("MedPaymentMethod")
        private String medPaymentMethod;
        @Expose
        @SerializedName("MedStripeChargeid")
        private String medStripeChargeid;
        @Expose
        @SerializedName("MedTransaction")
        private String medTransaction;

        public String getConsultAmount() {
            return consultAmount;
        }

        public String getConsultCardNumber() {
            return consultCardNumber;
        }

        public String getConsultCardType() {
            return consultCardType;
        }

        public String getConsultPaymentMethod() {
            return consultPaymentMethod;
        }

        public String getConsultStripeChargeid() {
            return consultStripeChargeid;
        }

        public String getConsultTransaction() {
            return consultTransaction;
        }

        public String getMedAmount() {
            return medAmount;
        }

        public String getMedCardNumber() {
            return medCardNumber;
        }

        public String getMedCardType() {
            return medCardType;
        }

        public String getMedPaymentMethod() {
            return medPaymentMethod;
        }

        public String getMedStripeChargeid() {
            return medStripeChargeid;
        }

        public String getMedTransaction() {
            return medTransaction;
        }

        public void setConsultAmount(String consultAmount) {
            this.consultAmount = consultAmount;
        }

        public void setConsultCardNumber(String consultCardNumber) {
            this.consultCardNumber = consultCardNumber;
        }

        public void setConsultCardType(String consultCardType) {
            this.consultCardType = consultCardType;
        }

        public void setConsultPaymentMethod(String consultPaymentMethod) {
            this.consultPaymentMethod = consultPaymentMethod;
        }

        public void setConsultStripeChargeid(String consultStripeChargeid) {
            this.consultStripeChargeid = consultStripeChargeid;
        }

        public void setConsultTransaction(String consultTransaction) {
            this.consultTransaction = consultTransaction;
        }

        public void setMedAmount(String medAmount) {
            this.medAmount = medAmount;
        }

        public void setMedCardNumber(String medCardNumber) {
            this.medCardNumber = medCardNumber;
        }

        public void setMedCardType(String medCardType) {
            this.medCardType = medCardType;
        }

        public void setMedPaymentMethod(String medPaymentMethod) {
            this.medPaymentMethod = medPaymentMethod;
        }

        public void setMedStripeChargeid(String medStripeChargeid) {
            this.medStripeChargeid = medStripeChargeid;
        }

        public void setMedTransaction(String medTransaction) {
            this.medTransaction = medTransaction;
        }
    }
}
