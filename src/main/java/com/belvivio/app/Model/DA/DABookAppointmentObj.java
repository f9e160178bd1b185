/*
 * Holds the JSON request body for booking an appointment, in three nested levels: an outer
 * envelope with isProd, url and params, a Params block with service type, appointment time, doctor
 * id and requestor, and a PatientDetails block with patient id, medication and allergy flags with
 * their description lists, symptoms and coordinates. Callers build it from the inside out,
 * PatientDetails first, then Params, then the envelope, because each constructor takes the
 * finished inner object. Gson reads and writes the fields directly under their SerializedName
 * keys, so the getters and setters play no part in the JSON.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DABookAppointmentObj {

    @Expose
    @SerializedName("isProd")
    private Boolean isProd;
    @Expose
    @SerializedName("params")
    private Params params;
    @Expose
    @SerializedName("url")
    private String url;

    /**
     * The argument order is params, isProd, url, which differs from the field order; the three
     * have distinct types, so a mix-up fails to compile.
     */
    public DABookAppointmentObj(Params params, Boolean isProd, String url) {
        this.params = params;
        this.isProd = isProd;
        this.url = url;
    }

    public Boolean getIsProd() {
        return isProd;
    }

    public Params getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public void setIsProd(Boolean isProd) {
        this.isProd = isProd;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Being static, it needs no enclosing instance, so it can be built on its own before the outer
     * constructor, and Gson can create it when reading JSON; it maps to the params object.
     */
    public static class Params {
        @Expose
        @SerializedName("appointmentTime")
        private String appointmentTime;
        @Expose
        @SerializedName("doctorId")
        private String doctorId;
        @Expose
        @SerializedName("patientDetails")
        private PatientDetails patientDetails;
        @Expose
        @SerializedName("requestor")
        private String requestor;
        @Expose
        @SerializedName("serviceType")
        private String serviceType;

        /**
         * Four of the five parameters are Strings and their order differs from the field order, so
         * swapping serviceType, appointmentTime, doctorId or requestor still compiles and sends
         * each value under the wrong key.
         */
        public Params(String serviceType, String appointmentTime, String doctorId, PatientDetails patientDetails, String requestor) {
            this.serviceType = serviceType;
            this.appointmentTime = appointmentTime;
            this.doctorId = doctorId;
            this.patientDetails = patientDetails;
            this.requestor = requestor;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public PatientDetails getPatientDetails() {
            return patientDetails;
        }

        public String getRequestor() {
            return requestor;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public void setPatientDetails(PatientDetails patientDetails) {
            this.patientDetails = patientDetails;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        /**
         * Nested two levels down, it becomes params.patientDetails in the JSON.
         */
        public static class PatientDetails {
            @Expose
            @SerializedName("existingAllergies")
            private Boolean existingAllergies;
            /**
             * The constructor and setters store the list reference itself, so later changes to the
             * caller's list show up when the object is serialized.
             */
            @Expose
            @SerializedName("existingAllergiesDesc")
            private List<String> existingAllergiesDesc;
            @Expose
            @SerializedName("existingMeds")
            private Boolean existingMeds;
            @Expose
            @SerializedName("existingMedsDesc")
            private List<String> existingMedsDesc;
            /**
             * Latitude and longitude are boxed Doubles, so either can be left null, and default
             * Gson settings then leave that key out of the output.
             */
            @Expose
            @SerializedName("latitude")
            private Double latitude;
            @Expose
            @SerializedName("longitude")
            private Double longitude;
            @Expose
            @SerializedName("patientId")
            private String patientId;
            @Expose
            @SerializedName("symptoms")
            private List<String> symptoms;

            /**
             * Three List<String> parameters (existingMedsDesc, existingAllergiesDesc, symptoms)
             * and two Doubles come in a fixed order, and a wrong order still compiles; for
             * example, swapping latitude and longitude sends each coordinate under the other key.
             */
            public PatientDetails(String patientId,
                                  Boolean existingMeds,
                                  List<String> existingMedsDesc,
                                  Boolean existingAllergies,
                                  List<String> existingAllergiesDesc,
                                  List<String> symptoms,
                                  Double latitude,
                                  Double longitude) {
                this.patientId = patientId;
                this.existingMeds = existingMeds;
                this.existingMedsDesc = existingMedsDesc;
                this.existingAllergies = existingAllergies;
                this.existingAllergiesDesc = existingAllergiesDesc;
                this.symptoms = symptoms;
                this.latitude = latitude;
                this.longitude = longitude;
            }

            public Boolean getExistingAllergies() {
                return existingAllergies;
            }

            public List<String> getExistingAllergiesDesc() {
                return existingAllergiesDesc;
            }

            public Boolean getExistingMeds() {
                return existingMeds;
            }

            public List<String> getExistingMedsDesc() {
                return existingMedsDesc;
            }

            public Double getLatitude() {
                return latitude;
            }

            public Double getLongitude() {
                return longitude;
            }

            public String getPatientId() {
                return patientId;
            }

            public List<String> getSymptoms() {
                return symptoms;
            }

            public void setExistingAllergies(Boolean existingAllergies) {
                this.existingAllergies = existingAllergies;
            }

            public void setExistingAllergiesDesc(List<String> existingAllergiesDesc) {
                this.existingAllergiesDesc = existingAllergiesDesc;
            }

            public void setExistingMeds(Boolean existingMeds) {
                this.existingMeds = existingMeds;
            }

            public void setExistingMedsDesc(List<String> existingMedsDesc) {
                this.existingMedsDesc = existingMedsDesc;
            }

            public void setLatitude(Double latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(Double longitude) {
                this.longitude = longitude;
            }

            public void setPatientId(String patientId) {
                this.patientId = patientId;
            }

            public void setSymptoms(List<String> symptoms) {
                this.symptoms = symptoms;
            }
        }
    }
}
