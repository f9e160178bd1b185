/*
 * Holds the parsed JSON reply for one appointment: an outer envelope with code, message and a
 * nested Data payload. Each field is mapped to a JSON key through a Gson @SerializedName
 * annotation. Data holds the appointment's own values and refers to nested static classes for
 * consultation and prescription payments, delivery, medical record, prescriptions and review. Each
 * of these is a plain holder with getters and setters and no logic. Nothing is computed or checked
 * anywhere here, so every boxed field can be null when a reply omits its key. Values are returned
 * exactly as they were deserialized or set.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of the reply. code and message are kept as the raw strings sent, and nothing in this
 * class reads them to decide success or failure.
 */
public class AppointmentInfoReturnObj {

    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Nested payload object. It is null when the reply has no data key, so callers of getData must
     * check it before reading any field.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * There is no no-argument constructor, so unless an InstanceCreator is registered, Gson
     * allocates instances without running this constructor and then fills the fields by
     * reflection. This constructor only runs when code builds a reply by hand.
     */
    public AppointmentInfoReturnObj(String code, Data data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Data does not override toString, so the data part prints as the default class name and
        // hash rather than its fields. Null code or message values print as the text null.
        return "AppointmentReturnObj{" +
                "code = '" + code + '\'' +
                ",data = '" + data + '\'' +
                ",message = '" + message + '\'' +
                "}";
    }
    /**
     * Payload for a single appointment. Scalar values sit directly on this class, and grouped
     * values live in the nested static classes below, each referenced by one field. Any of those
     * references may be null independently of the others.
     */
    public static class Data {

        @SerializedName("appointmentId")
        @Expose
        private String appointmentId;
        /**
         * Boxed Boolean, so it is null when the key is absent. Writing if (getCancelable()) would
         * throw a NullPointerException on unboxing in that case. Comparing with Boolean.TRUE
         * avoids that.
         */
        @SerializedName("cancelable")
        @Expose
        private Boolean cancelable;
        @SerializedName("doctorId")
        @Expose
        private String doctorId;
        @SerializedName("doctorName")
        @Expose
        private String doctorName;
        /**
         * Null when the reply carries no deliveryInfo object. Its times are Long values, unlike
         * the string times on this class.
         */
        @SerializedName("deliveryInfo")
        @Expose
        private DeliveryInfo deliveryInfo;
        /**
         * The begin, end and created times are stored as the strings received. No parsing,
         * ordering check or time-zone handling happens in this class.
         */
        @SerializedName("gmtAppointmentBegin")
        @Expose
        private String gmtAppointmentBegin;
        @SerializedName("gmtAppointmentEnd")
        @Expose
        private String gmtAppointmentEnd;
        @SerializedName("gmtCreated")
        @Expose
        private String gmtCreated;
        @SerializedName("medicalCertificate")
        @Expose
        private String medicalCertificate;
        /**
         * Null when the reply has no medicalRecord object. Otherwise it holds a diagnosis list and
         * a notes string.
         */
        @SerializedName("medicalRecord")
        @Expose
        private MedicalRecord medicalRecord;
        @SerializedName("patientName")
        @Expose
        private String patientName;
        /**
         * The consultation and prescription payment objects are separate, and either can be
         * present while the other is null. Their fields do not refer to each other.
         */
        @SerializedName("consultationPaymentInfo")
        @Expose
        private ConsultationPaymentInfo consultationPaymentInfo;
        @SerializedName("prescriptionPaymentInfo")
        @Expose
        private PrescriptionPaymentInfo prescriptionPaymentInfo;
        /**
         * Null when the key is absent and possibly empty when present. The constructor and setter
         * store the list reference itself without copying, so later changes to that list show
         * through getPrescriptions.
         */
        @SerializedName("prescriptions")
        @Expose
        private List<Prescription> prescriptions;
        @SerializedName("receipt")
        @Expose
        private String receipt;
        /**
         * Null when the reply has no review object.
         */
        @SerializedName("review")
        @Expose
        private Review review;
        /**
         * Kept as a boxed Integer so that a missing key stays null instead of turning into 0.
         * Unboxing it to int without a null check throws.
         */
        @SerializedName("status")
        @Expose
        private Integer status;
        @SerializedName("memo")
        @Expose
        private String memo;
        @SerializedName("artReason")
        private String artReason;
        @SerializedName("artResult")
        private String artResult;
        /**
         * The Data constructor has no parameter for this field, so it is set only by Gson or by
         * setServiceCode.
         */
        @SerializedName("serviceCode")
        @Expose
        private String serviceCode;

