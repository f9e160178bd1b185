package com.belvivio.app.Model.notification;

import P3.a_2;
import P3.c_2;

public class UpdateNotificationStatus {


    /**
     * Fields are public, so code can change them without going through the setters.
     */
    @a_2
    @c_2("Status")
    public String Status;
    @a_2
    @c_2("Message")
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
        // Values are printed without quotes, so a null and the text "null" look alike.
        return "UpdateNotificationStatus{" +
                "Status=" + Status +
                ", Message=" + Message +
                '}';
    }
}
