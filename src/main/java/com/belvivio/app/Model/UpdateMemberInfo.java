/*
 * Reads a Status and Message pair from a JSON reply whose keys start with capital letters; Gson
 * matches keys with case counted, so a lower-case status key would not fill Status.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateMemberInfo {
    /**
     * Public field, so it can be read or written directly as well as through getStatus and
     * setStatus.
     */
    @SerializedName("Status")
    @Expose
    public String Status;

    @SerializedName("Message")
    @Expose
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
        return "UpdateMemberInfo{" +
                "Status=" + Status +
                ", Message=" + Message +
                '}';
    }
}
