package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

/**
 * Only the implicit no-argument constructor exists, so every field, including claimPayments, is
 * null until set. Check claimPayments for null before reading its fields.
 */
public class DAClaimPaymentReturnObj {

    /**
     * These keys start with a capital letter, unlike the camelCase keys in the other DA classes.
     * Renaming a field leaves its c_2 string unchanged, so the key and the field name can drift
     * apart.
     */
    @a_2
    @c_2("ClaimPayments")
    private ClaimPayments claimPayments;
    /**
     * CoPay and ConsultFee are Strings here, while DAClaimObj holds copay as a Double. Converting
     * with Double.parseDouble throws NumberFormatException on text that is not a number and
     * NullPointerException on null.
     */
    @a_2
    @c_2("CoPay")
    private String coPay;
    @a_2
    @c_2("ConsultFee")
    private String consultFee;
    @a_2
    @c_2("Message")
    private String message;
    @a_2
    @c_2("PreferredPayment")
    private String preferredPayment;
    /**
     * The key is "ROCNO" and the accessors are getROCNO and setROCNO, but the field itself is
     * rOCNO.
     */
    @a_2
    @c_2("ROCNO")
    private String rOCNO;
    @a_2
    @c_2("Status")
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
     * This holds two parallel groups of six fields, Consult* and Med*. Each field in either group
     * can be filled or null independently of the others.
     */
    public static class ClaimPayments {
        /**
         * Both ConsultAmount and MedAmount are Strings, unlike the Double amt in DAClaimObj, so
         * they must be parsed before doing any arithmetic.
         */
        @a_2
        @c_2("ConsultAmount")
        private String consultAmount;
        @a_2
        @c_2("ConsultCardNumber")
        private String consultCardNumber;
        @a_2
        @c_2("ConsultCardType")
        private String consultCardType;
        @a_2
        @c_2("ConsultPaymentMethod")
        private String consultPaymentMethod;
        @a_2
        @c_2("ConsultStripeChargeid")
        private String consultStripeChargeid;
        @a_2
        @c_2("ConsultTransaction")
        private String consultTransaction;
        @a_2
        @c_2("MedAmount")
        private String medAmount;
        @a_2
        @c_2("MedCardNumber")
        private String medCardNumber;
        @a_2
        @c_2("MedCardType")
        private String medCardType;
        @a_2
        @c_2("MedPaymentMethod")
        private String medPaymentMethod;
        @a_2
        @c_2("MedStripeChargeid")
        private String medStripeChargeid;
        @a_2
        @c_2("MedTransaction")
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
