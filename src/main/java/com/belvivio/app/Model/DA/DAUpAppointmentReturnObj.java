/*
 * Maps a JSON response holding a total and a list of appointment entries onto Java objects through
 * Gson, so each @SerializedName key must match the response exactly. Each entry nests three
 * independent objects (appointment details, the clinic and the provider), and each is left null
 * when its key is absent. Every field is a boxed or reference type, so a missing value arrives as
 * null rather than a default. The @Expose tags take effect only if the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation(); under that setting, a field added here without @Expose
 * would always stay null.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DAUpAppointmentReturnObj {
    /**
     * Read from its own "total" key, and nothing in this class ties it to appointmentList.size();
     * a response with total 12 and three entries keeps both values as sent.
     */
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("appointmentList")
    @Expose
    private List<AppointmentList> appointmentList = null;

    public List<AppointmentList> getAppointmentList() {
        return appointmentList;
    }

    /**
     * Returns a boxed Integer, so assigning it to an int when the key was absent throws
     * NullPointerException.
     */
    public Integer getTotal() {
        return total;
    }

    public void setAppointmentList(List<AppointmentList> appointmentList) {
        this.appointmentList = appointmentList;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One list entry; Gson fills the three nested objects independently, so an entry can have
     * details but a null clinic or provider.
     */
    public static class AppointmentList {
        @SerializedName("appointmentDetails")
        @Expose
        private AppointmentDetails appointmentDetails;
        @SerializedName("clinic")
        @Expose
        private Clinic clinic;
        @SerializedName("providerInfo")
        @Expose
        private ProviderInfo providerInfo;

        public AppointmentDetails getAppointmentDetails() {
            return appointmentDetails;
        }

        public Clinic getClinic() {
            return clinic;
        }

        public ProviderInfo getProviderInfo() {
            return providerInfo;
        }

        public void setAppointmentDetails(AppointmentDetails appointmentDetails) {
            this.appointmentDetails = appointmentDetails;
        }

        public void setClinic(Clinic clinic) {
            this.clinic = clinic;
        }

        public void setProviderInfo(ProviderInfo providerInfo) {
            this.providerInfo = providerInfo;
        }

        public static class Clinic {
            @SerializedName("address")
            @Expose
            private String address;
            @SerializedName("clinicLogo")
            @Expose
            private String clinicLogo;
            /**
             * Coordinates are Double, so a missing value stays null instead of becoming 0.0, which
             * would be a real position; unboxing before a null check throws.
             */
            @SerializedName("latitude")
            @Expose
            private Double latitude;
            @SerializedName("longitude")
            @Expose
            private Double longitude;
            @SerializedName("name")
            @Expose
            private String name;
            /**
             * Kept as the raw text the server sends; no parsing or validation of the hours happens
             * here.
             */
            @SerializedName("openingHrs")
            @Expose
            private String openingHrs;

            public String getAddress() {
                return address;
            }

            public String getClinicLogo() {
                return clinicLogo;
            }

            public Double getLatitude() {
                return latitude;
            }

            public Double getLongitude() {
                return longitude;
            }

            public String getName() {
                return name;
            }

            public String getOpeningHrs() {
                return openingHrs;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setClinicLogo(String clinicLogo) {
                this.clinicLogo = clinicLogo;
            }

            public void setLatitude(Double latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(Double longitude) {
                this.longitude = longitude;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOpeningHrs(String openingHrs) {
                this.openingHrs = openingHrs;
            }
        }

        public static class ProviderInfo {
            @SerializedName("providerClinic")
            @Expose
            private String providerClinic;
            @SerializedName("providerId")
            @Expose
            private String providerId;
            @SerializedName("providerImgUrl")
            @Expose
            private String providerImgUrl;
            @SerializedName("providerName")
            @Expose
            private String providerName;
            @SerializedName("providerType")
            @Expose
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
        public static class AppointmentDetails {
            @SerializedName("appointmentId")
            @Expose
            private String appointmentId;
            /**
             * Stored as a String with no date parsing, so any ordering or comparison by time
             * depends on the caller parsing the server's format.
             */
            @SerializedName("appointmentTime")
            @Expose
            private String appointmentTime;
            /**
             * A plain String rather than an enum, so an unexpected status value passes through
             * unchanged instead of failing deserialization.
             */
            @SerializedName("status")
            @Expose
            private String status;

            public String getAppointmentId() {
                return appointmentId;
            }

            public String getAppointmentTime() {
                return appointmentTime;
            }

            public String getStatus() {
                return status;
            }

            public void setAppointmentId(String appointmentId) {
                this.appointmentId = appointmentId;
            }

            public void setAppointmentTime(String appointmentTime) {
                this.appointmentTime = appointmentTime;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
