/*
 * Maps a doctor-list response from JSON: a total count and a doctorList array whose elements Gson
 * turns into DoctorList holders of strings plus an isOpen flag. Both classes rely on their
 * implicit no-arg constructors, so Gson runs the field initializers before filling in the keys
 * present in the JSON. Nothing here checks that total matches the list size; the two values are
 * stored as received.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DAGetDoctorsListReturnObj {

    /**
     * Boxed Integer, so it is null when the key is absent, because Gson leaves fields without a
     * matching key untouched.
     */
    @SerializedName("total")
    @Expose
    private Integer total;
    /**
     * Explicitly null, so when the JSON lacks doctorList, getDoctorList returns null rather than
     * an empty list, and callers must test for null before iterating.
     */
    @SerializedName("doctorList")
    @Expose
    private List<DoctorList> doctorList = null;

    public List<DoctorList> getDoctorList() {
        return doctorList;
    }

    public Integer getTotal() {
        return total;
    }

    public void setDoctorList(List<DoctorList> doctorList) {
        this.doctorList = doctorList;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class DoctorList {

        @SerializedName("doctorId")
        @Expose
        private String doctorId;
        @SerializedName("gender")
        @Expose
        private String gender;
        @SerializedName("salutation")
        @Expose
        private String salutation;
        @SerializedName("firstName")
        @Expose
        private String firstName;
        @SerializedName("lastName")
        @Expose
        private String lastName;
        @SerializedName("clinicName")
        @Expose
        private String clinicName;
        @SerializedName("doctorDescription")
        @Expose
        private String doctorDescription;
        @SerializedName("serviceType")
        @Expose
        private String serviceType;
        /**
         * Defaults to false when the JSON omits isOpen, because Gson builds DoctorList through its
         * no-arg constructor and this initializer runs first; an explicit null in the JSON still
         * overwrites it with null.
         */
        @SerializedName("isOpen")
        @Expose
        private Boolean isOpen = false;
        @SerializedName("profilePicUrl")
        @Expose
        private String profilePicUrl;

        public String getClinicName() {
            return clinicName;
        }

        public String getDoctorDescription() {
            return doctorDescription;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getGender() {
            return gender;
        }

        public String getLastName() {
            return lastName;
        }

        /**
         * Gson reads and writes the field directly, so the getOpen and setOpen names have no
         * effect on the JSON key isOpen.
         */
        public Boolean getOpen() {
            return isOpen;
        }

        public String getProfilePicUrl() {
            return profilePicUrl;
        }

        public String getSalutation() {
            return salutation;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setClinicName(String clinicName) {
            this.clinicName = clinicName;
        }

        public void setDoctorDescription(String doctorDescription) {
            this.doctorDescription = doctorDescription;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setOpen(Boolean open) {
            isOpen = open;
        }

        public void setProfilePicUrl(String profilePicUrl) {
            this.profilePicUrl = profilePicUrl;
        }

        public void setSalutation(String salutation) {
            this.salutation = salutation;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }
    }

}
