/*
 * Pairs a schedule ID with an old appointment ID as a two-field JSON body keyed scheduleId and
 * oldAppointmentId.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckRescheduleObj {

    @Expose
    @SerializedName("scheduleId")
    private String scheduleId;

    @Expose
    @SerializedName("oldAppointmentId")
    private String oldAppointmentId;

    /**
     * The second parameter, named appointmentId, is stored in oldAppointmentId and serialised
     * under that key; both arguments are kept as given, nulls included.
     */
    public CheckRescheduleObj (String scheduleId, String appointmentId){
        this.scheduleId = scheduleId;
        this.oldAppointmentId = appointmentId;
    }

    public String getOldAppointmentId() {
        return oldAppointmentId;
    }
    public String getScheduleId() {
        return scheduleId;
    }

    public void setOldAppointmentId(String oldAppointmentId) {
        this.oldAppointmentId = oldAppointmentId;
    }
    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
