package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

/**
 * This has the same four string fields as TeleLoginReturnObj.Data, but it is a separate type, so
 * neither can be assigned to the other.
 */
public class TeleLoginData {

    @c_2("accountToken")
    @a_2
    private String accountToken;
    @c_2("rtmToken")
    @a_2
    private String rtmToken;
    @c_2("userId")
    @a_2
    private String userId;
    @c_2("userSig")
    @a_2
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
        // Only accountToken is wrapped in quotes; rtmToken, userId and userSig print bare.
        return "TeleLoginData{" +
                "accountToken='" + accountToken + '\'' +
                ", rtmToken=" + rtmToken +
                ", userId=" + userId +
                ", userSig=" + userSig +
                '}';
    }
}
