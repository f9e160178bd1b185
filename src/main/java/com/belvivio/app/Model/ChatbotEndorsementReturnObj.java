/*
 * Gives the top-level shape of a JSON reply: a Log list of ChatBotLog entries, a Claims list of
 * ChatBotClaims entries, and three strings, Hotline, Status and Message. Gson maps all five
 * through their capitalized SerializedName keys.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatbotEndorsementReturnObj {


    /**
     * A list stays null when its key is absent. The getters and setters pass the list reference
     * straight through, so callers must null-check before iterating, and any change to a returned
     * list alters this object.
     */
    @Expose
    @SerializedName("Log")
    private List<ChatBotLog> log ;

    @Expose
    @SerializedName("Hotline")
    private String hotline ;

    @Expose
    @SerializedName("Claims")
    private List<ChatBotClaims> claims ;

    @Expose
    @SerializedName("Status")
    private String status ;

    @Expose
    @SerializedName("Message")
    private String message ;

    public List<ChatBotClaims> getClaims() {
        return claims;
    }

    public String getHotline() {
        return hotline;
    }

    public List<ChatBotLog> getLog() {
        return log;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setClaims(List<ChatBotClaims> claims) {
        this.claims = claims;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public void setLog(List<ChatBotLog> log) {
        this.log = log;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
