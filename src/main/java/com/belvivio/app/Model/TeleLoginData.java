/*
 * Holds four text values from a login reply, accountToken, rtmToken, userId and userSig, which
 * Gson fills through their SerializedName keys. It uses the same four keys as
 * TeleLoginReturnObj.Data but is a separate top-level class, so values do not move between the two
 * without copying them.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeleLoginData {

    @SerializedName("accountToken")
    @Expose
    private String accountToken;
    @SerializedName("rtmToken")
    @Expose
    private String rtmToken;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("userSig")
    @Expose
    private String userSig;

    public String getAccountToken() {
        return accountToken;
    }

    public String getRtmToken() {
        return rtmToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setAccountToken(String accountToken) {
        this.accountToken = accountToken;
    }

    public void setRtmToken(String rtmToken) {
        this.rtmToken = rtmToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    @Override
    public String toString() {
        // Prints all four values, with only accountToken wrapped in quotes; a null field prints as
        // the text null.
        return "TeleLoginData{" +
                "accountToken='" + accountToken + '\'' +
                ", rtmToken=" + rtmToken +
                ", userId=" + userId +
                ", userSig=" + userSig +
                '}';
    }
}
