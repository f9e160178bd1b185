package com.belvivio.app.Model.DA;

import com.google.gson.annotations.SerializedName;

/**
 * One time slot. startLong and endLong are strings, so comparing or sorting slots needs parsing
 * first. Unlike most classes here, these fields carry only the SerializedName annotation.
 */
public class DADoctorSlotItem {

    public DADoctorSlotItem(String start, String end, String startLong, String endLong) {
        this.start = start;
        this.end = end;
        this.startLong = startLong;
        this.endLong = endLong;
    }

    public String getEnd() {
        return end;
    }

    public String getEndLong() {
        return endLong;
    }

    public String getStart() {
        return start;
    }

    public String getStartLong() {
        return startLong;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setEndLong(String endLong) {
        this.endLong = endLong;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStartLong(String startLong) {
        this.startLong = startLong;
    }


    @SerializedName("start")
    private String start;
    @SerializedName("end")
    private String end;
    @SerializedName("startLong")
    private String startLong;
    @SerializedName("endLong")
    private String endLong;
}
