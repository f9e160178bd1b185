/*
 * Represents one appointment entry read by Gson. It reuses the detail, clinic and provider classes
 * nested in DAUpAppointmentReturnObj.AppointmentList, so those JSON sub-objects map to the same
 * types here.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DAUpAppointmentItem {
    @Expose
    @SerializedName("appointmentDetails")
    private DAUpAppointmentReturnObj.AppointmentList.AppointmentDetails appointmentDetails;
    @Expose
    @SerializedName("clinic")
    private DAUpAppointmentReturnObj.AppointmentList.Clinic clinic;
    /**
     * Gson reads the isOpen key straight into this field; the accessor names getOpen and setOpen
     * do not affect the JSON, because Gson works on fields, not getters. Being a Boolean, it is
     * null when the key is absent.
     */
    @Expose
    @SerializedName("isOpen")
    private Boolean isOpen;
    @Expose
    @SerializedName("providerInfo")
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
