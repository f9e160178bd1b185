/*
 * Holds a flat set of twelve text values read from one JSON object by Gson. Each field is tied to
 * its key by @SerializedName and marked @Expose. Values pass through unchanged: getters return
 * what parsing stored, setters overwrite it, and toString prints every field, so there is no
 * shared state or call order to respect.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntitlementPage {

    @Expose
    @SerializedName("fortheperiod")
    private String fortheperiod;

    @Expose
    @SerializedName("submit")
    private String submit;

    /**
     * Several keys use underscores, and the field names keep them as written, so the annotation
     * here matches the field name and only guards the key against a rename.
     */
    @Expose
    @SerializedName("benefit_info")
    private String benefit_info;

    @Expose
    @SerializedName("all")
    private String all;

    @Expose
    @SerializedName("benefittype")
    private String benefittype;

    @Expose
    @SerializedName("entitlement")
    private String entitlement;

    @Expose
    @SerializedName("utilisation")
    private String utilisation;

    @Expose
    @SerializedName("balance")
    private String balance;

    @Expose
    @SerializedName("current_year")
    private String current_year;

    @Expose
    @SerializedName("last_year")
    private String last_year;

    /**
     * The one field whose name differs from its key: JSON employeeBenefit_info lands in
     * employeeBenefitInfo, so the annotation is required for this value to be read.
     */
    @Expose
    @SerializedName("employeeBenefit_info")
    private String employeeBenefitInfo;

    @Expose
    @SerializedName("no_record_found")
    private String no_record_found;

    /**
     * Each getter returns the stored String, or null when the key was absent; no default text is
     * supplied.
     */
    public String getFortheperiod() {
        return fortheperiod;
    }

    public String getSubmit() {
        return submit;
    }

    public String getBenefit_info() {
        return benefit_info;
    }

    public String getAll() {
        return all;
    }

    public String getBenefittype() {
        return benefittype;
    }

    public String getEntitlement() {
        return entitlement;
    }

    public String getUtilisation() {
        return utilisation;
    }

    public String getBalance() {
        return balance;
    }

    public String getCurrent_year() {
        return current_year;
    }

    public String getLast_year() {
        return last_year;
    }

    public String getEmployeeBenefitInfo() {
        return employeeBenefitInfo;
    }

    public String getNo_record_found() {
        return no_record_found;
    }

    /**
     * Setters take any value including null and are not called by Gson's reflective parsing, which
     * writes fields directly.
     */
    public void setFortheperiod(String fortheperiod) {
        this.fortheperiod = fortheperiod;
    }

    public void setSubmit(String submit) {
        this.submit = submit;
    }

    public void setBenefit_info(String benefit_info) {
        this.benefit_info = benefit_info;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public void setBenefittype(String benefittype) {
        this.benefittype = benefittype;
    }

    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    public void setUtilisation(String utilisation) {
        this.utilisation = utilisation;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCurrent_year(String current_year) {
        this.current_year = current_year;
    }

    public void setLast_year(String last_year) {
        this.last_year = last_year;
    }

    public void setEmployeeBenefitInfo(String employeeBenefitInfo) {
        this.employeeBenefitInfo = employeeBenefitInfo;
    }

    public void setNo_record_found(String no_record_found) {
        this.no_record_found = no_record_found;
    }

    /**
     * Prints all twelve fields in declaration order using Java field names, so the label before
     * the last one reads employeeBenefitInfo rather than the JSON key; missing values print as
     * null.
     */
    @Override
    public String toString() {
        return "EntitlementPage{" +
                "fortheperiod='" + fortheperiod + '\'' +
                ", submit='" + submit + '\'' +
                ", benefit_info='" + benefit_info + '\'' +
                ", all='" + all + '\'' +
                ", benefittype='" + benefittype + '\'' +
                ", entitlement='" + entitlement + '\'' +
                ", utilisation='" + utilisation + '\'' +
                ", balance='" + balance + '\'' +
                ", current_year='" + current_year + '\'' +
                ", last_year='" + last_year + '\'' +
                ", employeeBenefitInfo='" + employeeBenefitInfo + '\'' +
                ", no_record_found='" + no_record_found + '\'' +
                '}';
    }
}
