package com.belvivio.app.Model;

import P3.JsonMarker;
import P3.JsonKey;

/**
 * forceUpdate is a boxed Boolean and stays null until set, so unboxing it in a plain if throws a
 * NullPointerException. Comparing with Boolean.TRUE.equals avoids that.
 */
public class MobileApp {
    @JsonMarker
    @JsonKey("forceUpdate")
    private Boolean forceUpdate;

    @JsonMarker
    @JsonKey("minVersion")
    private String minVersion;

    @JsonMarker
    @JsonKey("url")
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
