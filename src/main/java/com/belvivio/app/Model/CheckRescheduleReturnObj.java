/*
 * Receives a response with a code, a message and a nested Data block, the last holding a clinical
 * info ID, a pass flag, a surcharge string and a list of Timing entries. Gson fills every field
 * from the JSON keys named in the annotations, and callers read the result through the getters.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckRescheduleReturnObj {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Stays null when the response has no data key, so callers must check it before reading any
     * Data field.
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

    public static class Data {

        @Expose
        @SerializedName("clinicalInfoId")
        private String clinicalInfoId;
        /**
         * A primitive, so a missing or null pass key leaves it false rather than null.
         */
        @Expose
        @SerializedName("pass")
        private boolean pass;
        @Expose
        @SerializedName("surcharge")
        private String surcharge;
        /**
         * Stored as Gson decodes it; it is null when the key is absent and may also be an empty
         * list.
         */
        @Expose
        @SerializedName("timing")
        private List<Timing> timing;

        public String getClinicalInfoId() {
            return clinicalInfoId;
        }

        public String getSurcharge() {
            return surcharge;
        }

        public List<Timing> getTiming() {
            return timing;
        }

        public boolean isPass() {
            return pass;
        }

        public void setClinicalInfoId(String clinicalInfoId) {
            this.clinicalInfoId = clinicalInfoId;
        }

        public void setPass(boolean pass) {
            this.pass = pass;
        }

        public void setSurcharge(String surcharge) {
            this.surcharge = surcharge;
        }

        public void setTiming(List<Timing> timing) {
            this.timing = timing;
        }
    }
}
