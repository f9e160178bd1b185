/*
 * Carries the answer to an enrolment eligibility query: a status and message, enrolment start and
 * end dates, an enrolment status and a previous-enrolment value, all held as raw strings. Dates
 * are not parsed here, so their format is whatever the payload sends. The model can be filled by
 * Gson or built directly through its six-argument constructor, and toString renders every field.
 */
package com.belvivio.app.Model.flex_enrolment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlexMemberEligibilityModel {

    /**
     * Unlike the other status keys in these models, this key is lowercase. Gson matches names
     * case-sensitively, so a payload key Status would leave this field null.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("EnrStartDate")
    private String enrStartDate;

    @Expose
    @SerializedName("EnrEndDate")
    private String enrEndDate;

    @Expose
    @SerializedName("EnrStatus")
    private String enrStatus;

    @Expose
    @SerializedName("PrevEnrolment")
    private String prevEnrolment;

    /**
     * With no no-argument constructor to call, Gson allocates instances without running this one
     * and then sets fields from the JSON. This constructor therefore only runs for code that
     * builds the model by hand, taking arguments in the same order as the fields.
     */
    public FlexMemberEligibilityModel(String status, String message, String enrStartDate, String enrEndDate, String enrStatus, String prevEnrolment) {
        this.status = status;
        this.message = message;
        this.enrStartDate = enrStartDate;
        this.enrEndDate = enrEndDate;
        this.enrStatus = enrStatus;
        this.prevEnrolment = prevEnrolment;
    }

    public String getEnrEndDate() {
        return enrEndDate;
    }

    public String getEnrStartDate() {
        return enrStartDate;
    }

    public String getEnrStatus() {
        return enrStatus;
    }

    public String getMessage() {
        return message;
    }

    public String getPrevEnrolment() {
        return prevEnrolment;
    }

    public String getStatus() {
        return status;
    }

    public void setEnrEndDate(String enrEndDate) {
        this.enrEndDate = enrEndDate;
    }

    public void setEnrStartDate(String enrStartDate) {
        this.enrStartDate = enrStartDate;
    }

    public void setEnrStatus(String enrStatus) {
        this.enrStatus = enrStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPrevEnrolment(String prevEnrolment) {
        this.prevEnrolment = prevEnrolment;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Null fields are concatenated as the text null inside the quotes. A model with only
        // status S set prints FlexMemberEligibilityModel{status='S', message='null', ...}, so a
        // null cannot be told apart from the string null.
        return "FlexMemberEligibilityModel{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", enrStartDate='" + enrStartDate + '\'' +
                ", enrEndDate='" + enrEndDate + '\'' +
                ", enrStatus='" + enrStatus + '\'' +
                ", prevEnrolment='" + prevEnrolment + '\'' +
                '}';
    }
}
