/*
 * Holds the three values for joining a video session. The constructor sets them, and after that
 * they are only read, since there are no setters. Gson can also fill it from JSON with the same
 * keys.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What joining a DA video consult needs, taken from the current consult.
 */
public class DAJoinCallReturnObj {
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("sessionId")
    @Expose
    private String sessionId;
    @SerializedName("token")
    @Expose
    private String token;

    /**
     * The three arguments are all Strings, so swapping sessionId and token would compile. Check
     * the order at each call.
     */
    public DAJoinCallReturnObj(String apiKey, String sessionId, String token) {
        this.apiKey = apiKey;
        this.sessionId = sessionId;
        this.token = token;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }
}