        /**
         * gst arrives as a primitive double and is boxed into the Double field, so an instance
         * built here never has a null gst. For example, passing 7.0 stores Double 7.0. An instance
         * that Gson fills instead has null gst when the key is missing. artReason, artResult and
         * serviceCode are not among the parameters.
         */
        public Data(String appointmentId, Boolean cancelable, String doctorId, String doctorName, DeliveryInfo deliveryInfo, String gmtAppointmentBegin, String gmtAppointmentEnd, String gmtCreated, String medicalCertificate, MedicalRecord medicalRecord, String patientName, ConsultationPaymentInfo consultationPaymentInfo, PrescriptionPaymentInfo prescriptionPaymentInfo, List<Prescription> prescriptions, String receipt, Review review, Integer status, String memo, double gst) {
            this.appointmentId = appointmentId;
            this.cancelable = cancelable;
            this.doctorId = doctorId;
            this.doctorName = doctorName;
            this.deliveryInfo = deliveryInfo;
            this.gmtAppointmentBegin = gmtAppointmentBegin;
            this.gmtAppointmentEnd = gmtAppointmentEnd;
            this.gmtCreated = gmtCreated;
            this.medicalCertificate = medicalCertificate;
            this.medicalRecord = medicalRecord;
            this.patientName = patientName;
            this.consultationPaymentInfo = consultationPaymentInfo;
            this.prescriptionPaymentInfo = prescriptionPaymentInfo;
            // Stores the caller's list itself, not a copy.
            this.prescriptions = prescriptions;
            this.receipt = receipt;
            this.review = review;
            this.status = status;
            this.memo = memo;
            this.gst = gst;
        }

        public String getAppointmentId() {
            return appointmentId;
        }

        public String getArtReason() {
            return artReason;
        }

        public String getArtResult() {
            return artResult;
        }

        public Boolean getCancelable() {
            return cancelable;
        }

        public ConsultationPaymentInfo getConsultationPaymentInfo() {
            return consultationPaymentInfo;
        }

