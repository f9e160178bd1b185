/*
 * Holds a reply with a code, a message and a nested Data object. Gson fills Data from the "data"
 * key with a pass flag, a surcharge string and a list of Timing entries.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurchargeTimingReturnObj {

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
        /**
         * pass is a primitive boolean, so a missing or null "pass" key leaves it false rather than
         * null, and callers cannot tell an absent value from false.
         */
        @SerializedName("pass")
        @Expose
        private boolean pass;

        @SerializedName("surcharge")
        @Expose
        private String surcharge;

        /**
         * A missing "timing" key leaves this list null, and a missing "data" key leaves the whole
         * Data null, so check getData() and getTiming() before iterating.
         */
        @SerializedName("timing")
        @Expose
        private List<Timing> timing;

        public String getSurcharge() {
            return surcharge;
        }

        public List<Timing> getTiming() {
            return timing;
        }

        public boolean isPass() {
            return pass;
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
