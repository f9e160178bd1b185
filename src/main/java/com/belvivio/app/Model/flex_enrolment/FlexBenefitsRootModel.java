/*
 * Wraps one JSON response carrying a member's identifying fields, a status and message, a points
 * total, and a nested array. Gson turns that array into FlexBenefitsModel objects through the
 * list's generic type. Nothing here relates the total to the individual FlexPoint values; both are
 * taken from the payload as they are.
 */
package com.belvivio.app.Model.flex_enrolment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlexBenefitsRootModel {
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("NRIC")
    private String nric;
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("TotalFlexPoints")
    private Double totalFlexPoints;
    @Expose
    @SerializedName("Message")
    private String message;
    /**
     * Stays null when BenefitList is absent, so callers iterating it must check for null first. An
     * empty JSON array yields an empty list instead.
     */
    @Expose
    @SerializedName("BenefitList")
    private List<FlexBenefitsModel> benefitList = null;

    public List<FlexBenefitsModel> getBenefitList() {
        return benefitList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public String getNric() {
        return nric;
    }

    public String getStatus() {
        return status;
    }

    public Double getTotalFlexPoints() {
        return totalFlexPoints;
    }

    public void setBenefitList(List<FlexBenefitsModel> benefitList) {
        this.benefitList = benefitList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNric(String nric) {
        this.nric = nric;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalFlexPoints(Double totalFlexPoints) {
        this.totalFlexPoints = totalFlexPoints;
    }
}
