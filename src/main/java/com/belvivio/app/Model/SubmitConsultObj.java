/*
 * Carries the details of one consultation for Gson to serialise: member and patient identifiers,
 * visit date and times, doctor, money amounts and payment references. The caller supplies every
 * value through the single constructor or the setters, and Gson writes each field under the key in
 * its @SerializedName. Nothing is validated or derived here, so totals must be worked out before
 * construction.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitConsultObj {

    @SerializedName("memberId")
    @Expose
    private String memberId;

    @SerializedName("identity")
    @Expose
    private String identity;

    @SerializedName("patientName")
    @Expose
    private String patientName;

    /**
     * Dates and times are plain strings copied into the JSON as given. No format is checked, so
     * the caller must use whatever format the receiving side expects.
     */
    @SerializedName("visitDate")
    @Expose
    private String visitDate;

    @SerializedName("visitStartTime")
    @Expose
    private String visitStartTime;

    @SerializedName("visitEndTime")
    @Expose
    private String visitEndTime;

    @SerializedName("doctorIdn")
    @Expose
    private String doctorIdn;

    @SerializedName("doctorName")
    @Expose
    private String doctorName;

    /**
     * Amounts are boxed Doubles and go out as JSON numbers, e.g. tax 0.7 becomes "tax":0.7. A null
     * is left out of the output unless the Gson instance serialises nulls.
     */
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

    @SerializedName("appointmentId")
    @Expose
    private String appointmentId;

    /**
     * appointmentId and paymentId are strings here, so numeric-looking ids keep any leading zeros
     * and go out quoted.
     */
    @SerializedName("paymentId")
    @Expose
    private String paymentId;

    @SerializedName("paymentAmt")
    @Expose
    private Double paymentAmt;

    @SerializedName("paymentType")
    @Expose
    private String paymentType;

    /**
     * Arguments are positional. tax, grandTotal, claim and unclaim are four adjacent Doubles, and
     * the String parameters run in long blocks, so swapping two of them compiles and silently
     * sends the wrong values.
     */
    public SubmitConsultObj(String memberId, String identity, String patientName, String visitDate, String visitStartTime, String visitEndTime, String doctorIdn, String doctorName, Double tax, Double grandTotal, Double claim, Double unclaim, String appointmentId, String paymentId, Double paymentAmt, String paymentType) {
        this.memberId = memberId;
        this.identity = identity;
        this.patientName = patientName;
        this.visitDate = visitDate;
        this.visitStartTime = visitStartTime;
        this.visitEndTime = visitEndTime;
        this.doctorIdn = doctorIdn;
        this.doctorName = doctorName;
        this.tax = tax;
        this.grandTotal = grandTotal;
        this.claim = claim;
        this.unclaim = unclaim;
        this.appointmentId = appointmentId;
        this.paymentId = paymentId;
        this.paymentAmt = paymentAmt;
        this.paymentType = paymentType;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    /**
     * A Double getter returns null when the value was never set, so assigning it to a primitive
     * double throws NullPointerException.
     */
    public Double getClaim() {
        return claim;
    }

    public String getDoctorIdn() {
        return doctorIdn;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public Double getGrandTotal() {
        return grandTotal;
    }

    public String getIdentity() {
        return identity;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getPatientName() {
        return patientName;
    }

    public Double getPaymentAmt() {
        return paymentAmt;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public Double getTax() {
        return tax;
    }

    public Double getUnclaim() {
        return unclaim;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getVisitEndTime() {
        return visitEndTime;
    }

    public String getVisitStartTime() {
        return visitStartTime;
    }

    /**
     * Each setter overwrites one field and leaves the others untouched, so an object can be built
     * and then corrected field by field before it is serialised.
     */
    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setClaim(Double claim) {
        this.claim = claim;
    }

    public void setDoctorIdn(String doctorIdn) {
        this.doctorIdn = doctorIdn;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPaymentAmt(Double paymentAmt) {
        this.paymentAmt = paymentAmt;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public void setUnclaim(Double unclaim) {
        this.unclaim = unclaim;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public void setVisitEndTime(String visitEndTime) {
        this.visitEndTime = visitEndTime;
    }

    public void setVisitStartTime(String visitStartTime) {
        this.visitStartTime = visitStartTime;
    }
}
