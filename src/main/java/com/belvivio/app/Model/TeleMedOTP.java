/*
 * Bundles an email, a mobile number, a country code and a tokenId into one object whose fields
 * Gson maps to the matching keys. The only constructor needs all four values, and any of them may
 * be passed as null.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeleMedOTP {
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("tokenId")
    @Expose
    private String tokenId;

    /**
     * All four parameters are Strings in a fixed order (emailId, mobileNo, countryCode, tokenId),
     * so swapped arguments compile and land under the wrong keys.
     */
    public TeleMedOTP(String emailId, String mobileNo, String countryCode, String tokenId) {
        this.emailId = emailId;
        this.mobileNo = mobileNo;
        this.countryCode = countryCode;
        this.tokenId = tokenId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}
