/*
 * Gson fills msg and the list from the reply, and fills each list element as a CltAnnc. There are
 * no setters, so these values only come from deserializing. When the reply lacks CltAnnc,
 * getCltAnnc returns null rather than an empty list.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of ClientAnnouncement: Msg is "ok" when CltAnnc holds the announcements.
 */
public class Announcement {
    @SerializedName("Msg")
    @Expose
    private String msg;
    @SerializedName("CltAnnc")
    @Expose
    private List<CltAnnc> cltAnnc;

    public String getMsg() {
        return msg;
    }

    public List<CltAnnc> getCltAnnc() {
        return cltAnnc;
    }

    /**
     * One client announcement; LastModDt orders them, newest first.
     */
    public static class CltAnnc {
        @SerializedName("AnnouncementID")
        @Expose
        private String announcementID;
        @SerializedName("DispText")
        @Expose
        private String dispText;
        /**
         * Kept as text and not parsed here. Any ordering by this value either compares the strings
         * or parses them elsewhere.
         */
        @SerializedName("LastModDt")
        @Expose
        private String lastModDt;
        /**
         * Null when the announcement has no ImageURL key.
         */
        @SerializedName("ImageURL")
        @Expose
        private String imageURL;

        public String getAnnouncementID() {
            return announcementID;
        }

        public String getDispText() {
            return dispText;
        }

        public String getLastModDt() {
            return lastModDt;
        }

        public String getImageURL() {
            return imageURL;
        }
    }
}
