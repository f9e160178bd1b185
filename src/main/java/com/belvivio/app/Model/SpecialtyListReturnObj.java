package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

import java.util.List;

/**
 * These fields have package access, not private, so any class in com.belvivio.app.Model can read or
 * assign them directly without the setters.
 */
public class SpecialtyListReturnObj {

    @a_2
    @c_2("Message")
    String message;

    @a_2
    @c_2("SpecialtyList")
    List<SpecialtyList> specialtyList;

    @a_2
    @c_2("Status")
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
     * Each entry holds a single specialty string, and the only constructor takes that string.
     */
    public static class SpecialtyList {

        @a_2
        @c_2("Specialty")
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
