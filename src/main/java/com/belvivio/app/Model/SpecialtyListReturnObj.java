/*
 * Wraps a reply that lists specialties: Status and Message text plus a list of SpecialtyList
 * entries, each holding a single Specialty string. The nested class is static, so entries can be
 * built on their own through its one-argument constructor.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * These fields have package access, not private, so any class in com.belvivio.app.Model can read or
 * assign them directly without the setters.
 */
public class SpecialtyListReturnObj {

    @Expose
    @SerializedName("Message")
    String message;

    @Expose
    @SerializedName("SpecialtyList")
    List<SpecialtyList> specialtyList;

    @Expose
    @SerializedName("Status")
    String status;

    public String getMessage() {
        return message;
    }

    public List<SpecialtyList> getSpecialtyList() {
        return specialtyList;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSpecialtyList(List<SpecialtyList> specialtyList) {
        this.specialtyList = specialtyList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * SpecialtyList carries only a name string, unlike the Specialty class in this package, which
     * groups SpecialityItem entries; nothing here converts one into the other.
     */
    public static class SpecialtyList {

        @Expose
        @SerializedName("Specialty")
        String specialty;

        public SpecialtyList(String specialty) {
            this.specialty = specialty;
        }

        public String getSpecialty() {
            return specialty;
        }

        public void setSpecialty(String specialty) {
            this.specialty = specialty;
        }
    }
}
