package com.belvivio.app.Model;

import P3.Exposed;
import P3.JsonName;

public class CheckRescheduleObj {

    @Exposed
    @JsonName("scheduleId")
    private String scheduleId;

    @Exposed
    @JsonName("oldAppointmentId")
    private String oldAppointmentId;

    /**
     * The second argument, appointmentId, is stored in oldAppointmentId, so renaming either one
     * must keep this pairing.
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
