/*
 * Holds the consult-detail response: consult status, diagnosis and notes as text, plus nested
 * Doctor, Clinic and Prescription objects and a list of MedicalDocs entries. Gson fills the tree
 * from JSON by the @SerializedName keys, descending into each nested static class. The
 * Prescription in turn carries its own list of PrescriptionDetails items and one DeliveryDetails
 * address. Any key the JSON lacks leaves its field null, including nested objects and lists, so
 * callers must check each level before reading into it. No method computes anything: each getter
 * returns the stored reference and each setter replaces it.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Getters hand back the stored objects and lists themselves, not copies. Changing the list
 * returned by getMedicalDocs therefore alters this object too.
 */
public class DAGetConsultDetailReturnObj {

    /*###############################################################################################
                                 bind Json to Class starts
      ##############################################################################################*/

    @Expose
    @SerializedName("consultStatus")
    private String consultStatus;

    /**
     * Nested object read from the doctor key and null when that key is absent, so
     * getDoctor().getName() needs a null check first.
     */
    @Expose
    @SerializedName("doctor")
    private DAGetConsultDetailReturnObj.Doctor doctor;

    @Expose
    @SerializedName("clinic")
    private DAGetConsultDetailReturnObj.Clinic clinic;

    @Expose
    @SerializedName("prescription")
    private DAGetConsultDetailReturnObj.Prescription prescription;

    @Expose
    @SerializedName("diagnosis")
    private String diagnosis;

    @Expose
    @SerializedName("notesToPatient")
    private String notesToPatient;

    /**
     * A JSON array under medicalDocs becomes a List of MedicalDocs. An absent key gives null while
     * an empty array gives an empty list, so callers should test for both before iterating.
     */
    @Expose
    @SerializedName("medicalDocs")
    private List<DAGetConsultDetailReturnObj.MedicalDocs> medicalDocs;

    /*###############################################################################################
                                 bind Json to Class ends
     ###############################################################################################*/

    public DAGetConsultDetailReturnObj(String consultStatus, DAGetConsultDetailReturnObj.Doctor doctor, DAGetConsultDetailReturnObj.Clinic clinic, DAGetConsultDetailReturnObj.Prescription prescription, String diagnosis, String notesToPatient, List<DAGetConsultDetailReturnObj.MedicalDocs> medicalDocs) {
        // Parameters follow field order. Gson does not call this constructor when reading JSON,
        // because there is no no-argument constructor and it sets fields directly.
        this.consultStatus = consultStatus;
        this.doctor = doctor;
        this.clinic = clinic;
        this.prescription = prescription;
        this.diagnosis = diagnosis;
        this.notesToPatient = notesToPatient;
        this.medicalDocs = medicalDocs;
    }

    public DAGetConsultDetailReturnObj.Clinic getClinic() {
        return clinic;
    }

