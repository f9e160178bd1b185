/*
 * Holds two strings that Gson reads from the keys "operatingHours" and "callBtn"; a missing key
 * leaves its field null.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class Details {

    @SerializedName("operatingHours")
    private String operatingHours;

    @SerializedName("callBtn")
    private String callBtn;

    public String getCallBtn() {
        return callBtn;
    }

    public String getOperatingHours() {
        return operatingHours;
    }

    public void setCallBtn(String callBtn) {
        this.callBtn = callBtn;
    }

    public void setOperatingHours(String operatingHours) {
        this.operatingHours = operatingHours;
    }

    /**
     * Builds a debug string with each value in single quotes; a null field prints as the text
     * null.
     */
    @Override
    public String toString() {
        return
                "Details{" +
                        "operatingHours = '" + operatingHours + '\'' +
                        ",callBtn = '" + callBtn + '\'' +
                        "}";
    }
}
