/*
 * Holds four time-related strings under the JSON keys deliveryTime, dateTime, timeSlot and
 * endTime. The constructor sets all four at once, and the setters change them one at a time.
 * Nothing here parses or checks the values, so their formats are whatever the server or caller
 * supplies.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedicalDeliveryTimeObj {

    @Expose
    @SerializedName("deliveryTime")
    private String deliveryTime;
    @Expose
    @SerializedName("dateTime")
    private String dateTime;
    @Expose
    @SerializedName("timeSlot")
    private String timeSlot;
    @Expose
    @SerializedName("endTime")
    private String endTime;

    /**
     * Arguments are stored in declaration order: deliveryTime, dateTime, timeSlot, endTime.
     * Because all four are Strings, passing them in the wrong order compiles without error.
     */
    public MedicalDeliveryTimeObj(String deliveryTime, String dateTime, String timeSlot, String endTime) {
        this.deliveryTime = deliveryTime;
        this.dateTime = dateTime;
        this.timeSlot = timeSlot;
        this.endTime = endTime;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }
}
