/*
 * Builds the search-for-GP request that Gson serializes into nested JSON. The outer
 * params/isProd/url envelope holds Params, which holds a ProviderDetails with a country, a
 * PatientDetails with medication, allergy, symptom and location data, and a requestor string.
 * Callers assemble it bottom-up: create ProviderDetails and PatientDetails, wrap them in Params,
 * then pass Params to the outer constructor. The result is shaped as
 * {"params":{"providerDetails":{"providerCountry":...},"patientDetails":{...},"requestor":...},"isProd":...,"url":...}.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DASearchForGPObj {
    @Expose
    @SerializedName("params")
    private Params params;
    @Expose
    @SerializedName("isProd")
    private Boolean isProd;
    @Expose
    @SerializedName("url")
    private String url;

    public DASearchForGPObj(Params mparams, Boolean misProd, String mURL){
        params = mparams;
        isProd = misProd;
        url = mURL;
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
     * Acts as a container: the two nested static classes are declared first, and the fields of
     * Params itself follow further down.
     */
    public static class Params{

        /**
         * Wrapped in its own object so the country appears as
         * params.providerDetails.providerCountry in the JSON rather than directly under params.
         */
        public static class ProviderDetails {
            @Expose
            @SerializedName("providerCountry")
            private String providerCountry;

            // Contructor
            public ProviderDetails(String mproviderCountry){
                providerCountry = mproviderCountry;
            }

            // Basic Getters and Setters
            public String getProviderCountry() {
                return providerCountry;
            }
            public void setProviderCountry(String providerCountry) {
                this.providerCountry = providerCountry;
            }
        }

        public static class PatientDetails {
            @Expose
            @SerializedName("patientId")
            private String patientId;
            /**
             * The Boolean flags and their description lists are independent fields. Nothing here
             * keeps existingMeds false when existingMedsDesc is empty, or the reverse, so callers
             * must set both consistently.
             */
            @Expose
            @SerializedName("existingMeds")
            private Boolean existingMeds;
            /**
             * Lists are written as JSON arrays, e.g. ["a","b"]. An empty list gives [], while a
             * null list drops the key under Gson's default settings, so the two cases reach the
             * server differently.
             */
            @Expose
            @SerializedName("existingMedsDesc")
            private List<String> existingMedsDesc;
            @Expose
            @SerializedName("existingAllergies")
            private Boolean existingAllergies;
            @Expose
            @SerializedName("existingAllergiesDesc")
            private List<String> existingAllergiesDesc;
            @Expose
            @SerializedName("symptoms")
            private List<String> symptoms;
            /**
             * Boxed Double, so the location can be omitted by passing null; a value like -33.9 is
             * written as a plain JSON number.
             */
            @Expose
            @SerializedName("latitude")
            private Double latitude;
            @Expose
            @SerializedName("longitude")
            private Double longitude;


            // Contructor
            public PatientDetails(String mpatientId, Boolean mexistingMeds, List<String> mexistingMedsDesc, Boolean mexistingAllergies,  List<String> mexistingAlgriesDesc, List<String> msymptoms, Double mlatitude, Double mlongitude){
                // Each list argument is stored as the same reference, not copied, so changes the
                // caller makes to that list later appear in the JSON if serialization happens
                // afterwards. Three arguments share the type List<String>, so swapping meds,
                // allergies and symptoms compiles without error. The order is meds flag, meds
                // list, allergies flag, allergies list, symptoms, latitude, longitude.
                patientId = mpatientId;
                existingMeds = mexistingMeds;
                existingMedsDesc = mexistingMedsDesc;
                existingAllergies = mexistingAllergies;
                existingAllergiesDesc = mexistingAlgriesDesc;
                symptoms = msymptoms;
                latitude = mlatitude;
                longitude = mlongitude;
            }


            // Basic Getters and Setters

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




        // Params
        @Expose
        @SerializedName("providerDetails")
        private ProviderDetails providerDetails;
        @Expose
        @SerializedName("patientDetails")
        private PatientDetails patientDetails;
        @Expose
        @SerializedName("requestor")
        private String requestor;

        // contructor
        public Params(ProviderDetails mproviderDetails, PatientDetails mpatientDetails, String mrequestor){
            // The requestor sits at the Params level, next to the two detail objects, not inside
            // PatientDetails.
            providerDetails = mproviderDetails;
            patientDetails = mpatientDetails;
            requestor = mrequestor;
        }

        //Getters and Setters
        public PatientDetails getPatientDetails() {
            return patientDetails;
        }

        public ProviderDetails getProviderDetails() {
            return providerDetails;
        }

        public String getRequestor() {
            return requestor;
        }

        public void setPatientDetails(PatientDetails patientDetails) {
            this.patientDetails = patientDetails;
        }

        public void setProviderDetails(ProviderDetails providerDetails) {
            this.providerDetails = providerDetails;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }
    }
}
