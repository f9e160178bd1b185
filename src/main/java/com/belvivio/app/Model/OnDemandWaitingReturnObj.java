/*
 * Gson maps code and data from the reply, with hasConsultation and appointmentId filling the
 * nested Data.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of ondemand/waiting: whether the member already has a consultation running, and its
 * appointment.
 */
public class OnDemandWaitingReturnObj {
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * A primitive, so a missing key reads as false, the same as having no consultation
         * running.
         */
        @SerializedName("hasConsultation")
        @Expose
        private boolean hasConsultation;
        /**
         * Null when the reply sends no appointmentId, as can happen when hasConsultation is false.
         */
        @SerializedName("appointmentId")
        @Expose
        private String appointmentId;

        public boolean isHasConsultation() {
            return hasConsultation;
        }

        public String getAppointmentId() {
            return appointmentId;
        }
    }
}
