/*
 * Holds a flat set of string values read from JSON, keyed by names such as claim_summary,
 * search_by, from_date, select_all and view_less, plus one list of ClaimHistoryDateType objects
 * under searchDateType. Gson fills the fields through their @SerializedName keys and callers read
 * them through the getters. Nothing here is computed, checked or defaulted, so any key missing
 * from the response leaves its field null. toString prints every field.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClaimHistoryPage {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("relationship")
    private String relationship;

    /**
     * Field and accessor names copy the snake_case keys, e.g. getClaim_summary; the JSON key comes
     * only from the annotation, so a field can be renamed without changing what is read.
     */
    @Expose
    @SerializedName("claim_summary")
    private String claim_summary;

    @Expose
    @SerializedName("submit")
    private String submit;

    @Expose
    @SerializedName("search_by")
    private String search_by;

    @Expose
    @SerializedName("from_date")
    private String from_date;

    @Expose
    @SerializedName("to_date")
    private String to_date;

    /**
     * claim_status here and claimStatus further down are separate keys mapped to separate fields;
     * a response carrying only one of them leaves the other null.
     */
    @Expose
    @SerializedName("claim_status")
    private String claim_status;

    /**
     * all, processing, approved and paid, and rejected, chequeIssued and partial below, are plain
     * strings read from their own keys, not flags or counts; the class attaches no meaning to
     * their contents.
     */
    @Expose
    @SerializedName("all")
    private String all;

    @Expose
    @SerializedName("processing")
    private String processing;

    @Expose
    @SerializedName("approved")
    private String approved;

    @Expose
    @SerializedName("paid")
    private String paid;

    /**
     * The JSON key searchDateType differs from the field name dateTypes, so the response must use
     * searchDateType; the list is stored as Gson builds it and stays null when the key is absent.
     */
    @Expose
    @SerializedName("searchDateType")
    private List<ClaimHistoryDateType> dateTypes;

    /**
     * Kept as a string, so the amount keeps whatever formatting the response sent.
     */
    @Expose
    @SerializedName("payableAmount")
    private String payableAmount;

    @Expose
    @SerializedName("claimStatus")
    private String claimStatus;

    @Expose
    @SerializedName("rejected")
    private String rejected;

    @Expose
    @SerializedName("chequeIssued")
    private String chequeIssued;

    @Expose
    @SerializedName("partial")
    private String partial;

    @Expose
    @SerializedName("claimType")
    private String claimType;

    /**
     * claim_no and ref_no use snake_case keys while claimType above uses camelCase; Gson matches
     * keys exactly, so each annotation must match the response character for character.
     */
    @Expose
    @SerializedName("claim_no")
    private String claim_no;

    @Expose
    @SerializedName("ref_no")
    private String ref_no;

    @Expose
    @SerializedName("view_doc")
    private String view_doc;

    @Expose
    @SerializedName("view_less")
    private String view_less;

    @Expose
    @SerializedName("no_claim_doc_found")
    private String no_claim_doc_found;

    @Expose
    @SerializedName("no_settlement_doc_found")
    private String no_settlement_doc_found;

    /**
     * select_all and unselect_all are independent values; setting one does not change the other.
     */
    @Expose
    @SerializedName("select_all")
    private String select_all;

    @Expose
    @SerializedName("unselect_all")
    private String unselect_all;

    public String getAll() {
        return this.all;
    }

    public String getApproved() {
        return this.approved;
    }

    public String getChequeIssued() {
        return this.chequeIssued;
    }

    /**
     * Returns the value of the camelCase claimStatus key; getClaim_status returns the separate
     * claim_status value.
     */
    public String getClaimStatus() {
        return this.claimStatus;
    }

    public String getClaimType() {
        return this.claimType;
    }

    public String getClaim_no() {
        return this.claim_no;
    }

    public String getClaim_status() {
        return this.claim_status;
    }

    public String getClaim_summary() {
        return this.claim_summary;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by this
     * object and by every other holder of that reference.
     */
    public List<ClaimHistoryDateType> getDateTypes() {
        return this.dateTypes;
    }

    public String getFrom_date() {
        return this.from_date;
    }

    public String getName() {
        return this.name;
    }

    public String getNo_claim_doc_found() {
        return this.no_claim_doc_found;
    }

    public String getNo_settlement_doc_found() {
        return this.no_settlement_doc_found;
    }

    public String getPaid() {
        return this.paid;
    }

    public String getPartial() {
        return this.partial;
    }

    public String getPayableAmount() {
        return this.payableAmount;
    }

    public String getProcessing() {
        return this.processing;
    }

    public String getRef_no() {
        return this.ref_no;
    }

    public String getRejected() {
        return this.rejected;
    }

    public String getRelationship() {
        return this.relationship;
    }

    public String getSearch_by() {
        return this.search_by;
    }

    public String getSelect_all() {
        return this.select_all;
    }

    public String getSubmit() {
        return this.submit;
    }

    public String getTo_date() {
        return this.to_date;
    }

    public String getUnselect_all() {
        return this.unselect_all;
    }

    public String getView_doc() {
        return this.view_doc;
    }

    public String getView_less() {
        return this.view_less;
    }

    /**
     * Each setter replaces only its own field; none updates a related one, so claimStatus and
     * claim_status can hold different values at the same time.
     */
    public void setAll(String all) {
        this.all = all;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public void setChequeIssued(String chequeIssued) {
        this.chequeIssued = chequeIssued;
    }

    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public void setClaim_no(String claim_no) {
        this.claim_no = claim_no;
    }

    public void setClaim_status(String claim_status) {
        this.claim_status = claim_status;
    }

    public void setClaim_summary(String claim_summary) {
        this.claim_summary = claim_summary;
    }

    /**
     * Stores the reference as given, so later changes to the caller's list show up here; null is
     * accepted.
     */
    public void setDateTypes(List<ClaimHistoryDateType> dateTypes) {
        this.dateTypes = dateTypes;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo_claim_doc_found(String no_claim_doc_found) {
        this.no_claim_doc_found = no_claim_doc_found;
    }

    public void setNo_settlement_doc_found(String no_settlement_doc_found) {
        this.no_settlement_doc_found = no_settlement_doc_found;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public void setPartial(String partial) {
        this.partial = partial;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setProcessing(String processing) {
        this.processing = processing;
    }

    public void setRef_no(String ref_no) {
        this.ref_no = ref_no;
    }

    public void setRejected(String rejected) {
        this.rejected = rejected;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setSearch_by(String search_by) {
        this.search_by = search_by;
    }

    public void setSelect_all(String select_all) {
        this.select_all = select_all;
    }

    public void setSubmit(String submit) {
        this.submit = submit;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public void setUnselect_all(String unselect_all) {
        this.unselect_all = unselect_all;
    }

    public void setView_doc(String view_doc) {
        this.view_doc = view_doc;
    }

    public void setView_less(String view_less) {
        this.view_less = view_less;
    }

    /**
     * Quotes each string value, so a null prints as 'null'. dateTypes is printed unquoted through
     * the list's own toString, which calls toString on each ClaimHistoryDateType.
     */
    @Override
    public String toString() {
        return "ClaimHistoryPage{" +
                "name='" + name + '\'' +
                ", relationship='" + relationship + '\'' +
                ", claim_summary='" + claim_summary + '\'' +
                ", submit='" + submit + '\'' +
                ", search_by='" + search_by + '\'' +
                ", from_date='" + from_date + '\'' +
                ", to_date='" + to_date + '\'' +
                ", claim_status='" + claim_status + '\'' +
                ", all='" + all + '\'' +
                ", processing='" + processing + '\'' +
                ", approved='" + approved + '\'' +
                ", paid='" + paid + '\'' +
                ", dateTypes=" + dateTypes +
                ", payableAmount='" + payableAmount + '\'' +
                ", claimStatus='" + claimStatus + '\'' +
                ", rejected='" + rejected + '\'' +
                ", chequeIssued='" + chequeIssued + '\'' +
                ", partial='" + partial + '\'' +
                ", claimType='" + claimType + '\'' +
                ", claim_no='" + claim_no + '\'' +
                ", ref_no='" + ref_no + '\'' +
                ", view_doc='" + view_doc + '\'' +
                ", view_less='" + view_less + '\'' +
                ", no_claim_doc_found='" + no_claim_doc_found + '\'' +
                ", no_settlement_doc_found='" + no_settlement_doc_found + '\'' +
                ", select_all='" + select_all + '\'' +
                ", unselect_all='" + unselect_all + '\'' +
                '}';
    }
}
