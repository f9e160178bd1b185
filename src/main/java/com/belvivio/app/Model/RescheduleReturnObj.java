/*
 * Gson fills code and message from the reply's keys of the same name, and a missing key leaves its
 * field null.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to rescheduling a tele-consult appointment.
 */
public class RescheduleReturnObj {
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
