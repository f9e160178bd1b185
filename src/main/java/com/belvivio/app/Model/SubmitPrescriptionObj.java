/*
 * Collects the data for a prescription submission: an appointment id, a nested DeliveryAddress, a
 * delivery window given as two strings, free-text notes and a nested PaymentInfo with drug,
 * delivery, overall and uncovered amounts. Gson serialises the outer object and recurses into both
 * nested objects, so the JSON holds deliveryAddress and paymentInfo as sub-objects. All amounts
 * are strings copied as given. No total is computed or checked here, so the caller must work out
 * each tax, claim and grand total before constructing PaymentInfo.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitPrescriptionObj {

    /**
     * appointmentId is a String, the same type SubmitConsultObj uses for its appointmentId key.
     */
    @SerializedName("appointmentId")
    @Expose
    private String appointmentId;

    /**
     * With default Gson settings a null deliveryAddress or paymentInfo is left out of the JSON
     * rather than written as an empty object.
     */
    @SerializedName("deliveryAddress")
    @Expose
    private DeliveryAddress deliveryAddress;

    /**
     * The delivery window is two free strings. Nothing checks that the begin time comes before the
     * end time or that either follows any format.
     */
    @SerializedName("deliveryBeginTime")
    @Expose
    private String deliveryBeginTime;

    @SerializedName("deliveryEndTime")
    @Expose
    private String deliveryEndTime;

    @SerializedName("notes")
    @Expose
    private String notes;

    @SerializedName("paymentInfo")
    @Expose
    private PaymentInfo paymentInfo;

    /**
     * The constructor stores the nested objects by reference. Changing the DeliveryAddress or
     * PaymentInfo after construction therefore changes what is serialised later.
     */
    public SubmitPrescriptionObj(String appointmentId, DeliveryAddress deliveryAddress, String deliveryBeginTime, String deliveryEndTime, String notes, PaymentInfo paymentInfo) {
        this.appointmentId = appointmentId;
        this.deliveryAddress = deliveryAddress;
        this.deliveryBeginTime = deliveryBeginTime;
        this.deliveryEndTime = deliveryEndTime;
        this.notes = notes;
        this.paymentInfo = paymentInfo;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public DeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryBeginTime() {
        return deliveryBeginTime;
    }

    public String getDeliveryEndTime() {
        return deliveryEndTime;
    }

    public String getNotes() {
        return notes;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setDeliveryAddress(DeliveryAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryBeginTime(String deliveryBeginTime) {
        this.deliveryBeginTime = deliveryBeginTime;
    }

    public void setDeliveryEndTime(String deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    /**
     * Groups the address as three free-form lines and a postal code. Gson writes it under
     * "deliveryAddress" with one key per field, and an empty line is written as an empty string
     * rather than dropped.
     */
    public static class DeliveryAddress {
        @SerializedName("addressLine1")
        @Expose
        private String addressLine1;

        @SerializedName("addressLine2")
        @Expose
        private String addressLine2;

        @SerializedName("addressLine3")
        @Expose
        private String addressLine3;

        /**
         * The postal code is a String, so leading zeros survive; a code starting with 0 is sent
         * unchanged, in quotes.
         */
        @SerializedName("addressPostalCode")
        @Expose
        private String addressPostalCode;

        public DeliveryAddress(String addressLine1, String addressLine2, String addressLine3, String addressPostalCode) {
            this.addressLine1 = addressLine1;
            this.addressLine2 = addressLine2;
            this.addressLine3 = addressLine3;
            this.addressPostalCode = addressPostalCode;
        }

        /**
         * The address getters and setters each read or replace one line. Nothing joins or trims
         * the lines, so any formatting for display is left to the caller.
         */
        public String getAddressLine1() {
            return addressLine1;
        }

        public String getAddressLine2() {
            return addressLine2;
        }

        public String getAddressLine3() {
            return addressLine3;
        }

        public String getAddressPostalCode() {
            return addressPostalCode;
        }

        public void setAddressLine1(String addressLine1) {
            this.addressLine1 = addressLine1;
        }

        public void setAddressLine2(String addressLine2) {
            this.addressLine2 = addressLine2;
        }

        public void setAddressLine3(String addressLine3) {
            this.addressLine3 = addressLine3;
        }

        public void setAddressPostalCode(String addressPostalCode) {
            this.addressPostalCode = addressPostalCode;
        }
    }

    /**
     * Holds the money and payment side of the prescription. Every amount is a String and goes out
     * quoted, e.g. "drugTax":"1.40" rather than a number. The fields fall into drug, delivery,
     * overall and uncovered groups. The two constructors differ only in whether the delivery tax,
     * delivery grand total and uncovered amounts are filled.
     */
    public static class PaymentInfo {
        /**
         * visitId is a String here, unlike the Integer in SubmitPaymentStatusObj.
         */
        @SerializedName("visitId")
        @Expose
        private String visitId;

        @SerializedName("paymentId")
        @Expose
        private String paymentId;

        @SerializedName("drugTotal")
        @Expose
        private String drugTotal;

        @SerializedName("drugTax")
        @Expose
        private String drugTax;

        @SerializedName("drugClaim")
        @Expose
        private String drugClaim;

        @SerializedName("drugUnClaim")
        @Expose
        private String drugUnClaim;

        /**
         * drugGrandTotal and the other totals are taken as given. Nothing here checks that
         * drugTotal plus drugTax equals drugGrandTotal, so mismatched figures are sent as they
         * are.
         */
        @SerializedName("drugGrandTotal")
        @Expose
        private String drugGrandTotal;

        @SerializedName("paymentAmt")
        @Expose
        private String paymentAmt;

        /**
         * paymentOption is a free string; no set of allowed values is enforced here.
         */
        @SerializedName("paymentOption")
        @Expose
        private String paymentOption;

        @SerializedName("paymentCardInfo")
        @Expose
        private String paymentCardInfo;

        @SerializedName("companyOfPatient")
        @Expose
        private String companyOfPatient;

        /**
         * Both constructors set deliveryFee, while the delivery tax and delivery grand total are
         * set only by the longer one.
         */
        @SerializedName("deliveryFee")
        @Expose
        private String deliveryFee;

        @SerializedName("overallTax")
        @Expose
        private String overallTax;

        @SerializedName("overallClaim")
        @Expose
        private String overallClaim;

        @SerializedName("overallUnClaim")
        @Expose
        private String overallUnClaim;

        @SerializedName("overallGrandTotal")
        @Expose
        private String overallGrandTotal;

        private String deliveryTax;

        @SerializedName("deliveryGrandTotal")
        @Expose
        private String deliveryGrandTotal;

        @SerializedName("unCoveredTotal")
        @Expose
        private String unCoveredTotal;

        @SerializedName("unCoveredtax")
        @Expose
        private String unCoveredtax;

        @SerializedName("unCoveredGrandTotal")
        @Expose
        private String unCoveredGrandTotal;

        /**
         * The full constructor takes 21 Strings in field order. Since every parameter has the same
         * type, a swapped pair compiles and sends amounts under the wrong keys. Use it when the
         * delivery tax, delivery grand total and uncovered amounts are known.
         */
        public PaymentInfo(String visitId, String paymentId, String drugTotal, String drugTax, String drugClaim, String drugUnClaim, String drugGrandTotal, String paymentAmt, String paymentOption, String paymentCardInfo, String companyOfPatient, String deliveryFee, String overallTax, String overallClaim, String overallUnClaim, String overallGrandTotal, String deliveryTax, String deliveryGrandTotal, String unCoveredTotal, String unCoveredtax, String unCoveredGrandTotal) {
            this.visitId = visitId;
            this.paymentId = paymentId;
            this.drugTotal = drugTotal;
            this.drugTax = drugTax;
            this.drugClaim = drugClaim;
            this.drugUnClaim = drugUnClaim;
            this.drugGrandTotal = drugGrandTotal;
            this.paymentAmt = paymentAmt;
            this.paymentOption = paymentOption;
            this.paymentCardInfo = paymentCardInfo;
            this.companyOfPatient = companyOfPatient;
            this.deliveryFee = deliveryFee;
            this.overallTax = overallTax;
            this.overallClaim = overallClaim;
            this.overallUnClaim = overallUnClaim;
            this.overallGrandTotal = overallGrandTotal;
            this.deliveryTax = deliveryTax;
            this.deliveryGrandTotal = deliveryGrandTotal;
            this.unCoveredTotal = unCoveredTotal;
            this.unCoveredtax = unCoveredtax;
            this.unCoveredGrandTotal = unCoveredGrandTotal;
        }

        /**
         * Getters return the stored String without parsing it. Turning one into a number is the
         * caller's job: Double.parseDouble("12.50") gives 12.5, but it throws
         * NumberFormatException on text that is not a number and NullPointerException on null.
         */
        public String getCompanyOfPatient() {
            return companyOfPatient;
        }

        public String getDeliveryFee() {
            return deliveryFee;
        }

        public String getDeliveryGrandTotal() {
            return deliveryGrandTotal;
        }

        public String getDeliveryTax() {
            return deliveryTax;
        }

        public String getDrugClaim() {
            return drugClaim;
        }

        public String getDrugGrandTotal() {
            return drugGrandTotal;
        }

        public String getDrugTax() {
            return drugTax;
        }

        public String getDrugTotal() {
            return drugTotal;
        }

        public String getDrugUnClaim() {
            return drugUnClaim;
        }

        public String getOverallClaim() {
            return overallClaim;
        }

        public String getOverallGrandTotal() {
            return overallGrandTotal;
        }

        public String getOverallTax() {
            return overallTax;
        }

        public String getOverallUnClaim() {
            return overallUnClaim;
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

        public String getUnCoveredGrandTotal() {
            return unCoveredGrandTotal;
        }

        public String getUnCoveredTotal() {
            return unCoveredTotal;
        }

        public String getUnCoveredtax() {
            return unCoveredtax;
        }

        public String getVisitId() {
            return visitId;
        }

        /**
         * Each setter overwrites one field. This is how the five fields left null by the shorter
         * constructor can be filled in afterwards.
         */
        public void setCompanyOfPatient(String companyOfPatient) {
            this.companyOfPatient = companyOfPatient;
        }

        public void setDeliveryFee(String deliveryFee) {
            this.deliveryFee = deliveryFee;
        }

        public void setDeliveryGrandTotal(String deliveryGrandTotal) {
            this.deliveryGrandTotal = deliveryGrandTotal;
        }

        public void setDeliveryTax(String deliveryTax) {
            this.deliveryTax = deliveryTax;
        }

        public void setDrugClaim(String drugClaim) {
            this.drugClaim = drugClaim;
        }

        public void setDrugGrandTotal(String drugGrandTotal) {
            this.drugGrandTotal = drugGrandTotal;
        }

        public void setDrugTax(String drugTax) {
            this.drugTax = drugTax;
        }

        public void setDrugTotal(String drugTotal) {
            this.drugTotal = drugTotal;
        }

        public void setDrugUnClaim(String drugUnClaim) {
            this.drugUnClaim = drugUnClaim;
        }

        public void setOverallClaim(String overallClaim) {
            this.overallClaim = overallClaim;
        }

        public void setOverallGrandTotal(String overallGrandTotal) {
            this.overallGrandTotal = overallGrandTotal;
        }

        public void setOverallTax(String overallTax) {
            this.overallTax = overallTax;
        }

        public void setOverallUnClaim(String overallUnClaim) {
            this.overallUnClaim = overallUnClaim;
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

        public void setUnCoveredGrandTotal(String unCoveredGrandTotal) {
            this.unCoveredGrandTotal = unCoveredGrandTotal;
        }

        public void setUnCoveredTotal(String unCoveredTotal) {
            this.unCoveredTotal = unCoveredTotal;
        }

        public void setUnCoveredtax(String unCoveredtax) {
            this.unCoveredtax = unCoveredtax;
        }

        public void setVisitId(String visitId) {
            this.visitId = visitId;
        }

        /**
         * The shorter constructor takes the first 16 values in the same order and leaves
         * deliveryTax, deliveryGrandTotal, unCoveredTotal, unCoveredtax and unCoveredGrandTotal
         * null, and by default Gson then omits those keys entirely. For example, a call with
         * deliveryFee "5.00" writes "deliveryFee":"5.00" but no "deliveryGrandTotal".
         */
        public PaymentInfo(String visitId, String paymentId, String drugTotal, String drugTax, String drugClaim, String drugUnClaim, String drugGrandTotal, String paymentAmt, String paymentOption, String paymentCardInfo, String companyOfPatient, String deliveryFee, String overallTax, String overallClaim, String overallUnClaim, String overallGrandTotal) {
            this.visitId = visitId;
            this.paymentId = paymentId;
            this.drugTotal = drugTotal;
            this.drugTax = drugTax;
            this.drugClaim = drugClaim;
            this.drugUnClaim = drugUnClaim;
            this.drugGrandTotal = drugGrandTotal;
            this.paymentAmt = paymentAmt;
            this.paymentOption = paymentOption;
            this.paymentCardInfo = paymentCardInfo;
            this.companyOfPatient = companyOfPatient;
            this.deliveryFee = deliveryFee;
            this.overallTax = overallTax;
            this.overallClaim = overallClaim;
            this.overallUnClaim = overallUnClaim;
            this.overallGrandTotal = overallGrandTotal;
        }


    }
}
