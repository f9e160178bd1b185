/*
 * Gson reads a version-check reply into this object: a status string, an actionMessages string,
 * and a CheckUpdate array turned into a list of CheckUpdate entries, each with forceUpdate, url
 * and minVersion.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAppVersionResponse {

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Stays null when the reply has no CheckUpdate key, so callers need a null check before
     * reading an entry; note that the status key here is lowercase.
     */
    @Expose
    @SerializedName("CheckUpdate")
    private List<CheckUpdate> checkUpdate = null;

    @Expose
    @SerializedName("actionMessages")
    private String actionMessages;

    public String getActionMessages() {
        return actionMessages;
    }

    public List<CheckUpdate> getCheckUpdate() {
        return checkUpdate;
    }

    public String getStatus() {
        return status;
    }

    public void setActionMessages(String actionMessages) {
        this.actionMessages = actionMessages;
    }

    public void setCheckUpdate(List<CheckUpdate> checkUpdate) {
        this.checkUpdate = checkUpdate;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * All three values stay strings, so the caller, not this class, decides whether forceUpdate
     * means yes and how minVersion compares with the running build.
     */
    public static class CheckUpdate {

        @Expose
        @SerializedName("forceUpdate")
        private String forceUpdate;
        @Expose
        @SerializedName("url")
        private String url;
        @Expose
        @SerializedName("minVersion")
        private String minVersion;

        public String getForceUpdate() {
            return forceUpdate;
        }

        public String getMinVersion() {
            return minVersion;
        }

        public String getUrl() {
            return url;
        }

        public void setForceUpdate(String forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public void setMinVersion(String minVersion) {
            this.minVersion = minVersion;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
