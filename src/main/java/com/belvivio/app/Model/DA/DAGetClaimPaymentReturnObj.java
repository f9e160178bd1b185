/*
 * Holds a claim-payment response read from JSON: top-level status, message, ROCNO, fee and co-pay
 * text, plus one nested ClaimPayment record that splits payment data into a consult half and a
 * medication half. Gson fills fields through the @SerializedName keys, so Java field and accessor
 * names can change freely while the quoted keys must stay exactly as the server sends them.
 * Nothing here validates or converts values: every amount is kept as a String, and any key missing
 * from the JSON leaves its field null.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Accessors only read or replace fields, and no method derives one value from another. A caller
 * that needs a total of ConsultFee and CoPay must parse and add the strings itself.
 */
public class DAGetClaimPaymentReturnObj {

    /*###############################################################################################
                                 bind Json to Class starts
      ##############################################################################################*/

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("Message")
    private String Message;

    @Expose
    @SerializedName("ROCNO")
    private String ROCNO;

    @Expose
    @SerializedName("ConsultFee")
    private String ConsultFee;

    @Expose
    @SerializedName("CoPay")
    private String CoPay;

    @Expose
    @SerializedName("PreferredPayment")
    private String PreferredPayment;

    /**
     * A single nested object, not a list, so an array under the ClaimPayments key would fail to
     * bind into this field. A null here means the key was absent or null in the JSON.
     */
    @Expose
    @SerializedName("ClaimPayments")
    private ClaimPayment ClaimPayments;

    /*###############################################################################################
                                 bind Json to Class ends
     ###############################################################################################*/

    public DAGetClaimPaymentReturnObj(String status, String message, String rOCNO, String consultFee, String coPay, String preferredPayment, ClaimPayment claimPayments) {
        // Arguments are taken in field order. Gson does not need this constructor: with no
        // no-argument constructor it allocates the object without running any constructor and sets
        // the fields directly.
        this.status = status;
        // Assigns the field without this. because the parameter is lower-case message and the
        // field is Message. Java names are case-sensitive, so renaming the parameter to Message
        // would make this line assign the parameter to itself and leave the field null.
        Message = message;
        // Same pattern: the parameter rOCNO differs from the field ROCNO only in letter case, and
        // that difference is what makes this assignment reach the field.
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
     * Twelve String fields in two parallel groups of six, Consult and Med, each holding a payment
     * method, amount, card type, card number, transaction and Stripe charge id. The two groups are
     * independent of each other, and any field can be null when its key is missing.
     */
    public static class ClaimPayment {

        @Expose
        @SerializedName("ConsultPaymentMethod")
        private String ConsultPaymentMethod;

        @Expose
        @SerializedName("ConsultAmount")
        private String ConsultAmount;

        @Expose
        @SerializedName("ConsultCardType")
        private String ConsultCardType;

        @Expose
        @SerializedName("ConsultCardNumber")
        private String ConsultCardNumber;

        @Expose
        @SerializedName("ConsultTransaction")
        private String ConsultTransaction;

        /**
         * The key spells Chargeid with a lower-case i and must match the JSON exactly, so
         * correcting the case in the annotation would break binding.
         */
        @Expose
        @SerializedName("ConsultStripeChargeid")
        private String ConsultStripeChargeid;

        @Expose
        @SerializedName("MedPaymentMethod")
        private String MedPaymentMethod;

        @Expose
        @SerializedName("MedAmount")
        private String MedAmount;

        @Expose
        @SerializedName("MedCardType")
        private String MedCardType;

        @Expose
        @SerializedName("MedCardNumber")
        private String MedCardNumber;

        @Expose
        @SerializedName("MedTransaction")
        private String MedTransaction;

        @Expose
        @SerializedName("MedStripeChargeid")
        private String MedStripeChargeid;


        /**
         * All twelve parameters are Strings in the same order as the fields, so the compiler
         * cannot catch a swapped pair such as consultAmount and medAmount. Check each argument's
         * position when calling this constructor.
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

        /**
         * Returns the medication amount exactly as stored; nothing here adds it to ConsultAmount
         * or checks it against ConsultFee.
         */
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
