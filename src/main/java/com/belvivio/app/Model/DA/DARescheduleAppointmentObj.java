/*
 * Describes a reschedule request that Gson serializes into
 * {"params":{...},"isProd":...,"url":...}, the same outer envelope the other request objects in
 * this package use. Params identifies the patient, consult and doctor and carries the new time and
 * a reason, all as plain strings. No date parsing or validation happens in this class, so whatever
 * string the caller supplies is sent as given.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DARescheduleAppointmentObj {
    @SerializedName("params")
    @Expose
    private Params params;
    @SerializedName("isProd")
    @Expose
    private Boolean isProd;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Stores the three parts by reference, so a Params changed through its setters after
     * construction is still reflected when this object is serialized later.
     */
    public DARescheduleAppointmentObj(Params mParams, Boolean misProd, String mUrl){
        params = mParams;
        isProd = misProd;
        url = mUrl;
    }
    public static class Params {
        @SerializedName("patientId")
        @Expose
        private String patientId;
        @SerializedName("consultId")
        @Expose
        private String consultId;
        @SerializedName("doctorId")
        @Expose
        private String doctorId;
        /**
         * Kept as text, so the format of the new time is decided entirely by whoever builds the
         * request.
         */
        @SerializedName("newAppointmentTime")
        @Expose
        private String newAppointmentTime;
        @SerializedName("reasonForChange")
        @Expose
        private String reasonForChange;
        @SerializedName("requestor")
        @Expose
        private String requestor;

        //Constructor
        public Params(String mPatientId, String mConsultId, String mDoctorId, String mNewAppointmentTime, String mReasonForChange, String mRequestor){
            // All six arguments are Strings, so the compiler cannot catch a swapped order. The
            // expected sequence is patient, consult, doctor, new time, reason, requestor; passing
            // the doctor id second, for example, would send it under the consultId key.
            patientId = mPatientId;
            consultId = mConsultId;
            doctorId = mDoctorId;
            newAppointmentTime = mNewAppointmentTime;
            reasonForChange = mReasonForChange;
            requestor = mRequestor;
        }

        //Getters and Setters
        public String getConsultId() {
            return consultId;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getNewAppointmentTime() {
            return newAppointmentTime;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getReasonForChange() {
            return reasonForChange;
        }

        public String getRequestor() {
            return requestor;
        }

        public void setConsultId(String consultId) {
            this.consultId = consultId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public void setNewAppointmentTime(String newAppointmentTime) {
            this.newAppointmentTime = newAppointmentTime;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setReasonForChange(String reasonForChange) {
            this.reasonForChange = reasonForChange;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }
    }
    //Getters and Setters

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
}
