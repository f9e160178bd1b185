/*
 * Holds a booking response as Gson fills it from JSON: consult id, patient id, appointment time
 * and status at the top level, plus a nested ProviderInfo block. There is no declared constructor,
 * so the implicit no-argument one creates the object and Gson then sets each field by its
 * SerializedName key. Any key missing from the response leaves its field null, and that includes
 * the whole providerInfo block.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DABookReturnObj {
    @Expose
    @SerializedName("appointmentTime")
    private String appointmentTime;
    /**
     * The value is read from the key consultId, while DACheckStatusReturnObj reads its identifier
     * from consultationId, so a mapping written for one key will not fill the other.
     */
    @Expose
    @SerializedName("consultId")
    private String consultId;
    @Expose
    @SerializedName("patientId")
    private String patientId;
    @Expose
    @SerializedName("providerInfo")
    private ProviderInfo providerInfo;
    /**
     * Status is a plain String with no enum or check, so whatever text the server sends is stored
     * unchanged.
     */
    @Expose
    @SerializedName("status")
    private String status;

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getConsultId() {
        return consultId;
    }

    public String getPatientId() {
        return patientId;
    }

    public ProviderInfo getProviderInfo() {
        return providerInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setProviderInfo(ProviderInfo providerInfo) {
        this.providerInfo = providerInfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * It has the same five keys as DACheckStatusReturnObj.ProviderInfo but is a separate type, so
     * an instance cannot be passed where the other is expected without copying each field.
     */
    public static class ProviderInfo {
        @Expose
        @SerializedName("providerClinic")
        private String providerClinic;
        @Expose
        @SerializedName("providerId")
        private String providerId;
        @Expose
        @SerializedName("providerImgUrl")
        private String providerImgUrl;
        @Expose
        @SerializedName("providerName")
        private String providerName;
        @Expose
        @SerializedName("providerType")
        private String providerType;

        public String getProviderClinic() {
            return providerClinic;
        }

        public String getProviderId() {
            return providerId;
        }

        public String getProviderImgUrl() {
            return providerImgUrl;
        }

        public String getProviderName() {
            return providerName;
        }

        public String getProviderType() {
            return providerType;
        }

        public void setProviderClinic(String providerClinic) {
            this.providerClinic = providerClinic;
        }

        public void setProviderId(String providerId) {
            this.providerId = providerId;
        }

        public void setProviderImgUrl(String providerImgUrl) {
            this.providerImgUrl = providerImgUrl;
        }

        public void setProviderName(String providerName) {
            this.providerName = providerName;
        }

        public void setProviderType(String providerType) {
            this.providerType = providerType;
        }
    }
}
