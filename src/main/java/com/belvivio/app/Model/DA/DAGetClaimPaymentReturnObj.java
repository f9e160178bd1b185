package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

/**
 * Holds a claim payment result. Every field is a reference type, so a value missing at
 * construction or later set to null stays null, and any getter here can return null. Callers check
 * before use.
 */
public class DAGetClaimPaymentReturnObj {

    /*###############################################################################################
                                 bind Json to Class starts
      ##############################################################################################*/

    @a_2
    @c_2("Status")
    private String status;

    @a_2
    @c_2("Message")
    private String Message;

    @a_2
    @c_2("ROCNO")
    private String ROCNO;

    /**
     * ConsultFee, CoPay and the amounts in ClaimPayment are held as text, not numbers. A caller
     * doing arithmetic has to parse them and handle null or non-numeric text itself.
     */
    @a_2
    @c_2("ConsultFee")
    private String ConsultFee;

    @a_2
    @c_2("CoPay")
    private String CoPay;

    @a_2
    @c_2("PreferredPayment")
    private String PreferredPayment;

    /**
     * Despite the plural name, this holds one ClaimPayment object, not a list.
     */
    @a_2
    @c_2("ClaimPayments")
    private ClaimPayment ClaimPayments;

    /*###############################################################################################
                                 bind Json to Class ends
     ###############################################################################################*/

    public DAGetClaimPaymentReturnObj(String status, String message, String rOCNO, String consultFee, String coPay, String preferredPayment, ClaimPayment claimPayments) {
        // Only status starts with a lowercase letter, so only it is shadowed by its parameter and
        // needs this. The other parameters differ from their fields in case.
        this.status = status;
        Message = message;
        ROCNO = rOCNO;
        ConsultFee = consultFee;
        CoPay = coPay;
        PreferredPayment = preferredPayment;
        ClaimPayments = claimPayments;
    }

    public ClaimPayment getClaimPayments() {
        return ClaimPayments;
    }

    public String getCoPay() {
        return CoPay;
    }

    public String getConsultFee() {
        return ConsultFee;
    }

    public String getMessage() {
        return Message;
    }

    public String getPreferredPayment() {
        return PreferredPayment;
    }

    public String getROCNO() {
        return ROCNO;
    }

    public String getStatus() {
        return status;
    }

    public void setClaimPayments(ClaimPayment claimPayments) {
        ClaimPayments = claimPayments;
    }

    public void setCoPay(String coPay) {
        CoPay = coPay;
    }

    public void setConsultFee(String consultFee) {
        ConsultFee = consultFee;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setPreferredPayment(String preferredPayment) {
        PreferredPayment = preferredPayment;
    }

    public void setROCNO(String rOCNO) {
        ROCNO = rOCNO;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Payment data in two parallel groups of six fields, Consult first and Med second. The
     * suffixes match: PaymentMethod, Amount, CardType, CardNumber, Transaction, StripeChargeid.
     */
    public static class ClaimPayment {

        @a_2
        @c_2("ConsultPaymentMethod")
        private String ConsultPaymentMethod;

        @a_2
        @c_2("ConsultAmount")
        private String ConsultAmount;

        @a_2
        @c_2("ConsultCardType")
        private String ConsultCardType;

        @a_2
        @c_2("ConsultCardNumber")
        private String ConsultCardNumber;

        @a_2
        @c_2("ConsultTransaction")
        private String ConsultTransaction;

        @a_2
        @c_2("ConsultStripeChargeid")
        private String ConsultStripeChargeid;

        @a_2
        @c_2("MedPaymentMethod")
        private String MedPaymentMethod;

        /**
         * Like ConsultAmount, this is text rather than a number.
         */
        @a_2
        @c_2("MedAmount")
        private String MedAmount;

        @a_2
        @c_2("MedCardType")
        private String MedCardType;

        @a_2
        @c_2("MedCardNumber")
        private String MedCardNumber;

        @a_2
        @c_2("MedTransaction")
        private String MedTransaction;

        @a_2
        @c_2("MedStripeChargeid")
        private String MedStripeChargeid;


        /**
         * All twelve parameters are String, so the compiler accepts them in any order. They must
         * follow the field order, the six Consult values and then the six Med values. Otherwise
         * values land in the wrong fields without any error.
         */
        public ClaimPayment(String consultPaymentMethod, String consultAmount, String consultCardType, String consultCardNumber, String consultTransaction, String consultStripeChargeid, String medPaymentMethod, String medAmount, String medCardType, String medCardNumber, String medTransaction, String medStripeChargeid) {
            ConsultPaymentMethod = consultPaymentMethod;
            ConsultAmount = consultAmount;
            ConsultCardType = consultCardType;
            ConsultCardNumber = consultCardNumber;
            ConsultTransaction = consultTransaction;
            ConsultStripeChargeid = consultStripeChargeid;
            MedPaymentMethod = medPaymentMethod;
            MedAmount = medAmount;
            MedCardType = medCardType;
            MedCardNumber = medCardNumber;
            MedTransaction = medTransaction;
            MedStripeChargeid = medStripeChargeid;
        }

        public String getConsultAmount() {
            return ConsultAmount;
        }

        public String getConsultCardNumber() {
            return ConsultCardNumber;
        }

        public String getConsultCardType() {
            return ConsultCardType;
        }

        public String getConsultPaymentMethod() {
            return ConsultPaymentMethod;
        }

        public String getConsultStripeChargeid() {
            return ConsultStripeChargeid;
        }

        public String getConsultTransaction() {
            return ConsultTransaction;
        }

        public String getMedAmount() {
            return MedAmount;
        }

        public String getMedCardNumber() {
            return MedCardNumber;
        }

        public String getMedCardType() {
            return MedCardType;
        }

        public String getMedPaymentMethod() {
            return MedPaymentMethod;
        }

        public String getMedStripeChargeid() {
            return MedStripeChargeid;
        }

        public String getMedTransaction() {
            return MedTransaction;
        }

        public void setConsultAmount(String consultAmount) {
            ConsultAmount = consultAmount;
        }

        public void setConsultCardNumber(String consultCardNumber) {
            ConsultCardNumber = consultCardNumber;
        }

        public void setConsultCardType(String consultCardType) {
            ConsultCardType = consultCardType;
        }

        public void setConsultPaymentMethod(String consultPaymentMethod) {
            ConsultPaymentMethod = consultPaymentMethod;
        }

        public void setConsultStripeChargeid(String consultStripeChargeid) {
            ConsultStripeChargeid = consultStripeChargeid;
        }

        public void setConsultTransaction(String consultTransaction) {
            ConsultTransaction = consultTransaction;
        }

        public void setMedAmount(String medAmount) {
            MedAmount = medAmount;
        }

        public void setMedCardNumber(String medCardNumber) {
            MedCardNumber = medCardNumber;
        }

        public void setMedCardType(String medCardType) {
            MedCardType = medCardType;
        }

        public void setMedPaymentMethod(String medPaymentMethod) {
            MedPaymentMethod = medPaymentMethod;
        }

        public void setMedStripeChargeid(String medStripeChargeid) {
            MedStripeChargeid = medStripeChargeid;
        }

        public void setMedTransaction(String medTransaction) {
            MedTransaction = medTransaction;
        }
    }

}
