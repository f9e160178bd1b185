/*
 * Holds a reply whose JSON uses capitalised keys "Message", "Status" and "SubSpecialistList". Gson
 * maps them onto the fields and turns each array element into a nested SubSpecialistList that
 * holds one "SubSpecialist" string.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubSpecialtyListReturnObj {

    @SerializedName("Message")
    @Expose
    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<SubSpecialistList> getSubSpecialistList() {
        return SubSpecialistList;
    }

    public void setSubSpecialistList(List<SubSpecialistList> subSpecialistList) {
        SubSpecialistList = subSpecialistList;
    }

    @SerializedName("Status")
    @Expose
    String status;

    /**
     * The field shares its name with the nested class, which Java allows. Its setter assigns it
     * without this because the parameter name differs in case. A missing key leaves it null.
     */
    @SerializedName("SubSpecialistList")
    @Expose
    List<SubSpecialistList> SubSpecialistList;


    public static class SubSpecialistList {

        public SubSpecialistList(String subSpecialist) {
            this.subSpecialist = subSpecialist;
        }

        public String getSubSpecialist() {
            return subSpecialist;
        }

        public void setSubSpecialist(String subSpecialist) {
            this.subSpecialist = subSpecialist;
        }

        @SerializedName("SubSpecialist")
        @Expose
        String subSpecialist;
    }
}
