package com.belvivio.app.Model.flex_enrolment;

import P3.a_2;
import P3.c_2;

import java.util.List;

/**
 * Holds a member's benefit entries; nothing here keeps totalFlexPoints in step with the flexPoint
 * values of the listed items.
 */
public class FlexBenefitsRootModel {
    @a_2
    @c_2("Name")
    private String name;
    @a_2
    @c_2("NRIC")
    private String nric;
    @a_2
    @c_2("Status")
    private String status;
    /**
     * Boxed Double, null until set; unboxing it then throws NullPointerException.
     */
    @a_2
    @c_2("TotalFlexPoints")
    private Double totalFlexPoints;
    @a_2
    @c_2("Message")
    private String message;
    /**
     * Null until set, not empty; check before iterating.
     */
    @a_2
    @c_2("BenefitList")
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
