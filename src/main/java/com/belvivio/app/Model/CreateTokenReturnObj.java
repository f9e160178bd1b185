/*
 * Holds a tokenId and a udid string read by Gson from their @SerializedName keys; absent keys
 * leave them null.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class CreateTokenReturnObj {

    @SerializedName("tokenId")
    private String tokenId;

    @SerializedName("udid")
    private String udid;

    public String getTokenId() {
        return tokenId;
    }

    public String getUDID() {
        return udid;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setUDID(String udid) {
        this.udid = udid;
    }

    /**
     * The text starts with Otp{, the same label that CreateOTPReturnObj uses.
     */
    @Override
    public String toString() {
        return "Otp{" +
                "tokenId = '" + tokenId + '\'' +
                ",udid = '" + udid + '\'' +
                "}";
    }
}
