package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

/**
 * Only the implicit no-argument constructor exists, so data and senderName stay null until set.
 */
public class DAChatDataObj {

    @a_2
    @c_2("data")
    private String data;
    @a_2
    @c_2("senderName")
    private String senderName;

    public String getData() {
        return data;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }
}
