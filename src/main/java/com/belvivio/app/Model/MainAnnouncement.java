/*
 * Maps one JSON object with capitalized keys onto six string fields for Gson. It has no explicit
 * constructor, so instances start with every field null until Gson or the setters fill them. Dates
 * and status stay raw strings, so any parsing, comparison or range check on FromDate and ToDate is
 * left to the caller.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainAnnouncement {

    /**
     * Gson matches these capitalized key names exactly and is case-sensitive, so a key such as
     * "displayMsg" would leave this field null. The fields are package-private, so code in the
     * same package can bypass the accessors.
     */
    @Expose
    @SerializedName("DisplayMsg")
    String displayMsg;
    @Expose
    @SerializedName("Message")
    String message;
    @Expose
    @SerializedName("Status")
    String status;
    @Expose
    @SerializedName("DisplayFor")
    String displayFor;
    @Expose
    @SerializedName("ToDate")
    String toDate;
    @Expose
    @SerializedName("FromDate")
    String fromDate;

    public String getDisplayFor() {
        return displayFor;
    }

    public String getDisplayMsg() {
        return displayMsg;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getToDate() {
        return toDate;
    }

    public void setDisplayFor(String displayFor) {
        this.displayFor = displayFor;
    }

    public void setDisplayMsg(String displayMsg) {
        this.displayMsg = displayMsg;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
