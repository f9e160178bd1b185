/*
 * Holds a Gson-parsed reply with a message and a showMessage flag; showMessage is a boxed Boolean
 * that is null when absent, so test it with Boolean.TRUE.equals rather than unboxing.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DAValidateSymptomsReturnObj {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("showMessage")
    @Expose
    private Boolean showMessage;

    public String getMessage() {
        return message;
    }

    public Boolean getShowMessage() {
        return showMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShowMessage(Boolean showMessage) {
        this.showMessage = showMessage;
    }

}
