/*
 * Reads a status and message reply from JSON under the keys Status and Message, with getters,
 * setters and a toString.
 */
package com.belvivio.app.Model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateNotificationStatus {


    /**
     * The fields are public, so code can assign them directly and bypass the setters. The setters
     * need no this. because parameter message differs from field Message by case.
     */
    @Expose
    @SerializedName("Status")
    public String Status;
    @Expose
    @SerializedName("Message")
    public String Message;

    public String getMessage() {
        return Message;
    }

    public String getStatus() {
        return Status;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setStatus(String status) {
        Status = status;
    }

    @Override
    public String toString() {
        // Values print without quotes, so an empty message shows as Message= and a null one as
        // Message=null.
        return "UpdateNotificationStatus{" +
                "Status=" + Status +
                ", Message=" + Message +
                '}';
    }
}
