package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

/**
 * No constructor is declared, so all fields stay null until they are set.
 */
public class DASearchStatusReturnObj {
    @a_2
    @c_2("consultationId")
    private String consultationId;
    /**
     * providerInfo and serviceType are declared as Object, so callers must check the runtime type
     * before casting.
     */
    @a_2
    @c_2("providerInfo")
    private Object providerInfo;
    @a_2
    @c_2("serviceType")
    private Object serviceType;
    @a_2
    @c_2("status")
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
