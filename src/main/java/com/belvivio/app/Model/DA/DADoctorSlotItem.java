package com.belvivio.app.Model.DA;

import P3.c_2;

/**
 * One time slot. startLong and endLong are strings, so comparing or sorting slots needs parsing
 * first. Unlike most classes here, these fields carry only the c_2 annotation.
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


    @c_2("start")
    private String start;
    @c_2("end")
    private String end;
    @c_2("startLong")
    private String startLong;
    @c_2("endLong")
    private String endLong;
}
