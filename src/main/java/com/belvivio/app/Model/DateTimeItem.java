/*
 * Holds a time value with its format and a start, end and current value, all kept as plain strings
 * that Gson reads and writes under the annotated keys. The constructor sets all five at once, and
 * each setter replaces one with no check on range or format.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DateTimeItem {


    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("timeFormat")
    private String timeFormat;

    @Expose
    @SerializedName("startValue")
    private String startValue;

    @Expose
    @SerializedName("endValue")
    private String endValue;

    @Expose
    @SerializedName("current")
    private String current;

    /**
     * Stores the arguments in the given order without parsing, so start, end and current are never
     * compared here and any of them may be null.
     */
    public DateTimeItem(String time, String timeFormat, String startValue, String endValue, String current) {
        this.time=time;
        this.timeFormat=timeFormat;
        this.startValue=startValue;
        this.endValue=endValue;
        this.current=current;
    }

    public String getCurrent() {
        return current;
    }

    public String getEndValue() {
        return endValue;
    }

    public String getStartValue() {
        return startValue;
    }

    public String getTime() {
        return time;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setEndValue(String endValue) {
        this.endValue = endValue;
    }

    public void setStartValue(String startValue) {
        this.startValue = startValue;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }



}
