/*
 * Carries the payment details tied to an appointment as fourteen string fields. Each field is
 * mapped by Gson's @SerializedName to the JSON key of the same name and marked @Expose, so a Gson
 * instance that excludes fields without @Expose still reads and writes all of them. Money values
 * such as tax, grandTotal and paymentAmt are kept as text, so nothing here parses, rounds or
 * checks sums, and they pass through exactly as given. The two constructors differ only in
 * oldAppointmentId, and the getters and setters give single-field access with no validation.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentPaymentObj {

    @SerializedName("appointmentId")
    @Expose
    private String appointmentId;

    @SerializedName("visitId")
    @Expose
    private String visitId;

    @SerializedName("paymentId")
    @Expose
    private String paymentId;

    /**
     * tax, claim, unClaim, grandTotal, paymentAmt, consultPrice and surcharge are independent
     * strings, and nothing here keeps grandTotal equal to any sum of the others. A caller that
     * changes one amount must update the related ones itself.
     */
    @SerializedName("tax")
    @Expose
    private String tax;

    @SerializedName("claim")
    @Expose
    private String claim;

    @SerializedName("unClaim")
    @Expose
    private String unClaim;

    @SerializedName("grandTotal")
    @Expose
    private String grandTotal;

    @SerializedName("paymentAmt")
    @Expose
    private String paymentAmt;

    @SerializedName("paymentOption")
    @Expose
    private String paymentOption;

    @SerializedName("paymentCardInfo")
    @Expose
    private String paymentCardInfo;

    @SerializedName("companyOfPatient")
    @Expose
    private String companyOfPatient;

    @SerializedName("consultPrice")
    @Expose
    private String consultPrice;

    @SerializedName("surcharge")
    @Expose
    private String surcharge;

    /**
     * oldAppointmentId is the one field the thirteen-argument constructor does not take, so it
     * stays null unless the fourteen-argument constructor or setOldAppointmentId supplies it.
     */
    @SerializedName("oldAppointmentId")
    @Expose
    private String oldAppointmentId;

    /**
     * Assigns the arguments in declaration order. Every parameter is a String, so swapping two of
     * them at a call site still compiles; keep the order tax, claim, unClaim, grandTotal,
     * paymentAmt, paymentOption, paymentCardInfo, companyOfPatient, consultPrice, surcharge.
     */
    public AppointmentPaymentObj(String appointmentId, String visitId, String paymentId, String tax, String claim, String unClaim, String grandTotal, String paymentAmt, String paymentOption, String paymentCardInfo, String companyOfPatient, String consultPrice, String surcharge) {
        this.appointmentId = appointmentId;
        this.visitId = visitId;
        this.paymentId = paymentId;
        this.tax = tax;
        this.claim = claim;
        this.unClaim = unClaim;
        this.grandTotal = grandTotal;
        this.paymentAmt = paymentAmt;
        this.paymentOption = paymentOption;
        this.paymentCardInfo = paymentCardInfo;
        this.companyOfPatient = companyOfPatient;
        this.consultPrice = consultPrice;
        this.surcharge = surcharge;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getClaim() {
        return claim;
    }

    public String getCompanyOfPatient() {
        return companyOfPatient;
    }

    public String getConsultPrice() {
        return consultPrice;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    /**
     * Returns null for objects built with the thirteen-argument constructor until a value is set.
     */
    public String getOldAppointmentId() {
        return oldAppointmentId;
    }

    public String getPaymentAmt() {
        return paymentAmt;
    }

    public String getPaymentCardInfo() {
        return paymentCardInfo;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPaymentOption() {
        return paymentOption;
    }

    public String getSurcharge() {
        return surcharge;
    }

    public String getTax() {
        return tax;
    }

    public String getUnClaim() {
        return unClaim;
    }

    public String getVisitId() {
        return visitId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setClaim(String claim) {
        this.claim = claim;
    }

    public void setCompanyOfPatient(String companyOfPatient) {
        this.companyOfPatient = companyOfPatient;
    }

    public void setConsultPrice(String consultPrice) {
        this.consultPrice = consultPrice;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setOldAppointmentId(String oldAppointmentId) {
        this.oldAppointmentId = oldAppointmentId;
    }

    public void setPaymentAmt(String paymentAmt) {
        this.paymentAmt = paymentAmt;
    }

    public void setPaymentCardInfo(String paymentCardInfo) {
        this.paymentCardInfo = paymentCardInfo;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentOption(String paymentOption) {
        this.paymentOption = paymentOption;
    }

    public void setSurcharge(String surcharge) {
        this.surcharge = surcharge;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setUnClaim(String unClaim) {
        this.unClaim = unClaim;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    /**
     * Makes the same assignments as the thirteen-argument constructor plus oldAppointmentId, so an
     * edit to one constructor's field list must be mirrored in the other.
     */
    public AppointmentPaymentObj(String appointmentId, String visitId, String paymentId, String tax, String claim, String unClaim, String grandTotal, String paymentAmt, String paymentOption, String paymentCardInfo, String companyOfPatient, String consultPrice, String surcharge, String oldAppointmentId) {
        this.appointmentId = appointmentId;
        this.visitId = visitId;
        this.paymentId = paymentId;
        this.tax = tax;
        this.claim = claim;
        this.unClaim = unClaim;
        this.grandTotal = grandTotal;
        this.paymentAmt = paymentAmt;
        this.paymentOption = paymentOption;
        this.paymentCardInfo = paymentCardInfo;
        this.companyOfPatient = companyOfPatient;
        this.consultPrice = consultPrice;
        this.surcharge = surcharge;
        this.oldAppointmentId = oldAppointmentId;
    }
}
