/*
 * Holds one benefit entry as Gson reads it from JSON. Each field is bound to a capitalised JSON
 * key through @SerializedName and is read or replaced only through plain getters and setters. The
 * class does no checks or conversions, so every value is exactly what the payload carried, or null
 * when the key was absent or explicitly null. FlexBenefitsRootModel carries a list of these under
 * BenefitList.
 */
package com.belvivio.app.Model.flex_enrolment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlexBenefitsModel {

    @Expose
    @SerializedName("CheckFlag")
    private String checkFlag;
    @Expose
    @SerializedName("DisplayName")
    private String displayName;
    @Expose
    @SerializedName("DisplayPlanName")
    private String displayPlanName;
    @Expose
    @SerializedName("Eligibility")
    private String eligibility;
    /**
     * Because the list is declared with Object, Gson decides element types at runtime: JSON
     * objects become maps, arrays become lists, and numbers become Double by default, so a value 5
     * arrives as 5.0. With the explicit null, an absent key leaves the getter returning null
     * rather than an empty list.
     */
    @Expose
    @SerializedName("ExtraInfo")
    private List<Object> extraInfo = null;
    /**
     * Numeric amounts use boxed Double so a missing key can stay null. Unboxing one of these into
     * a double, for example in arithmetic, throws NullPointerException when the key was absent.
     */
    @Expose
    @SerializedName("FlexPoint")
    private Double flexPoint;
    @Expose
    @SerializedName("MemberID")
    private String memberID;
    @Expose
    @SerializedName("ProductDesc")
    private String productDesc;
    /**
     * Identifiers are kept as String. Gson's string adapter also accepts a bare JSON number here
     * and keeps its text, so 42 is read as "42".
     */
    @Expose
    @SerializedName("ProductID")
    private String productID;
    @Expose
    @SerializedName("ProductRemarks")
    private String productRemarks;
    @Expose
    @SerializedName("ProductType")
    private String productType;
    @Expose
    @SerializedName("ProductUnit")
    private String productUnit;
    @Expose
    @SerializedName("ProductValue")
    private Double productValue;
    @Expose
    @SerializedName("Rate")
    private Double rate;
    @Expose
    @SerializedName("RuleID")
    private String ruleID;
    @Expose
    @SerializedName("SlNo")
    private String slNo;
    @Expose
    @SerializedName("SumAssured")
    private Double sumAssured;
    @Expose
    @SerializedName("Underwriting")
    private String underwriting;
    @Expose
    @SerializedName("UnderwritingAmt")
    private Double underwritingAmt;

    public String getCheckFlag() {
        return checkFlag;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayPlanName() {
        return displayPlanName;
    }

    public String getEligibility() {
        return eligibility;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference show up in
     * this model.
     */
    public List<Object> getExtraInfo() {
        return extraInfo;
    }

    public Double getFlexPoint() {
        return flexPoint;
    }

    public String getMemberID() {
        return memberID;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductID() {
        return productID;
    }

    public String getProductRemarks() {
        return productRemarks;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public Double getProductValue() {
        return productValue;
    }

    public Double getRate() {
        return rate;
    }

    public String getRuleID() {
        return ruleID;
    }

    public String getSlNo() {
        return slNo;
    }

    public Double getSumAssured() {
        return sumAssured;
    }

    public String getUnderwriting() {
        return underwriting;
    }

    public Double getUnderwritingAmt() {
        return underwritingAmt;
    }

    public void setCheckFlag(String checkFlag) {
        this.checkFlag = checkFlag;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplayPlanName(String displayPlanName) {
        this.displayPlanName = displayPlanName;
    }

    public void setEligibility(String eligibility) {
        this.eligibility = eligibility;
    }

    /**
     * Stores the given reference as is, so the caller and this model share the same list
     * afterwards.
     */
    public void setExtraInfo(List<Object> extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setFlexPoint(Double flexPoint) {
        this.flexPoint = flexPoint;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setProductRemarks(String productRemarks) {
        this.productRemarks = productRemarks;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setProductValue(Double productValue) {
        this.productValue = productValue;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public void setRuleID(String ruleID) {
        this.ruleID = ruleID;
    }

    public void setSlNo(String slNo) {
        this.slNo = slNo;
    }

    public void setSumAssured(Double sumAssured) {
        this.sumAssured = sumAssured;
    }

    public void setUnderwriting(String underwriting) {
        this.underwriting = underwriting;
    }

    public void setUnderwritingAmt(Double underwritingAmt) {
        this.underwritingAmt = underwritingAmt;
    }
}
