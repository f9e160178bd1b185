package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

/**
 * No constructor is declared, so code, data and message all start null. getData can return null;
 * check it before reading records.
 */
public class TeleDoctorsResponse {
    @c_2("code")
    @a_2
    private String code;
    @c_2("data")
    @a_2
    private TeleDoctorsData data;
    @c_2("message")
    @a_2
    private String message;

    public String getCode() {
        return code;
    }

    public TeleDoctorsData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(TeleDoctorsData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
