/*
 * Wraps the doctor list reply: a text code, a message and a TeleDoctorsData page, each filled by
 * Gson from the matching key.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeleDoctorsResponse {
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Null when the reply carries no data key, so getData() must be checked before reading records
     * or paging values.
     */
    @SerializedName("data")
    @Expose
    private TeleDoctorsData data;
    @SerializedName("message")
    @Expose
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
