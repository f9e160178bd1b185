package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

import java.util.List;

/**
 * Request for a GP search. params nests the provider and patient detail objects, which are mutable
 * and held by reference.
 */
public class DASearchForGPObj {
    @a_2
    @c_2("params")
    private Params params;
    @a_2
    @c_2("isProd")
    private Boolean isProd;
    @a_2
    @c_2("url")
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

    public static class Params{

        /**
         * Holds only providerCountry, and its content is not validated.
         */
        public static class ProviderDetails {
            @a_2
            @c_2("providerCountry")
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

        /**
         * Each Boolean flag and its List are set independently. Nothing here keeps existingMeds
         * consistent with existingMedsDesc being empty or null, and the same goes for the allergy
         * pair.
         */
        public static class PatientDetails {
            @a_2
            @c_2("patientId")
            private String patientId;
            @a_2
            @c_2("existingMeds")
            private Boolean existingMeds;
            @a_2
            @c_2("existingMedsDesc")
            private List<String> existingMedsDesc;
            @a_2
            @c_2("existingAllergies")
            private Boolean existingAllergies;
            @a_2
            @c_2("existingAllergiesDesc")
            private List<String> existingAllergiesDesc;
            @a_2
            @c_2("symptoms")
            private List<String> symptoms;
            /**
             * latitude and longitude are boxed Doubles with no range check. Null, NaN or
             * out-of-range values pass through unchanged.
             */
            @a_2
            @c_2("latitude")
            private Double latitude;
            @a_2
            @c_2("longitude")
            private Double longitude;


            // Contructor
            public PatientDetails(String mpatientId, Boolean mexistingMeds, List<String> mexistingMedsDesc, Boolean mexistingAllergies,  List<String> mexistingAlgriesDesc, List<String> msymptoms, Double mlatitude, Double mlongitude){
                // The lists are stored by reference, not copied, so later edits to the caller's
                // lists change this object too. In the parameter order, each Boolean is followed
                // by its matching List.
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

            /**
             * Returns the stored list itself, so changes made through it alter this object.
             */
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
        @a_2
        @c_2("providerDetails")
        private ProviderDetails providerDetails;
        @a_2
        @c_2("patientDetails")
        private PatientDetails patientDetails;
        @a_2
        @c_2("requestor")
        private String requestor;

        // contructor
        public Params(ProviderDetails mproviderDetails, PatientDetails mpatientDetails, String mrequestor){
            // Either nested object may be null, and the getters then return null rather than an
            // empty instance.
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
