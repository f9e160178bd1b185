/*
 * Holds the string values of one JSON object for claim submission. Gson's @SerializedName binds
 * each field to its JSON key, and @Expose marks the field for Gson builds that handle exposed
 * fields only. Parsing fills the fields by reflection, and missing keys leave them null. The
 * getters and setters pass values through unchanged, with no validation and no order required
 * between calls. toString prints every field in declaration order.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaimSubmissionPage {

    @Expose
    @SerializedName("claim_info")
    private String claim_info;
    @Expose
    @SerializedName("diagnosis")
    private String diagnosis;
    @Expose
    @SerializedName("attachment")
    private String attachment;
    /**
     * The key is all lowercase with no separator, unlike its neighbours, so a JSON producer using
     * any other spelling would leave this null.
     */
    @Expose
    @SerializedName("choosefile")
    private String choosefile;
    @Expose
    @SerializedName("submit")
    private String submit;
    @Expose
    @SerializedName("provider_name")
    private String provider_name;
    @Expose
    @SerializedName("invoice_receipt_no")
    private String invoice_receipt_no;
    /**
     * Kept as raw text; no date format is parsed or checked here, so callers that need a date must
     * parse it themselves.
     */
    @Expose
    @SerializedName("incurred_date")
    private String incurred_date;
    @Expose
    @SerializedName("claim_type")
    private String claim_type;
    /**
     * Also raw text rather than a number, so a value like 120.50 is stored exactly as written, and
     * comparisons on it are string comparisons unless the caller parses it.
     */
    @Expose
    @SerializedName("claim_amount")
    private String claim_amount;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("remarks")
    private String remarks;
    /**
     * The base key and four numbered variants are five independent fields rather than an array;
     * Gson ignores any further numbered key unless a field is added for it.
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
    /**
     * This key is camelCase while the rest use underscores, so the spelling must match exactly for
     * Gson to fill it.
     */
    @Expose
    @SerializedName("claimCategory")
    private String claimCategory;
    @Expose
    @SerializedName("claim_successfully_submitted")
    private String claim_successfully_submitted;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("claim_without_supporting")
    private String claim_without_supporting;

    /**
     * Leaves every field null; Gson, when it finds a no-argument constructor, calls it to create
     * the instance before assigning the parsed values.
     */
    public ClaimSubmissionPage() {
    }

    /**
     * Getters return the stored reference unchanged, which is null for any key the JSON omitted or
     * set to null.
     */
    public String getAttachment() {
        return attachment;
    }

    public String getChoosefile() {
        return choosefile;
    }

    public String getClaimCategory() {
        return claimCategory;
    }

    public String getClaim_amount() {
        return claim_amount;
    }

    public String getClaim_info() {
        return claim_info;
    }

    public String getClaim_successfully_submitted() {
        return claim_successfully_submitted;
    }

    public String getClaim_type() {
        return claim_type;
    }

    public String getClaim_without_supporting() {
        return claim_without_supporting;
    }

    public String getDescription() {
        return description;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getIncurred_date() {
        return incurred_date;
    }

    public String getInvoice_receipt_no() {
        return invoice_receipt_no;
    }

    public String getNote() {
        return note;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public String getRemarks() {
        return remarks;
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

    public String getSubmit() {
        return submit;
    }

    /**
     * Setters store the value with no checks; when Gson writes this object, a field set to null is
     * omitted unless the Gson instance enables serializeNulls.
     */
    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setChoosefile(String choosefile) {
        this.choosefile = choosefile;
    }

    public void setClaimCategory(String claimCategory) {
        this.claimCategory = claimCategory;
    }

    public void setClaim_amount(String claim_amount) {
        this.claim_amount = claim_amount;
    }

    public void setClaim_info(String claim_info) {
        this.claim_info = claim_info;
    }

    public void setClaim_successfully_submitted(String claim_successfully_submitted) {
        this.claim_successfully_submitted = claim_successfully_submitted;
    }

    public void setClaim_type(String claim_type) {
        this.claim_type = claim_type;
    }

    public void setClaim_without_supporting(String claim_without_supporting) {
        this.claim_without_supporting = claim_without_supporting;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setIncurred_date(String incurred_date) {
        this.incurred_date = incurred_date;
    }

    public void setInvoice_receipt_no(String invoice_receipt_no) {
        this.invoice_receipt_no = invoice_receipt_no;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setProvider_name(String provider_name) {
        this.provider_name = provider_name;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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

    public void setSubmit(String submit) {
        this.submit = submit;
    }

    /**
     * Prints all twenty-one fields in declaration order, each wrapped in single quotes. A null
     * field prints as null inside the quotes, so an empty string shows as '' and an absent value
     * as 'null'.
     */
    @Override
    public String toString() {
        return "ClaimSubmissionPage{" +
                "claim_info='" + claim_info + '\'' +
                ", diagnosis='" + diagnosis + '\'' +
                ", attachment='" + attachment + '\'' +
                ", choosefile='" + choosefile + '\'' +
                ", submit='" + submit + '\'' +
                ", provider_name='" + provider_name + '\'' +
                ", invoice_receipt_no='" + invoice_receipt_no + '\'' +
                ", incurred_date='" + incurred_date + '\'' +
                ", claim_type='" + claim_type + '\'' +
                ", claim_amount='" + claim_amount + '\'' +
                ", description='" + description + '\'' +
                ", remarks='" + remarks + '\'' +
                ", requirements='" + requirements + '\'' +
                ", requirements_1='" + requirements_1 + '\'' +
                ", requirements_2='" + requirements_2 + '\'' +
                ", requirements_3='" + requirements_3 + '\'' +
                ", requirements_4='" + requirements_4 + '\'' +
                ", claimCategory='" + claimCategory + '\'' +
                ", claim_successfully_submitted='" + claim_successfully_submitted + '\'' +
                ", note='" + note + '\'' +
                ", claim_without_supporting='" + claim_without_supporting + '\'' +
                '}';
    }
}
