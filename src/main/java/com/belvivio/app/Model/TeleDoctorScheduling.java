/*
 * Describes one entry of TeleDoctorsRecord's scheduling list: begin and end times and a date as
 * text, an availability flag, a scheduleId and a gst value. Gson fills it by the SerializedName
 * keys, and the single constructor builds one in code with all six values.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeleDoctorScheduling {
    @SerializedName("beginTime")
    @Expose
    private String beginTime;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("isAvailable")
    @Expose
    private Boolean isAvailable;
    @SerializedName("scheduleId")
    @Expose
    private String scheduleId;
    /**
     * Unlike the other fields this is a primitive double, so it can never be null: a slot whose
     * JSON has no gst key reads as 0.0.
     */
    @SerializedName("gst")
    @Expose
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
     * Returns a boxed Boolean that is null when the key was absent, so unboxing it directly, as in
     * if (slot.getIsAvailable()), throws a NullPointerException.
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
