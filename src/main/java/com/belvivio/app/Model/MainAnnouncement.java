package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

/**
 * Announcement data held entirely as Strings, including FromDate, ToDate and Status. No date
 * parsing or status check happens here, so callers decide the format and meaning. Unset fields
 * stay null.
 */
public class MainAnnouncement {

    @a_2
    @c_2("DisplayMsg")
    String displayMsg;
    @a_2
    @c_2("Message")
    String message;
    @a_2
    @c_2("Status")
    String status;
    @a_2
    @c_2("DisplayFor")
    String displayFor;
    @a_2
    @c_2("ToDate")
    String toDate;
    @a_2
    @c_2("FromDate")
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
