/*
 * Maps a JSON reply made of code, message and a nested data object onto this class and its static
 * Data class. Data holds seven strings and one Boolean, set together by its constructor or one by
 * one by setters. Neither class checks or converts values, so dates and times stay as the text
 * received.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnDemandJoinInReturnObj {

    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null when the JSON has no data key or sets it to null, so callers must null-check the result
     * of getData before reading its fields.
     */
    @Expose
    @SerializedName("data")
    private Data data;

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

    /**
     * Static nested, so a Data can be built on its own without an enclosing
     * OnDemandJoinInReturnObj.
     */
    public static class Data {
        @Expose
        @SerializedName("appointmentId")
        private String appointmentId;
        @Expose
        @SerializedName("clinicCode")
        private String clinicCode;
        @Expose
        @SerializedName("doctorId")
        private String doctorId;
        @Expose
        @SerializedName("doctorName")
        private String doctorName;
        /**
         * A boxed Boolean, so it can be true, false or null. It is null when the key is absent,
         * and unboxing it into a boolean then throws NullPointerException. The JSON key has the
         * same spelling as the field, so renaming the field must leave the SerializedName string
         * unchanged.
         */
        @Expose
        @SerializedName("isFindDcotor")
        private Boolean isFindDcotor;
        @Expose
        @SerializedName("visitDate")
        private String visitDate;
        @Expose
        @SerializedName("visitEndTime")
        private String visitEndTime;
        @Expose
        @SerializedName("visitStartTime")
        private String visitStartTime;

        /**
         * Argument order is appointmentId, clinicCode, doctorId, doctorName, isFindDcotor,
         * visitDate, visitEndTime, visitStartTime, so the end time comes before the start time.
         * The String parameters accept each other's values without a compile error.
         */
        public Data(String appointmentId, String clinicCode, String doctorId, String doctorName, Boolean isFindDcotor, String visitDate, String visitEndTime, String visitStartTime) {
            this.appointmentId = appointmentId;
            this.clinicCode = clinicCode;
            this.doctorId = doctorId;
            this.doctorName = doctorName;
            this.isFindDcotor = isFindDcotor;
            this.visitDate = visitDate;
            this.visitEndTime = visitEndTime;
            this.visitStartTime = visitStartTime;
        }

        public String getAppointmentId() {
            return appointmentId;
        }

        public String getClinicCode() {
            return clinicCode;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public Boolean getIsFindDcotor() {
            return isFindDcotor;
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

        public void setAppointmentId(String appointmentId) {
            this.appointmentId = appointmentId;
        }

        public void setClinicCode(String clinicCode) {
            this.clinicCode = clinicCode;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setIsFindDcotor(Boolean isFindDcotor) {
            this.isFindDcotor = isFindDcotor;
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
}
