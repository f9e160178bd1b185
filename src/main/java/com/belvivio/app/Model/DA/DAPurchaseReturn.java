/*
 * Maps a status response whose JSON keys are capitalized as Status, Message, ROCNO, Requestor and
 * UAT, each read into a String.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DAPurchaseReturn {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * The field rOCNO pairs with getROCNO and setROCNO; Gson uses the field and its annotation, so
     * renaming the accessors does not change the JSON key.
     */
    @SerializedName("ROCNO")
    @Expose
    private String rOCNO;
    @SerializedName("Requestor")
    @Expose
    private String requestor;
    @SerializedName("UAT")
    @Expose
    private String uAT;

    /**
     * Gson bypasses this constructor during deserialization, so it runs only when code builds the
     * object directly.
     */
    public DAPurchaseReturn(String status, String message, String rOCNO, String requestor, String uAT) {
        this.status = status;
        this.message = message;
        this.rOCNO = rOCNO;
        this.requestor = requestor;
        this.uAT = uAT;
    }

    public String getMessage() {
        return message;
    }

    public String getROCNO() {
        return rOCNO;
    }

    public String getRequestor() {
        return requestor;
    }

    public String getStatus() {
        return status;
    }

    public String getUAT() {
        return uAT;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setROCNO(String rOCNO) {
        this.rOCNO = rOCNO;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUAT(String uAT) {
        this.uAT = uAT;
    }

}
