/*
 * Holds one record status as two strings, statusCH and statusEN, each read by Gson from the key of
 * the same name.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class RecordStatusItem {


    @SerializedName("statusCH")
    private String statusCH;
    @SerializedName("statusEN")
    private String statusEN;

    public String getStatusCH() {
        return statusCH;
    }

    public void setStatusCH(String statusCH) {
        this.statusCH = statusCH;
    }

    public String getStatusEN() {
        return statusEN;
    }

    public void setStatusEN(String statusEN) {
        this.statusEN = statusEN;
    }

    /**
     * Prints statusEN first, then statusCH, each in quotes.
     */
    @Override
    public String toString() {
        return
                "RecordStatusItem{" +
                        "statusEN = '" + statusEN + '\'' +
                        ",statusCH = '" + statusCH + '\'' +
                        "}";
    }
}
