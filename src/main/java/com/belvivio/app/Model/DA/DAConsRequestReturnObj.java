/*
 * Holds a reply of three strings, Status, Message and ROCNO, which Gson reads from capitalised
 * keys.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DAConsRequestReturnObj {

    public String getMessage() {
        return message;
    }

    public String getROCNO() {
        return rOCNO;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setROCNO(String rOCNO) {
        this.rOCNO = rOCNO;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Expose
    @SerializedName("Message")
    private String message;
    /**
     * The field starts with a lowercase r while the getter and setter use ROCNO; Gson binds by the
     * SerializedName, so renaming the field leaves the JSON key unchanged.
     */
    @Expose
    @SerializedName("ROCNO")
    private String rOCNO;
    @Expose
    @SerializedName("Status")
    private String status;

}