    /**
     * Status arrives as free text, and no enum or constant set in this class restricts it, so
     * comparisons must match the server's spelling exactly.
     */
    public String getConsultStatus() {
        return consultStatus;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public List<DAGetConsultDetailReturnObj.MedicalDocs> getMedicalDocs() {
        return medicalDocs;
    }

    public String getNotesToPatient() {
        return notesToPatient;
    }

    public DAGetConsultDetailReturnObj.Prescription getPrescription() {
        return prescription;
    }

    public void setClinic(DAGetConsultDetailReturnObj.Clinic clinic) {
        this.clinic = clinic;
    }

    public void setConsultStatus(String consultStatus) {
        this.consultStatus = consultStatus;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setMedicalDocs(List<DAGetConsultDetailReturnObj.MedicalDocs> medicalDocs) {
        this.medicalDocs = medicalDocs;
    }

    public void setNotesToPatient(String notesToPatient) {
        this.notesToPatient = notesToPatient;
    }

    public void setPrescription(DAGetConsultDetailReturnObj.Prescription prescription) {
        this.prescription = prescription;
    }


    public DAGetConsultDetailReturnObj.Doctor getDoctor() {
        return doctor;
    }

    public void setDoctor(DAGetConsultDetailReturnObj.Doctor doctor) {
        this.doctor = doctor;
    }

    /**
     * Pairs a documentName with a documentId, both kept as text. The constructor takes the name
     * first, and since both are Strings a swapped call compiles unnoticed.
     */
    public static class MedicalDocs {

        @Expose
        @SerializedName("documentName")
        private String documentName;

        @Expose
        @SerializedName("documentId")
        private String documentId;

        public MedicalDocs(String documentName, String documentId) {
            this.documentName = documentName;
            this.documentId = documentId;
        }

        public String getDocumentId() {
            return documentId;
        }

        public String getDocumentName() {
            return documentName;
        }

        public void setDocumentId(String documentId) {
            this.documentId = documentId;
        }

        public void setDocumentName(String documentName) {
            this.documentName = documentName;
        }


    }

    /**
     * Clinic location and display data. Latitude and longitude are Strings, so any map or distance
     * code must parse them; for example, Double.parseDouble on "1.30" gives 1.3, and a non-numeric
     * value throws NumberFormatException.
     */
    public static class Clinic {

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("address")
        private String address;

        @Expose
        @SerializedName("latitude")
        private String latitude;

        @Expose
        @SerializedName("longitude")
        private String longitude;

        @Expose
        @SerializedName("openingHrs")
        private String openingHrs;

        @Expose
        @SerializedName("clinicLogo")
        private String clinicLogo;

        /**
         * Six String parameters in field order. A swapped latitude and longitude would compile and
         * show up only as a wrong position.
         */
        public Clinic(String name, String address, String latitude, String longitude, String openingHrs, String clinicLogo) {
            this.name = name;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
            this.openingHrs = openingHrs;
            this.clinicLogo = clinicLogo;
        }

        public String getAddress() {
            return address;
        }

        public String getClinicLogo() {
            return clinicLogo;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public String getOpeningHrs() {
            return openingHrs;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setClinicLogo(String clinicLogo) {
            this.clinicLogo = clinicLogo;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpeningHrs(String openingHrs) {
            this.openingHrs = openingHrs;
        }

    }

    /**
     * Prescription-level data: a status, a total amount with its currency, two boxed flags, a list
     * of PrescriptionDetails line items and one DeliveryDetails. The amount is stored as received,
     * and nothing in this class sums the line items' amounts to produce it. Any check that the
     * total matches the items must be done by the caller.
     */
    public static class Prescription {

        @Expose
        @SerializedName("prescriptionStatus")
        private String prescriptionStatus;

        /**
         * Boxed Double that stays null when the key is missing. A JSON number such as 12.5 binds
         * directly, and formatting it with the currency for display is left to callers.
         */
        @Expose
        @SerializedName("amount")
        private Double amount;

        @Expose
        @SerializedName("currency")
        private String currency;

        @Expose
        @SerializedName("isBuyMedication")
        private Boolean isBuyMedication;

        @Expose
        @SerializedName("isExpired")
        private Boolean isExpired;

        /**
         * Array of line items under prescriptionDetails; it is null when the key is absent and
         * empty when the array is empty.
         */
        @Expose
        @SerializedName("prescriptionDetails")
        private List<DAGetConsultDetailReturnObj.Prescription.PrescriptionDetails> prescriptionDetails;

        /**
         * Single object, null when its key is absent, even if the list above is filled.
         */
        @Expose
        @SerializedName("deliveryDetails")
        private DAGetConsultDetailReturnObj.Prescription.DeliveryDetails deliveryDetails;

        /**
         * Parameters follow field order. Swapping amount and currency is caught by their types,
         * but isBuyMedication and isExpired are both Boolean and would swap silently.
         */
        public Prescription(String prescriptionStatus, Double amount, String currency, Boolean isBuyMedication, Boolean isExpired, List<DAGetConsultDetailReturnObj.Prescription.PrescriptionDetails> prescriptionDetails, DAGetConsultDetailReturnObj.Prescription.DeliveryDetails deliveryDetails) {
            this.prescriptionStatus = prescriptionStatus;
            this.amount = amount;
            this.currency = currency;
            this.isBuyMedication = isBuyMedication;
            this.isExpired = isExpired;
            this.prescriptionDetails = prescriptionDetails;
            this.deliveryDetails = deliveryDetails;
        }

        public Double getAmount() {
            return amount;
        }

        /**
         * Returns the isBuyMedication field under a name without is, so a search for
         * isBuyMedication finds only the field, the key and the constructor parameter.
         */
        public Boolean getBuyMedication() {
            return isBuyMedication;
        }

        public String getCurrency() {
            return currency;
        }

        public DAGetConsultDetailReturnObj.Prescription.DeliveryDetails getDeliveryDetails() {
            return deliveryDetails;
        }

        public Boolean getExpired() {
            return isExpired;
        }

        public List<DAGetConsultDetailReturnObj.Prescription.PrescriptionDetails> getPrescriptionDetails() {
            return prescriptionDetails;
        }

        public String getPrescriptionStatus() {
            return prescriptionStatus;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public void setBuyMedication(Boolean buyMedication) {
            isBuyMedication = buyMedication;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }


        public void setDeliveryDetails(DAGetConsultDetailReturnObj.Prescription.DeliveryDetails deliveryDetails) {
            this.deliveryDetails = deliveryDetails;
        }

        public void setExpired(Boolean expired) {
            isExpired = expired;
        }

        public void setPrescriptionDetails(List<DAGetConsultDetailReturnObj.Prescription.PrescriptionDetails> prescriptionDetails) {
            this.prescriptionDetails = prescriptionDetails;
        }

        public void setPrescriptionStatus(String prescriptionStatus) {
            this.prescriptionStatus = prescriptionStatus;
        }


        /**
         * Delivery address split into three street lines, city, country and postal code, plus
         * verificationCode and deliveryTime, all as Strings. deliveryTime is not parsed into a
         * date type here, so its format is whatever the server sends.
         */
        public static class DeliveryDetails {

            @Expose
            @SerializedName("street1")
            private String street1;

            @Expose
            @SerializedName("street2")
            private String street2;

            @Expose
            @SerializedName("street3")
            private String street3;

            @Expose
            @SerializedName("city")
            private String city;

            @Expose
            @SerializedName("country")
            private String country;

            @Expose
            @SerializedName("postalCode")
            private String postalCode;

            @Expose
            @SerializedName("verificationCode")
            private String verificationCode;

            @Expose
            @SerializedName("deliveryTime")
            private String deliveryTime;

            /**
             * Eight String parameters in field order, so the compiler cannot catch swapped
             * arguments such as city and country.
             */
            public DeliveryDetails(String street1, String street2, String street3, String city, String country, String postalCode, String verificationCode, String deliveryTime) {
                this.street1 = street1;
                this.street2 = street2;
                this.street3 = street3;
                this.city = city;
                this.country = country;
                this.postalCode = postalCode;
                this.verificationCode = verificationCode;
                this.deliveryTime = deliveryTime;
            }

            public String getCity() {
                return city;
            }

            public String getCountry() {
                return country;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public String getPostalCode() {
                return postalCode;
            }

            public String getStreet1() {
                return street1;
            }

            public String getStreet2() {
                return street2;
            }

            public String getStreet3() {
                return street3;
            }

            public String getVerificationCode() {
                return verificationCode;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public void setDeliveryTime(String deliveryTime) {
                this.deliveryTime = deliveryTime;
            }

            public void setPostalCode(String postalCode) {
                this.postalCode = postalCode;
            }

            public void setStreet1(String street1) {
                this.street1 = street1;
            }

            public void setStreet2(String street2) {
                this.street2 = street2;
            }

            public void setStreet3(String street3) {
                this.street3 = street3;
            }

            public void setVerificationCode(String verificationCode) {
                this.verificationCode = verificationCode;
            }
        }

        /**
         * One line item of a prescription, holding quantity as an Integer, pricePerUnit and amount
         * as Doubles, and an isPurchased flag. The amount is stored as received and never
         * recomputed. For quantity 2 and pricePerUnit 5.0, the class keeps whatever amount the
         * JSON held rather than 10.0.
         */
        public static class PrescriptionDetails {

            @Expose
            @SerializedName("prescriptionItemId")
            private String prescriptionItemId;

            @Expose
            @SerializedName("type")
            private String type;

            @Expose
            @SerializedName("name")
            private String name;

            /**
             * Integer, so a JSON value with a fraction such as 1.5 fails to bind. quantityDesc
             * holds the accompanying text in a separate field.
             */
            @Expose
            @SerializedName("quantity")
            private Integer quantity;

            @Expose
            @SerializedName("quantityDesc")
            private String quantityDesc;

            @Expose
            @SerializedName("pricePerUnit")
            private Double pricePerUnit;

            @Expose
            @SerializedName("dosage")
            private String dosage;

            @Expose
            @SerializedName("frequency")
            private String frequency;

            @Expose
            @SerializedName("remarks")
            private String remarks;

            @Expose
            @SerializedName("amount")
            private Double amount;

            @Expose
            @SerializedName("currency")
            private String currency;

            /**
             * Boolean object read through getPurchased and set through setPurchased. It is null
             * when the key is absent, which is distinct from false.
             */
            @Expose
            @SerializedName("isPurchased")
            private Boolean isPurchased;

            /**
             * Twelve parameters in field order, mixing types. Neighbouring Strings such as dosage,
             * frequency and remarks can be swapped without a compile error.
             */
            public PrescriptionDetails(String prescriptionItemId, String type, String name, Integer quantity, String quantityDesc, Double pricePerUnit, String dosage, String frequency, String remarks, Double amount, String currency, Boolean isPurchased) {
                this.prescriptionItemId = prescriptionItemId;
                this.type = type;
                this.name = name;
                this.quantity = quantity;
                this.quantityDesc = quantityDesc;
                this.pricePerUnit = pricePerUnit;
                this.dosage = dosage;
                this.frequency = frequency;
                this.remarks = remarks;
                this.amount = amount;
                this.currency = currency;
                this.isPurchased = isPurchased;
            }

            public Double getAmount() {
                return amount;
            }

            public String getCurrency() {
                return currency;
            }

            public String getDosage() {
                return dosage;
            }

            public String getFrequency() {
                return frequency;
            }

            public String getName() {
                return name;
            }

            public String getPrescriptionItemId() {
                return prescriptionItemId;
            }

            public Double getPricePerUnit() {
                return pricePerUnit;
            }

            public Boolean getPurchased() {
                return isPurchased;
            }

            public Integer getQuantity() {
                return quantity;
            }

            public String getQuantityDesc() {
                return quantityDesc;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getType() {
                return type;
            }

            public void setAmount(Double amount) {
                this.amount = amount;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setDosage(String dosage) {
                this.dosage = dosage;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrescriptionItemId(String prescriptionItemId) {
                this.prescriptionItemId = prescriptionItemId;
            }

            public void setPricePerUnit(Double pricePerUnit) {
                this.pricePerUnit = pricePerUnit;
            }

            public void setPurchased(Boolean purchased) {
                isPurchased = purchased;
            }

            public void setQuantity(Integer quantity) {
                this.quantity = quantity;
            }

            public void setQuantityDesc(String quantityDesc) {
                this.quantityDesc = quantityDesc;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setType(String type) {
                this.type = type;
            }

        }
    }

    /**
     * Doctor data attached to the consult: name, type, consultTime and doctorProfilePic, all kept
     * as Strings. consultTime is not parsed here, so sorting or formatting by time must convert it
     * first.
     */
    public static class Doctor {

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("type")
        private String type;

        @Expose
        @SerializedName("consultTime")
        private String consultTime;

        @Expose
        @SerializedName("doctorProfilePic")
        private String doctorProfilePic;

        /**
         * Parameters in field order. All four are Strings, so only the reader can check the
         * argument order.
         */
        public Doctor(String name, String type, String consultTime, String doctorProfilePic) {
            this.name = name;
            this.type = type;
            this.consultTime = consultTime;
            this.doctorProfilePic = doctorProfilePic;
        }

        public String getConsultTime() {
            return consultTime;
        }

        public String getDoctorProfilePic() {
            return doctorProfilePic;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setConsultTime(String consultTime) {
            this.consultTime = consultTime;
        }

        public void setDoctorProfilePic(String doctorProfilePic) {
            this.doctorProfilePic = doctorProfilePic;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


}
