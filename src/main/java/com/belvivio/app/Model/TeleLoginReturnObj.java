/*
 * Maps a login reply with a text code, a message and a nested Data object holding accountToken,
 * rtmToken, userId and userSig. Gson fills the outer fields and the nested Data through the
 * SerializedName keys, and toString on the outer object includes Data's own toString.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeleLoginReturnObj {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no data key, so callers reading tokens must check getData() first.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // String concatenation calls Data.toString() for the data part, or prints null when data
        // is absent.
        return "TeleLoginReturnObj{" +
                "code='" + code + '\'' +
                ", message=" + message +
                ", data=" + data +
                '}';
    }

    /**
     * Data is an inner class, not a static one, so building one in code needs an enclosing
     * instance, as in reply.new Data(), and each Data keeps a reference to that outer object.
     */
    public class Data {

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
            // Uses the same layout as TeleLoginData.toString, with only accountToken in quotes.
            return "Data{" +
                    "accountToken='" + accountToken + '\'' +
                    ", rtmToken=" + rtmToken +
                    ", userId=" + userId +
                    ", userSig=" + userSig +
                    '}';
        }
    }
}
