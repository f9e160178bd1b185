/*
 * Gson maps code, message and data, and each element of the data array becomes a Data that holds
 * one serviceCode.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply with the tele-consult service codes.
 */
public class ServiceCodeReturnObj {
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Null when the reply has no data array; the list keeps the service's order.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data;
    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class Data {
        /**
         * The only key read from each element; any other keys in the element are ignored.
         */
        @SerializedName("serviceCode")
        @Expose
        private String serviceCode;

        public String getServiceCode() {
            return serviceCode;
        }
    }
}
