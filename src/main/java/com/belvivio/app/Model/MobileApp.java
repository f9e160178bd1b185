/*
 * Describes the app-version rule sent by the server: whether an update is forced, the minimum
 * version as text, and a URL. Gson fills it from JSON through the @Expose and @SerializedName
 * fields.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileApp {
    /**
     * forceUpdate is a boxed Boolean, so it is null when the key is absent. Unboxing it straight
     * into a boolean then throws a NullPointerException.
     */
    @Expose
    @SerializedName("forceUpdate")
    private Boolean forceUpdate;

    @Expose
    @SerializedName("minVersion")
    private String minVersion;

    @Expose
    @SerializedName("url")
    private String url;

    public Boolean getForceUpdate() {
        return forceUpdate;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public String getUrl() {
        return url;
    }

    public void setForceUpdate(Boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "MobileApp{" +
                "forceUpdate=" + forceUpdate +
                ", minVersion=" + minVersion +
                ", url='" + url + '\'' +
                '}';
    }
}
