/*
 * Gson maps the reply's code, message and data keys here, and each element of the data array
 * becomes one Datum, a slot bounded by its begin and end time.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply with the medicine delivery time slots.
 */
public class MedicalDeliveryReturnObj {
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Null if the reply carries no data array; an empty array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;
    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public List<Datum> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class Datum {
        /**
         * Both times stay as the service's text; nothing here parses, checks or orders them.
         */
        @SerializedName("beginTime")
        @Expose
        private String beginTime;
        @SerializedName("endTime")
        @Expose
        private String endTime;

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
