package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

public class UpdateMemberInfo {
    /**
     * The fields are public, so code can write Status and Message directly, bypassing the setters.
     */
    @c_2("Status")
    @a_2
    public String Status;

    @c_2("Message")
    @a_2
    public String Message;

    public String getMessage() {
        return Message;
    }

    public String getStatus() {
        return Status;
    }

    /**
     * The capitalised field name differs from the parameter, so this assignment needs no "this.".
     */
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
