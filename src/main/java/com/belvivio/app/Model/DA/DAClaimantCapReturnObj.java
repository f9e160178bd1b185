package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

/**
 * Holds a status, a message and an optional CapVisit block. Every figure in CapVisit is a string,
 * so any arithmetic needs parsing first and must cope with null or non-numeric values.
 */
public class DAClaimantCapReturnObj {
    /**
     * Returns null until setCapVisit is called or the field is filled some other way.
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

    @a_2
    @c_2("CapVisit")
    private DAClaimantCapReturnObj.CapVisit capVisit;
    @a_2
    @c_2("Message")
    private String message;
    @a_2
    @c_2("Status")
    private String status;

    /**
     * Per-visit figures for the claimant. Each field stands alone and may be null. Nothing here
     * checks that the balances, cap and co-pay agree with one another.
     */
    public static class CapVisit {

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

        @a_2
        @c_2("BenefitBalance")
        private  String benefitBalance;
        @a_2
        @c_2("CapPerVisit")
        private String capPerVisit;
        @a_2
        @c_2("CoPay")
        private String coPay;
        @a_2
        @c_2("ConsultFee")
        private String consultFee;
        @a_2
        @c_2("Remarks")
        private String remarks;
        @a_2
        @c_2("Terms")
        private String terms;
        @a_2
        @c_2("VisitBalance")
        private String visitBalance;
    }
}
