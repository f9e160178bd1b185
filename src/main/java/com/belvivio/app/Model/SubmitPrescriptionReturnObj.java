/*
 * Gson maps the reply's three keys here, with code and message telling the outcome of the call.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to submitting a prescription order: data is the delivery code.
 */
public class SubmitPrescriptionReturnObj {
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * A plain string, not an object, so the delivery code is read directly from data.
     */
    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
