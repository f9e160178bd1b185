/*
 * Gson fills Status and Message from the reply. Either one stays null when its key is missing, and
 * this class does not interpret the status value.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to submitClaimDocuments.
 */
public class ClaimDocumentsReturnObj {
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
