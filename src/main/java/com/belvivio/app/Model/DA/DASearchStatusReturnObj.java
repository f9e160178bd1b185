/*
 * Holds a consultation status response read by Gson: consultationId and status as strings, while
 * providerInfo and serviceType are typed Object so they accept any JSON shape.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DASearchStatusReturnObj {
    @Expose
    @SerializedName("consultationId")
    private String consultationId;
    @Expose
    @SerializedName("providerInfo")
    private Object providerInfo;
    @Expose
    @SerializedName("serviceType")
    private Object serviceType;
    @Expose
    @SerializedName("status")
    private String status;

    // Basic Getters and Setters.
    public String getConsultationId() {
        return consultationId;
    }

    public Object getProviderInfo() {
        return providerInfo;
    }

    public Object getServiceType() {
        return serviceType;
    }

    public String getStatus() {
        return status;
    }

    public void setConsultationId(String consultationId) {
        this.consultationId = consultationId;
    }

    public void setProviderInfo(Object providerInfo) {
        this.providerInfo = providerInfo;
    }

    public void setServiceType(Object serviceType) {
        this.serviceType = serviceType;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
