/*
 * Represents one benefit row as twelve strings, from benefitType and coverage through utilisation,
 * balance and plan details, which Gson fills by the key in each @SerializedName. The only
 * constructor takes all twelve in declaration order, and the setters can replace single values
 * afterwards with no validation. These fields have no @Expose, so a Gson instance that excludes
 * fields lacking it would skip them.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class BenefitListItem {

    @SerializedName("benefitType")
    private String benefitType;

    @SerializedName("coverage")
    private String coverage;

    /**
     * startDate and endDate are raw strings, so their format is whatever the source supplied, and
     * nothing checks that startDate comes before endDate.
     */
    @SerializedName("startDate")
    private String startDate;

    @SerializedName("endDate")
    private String endDate;

    /**
     * entitlement, utilPending, utilPaid and balance are stored separately and balance is never
     * recomputed from the others, so changing one through its setter leaves the rest as they were.
     */
    @SerializedName("entitlement")
    private String entitlement;

    @SerializedName("utilPending")
    private String utilPending;

    @SerializedName("utilPaid")
    private String utilPaid;

    @SerializedName("balance")
    private String balance;

    @SerializedName("planName")
    private String planName;

    /**
     * documentURL is kept as a plain string and not parsed, so a malformed value is stored as
     * given.
     */
    @SerializedName("documentURL")
    private String documentURL;

    @SerializedName("disclaimer")
    private String disclaimer;

    @SerializedName("level")
    private String level;

    /**
     * Every parameter is a String, so arguments passed in the wrong order still compile. The order
     * must be benefitType, coverage, startDate, endDate, entitlement, utilPending, utilPaid,
     * balance, planName, documentURL, disclaimer, level.
     */
    public BenefitListItem(String benefitType, String coverage, String startDate, String endDate, String entitlement, String utilPending, String utilPaid, String balance, String planName, String documentURL, String disclaimer, String level) {
        this.benefitType = benefitType;
        this.coverage = coverage;
        this.startDate = startDate;
        this.endDate = endDate;
        this.entitlement = entitlement;
        this.utilPending = utilPending;
        this.utilPaid = utilPaid;
        this.balance = balance;
        this.planName = planName;
        this.documentURL = documentURL;
        this.disclaimer = disclaimer;
        this.level = level;
    }

    public String getBalance() {
        return balance;
    }

    public String getBenefitType() {
        return benefitType;
    }

    public String getCoverage() {
        return coverage;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getDocumentURL() {
        return documentURL;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEntitlement() {
        return entitlement;
    }

    public String getLevel() {
        return level;
    }

    public String getPlanName() {
        return planName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUtilPaid() {
        return utilPaid;
    }

    public String getUtilPending() {
        return utilPending;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBenefitType(String benefitType) {
        this.benefitType = benefitType;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setDocumentURL(String documentURL) {
        this.documentURL = documentURL;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUtilPaid(String utilPaid) {
        this.utilPaid = utilPaid;
    }

    public void setUtilPending(String utilPending) {
        this.utilPending = utilPending;
    }

    /**
     * Lists all twelve fields in declaration order and prints a null value as 'null' in quotes,
     * for example balance='null'.
     */
    @Override
    public String toString() {
        return "BenefitListItem{" +
                "benefitType='" + benefitType + '\'' +
                ", coverage='" + coverage + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", entitlement='" + entitlement + '\'' +
                ", utilPending='" + utilPending + '\'' +
                ", utilPaid='" + utilPaid + '\'' +
                ", balance='" + balance + '\'' +
                ", planName='" + planName + '\'' +
                ", documentURL='" + documentURL + '\'' +
                ", disclaimer='" + disclaimer + '\'' +
                ", level='" + level + '\'' +
                '}';
    }
}
