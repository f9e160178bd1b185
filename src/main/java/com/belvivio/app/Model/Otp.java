/*
 * Holds the two strings mapped to the JSON keys mfa and otp. Instances start empty from the
 * no-argument constructor and are filled by setters or Gson.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class Otp {

    @SerializedName("mfa")
    private String mfa;
    @SerializedName("otp")
    private String otp;


    public Otp()
    {

    }
    public String getMfa() {
        return mfa;
    }

    public String getOtp() {
        return otp;
    }

    public void setMfa(String mfa) {
        this.mfa = mfa;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    /**
     * Prints both values exactly as held, so any logged output shows them in full.
     */
    @Override
    public String toString() {
        return
                "Otp{" +
                        "mfa = '" + mfa + '\'' +
                        ",otp = '" + otp + '\'' +
                        "}";
    }
}
