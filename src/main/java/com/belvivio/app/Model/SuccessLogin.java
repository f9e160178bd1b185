/*
 * Holds a two-field login reply, with success and ok read by Gson from keys of the same names.
 * Both are Strings, so a JSON true or false arrives as the text "true" or "false".
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuccessLogin {

    @SerializedName("success")
    @Expose
    private String success;

    @SerializedName("ok")
    @Expose
    private String ok;

    public SuccessLogin(String success, String ok) {
        this.success = success;
        this.ok = ok;
    }

    public String getOk() {
        return ok;
    }

    public String getSuccess() {
        return success;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // Both values are printed in single quotes, e.g. SuccessLogin{success='true', ok='1'}.
        return "SuccessLogin{" +
                "success='" + success + '\'' +
                ", ok='" + ok + '\'' +
                '}';
    }
}
