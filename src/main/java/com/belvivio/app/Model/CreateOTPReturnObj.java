/*
 * Holds the otp string and a notificationResponse string, both read by Gson from their
 * @SerializedName keys.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class CreateOTPReturnObj {

    @SerializedName("notificationResponse")
    private String notificationResponse;

    @SerializedName("otp")
    private String otp;

    public String getNotificationResponse() {
        return notificationResponse;
    }

    /**
     * The accessor spells OTP in capitals while the field and key use otp; Gson maps by field, so
     * the accessor name does not matter for parsing.
     */
    public String getOTP() {
        return otp;
    }

    public void setNotificationResponse(String notificationResponse) {
        this.notificationResponse = notificationResponse;
    }

    public void setOTP(String otp) {
        this.otp = otp;
    }

    @Override
    public String toString() {
        return "Otp{" +
                "notificationResponse = '" + notificationResponse + '\'' +
                ",otp = '" + otp + '\'' +
                "}";
    }
}
