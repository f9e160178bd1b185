/*
 * Carries the two ids of a reschedule request, appointmentId and scheduleId. Gson writes them
 * under the keys in the annotations.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RescheduleObj {
    @SerializedName("appointmentId")
    @Expose
    private String appointmentId;
    @SerializedName("scheduleId")
    @Expose
    private String scheduleId;

    /**
     * Takes both ids at once, appointmentId first. The class has no no-argument constructor.
     */
    public RescheduleObj(String appointmentId,String scheduleId) {
        this.appointmentId = appointmentId;
        this.scheduleId = scheduleId;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }


}
