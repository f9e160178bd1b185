package com.belvivio.app.Model;

import P3.c_2;

/**
 * Two String fields, both null until set through the setters.
 */
public class Otp {

    @c_2("mfa")
    private String mfa;
    @c_2("otp")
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
     * Prints both field values, or null for one not set.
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
