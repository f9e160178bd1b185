/*
 * Holds one chat item, a String payload and a sender name, under the keys data and senderName;
 * with no constructor, both fields start null until Gson or the setters fill them.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DAChatDataObj {

    @Expose
    @SerializedName("data")
    private String data;
    @Expose
    @SerializedName("senderName")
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
