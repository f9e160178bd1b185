package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

public class HospitalSearchReturnObj {

    @a_2
    @c_2("Status")
    String status;

    @a_2
    @c_2("Message")
    String message;

    /**
     * Plain string array with no annotations. The getter and setter pass the same array, so a
     * caller's changes to it show up here.
     */
    String[] hospitalList;

    public String[] getHospitalList() {
        return hospitalList;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setHospitalList(String[] hospitalList) {
        this.hospitalList = hospitalList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Inner (non-static) class with the same two fields as HospitalSearchList. Building one needs
     * an enclosing HospitalSearchReturnObj.
     */
    public class HospitalList {
        @a_2
        @c_2("HospID")
        String hospID;

        @a_2
        @c_2("HospName")
        String hospName;

        public String getHospID() {
            return hospID;
        }

        public String getHospName() {
            return hospName;
        }

        public void setHospID(String hospID) {
            this.hospID = hospID;
        }

        public void setHospName(String hospName) {
            this.hospName = hospName;
        }
    }
}
