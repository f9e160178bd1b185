package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

/**
 * Declaring constructors removes the implicit no-arg one, so every instance needs at least
 * appInfo, oSInfo and buildInfo.
 */
public class GetAppVersionRequestBody {
    @a_2
    @c_2("AppInfo")
    private String appInfo;
    @a_2
    @c_2("OSInfo")
    private String oSInfo;
    @a_2
    @c_2("BuildInfo")
    private String buildInfo;

    @a_2
    @c_2("v")
    private String v;

    /**
     * Leaves v null. Use the four-argument form when v must be filled.
     */
    public GetAppVersionRequestBody(String appInfo, String oSInfo, String buildInfo) {
        this.appInfo = appInfo;
        this.oSInfo = oSInfo;
        this.buildInfo = buildInfo;
    }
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

    /**
     * Spelled getOSInfo for the field oSInfo. Callers use this exact name.
     */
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
