/*
 * Holds three text values read from the JSON keys emailus, callhotline and yescall, with getters,
 * setters and a quoted toString. The implicit no-argument constructor leaves all three null until
 * they are parsed or set.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class Callpopup {

    @SerializedName("emailus")
    private String emailus ;

    @SerializedName("callhotline")
    private String callhotline ;

    @SerializedName("yescall")
    private String yescall ;

    public String getCallhotline() {
        return callhotline;
    }

    public String getEmailus() {
        return emailus;
    }

    public String getYescall() {
        return yescall;
    }

    public void setCallhotline(String callhotline) {
        this.callhotline = callhotline;
    }

    public void setEmailus(String emailus) {
        this.emailus = emailus;
    }

    public void setYescall(String yescall) {
        this.yescall = yescall;
    }


    @Override
    public String toString() {
        // A null field prints as 'null' inside the quotes, the same as the literal string "null".
        return "Callpopup{" +
                "emailus = '" + emailus + '\'' +
                ",callhotline = '" + callhotline + '\'' +
                ",yescall = '" + yescall + '\'' +
                "}";
    }
}
