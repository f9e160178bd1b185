package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

/**
 * All four values are plain Strings stored as given. Nothing parses them or checks that endTime
 * falls after dateTime or within timeSlot.
 */
public class MedicalDeliveryTimeObj {

    @a_2
    @c_2("deliveryTime")
    private String deliveryTime;
    @a_2
    @c_2("dateTime")
    private String dateTime;
    @a_2
    @c_2("timeSlot")
    private String timeSlot;
    @a_2
    @c_2("endTime")
    private String endTime;

    /**
     * The arguments are all Strings in the order deliveryTime, dateTime, timeSlot, endTime.
     * Passing them in a different order compiles but mixes up the fields.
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
