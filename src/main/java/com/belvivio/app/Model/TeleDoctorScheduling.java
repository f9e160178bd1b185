package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

/**
 * Times and date are kept as raw strings; nothing here parses, validates or orders them.
 */
public class TeleDoctorScheduling {
    @c_2("beginTime")
    @a_2
    private String beginTime;
    @c_2("date")
    @a_2
    private String date;
    @c_2("endTime")
    @a_2
    private String endTime;
    @c_2("isAvailable")
    @a_2
    private Boolean isAvailable;
    @c_2("scheduleId")
    @a_2
    private String scheduleId;
    /**
     * gst is a primitive double, so it defaults to 0.0 and can never be null, unlike every other
     * field here.
     */
    @c_2("gst")
    @a_2
    private double gst;

    public TeleDoctorScheduling(String beginTime, String date, String endTime, Boolean isAvailable, String scheduleId, double gst) {
        this.beginTime = beginTime;
        this.date = date;
        this.endTime = endTime;
        this.isAvailable = isAvailable;
        this.scheduleId = scheduleId;
        this.gst = gst;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getDate() {
        return date;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getGst() {
        return gst;
    }

    /**
     * This may return null. Using it directly in a condition unboxes it and throws when it is
     * null; Boolean.TRUE.equals(...) avoids that.
     */
    public Boolean getIsAvailable() {
        return isAvailable;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGst(double gst) {
        this.gst = gst;
    }

    public void setIsAvailable(Boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
