/*
 * Gson maps code and data from the reply, and data's three keys fill the nested Data.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the on-demand doctor check: whether a doctor is free now, with notes and the GST
 * rate.
 */
public class OnDemandDoctorReturnObj {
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
         * A primitive, so a reply without hasDoctor reads as false, which looks the same as no
         * doctor being free.
         */
        @SerializedName("hasDoctor")
        @Expose
        private boolean hasDoctor;
        @SerializedName("notes")
        @Expose
        private String notes;
        /**
         * Defaults to 0.0 when the key is missing; the value is taken as sent, with no scaling
         * here.
         */
        @SerializedName("gst")
        @Expose
        private double gst;

        public boolean isHasDoctor() {
            return hasDoctor;
        }

        public String getNotes() {
            return notes;
        }

        public double getGst() {
            return gst;
        }
    }
}
