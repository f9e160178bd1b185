package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of m_version. mx 0 with a message asks for a refresh, mx 1 blocks until the user
 * refreshes; otherwise mobileApp carries the minimum version. The fields are read directly.
 */
public class ApiVersionCheckModel {
    @SerializedName("mx")
    @Expose
    public int mx;
    @SerializedName("mxMsg")
    @Expose
    public String mxMsg;
    @SerializedName("mobileApp")
    @Expose
    public MobileApp mobileApp;
}
