package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

/**
 * No constructor is declared, so every field is null until set. The nested types are shared with
 * DAUpAppointmentReturnObj, so changing them there changes this item's shape.
 */
public class DAUpAppointmentItem {
    @a_2
    @c_2("appointmentDetails")
    private DAUpAppointmentReturnObj.AppointmentList.AppointmentDetails appointmentDetails;
    @a_2
    @c_2("clinic")
    private DAUpAppointmentReturnObj.AppointmentList.Clinic clinic;
    /**
     * The field is named isOpen, but its accessors are getOpen and setOpen. The annotation key
     * remains "isOpen".
     */
    @a_2
    @c_2("isOpen")
    private Boolean isOpen;
    @a_2
    @c_2("providerInfo")
    private DAUpAppointmentReturnObj.AppointmentList.ProviderInfo providerInfo;


    // Getters and setters
    public DAUpAppointmentReturnObj.AppointmentList.AppointmentDetails getAppointmentDetails() {
        return appointmentDetails;
    }

    public DAUpAppointmentReturnObj.AppointmentList.Clinic getClinic() {
        return clinic;
    }

    public Boolean getOpen() {
        return isOpen;
    }

    public DAUpAppointmentReturnObj.AppointmentList.ProviderInfo getProviderInfo() {
        return providerInfo;
    }

    public void setAppointmentDetails(DAUpAppointmentReturnObj.AppointmentList.AppointmentDetails appointmentDetails) {
        this.appointmentDetails = appointmentDetails;
    }

    public void setClinic(DAUpAppointmentReturnObj.AppointmentList.Clinic clinic) {
        this.clinic = clinic;
    }

    public void setOpen(Boolean open) {
        isOpen = open;
    }

    public void setProviderInfo(DAUpAppointmentReturnObj.AppointmentList.ProviderInfo providerInfo) {
        this.providerInfo = providerInfo;
    }
}
