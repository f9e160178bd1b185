/*
 * Holds a response made of a Status and Message pair plus a nested CapVisit record of balance,
 * co-pay, fee, per-visit and remarks figures. Gson fills the fields from the capitalised JSON keys
 * named in SerializedName, and the getters hand them to callers. The setters let code build or
 * adjust an instance by hand. Every figure stays a String exactly as received.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DAClaimantCapReturnObj {
    /**
     * Returns null when the response carried no CapVisit key, so check it before reading any of
     * its figures.
     */
    public DAClaimantCapReturnObj.CapVisit getCapVisit() {
        return capVisit;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setCapVisit(DAClaimantCapReturnObj.CapVisit capVisit) {
        this.capVisit = capVisit;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * These JSON keys are capitalised (CapVisit, Message, Status); Gson matches them
     * case-sensitively, so a reply using lowercase keys would leave these fields null.
     */
    @Expose
    @SerializedName("CapVisit")
    private DAClaimantCapReturnObj.CapVisit capVisit;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("Status")
    private String status;

    /**
     * Implements Serializable while the outer class does not, so a CapVisit can be stored or
     * passed through Java serialization on its own, detached from Status and Message.
     */
    public static class CapVisit implements Serializable {

        public String getBenefitBalance() {
            return benefitBalance;
        }

        public String getCapPerVisit() {
            return capPerVisit;
        }

        public String getCoPay() {
            return coPay;
        }

        public String getConsultFee() {
            return consultFee;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getTerms() {
            return terms;
        }

        public String getVisitBalance() {
            return visitBalance;
        }

        public void setBenefitBalance(String benefitBalance) {
            this.benefitBalance = benefitBalance;
        }

        public void setCapPerVisit(String capPerVisit) {
            this.capPerVisit = capPerVisit;
        }

        public void setCoPay(String coPay) {
            this.coPay = coPay;
        }

        public void setConsultFee(String consultFee) {
            this.consultFee = consultFee;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setTerms(String terms) {
            this.terms = terms;
        }

        public void setVisitBalance(String visitBalance) {
            this.visitBalance = visitBalance;
        }

        /**
         * All seven figures are Strings, so any sum or comparison, such as BenefitBalance minus
         * ConsultFee, first needs parsing; an absent key leaves its field null, and a non-numeric
         * value fails only when the caller parses it.
         */
        @Expose
        @SerializedName("BenefitBalance")
        private  String benefitBalance;
        @Expose
        @SerializedName("CapPerVisit")
        private String capPerVisit;
        @Expose
        @SerializedName("CoPay")
        private String coPay;
        @Expose
        @SerializedName("ConsultFee")
        private String consultFee;
        @Expose
        @SerializedName("Remarks")
        private String remarks;
        @Expose
        @SerializedName("Terms")
        private String terms;
        @Expose
        @SerializedName("VisitBalance")
        private String visitBalance;
    }
}
