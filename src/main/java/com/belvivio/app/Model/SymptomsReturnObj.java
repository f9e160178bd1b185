/*
 * Gson maps code, message and data from the reply, with the nested Data holding the three ids the
 * service returns for the consult it created.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to submitting symptoms for a tele-consult.
 */
public class SymptomsReturnObj {
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class Data {
        /**
         * All three ids stay as strings, so any leading zeros or letters in them are kept as sent;
         * each is null when its key is missing.
         */
        @SerializedName("appointmentId")
        @Expose
        private String appointmentId;
        @SerializedName("clinicalInfoId")
        @Expose
        private String clinicalInfoId;
        @SerializedName("clinicCode")
        @Expose
        private String clinicCode;

        public String getAppointmentId() {
            return appointmentId;
        }

        public String getClinicalInfoId() {
            return clinicalInfoId;
        }

        public String getClinicCode() {
            return clinicCode;
        }
    }
}
