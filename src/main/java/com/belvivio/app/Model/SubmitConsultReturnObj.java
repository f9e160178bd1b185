/*
 * Holds the reply to a consultation submission: a status, a visitId and actionMessages, each read
 * by Gson from the lower-case key of the same name.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitConsultReturnObj {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("visitId")
    @Expose
    private String visitId;

    @SerializedName("actionMessages")
    @Expose
    private String actionMessages;

    public SubmitConsultReturnObj(String status, String visitId, String actionMessages) {
        this.status = status;
        this.visitId = visitId;
        this.actionMessages = actionMessages;
    }

    public String getActionMessages() {
        return actionMessages;
    }

    public String getStatus() {
        return status;
    }

    public String getVisitId() {
        return visitId;
    }

    public void setActionMessages(String actionMessages) {
        this.actionMessages = actionMessages;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    @Override
    public String toString() {
        // status and visitId are quoted but actionMessages is not. Status "ok", visitId "12" and
        // actionMessages "done" print as SubmitConsultReturnObj{status='ok', visitId='12',
        // actionMessages=done}, and null fields print as null.
        return "SubmitConsultReturnObj{" +
                "status='" + status + '\'' +
                ", visitId='" + visitId + '\'' +
                ", actionMessages=" + actionMessages +
                '}';
    }
}
