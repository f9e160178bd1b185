/*
 * Holds a status-check response as Gson fills it: consultation id, service type, status and a
 * nested ProviderInfo block. With no declared constructor, only Gson and the setters give its
 * fields values. Any key absent from the response leaves its field null. In particular,
 * providerInfo is null when that block is missing, so reading a provider field needs a null check
 * on getProviderInfo first.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DACheckStatusReturnObj {
    /**
     * The key is consultationId, not the consultId used by DABookReturnObj and
     * DACheckStatusObj.Params, so this value is only reachable through getConsultationId.
     */
    @Expose
    @SerializedName("consultationId")
    private String consultationId;
    @Expose
    @SerializedName("providerInfo")
    private ProviderInfo providerInfo;
    @Expose
    @SerializedName("serviceType")
    private String serviceType;
    @Expose
    @SerializedName("status")
    private String status;

    public String getConsultationId() {
        return consultationId;
    }

    public ProviderInfo getProviderInfo() {
        return providerInfo;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getStatus() {
        return status;
    }

    public void setConsultationId(String consultationId) {
        this.consultationId = consultationId;
    }

    public void setProviderInfo(ProviderInfo providerInfo) {
        this.providerInfo = providerInfo;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * It has the same five keys as DABookReturnObj.ProviderInfo but is kept as its own class, so a
     * change to the provider block has to be made in both.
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