        public DeliveryInfo getDeliveryInfo() {
            return deliveryInfo;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getGmtAppointmentBegin() {
            return gmtAppointmentBegin;
        }

        public String getGmtAppointmentEnd() {
            return gmtAppointmentEnd;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        /**
         * Returns the boxed value. It can be null for instances Gson built from a reply without a
         * gst key, or after setGst(null). Unboxing it with double d = getGst() would then throw.
         */
        public Double getGst() {
            return gst;
        }

        public String getMedicalCertificate() {
            return medicalCertificate;
        }

        public MedicalRecord getMedicalRecord() {
            return medicalRecord;
        }

        public String getMemo() {
            return memo;
        }

        public String getPatientName() {
            return patientName;
        }

        public PrescriptionPaymentInfo getPrescriptionPaymentInfo() {
            return prescriptionPaymentInfo;
        }

        /**
         * Returns the stored list itself, so a caller that adds or removes entries changes this
         * object's contents.
         */
        public List<Prescription> getPrescriptions() {
            return prescriptions;
        }

        public String getReceipt() {
            return receipt;
        }

        public Review getReview() {
            return review;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public Integer getStatus() {
            return status;
        }

        public void setAppointmentId(String appointmentId) {
            this.appointmentId = appointmentId;
        }

        public void setArtReason(String artReason) {
            this.artReason = artReason;
        }

        public void setArtResult(String artResult) {
            this.artResult = artResult;
        }

        public void setCancelable(Boolean cancelable) {
            this.cancelable = cancelable;
        }

        public void setConsultationPaymentInfo(ConsultationPaymentInfo consultationPaymentInfo) {
            this.consultationPaymentInfo = consultationPaymentInfo;
        }

        public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
            this.deliveryInfo = deliveryInfo;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setGmtAppointmentBegin(String gmtAppointmentBegin) {
            this.gmtAppointmentBegin = gmtAppointmentBegin;
        }

        public void setGmtAppointmentEnd(String gmtAppointmentEnd) {
            this.gmtAppointmentEnd = gmtAppointmentEnd;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }

        /**
         * Unlike the constructor, this setter takes a boxed Double and so accepts null.
         */
        public void setGst(Double gst) {
            this.gst = gst;
        }

        public void setMedicalCertificate(String medicalCertificate) {
            this.medicalCertificate = medicalCertificate;
        }

        public void setMedicalRecord(MedicalRecord medicalRecord) {
            this.medicalRecord = medicalRecord;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        @SerializedName("gst")
        private Double gst;

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public void setPrescriptionPaymentInfo(PrescriptionPaymentInfo prescriptionPaymentInfo) {
            this.prescriptionPaymentInfo = prescriptionPaymentInfo;
        }

        public void setPrescriptions(List<Prescription> prescriptions) {
            this.prescriptions = prescriptions;
        }

        public void setReceipt(String receipt) {
            this.receipt = receipt;
        }

        public void setReview(Review review) {
            this.review = review;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        /**
         * Consultation charges exactly as sent by the server. Values such as consultPrice, tax,
         * claim, unClaim, grandTotal and paymentAmt are stored separately and never recomputed or
         * compared here. If the reply's figures disagree with each other, they pass through
         * unchanged.
         */
        public static class ConsultationPaymentInfo {

            @SerializedName("claim")
            @Expose
            private Double claim;
            @SerializedName("companyOfPatient")
            @Expose
            private String companyOfPatient;
            @SerializedName("consultPrice")
            @Expose
            private Double consultPrice;
            @SerializedName("grandTotal")
            @Expose
            private Double grandTotal;
            @SerializedName("paymentAmt")
            @Expose
            private Double paymentAmt;
            /**
             * Kept as an opaque string. Nothing here parses or formats it.
             */
            @SerializedName("paymentCardInfo")
            @Expose
            private String paymentCardInfo;
            @SerializedName("paymentId")
            @Expose
            private String paymentId;
            @SerializedName("paymentOption")
            @Expose
            private String paymentOption;
            @SerializedName("tax")
            @Expose
            private Double tax;
            @SerializedName("unClaim")
            @Expose
            private Double unClaim;
            @SerializedName("visitId")
            @Expose
            private String visitId;

            /**
             * Parameters follow the alphabetical field order, and several neighbours share a type:
             * consultPrice, grandTotal and paymentAmt are three Doubles in a row, and
             * paymentCardInfo, paymentId and paymentOption are three Strings in a row. Swapped
             * arguments still compile, so edits to this order need matching edits at every call.
             */
            public ConsultationPaymentInfo(Double claim, String companyOfPatient, Double consultPrice, Double grandTotal, Double paymentAmt, String paymentCardInfo, String paymentId, String paymentOption, Double tax, Double unClaim, String visitId) {
                this.claim = claim;
                this.companyOfPatient = companyOfPatient;
                this.consultPrice = consultPrice;
                this.grandTotal = grandTotal;
                this.paymentAmt = paymentAmt;
                this.paymentCardInfo = paymentCardInfo;
                this.paymentId = paymentId;
                this.paymentOption = paymentOption;
                this.tax = tax;
                this.unClaim = unClaim;
                this.visitId = visitId;
            }

            /**
             * Every getter in this class returns the boxed value as stored, possibly null. None
             * supplies a default of zero.
             */
            public Double getClaim() {
                return claim;
            }

            public String getCompanyOfPatient() {
                return companyOfPatient;
            }

            public Double getConsultPrice() {
                return consultPrice;
            }

            public Double getGrandTotal() {
                return grandTotal;
            }

            public Double getPaymentAmt() {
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

            public Double getTax() {
                return tax;
            }

            public Double getUnClaim() {
                return unClaim;
            }

            public String getVisitId() {
                return visitId;
            }

            public void setClaim(Double claim) {
                this.claim = claim;
            }

            public void setCompanyOfPatient(String companyOfPatient) {
                this.companyOfPatient = companyOfPatient;
            }

            public void setConsultPrice(Double consultPrice) {
                this.consultPrice = consultPrice;
            }

            public void setGrandTotal(Double grandTotal) {
                this.grandTotal = grandTotal;
            }

            public void setPaymentAmt(Double paymentAmt) {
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

            public void setTax(Double tax) {
                this.tax = tax;
            }

            public void setUnClaim(Double unClaim) {
                this.unClaim = unClaim;
            }

            public void setVisitId(String visitId) {
                this.visitId = visitId;
            }
        }

        /**
         * Delivery details for the appointment. The window times are Long values, unlike the
         * string times on Data, so the two kinds are read differently. deliveryStatus is a boxed
         * Integer that can be null.
         */
        public static class DeliveryInfo {

            @SerializedName("deliveryAddress")
            @Expose
            private DeliveryAddress deliveryAddress;
            /**
             * Boxed Long, so a missing key yields null. This class fixes no unit or epoch for the
             * value and does no conversion.
             */
            @SerializedName("deliveryBeginTime")
            @Expose
            private Long deliveryBeginTime;
            @SerializedName("deliveryCode")
            @Expose
            private String deliveryCode;
            @SerializedName("deliveryEndTime")
            @Expose
            private Long deliveryEndTime;
            @SerializedName("deliveryStatus")
            @Expose
            private Integer deliveryStatus;

            /**
             * deliveryBeginTime and deliveryEndTime are both Long and are separated only by
             * deliveryCode. Swapping the begin and end arguments still compiles, and nothing here
             * checks that begin precedes end.
             */
            public DeliveryInfo(DeliveryAddress deliveryAddress, Long deliveryBeginTime, String deliveryCode, Long deliveryEndTime, Integer deliveryStatus) {
                this.deliveryAddress = deliveryAddress;
                this.deliveryBeginTime = deliveryBeginTime;
                this.deliveryCode = deliveryCode;
                this.deliveryEndTime = deliveryEndTime;
                this.deliveryStatus = deliveryStatus;
            }

            public DeliveryAddress getDeliveryAddress() {
                return deliveryAddress;
            }

            public Long getDeliveryBeginTime() {
                return deliveryBeginTime;
            }

            public String getDeliveryCode() {
                return deliveryCode;
            }

            public Long getDeliveryEndTime() {
                return deliveryEndTime;
            }

            public Integer getDeliveryStatus() {
                return deliveryStatus;
            }

            public void setDeliveryAddress(DeliveryAddress deliveryAddress) {
                this.deliveryAddress = deliveryAddress;
            }

            public void setDeliveryBeginTime(Long deliveryBeginTime) {
                this.deliveryBeginTime = deliveryBeginTime;
            }

            public void setDeliveryCode(String deliveryCode) {
                this.deliveryCode = deliveryCode;
            }

            public void setDeliveryEndTime(Long deliveryEndTime) {
                this.deliveryEndTime = deliveryEndTime;
            }

            public void setDeliveryStatus(Integer deliveryStatus) {
                this.deliveryStatus = deliveryStatus;
            }

            /**
             * Address held as three free-form lines plus a postal code, all strings. No line is
             * required, and no joining or formatting is done in this class.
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
                @SerializedName("addressPostalCode")
                @Expose
                private String addressPostalCode;

                public DeliveryAddress(String addressLine1, String addressLine2, String addressLine3, String addressPostalCode) {
                    this.addressLine1 = addressLine1;
                    this.addressLine2 = addressLine2;
                    this.addressLine3 = addressLine3;
                    this.addressPostalCode = addressPostalCode;
                }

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

        }

        /**
         * Groups the diagnosis list, read from the JSON key diagnosis, with a single notes string.
         * Either field can be null if its key is absent.
         */
        public static class MedicalRecord {

            @SerializedName("diagnosis")
            @Expose
            private List<Diagnosi> diagnosis;
            @SerializedName("notes")
            @Expose
            private String notes;


            /**
             * Stores the given list reference as is. An empty list and a null list are both
             * accepted.
             */
            public MedicalRecord(List<Diagnosi> diagnosis, String notes) {
                this.diagnosis = diagnosis;
                this.notes = notes;
            }

            public List<Diagnosi> getDiagnosis() {
                return diagnosis;
            }

            public String getNotes() {
                return notes;
            }

            public void setDiagnosis(List<Diagnosi> diagnosis) {
                this.diagnosis = diagnosis;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }

            /**
             * One diagnosis entry: a detail text and a code string read from the icd10Code key.
             * Both are stored as given, without any format or length check.
             */
            public static class Diagnosi {

                @SerializedName("detail")
                @Expose
                private String detail;
                @SerializedName("icd10Code")
                @Expose
                private String icd10Code;


                public Diagnosi(String detail, String icd10Code) {
                    this.detail = detail;
                    this.icd10Code = icd10Code;
                }

                public String getDetail() {
                    return detail;
                }

                public String getIcd10Code() {
                    return icd10Code;
                }

                public void setDetail(String detail) {
                    this.detail = detail;
                }

                public void setIcd10Code(String icd10Code) {
                    this.icd10Code = icd10Code;
                }
            }

        }

        /**
         * Holds two sets of totals side by side, the drug-only ones and the overall ones, plus
         * deliveryFee and paymentAmt. None of them is derived from another here, so any sum that
         * relates them is only as consistent as the server's reply.
         */
        public static class PrescriptionPaymentInfo {

            @SerializedName("companyOfPatient")
            @Expose
            private String companyOfPatient;
            @SerializedName("deliveryFee")
            @Expose
            private Double deliveryFee;
            @SerializedName("drugClaim")
            @Expose
            private Double drugClaim;
            @SerializedName("drugGrandTotal")
            @Expose
            private Double drugGrandTotal;
            @SerializedName("drugTax")
            @Expose
            private Double drugTax;
            @SerializedName("drugUnClaim")
            @Expose
            private Double drugUnClaim;
            @SerializedName("overallClaim")
            @Expose
            private Double overallClaim;
            @SerializedName("overallGrandTotal")
            @Expose
            private Double overallGrandTotal;
            @SerializedName("overallTax")
            @Expose
            private Double overallTax;
            @SerializedName("overallUnClaim")
            @Expose
            private Double overallUnClaim;
            @SerializedName("paymentAmt")
            @Expose
            private Double paymentAmt;
            @SerializedName("paymentCardInfo")
            @Expose
            private String paymentCardInfo;
            @SerializedName("paymentId")
            @Expose
            private String paymentId;
            @SerializedName("paymentOption")
            @Expose
            private String paymentOption;
            @SerializedName("visitId")
            @Expose
            private String visitId;


            /**
             * Takes fifteen parameters in alphabetical field order. Ten of them are Double:
             * deliveryFee through overallUnClaim are nine in a row, with paymentAmt after them.
             * The compiler cannot catch two amounts passed in swapped positions, so reordering
             * fields or parameters needs care at every call.
             */
            public PrescriptionPaymentInfo(String companyOfPatient, Double deliveryFee, Double drugClaim, Double drugGrandTotal, Double drugTax, Double drugUnClaim, Double overallClaim, Double overallGrandTotal, Double overallTax, Double overallUnClaim, Double paymentAmt, String paymentCardInfo, String paymentId, String paymentOption, String visitId) {
                this.companyOfPatient = companyOfPatient;
                this.deliveryFee = deliveryFee;
                this.drugClaim = drugClaim;
                this.drugGrandTotal = drugGrandTotal;
                this.drugTax = drugTax;
                this.drugUnClaim = drugUnClaim;
                this.overallClaim = overallClaim;
                this.overallGrandTotal = overallGrandTotal;
                this.overallTax = overallTax;
                this.overallUnClaim = overallUnClaim;
                this.paymentAmt = paymentAmt;
                this.paymentCardInfo = paymentCardInfo;
                this.paymentId = paymentId;
                this.paymentOption = paymentOption;
                this.visitId = visitId;
            }

            /**
             * The getters and setters below move values in and out unchanged. A null set through a
             * setter is returned as null.
             */
            public String getCompanyOfPatient() {
                return companyOfPatient;
            }

            public Double getDeliveryFee() {
                return deliveryFee;
            }

            public Double getDrugClaim() {
                return drugClaim;
            }

            public Double getDrugGrandTotal() {
                return drugGrandTotal;
            }

            public Double getDrugTax() {
                return drugTax;
            }

            public Double getDrugUnClaim() {
                return drugUnClaim;
            }

            public Double getOverallClaim() {
                return overallClaim;
            }

            public Double getOverallGrandTotal() {
                return overallGrandTotal;
            }

            public Double getOverallTax() {
                return overallTax;
            }

            public Double getOverallUnClaim() {
                return overallUnClaim;
            }

            public Double getPaymentAmt() {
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

            public String getVisitId() {
                return visitId;
            }

            public void setCompanyOfPatient(String companyOfPatient) {
                this.companyOfPatient = companyOfPatient;
            }

            public void setDeliveryFee(Double deliveryFee) {
                this.deliveryFee = deliveryFee;
            }

            public void setDrugClaim(Double drugClaim) {
                this.drugClaim = drugClaim;
            }

            public void setDrugGrandTotal(Double drugGrandTotal) {
                this.drugGrandTotal = drugGrandTotal;
            }

            public void setDrugTax(Double drugTax) {
                this.drugTax = drugTax;
            }

            public void setDrugUnClaim(Double drugUnClaim) {
                this.drugUnClaim = drugUnClaim;
            }

            public void setOverallClaim(Double overallClaim) {
                this.overallClaim = overallClaim;
            }

            public void setOverallGrandTotal(Double overallGrandTotal) {
                this.overallGrandTotal = overallGrandTotal;
            }

            public void setOverallTax(Double overallTax) {
                this.overallTax = overallTax;
            }

            public void setOverallUnClaim(Double overallUnClaim) {
                this.overallUnClaim = overallUnClaim;
            }

            public void setPaymentAmt(Double paymentAmt) {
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

            public void setVisitId(String visitId) {
                this.visitId = visitId;
            }
        }

        /**
         * One prescribed item, holding the drug identifiers, dosing values and two prices.
         * duration and durationUnit are stored apart, and nothing here combines them or checks
         * them against each other.
         */
        public static class Prescription {

            @SerializedName("contractPrice")
            @Expose
            private Double contractPrice;
            @SerializedName("dosage")
            @Expose
            private String dosage;
            @SerializedName("drugCode")
            @Expose
            private String drugCode;
            @SerializedName("duration")
            @Expose
            private Integer duration;
            @SerializedName("durationUnit")
            @Expose
            private String durationUnit;
            @SerializedName("frequency")
            @Expose
            private String frequency;
            /**
             * The field name differs from the JSON key: the reply's hasCovered value lands in
             * isCovered. The accessors are getIsCovered and setIsCovered, so searching the code
             * for hasCovered finds only this annotation.
             */
            @SerializedName("hasCovered")
            @Expose
            private Boolean isCovered;
            @SerializedName("medicine")
            @Expose
            private String medicine;
            /**
             * price and contractPrice are kept side by side. This class does not pick between them
             * or multiply either by qty, so no line total exists here.
             */
            @SerializedName("price")
            @Expose
            private Double price;
            @SerializedName("qty")
            @Expose
            private Integer qty;
            @SerializedName("unit")
            @Expose
            private String unit;
            @SerializedName("usage")
            @Expose
            private String usage;


            /**
             * isCovered is not among the parameters, so an instance built by this constructor has
             * a null isCovered until setIsCovered is called. Instances filled by Gson take it from
             * the hasCovered key instead.
             */
            public Prescription(Double contractPrice, String dosage, String drugCode, Integer duration, String durationUnit, String frequency, String medicine, Double price, Integer qty, String unit, String usage) {
                this.contractPrice = contractPrice;
                this.dosage = dosage;
                this.drugCode = drugCode;
                this.duration = duration;
                this.durationUnit = durationUnit;
                this.frequency = frequency;
                this.medicine = medicine;
                this.price = price;
                this.qty = qty;
                this.unit = unit;
                this.usage = usage;
                isCovered = isCovered;
            }

            public Double getContractPrice() {
                return contractPrice;
            }

            public String getDosage() {
                return dosage;
            }

            public String getDrugCode() {
                return drugCode;
            }

            public Integer getDuration() {
                return duration;
            }

            public String getDurationUnit() {
                return durationUnit;
            }

            public String getFrequency() {
                return frequency;
            }

            /**
             * Boxed Boolean. It returns null unless Gson read hasCovered or setIsCovered was
             * called, so callers must handle null before unboxing.
             */
            public Boolean getIsCovered() {
                return isCovered;
            }

            public String getMedicine() {
                return medicine;
            }

            public Double getPrice() {
                return price;
            }

            /**
             * Boxed Integer. It is null when the key is missing, and unboxing that null throws.
             */
            public Integer getQty() {
                return qty;
            }

            public String getUnit() {
                return unit;
            }

            public String getUsage() {
                return usage;
            }

            public void setContractPrice(Double contractPrice) {
                this.contractPrice = contractPrice;
            }

            public void setDosage(String dosage) {
                this.dosage = dosage;
            }

            public void setDrugCode(String drugCode) {
                this.drugCode = drugCode;
            }

            public void setDuration(Integer duration) {
                this.duration = duration;
            }

            public void setDurationUnit(String durationUnit) {
                this.durationUnit = durationUnit;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            public void setIsCovered(Boolean isCovered) {
                this.isCovered = isCovered;
            }

            public void setMedicine(String medicine) {
                this.medicine = medicine;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public void setQty(Integer qty) {
                this.qty = qty;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setUsage(String usage) {
                this.usage = usage;
            }
        }

        /**
         * Wraps a free-text comment and a nested Reviews object. Either can be null independently
         * when its key is absent from the reply.
         */
        public static class Review {

            @SerializedName("comment")
            @Expose
            private String comment;
            @SerializedName("reviews")
            @Expose
            private Reviews reviews;

            public Review(String comment, Reviews reviews) {
                this.comment = comment;
                this.reviews = reviews;
            }

            public String getComment() {
                return comment;
            }

            public Reviews getReviews() {
                return reviews;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setReviews(Reviews reviews) {
                this.reviews = reviews;
            }

            /**
             * Holds a single string read from the service key. The value is kept as text exactly
             * as received and is not parsed or validated here.
             */
            public static class Reviews {

                @SerializedName("service")
                @Expose
                private String service;


                public Reviews(String service) {
                    this.service = service;
                }


                public String getService() {
                    return service;
                }


                public void setService(String service) {
                    this.service = service;
                }
            }

        }
    }
}
