/*
 * Gathers the values for one visit update: the visit id, a list of diagnosis codes, a list of drug
 * codes with quantities, cost and payment amounts, medCertNo, and the medLeave start, end and type
 * strings. Values come in through the single fourteen-argument constructor or the setters, and
 * Gson writes each field under its SerializedName key. DiagnosisList and DrugList are static
 * nested classes that supply the list elements and can be built without an outer instance.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionUpdateObj {

    /**
     * Boxed Integer, so a null visit id is allowed and, under Gson's default settings, is left out
     * of the JSON.
     */
    @SerializedName("visitId")
    @Expose
    private Integer visitId;
    /**
     * Each entry contributes one icd10Code object; an empty list is written as [], while a null
     * list is left out under default Gson settings.
     */
    @SerializedName("diagnosisList")
    @Expose
    private List<DiagnosisList> diagnosisList;
    @SerializedName("drugList")
    @Expose
    private List<DrugList> drugList;

    /**
     * These six amounts are boxed Doubles set only by the caller; nothing in this class checks
     * that they add up or derives one from another.
     */
    @SerializedName("drugCostTotal")
    @Expose
    private Double drugCostTotal;
    @SerializedName("tax")
    @Expose
    private Double tax;
    @SerializedName("grandTotal")
    @Expose
    private Double grandTotal;
    @SerializedName("claim")
    @Expose
    private Double claim;
    @SerializedName("unclaim")
    @Expose
    private Double unclaim;
    @SerializedName("paymentId")
    @Expose
    private String paymentId;
    @SerializedName("paymentAmt")
    @Expose
    private Double paymentAmt;
    @SerializedName("medCertNo")
    @Expose
    private String medCertNo;
    /**
     * The dates are strings formatted by the caller and sent unchanged; this class does no parsing
     * or range check on them.
     */
    @SerializedName("medLeaveEndDateStr")
    @Expose
    private String medLeaveEndDateStr;
    @SerializedName("medLeaveStartDateStr")
    @Expose
    private String medLeaveStartDateStr;
    @SerializedName("medLeaveType")
    @Expose
    private String medLeaveType;

    /**
     * Parameters map one-to-one onto fields; medLeaveEndDateStr comes before medLeaveStartDateStr,
     * and five Double amounts sit side by side, so swapped arguments compile and store values
     * under the wrong keys.
     */
    public TransactionUpdateObj(Integer visitId, List<DiagnosisList> diagnosisList, List<DrugList> drugList, Double drugCostTotal, Double tax, Double grandTotal, Double claim, Double unclaim, String paymentId, Double paymentAmt, String medCertNo, String medLeaveEndDateStr, String medLeaveStartDateStr, String medLeaveType) {
        this.visitId = visitId;
        this.diagnosisList = diagnosisList;
        this.drugList = drugList;
        this.drugCostTotal = drugCostTotal;
        this.tax = tax;
        this.grandTotal = grandTotal;
        this.claim = claim;
        this.unclaim = unclaim;
        this.paymentId = paymentId;
        this.paymentAmt = paymentAmt;
        this.medCertNo = medCertNo;
        this.medLeaveEndDateStr = medLeaveEndDateStr;
        this.medLeaveStartDateStr = medLeaveStartDateStr;
        this.medLeaveType = medLeaveType;
    }

    public Double getClaim() {
        return claim;
    }

    public List<DiagnosisList> getDiagnosisList() {
        return diagnosisList;
    }

    public Double getDrugCostTotal() {
        return drugCostTotal;
    }

    public List<DrugList> getDrugList() {
        return drugList;
    }

    public Double getGrandTotal() {
        return grandTotal;
    }

    public String getMedCertNo() {
        return medCertNo;
    }

    public String getMedLeaveEndDateStr() {
        return medLeaveEndDateStr;
    }

    public String getMedLeaveStartDateStr() {
        return medLeaveStartDateStr;
    }

    public String getMedLeaveType() {
        return medLeaveType;
    }

    public Double getPaymentAmt() {
        return paymentAmt;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public Double getTax() {
        return tax;
    }

    public Double getUnclaim() {
        return unclaim;
    }

    public Integer getVisitId() {
        return visitId;
    }

    public void setClaim(Double claim) {
        this.claim = claim;
    }

    public void setDiagnosisList(List<DiagnosisList> diagnosisList) {
        this.diagnosisList = diagnosisList;
    }

    public void setDrugCostTotal(Double drugCostTotal) {
        this.drugCostTotal = drugCostTotal;
    }

    public void setDrugList(List<DrugList> drugList) {
        this.drugList = drugList;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setMedCertNo(String medCertNo) {
        this.medCertNo = medCertNo;
    }

    public void setMedLeaveEndDateStr(String medLeaveEndDateStr) {
        this.medLeaveEndDateStr = medLeaveEndDateStr;
    }

    public void setMedLeaveStartDateStr(String medLeaveStartDateStr) {
        this.medLeaveStartDateStr = medLeaveStartDateStr;
    }

    public void setMedLeaveType(String medLeaveType) {
        this.medLeaveType = medLeaveType;
    }

    public void setPaymentAmt(Double paymentAmt) {
        this.paymentAmt = paymentAmt;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public void setUnclaim(Double unclaim) {
        this.unclaim = unclaim;
    }

    public void setVisitId(Integer visitId) {
        this.visitId = visitId;
    }

    /**
     * Holds one drug line, a drugCode with an Integer qty; for example, new
     * TransactionUpdateObj.DrugList("A1", 2) serializes as {"drugCode":"A1","qty":2}.
     */
    public static class DrugList {
        @SerializedName("drugCode")
        @Expose
        private String drugCode;
        @SerializedName("qty")
        @Expose
        private Integer qty;

        /**
         * Because the class is static, it is created without any TransactionUpdateObj and then
         * placed into the drugList passed to the outer constructor.
         */
        public DrugList(String drugCode, Integer qty) {
            this.drugCode = drugCode;
            this.qty = qty;
        }

        public String getDrugCode() {
            return drugCode;
        }

        public Integer getQty() {
            return qty;
        }

        public void setDrugCode(String drugCode) {
            this.drugCode = drugCode;
        }

        public void setQty(Integer qty) {
            this.qty = qty;
        }
    }

    /**
     * Holds a single icd10Code string, and each instance serializes as {"icd10Code":...} inside
     * diagnosisList.
     */
    public static class DiagnosisList {
        @SerializedName("icd10Code")
        @Expose
        private String icd10Code;

        public DiagnosisList(String icd10Code) {
            this.icd10Code = icd10Code;
        }

        public String getIcd10Code() {
            return icd10Code;
        }

        public void setIcd10Code(String icd10Code) {
            this.icd10Code = icd10Code;
        }
    }
}
