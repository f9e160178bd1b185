package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

public class TeleLoginReturnObj {

    @c_2("code")
    @a_2
    private String code;
    @c_2("message")
    @a_2
    private String message;
    @c_2("data")
    @a_2
    private Data data;

    public String getCode() {
        return code;
    }

    /**
     * This may return null, so check it before reading the tokens.
     */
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
        // data is printed through Data.toString, so the output nests. A null data prints as
        // data=null.
        return "TeleLoginReturnObj{" +
                "code='" + code + '\'' +
                ", message=" + message +
                ", data=" + data +
                '}';
    }

    /**
     * Data is a non-static inner class, so every instance is tied to an enclosing
     * TeleLoginReturnObj. Code outside must write outer.new Data() to create one.
     */
    public class Data {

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
            // As in TeleLoginData, only accountToken is quoted.
            return "Data{" +
                    "accountToken='" + accountToken + '\'' +
                    ", rtmToken=" + rtmToken +
                    ", userId=" + userId +
                    ", userSig=" + userSig +
                    '}';
        }
    }
}
