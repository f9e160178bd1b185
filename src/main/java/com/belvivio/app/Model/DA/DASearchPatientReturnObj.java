/*
 * Mirrors the JSON answer to a patient search: a patientExist flag, an optional PatientDetails
 * with identity data, and an optional CurrentConsult with consult and session strings. Gson reads
 * the keys patientExist, patientDetails and currentConsult into these fields and fills the nested
 * objects from their own sub-objects. Any key absent from the response leaves its field null, so
 * readers test patientExist and null-check both nested objects before using them.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DASearchPatientReturnObj {
    /**
     * Boxed Boolean, so three states arise: true, false, or null when the key is missing. Unboxing
     * it directly in a condition throws NullPointerException in the null case.
     */
    @Expose
    @SerializedName("patientExist")
    private Boolean patientExist;
    @Expose
    @SerializedName("patientDetails")
    private PatientDetails patientDetails;
    @Expose
    @SerializedName("currentConsult")
    private CurrentConsult currentConsult;

    // Contructor
    public DASearchPatientReturnObj(Boolean mpatientExist, PatientDetails mpatientDetails, CurrentConsult mcurrentConsult){
        // Serves code that builds a result by hand; Gson does not depend on it, because it can
        // instantiate the class without running any constructor when no no-argument one exists.
        patientExist = mpatientExist;
        patientDetails = mpatientDetails;
        currentConsult = mcurrentConsult;
    }

    // patientDetails
    public static class PatientDetails {
        /**
         * Holds identity fields like those sent in the search request, plus the patient's id and
         * name; dateOfBirth stays as the raw string received.
         */
        @Expose
        @SerializedName("patientId")
        private String patientId;
        /**
         * Kept as a String, so callers compare its text rather than test a boolean; Gson converts
         * a JSON true or a number into its string form here.
         */
        @Expose
        @SerializedName("profileUpdated")
        private String profileUpdated;
        @Expose
        @SerializedName("patientName")
        private String patientName;
        @Expose
        @SerializedName("idType")
        private String idType;
        @Expose
        @SerializedName("idNumber")
        private String idNumber;
        @Expose
        @SerializedName("dateOfBirth")
        private String dateOfBirth;

        // Contructor
        public PatientDetails(String mpatientId, String mprofileUpdated, String mpatientName, String midType, String midNumber, String mdateOfBirth){
            patientId = mpatientId;
            profileUpdated = mprofileUpdated;
            patientName = mpatientName;
            idType = midType;
            idNumber = midNumber;
            dateOfBirth = mdateOfBirth;
        }

        //Getters and Setters
        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getIdType() {
            return idType;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getProfileUpdated() {
            return profileUpdated;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public void setIdType(String idType) {
            this.idType = idType;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public void setProfileUpdated(String profileUpdated) {
            this.profileUpdated = profileUpdated;
        }
    }

    // CurrentConsult
    public static class CurrentConsult {
        /**
         * apiKey, sessionId and token arrive as separate strings behind plain getters. This class
         * does not check that they are present together, so a partial response yields a mix of set
         * and null fields.
         */
        @Expose
        @SerializedName("consultId")
        private String consultId;
        @Expose
        @SerializedName("apiKey")
        private String apiKey;
        @Expose
        @SerializedName("sessionId")
        private String sessionId;
        @Expose
        @SerializedName("token")
        private String token;

        // Contructor
        public CurrentConsult(String mconsultId, String mapiKey, String msessionId, String mtoken){
            consultId = mconsultId;
            apiKey = mapiKey;
            sessionId = msessionId;
            token = mtoken;
        }

        // Getters and Setters
        public String getApiKey() {
            return apiKey;
        }

        public String getConsultId() {
            return consultId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getToken() {
            return token;
        }

        public void setApiKey(String apiKey) {
            this.apiKey = apiKey;
        }

        public void setConsultId(String consultId) {
            this.consultId = consultId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    //Getters and Setters
    public CurrentConsult getCurrentConsult() {
        return currentConsult;
    }

    public PatientDetails getPatientDetails() {
        return patientDetails;
    }

    public Boolean getPatientExist() {
        return patientExist;
    }

    public void setCurrentConsult(CurrentConsult currentConsult) {
        this.currentConsult = currentConsult;
    }

    public void setPatientDetails(PatientDetails patientDetails) {
        this.patientDetails = patientDetails;
    }

    public void setPatientExist(Boolean patientExist) {
        this.patientExist = patientExist;
    }
}
