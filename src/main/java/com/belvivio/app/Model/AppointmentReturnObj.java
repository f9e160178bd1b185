/*
 * Models a response envelope of code, data and message, with the nested Data holding the
 * appointment and visit details. Gson fills each field from the JSON key named in its
 * @SerializedName. code is kept as a string, so any comparison of it has to be made on text, and
 * data is null when the key is absent.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentReturnObj {
    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("data")
    @Expose
    private Data data;

    @SerializedName("message")
    @Expose
    private String message;

    public AppointmentReturnObj(String code, Data data, String message) {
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

    /**
     * Data does not override toString, so the data part prints as null or in Object's default form
     * of class name and hash code, not as its fields.
     */
    @Override
    public String toString() {
        return
                "AppointmentReturnObj{" +
                        "code = '" + code + '\'' +
                        ",data = '" + data + '\'' +
                        ",message = '" + message + '\'' +
                        "}";
    }

    /**
     * Only appointmentId can be set through the constructor; the other seven fields start null
     * until Gson or the setters fill them.
     */
    public static class Data {

        @SerializedName("clinicCode")
        @Expose
        private String clinicCode;

        @SerializedName("doctorId")
        @Expose
        private String doctorId;

        @SerializedName("doctorName")
        @Expose
        private String doctorName;

        /**
         * Gson matches this key by its exact spelling, isFindDcotor, so changing the annotation
         * value changes which JSON key fills the field.
         */
        @SerializedName("isFindDcotor")
        @Expose
        private Boolean isFindDcotor;

        /**
         * The visit date and the start and end times are kept as raw strings; nothing here parses
         * them or checks that start comes before end.
         */
        @SerializedName("visitDate")
        @Expose
        private String visitDate;

        @SerializedName("visitEndTime")
        @Expose
        private String visitEndTime;

        @SerializedName("visitStartTime")
        @Expose
        private String visitStartTime;

        @SerializedName("appointmentId")
        @Expose
        private String appointmentId;

        public Data(String appointmentId) {
            this.appointmentId = appointmentId;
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

        /**
         * Returns a boxed Boolean that is null when the key was absent, so unboxing it directly
         * into a boolean would throw NullPointerException.
         */
        public Boolean getFindDcotor() {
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

        public void setFindDcotor(Boolean findDcotor) {
            isFindDcotor = findDcotor;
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
