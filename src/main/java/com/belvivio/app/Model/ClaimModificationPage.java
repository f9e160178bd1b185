/*
 * Holds the string values of one JSON object for claim modification. Gson's @SerializedName ties
 * each field to its JSON key, so the JSON names need not follow Java naming. Gson fills the fields
 * by reflection when parsing and reads them when writing. The getters and setters only pass values
 * through, with no checks or conversion, so a key missing from the input leaves its field null. No
 * method depends on another or on call order, and toString serves only as a readable dump.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaimModificationPage {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("relationship")
    private String relationship;
    @Expose
    @SerializedName("submit")
    private String submit;
    @Expose
    @SerializedName("claim")
    private String claim;
    @Expose
    @SerializedName("diagnosis_claim_reason")
    private String diagnosis_claim_reason;
    @Expose
    @SerializedName("attachment")
    private String attachment;
    /**
     * The base key and the four numbered keys are separate fields, not a list, so Gson ignores a
     * fifth numbered key in the JSON unless a matching field is added.
     */
    @Expose
    @SerializedName("requirements")
    private String requirements;
    @Expose
    @SerializedName("requirements_1")
    private String requirements_1;
    @Expose
    @SerializedName("requirements_2")
    private String requirements_2;
    @Expose
    @SerializedName("requirements_3")
    private String requirements_3;
    @Expose
    @SerializedName("requirements_4")
    private String requirements_4;
    @Expose
    @SerializedName("delete")
    private String delete;
    @Expose
    @SerializedName("amend")
    private String amend;
    @Expose
    @SerializedName("confirm")
    private String confirm;
    @Expose
    @SerializedName("delete_claim_record")
    private String delete_claim_record;
    @Expose
    @SerializedName("claim_modification_success")
    private String claim_modification_success;
    @Expose
    @SerializedName("claim_deleted_success")
    private String claim_deleted_success;
    /**
     * This field and the next two are the only ones toString does not print. incurredAmt and
     * serviceProvide also break the underscore style of the other keys, so match them exactly when
     * editing JSON. The amount is kept as text, so any arithmetic needs parsing by the caller.
     */
    @Expose
    @SerializedName("incurredAmt")
    private String incurredAmt;
    @Expose
    @SerializedName("serviceProvide")
    private String serviceProvide;
    @Expose
    @SerializedName("benefit")
    private String benefit;

    /**
     * Leaves every field null; Gson uses a no-argument constructor like this one, when present, to
     * create the object before assigning the parsed values.
     */
    public ClaimModificationPage() {
    }

    /**
     * Each getter returns the stored reference as is, which is null when the JSON lacked that key
     * or held null for it.
     */
    public String getAmend() {
        return amend;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getBenefit() {
        return benefit;
    }

    public String getClaim() {
        return claim;
    }

    public String getClaim_deleted_success() {
        return claim_deleted_success;
    }

    public String getClaim_modification_success() {
        return claim_modification_success;
    }

    public String getConfirm() {
        return confirm;
    }

    public String getDelete() {
        return delete;
    }

    public String getDelete_claim_record() {
        return delete_claim_record;
    }

    public String getDiagnosis_claim_reason() {
        return diagnosis_claim_reason;
    }

    public String getIncurredAmt() {
        return incurredAmt;
    }

    public String getName() {
        return name;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getRequirements() {
        return requirements;
    }

    public String getRequirements_1() {
        return requirements_1;
    }

    public String getRequirements_2() {
        return requirements_2;
    }

    public String getRequirements_3() {
        return requirements_3;
    }

    public String getRequirements_4() {
        return requirements_4;
    }

    public String getServiceProvide() {
        return serviceProvide;
    }

    public String getSubmit() {
        return submit;
    }

    /**
     * Setters accept any value including null and do not validate it; when Gson writes the object,
     * a null field is left out unless the Gson instance enables serializeNulls.
     */
    public void setAmend(String amend) {
        this.amend = amend;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    public void setClaim(String claim) {
        this.claim = claim;
    }

    public void setClaim_deleted_success(String claim_deleted_success) {
        this.claim_deleted_success = claim_deleted_success;
    }

    public void setClaim_modification_success(String claim_modification_success) {
        this.claim_modification_success = claim_modification_success;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }

    public void setDelete_claim_record(String delete_claim_record) {
        this.delete_claim_record = delete_claim_record;
    }

    public void setDiagnosis_claim_reason(String diagnosis_claim_reason) {
        this.diagnosis_claim_reason = diagnosis_claim_reason;
    }

    public void setIncurredAmt(String incurredAmt) {
        this.incurredAmt = incurredAmt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setRequirements(String requirements) {
        this.requirements = requirements;
    }

    public void setRequirements_1(String requirements_1) {
        this.requirements_1 = requirements_1;
    }

    public void setRequirements_2(String requirements_2) {
        this.requirements_2 = requirements_2;
    }

    public void setRequirements_3(String requirements_3) {
        this.requirements_3 = requirements_3;
    }

    public void setRequirements_4(String requirements_4) {
        this.requirements_4 = requirements_4;
    }

    public void setServiceProvide(String serviceProvide) {
        this.serviceProvide = serviceProvide;
    }

    public void setSubmit(String submit) {
        this.submit = submit;
    }

    /**
     * Prints seventeen of the twenty fields in declaration order, each in single quotes;
     * incurredAmt, serviceProvide and benefit do not appear, and a null field prints as null
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "ClaimModificationPage{" +
                "name='" + name + '\'' +
                ", relationship='" + relationship + '\'' +
                ", submit='" + submit + '\'' +
                ", claim='" + claim + '\'' +
                ", diagnosis_claim_reason='" + diagnosis_claim_reason + '\'' +
                ", attachment='" + attachment + '\'' +
                ", requirements='" + requirements + '\'' +
                ", requirements_1='" + requirements_1 + '\'' +
                ", requirements_2='" + requirements_2 + '\'' +
                ", requirements_3='" + requirements_3 + '\'' +
                ", requirements_4='" + requirements_4 + '\'' +
                ", delete='" + delete + '\'' +
                ", amend='" + amend + '\'' +
                ", confirm='" + confirm + '\'' +
                ", delete_claim_record='" + delete_claim_record + '\'' +
                ", claim_modification_success='" + claim_modification_success + '\'' +
                ", claim_deleted_success='" + claim_deleted_success + '\'' +
                '}';
    }
}
