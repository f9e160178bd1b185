/*
 * Carries app, operating-system and build details, plus an optional v value, as a JSON request
 * body that Gson writes under the keys AppInfo, OSInfo, BuildInfo and v.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAppVersionRequestBody {
    @Expose
    @SerializedName("AppInfo")
    private String appInfo;
    @Expose
    @SerializedName("OSInfo")
    private String oSInfo;
    @Expose
    @SerializedName("BuildInfo")
    private String buildInfo;

    @Expose
    @SerializedName("v")
    private String v;

    /**
     * Leaves v null. Gson omits null fields when writing unless the Gson instance has
     * serializeNulls turned on, so the body then has only three keys.
     */
    public GetAppVersionRequestBody(String appInfo, String oSInfo, String buildInfo) {
        this.appInfo = appInfo;
        this.oSInfo = oSInfo;
        this.buildInfo = buildInfo;
    }
    /**
     * Same as the three-argument form, but also sets v.
     */
    public GetAppVersionRequestBody(String appInfo, String oSInfo, String buildInfo, String v) {
        this.appInfo = appInfo;
        this.oSInfo = oSInfo;
        this.buildInfo = buildInfo;
        this.v = v;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public String getBuildInfo() {
        return buildInfo;
    }

    public String getOSInfo() {
        return oSInfo;
    }

    public String getV() {
        return v;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public void setBuildInfo(String buildInfo) {
        this.buildInfo = buildInfo;
    }

    public void setOSInfo(String oSInfo) {
        this.oSInfo = oSInfo;
    }

    public void setV(String v) {
        this.v = v;
    }
}
