/*
 * Holds a reply's Status and Message strings plus hospitalList, a String array, and declares an
 * inner HospitalList class that pairs HospID with HospName.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HospitalSearchReturnObj {

    @Expose
    @SerializedName("Status")
    String status;

    @Expose
    @SerializedName("Message")
    String message;

    /**
     * Has no SerializedName or Expose, so Gson derives the key from the field name under its
     * naming policy, and an Expose-only Gson setup skips it entirely. Each element is one plain
     * string.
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
     * Inner, not static, so new needs an enclosing HospitalSearchReturnObj; its keys match those
     * of HospitalSearchList.
     */
    public class HospitalList {
        @Expose
        @SerializedName("HospID")
        String hospID;

        @Expose
        @SerializedName("HospName")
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
