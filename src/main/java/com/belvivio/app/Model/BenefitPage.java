/*
 * Holds one JSON object of twenty-seven text values as a plain Gson-mapped bean: each private
 * String field is bound to a JSON key by its SerializedName, read through a getter, replaced
 * through a setter, and printed by toString. No method reads or changes any field but its own, so
 * the fields share no state and the calls can come in any order. Amounts and labels alike are kept
 * as raw text, and nothing here parses, checks or defaults them.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies the public no-argument one, and every field starts
 * null until a matching key is parsed or a setter runs. A key missing from the JSON therefore
 * makes its getter return null, and callers must handle that.
 */
public class BenefitPage {



    /**
     * Every field here carries only the SerializedName annotation, unlike the drug-cost classes in this
     * package, which also carry Expose.
     */
    @SerializedName("total")
    private String total ;

    /**
     * total, benefitUsed, balance, limit, used and allocated are typed String, so any numeric use
     * needs parsing by the caller. For example, a total of "1200.50" gives 1200.5 through
     * Double.parseDouble, while an absent key leaves null and parseDouble(null) throws
     * NullPointerException.
     */
    @SerializedName("benefitUsed")
    private String benefitUsed;

    /**
     * Because no field carries Expose, a Gson built with excludeFieldsWithoutExposeAnnotation
     * would skip every field here on both read and write. Reading this class needs a Gson built
     * without that option.
     */
    @SerializedName("balance")
    private String balance;

    @SerializedName("benefitType")
    private String benefitType ;

    @SerializedName("utilised")
    private String utilised ;

    @SerializedName("limit")
    private String limit;

    @SerializedName("used")
    private String used ;

    @SerializedName("title")
    private String title;

    @SerializedName("policyPeriod")
    private String policyPeriod;

    @SerializedName("allocated")
    private String allocated;

    /**
     * The keys up to allocated are camelCase and equal their field names; from benefits_utilised
     * on, the keys are snake_case while the fields are camelCase. The annotation, not the field
     * name, decides what the JSON must contain.
     */
    @SerializedName("benefits_utilised")
    private String benefitsUtilised;

    @SerializedName("benefits_at_a_glance")
    private String benefitsAtAGlance;

    @SerializedName("view_benefits_at_a_glance_btn")
    private String viewBenefitsAtAGlanceBtn;

    @SerializedName("view_benefits_utilised_btn")
    private String viewBenefitsUtilisedBtn;

    @SerializedName("company_employee")
    private String companyEmployee;

    /**
     * Renaming a Java field such as generalPractitionerGP leaves the JSON mapping unchanged, since
     * only the SerializedName value is matched. Editing the annotation string instead stops the
     * field from being filled, because Gson skips keys it cannot match and the field stays null.
     */
    @SerializedName("general_practitioner_gp")
    private String generalPractitionerGP ;

    @SerializedName("panel_gp")
    private String panelGP ;

    @SerializedName("panel_tcm")
    private String panelTCM ;

    @SerializedName("non_panel_gp")
    private String nonPanelGP;

    @SerializedName("specialist_sp")
    private String specialistSP;

    @SerializedName("panel_sp")
    private String panelSP;

    @SerializedName("non_panel_sp")
    private String nonPanelSP;

    @SerializedName("non_panel_paediatrician")
    private String nonPanelPaediatrician;

    @SerializedName("dental")
    private String dental;

    @SerializedName("non_panel_dental")
    private String nonPanelDental;

    @SerializedName("over_limit_dental")
    private String overLimitDental;

    /**
     * balance_notice keeps the key's underscore in its Java name, so its accessors are
     * getBalance_notice and setBalance_notice rather than the camelCase form the other accessors
     * use.
     */
    @SerializedName("balance_notice")
    private String balance_notice;

    /**
     * Getters return the stored reference with no null substitution, so an absent key shows up
     * here as null and not as an empty string.
     */
    public String getAllocated() {
        return allocated;
    }

    public String getBalance() {
        return balance;
    }

    public String getBalance_notice() {
        return balance_notice;
    }

    public String getBenefitType() {
        return benefitType;
    }

    public String getBenefitUsed() {
        return benefitUsed;
    }

    public String getBenefitsAtAGlance() {
        return benefitsAtAGlance;
    }

    public String getBenefitsUtilised() {
        return benefitsUtilised;
    }

    public String getCompanyEmployee() {
        return companyEmployee;
    }

    public String getDental() {
        return dental;
    }

    public String getGeneralPractitionerGP() {
        return generalPractitionerGP;
    }

    public String getLimit() {
        return limit;
    }

    public String getNonPanelDental() {
        return nonPanelDental;
    }

    public String getNonPanelGP() {
        return nonPanelGP;
    }

    public String getNonPanelPaediatrician() {
        return nonPanelPaediatrician;
    }

    public String getNonPanelSP() {
        return nonPanelSP;
    }

    public String getOverLimitDental() {
        return overLimitDental;
    }

    public String getPanelGP() {
        return panelGP;
    }

    public String getPanelSP() {
        return panelSP;
    }

    public String getPanelTCM() {
        return panelTCM;
    }

    public String getPolicyPeriod() {
        return policyPeriod;
    }

    public String getSpecialistSP() {
        return specialistSP;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public String getUsed() {
        return used;
    }

    public String getUtilised() {
        return utilised;
    }

    public String getViewBenefitsAtAGlanceBtn() {
        return viewBenefitsAtAGlanceBtn;
    }

    public String getViewBenefitsUtilisedBtn() {
        return viewBenefitsUtilisedBtn;
    }

    /**
     * Setters store whatever they are given, null included, with no format or range check.
     */
    public void setAllocated(String allocated) {
        this.allocated = allocated;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBalance_notice(String balance_notice) {
        this.balance_notice = balance_notice;
    }

    public void setBenefitType(String benefitType) {
        this.benefitType = benefitType;
    }

    public void setBenefitUsed(String benefitUsed) {
        this.benefitUsed = benefitUsed;
    }

    public void setBenefitsAtAGlance(String benefitsAtAGlance) {
        this.benefitsAtAGlance = benefitsAtAGlance;
    }

    public void setBenefitsUtilised(String benefitsUtilised) {
        this.benefitsUtilised = benefitsUtilised;
    }

    public void setCompanyEmployee(String companyEmployee) {
        this.companyEmployee = companyEmployee;
    }

    public void setDental(String dental) {
        this.dental = dental;
    }

    public void setGeneralPractitionerGP(String generalPractitionerGP) {
        this.generalPractitionerGP = generalPractitionerGP;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setNonPanelDental(String nonPanelDental) {
        this.nonPanelDental = nonPanelDental;
    }

    public void setNonPanelGP(String nonPanelGP) {
        this.nonPanelGP = nonPanelGP;
    }

    public void setNonPanelPaediatrician(String nonPanelPaediatrician) {
        this.nonPanelPaediatrician = nonPanelPaediatrician;
    }

    public void setNonPanelSP(String nonPanelSP) {
        this.nonPanelSP = nonPanelSP;
    }

    public void setOverLimitDental(String overLimitDental) {
        this.overLimitDental = overLimitDental;
    }

    public void setPanelGP(String panelGP) {
        this.panelGP = panelGP;
    }

    public void setPanelSP(String panelSP) {
        this.panelSP = panelSP;
    }

    public void setPanelTCM(String panelTCM) {
        this.panelTCM = panelTCM;
    }

    public void setPolicyPeriod(String policyPeriod) {
        this.policyPeriod = policyPeriod;
    }

    public void setSpecialistSP(String specialistSP) {
        this.specialistSP = specialistSP;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public void setUtilised(String utilised) {
        this.utilised = utilised;
    }

    public void setViewBenefitsAtAGlanceBtn(String viewBenefitsAtAGlanceBtn) {
        this.viewBenefitsAtAGlanceBtn = viewBenefitsAtAGlanceBtn;
    }

    public void setViewBenefitsUtilisedBtn(String viewBenefitsUtilisedBtn) {
        this.viewBenefitsUtilisedBtn = viewBenefitsUtilisedBtn;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, each wrapped in single quotes and inserted
        // unescaped. String concatenation turns a null field into the text null, so total='null'
        // appears both when the field is null and when it holds the string "null".
        return "BenefitPage{" +
                "total='" + total + '\'' +
                ", benefitUsed='" + benefitUsed + '\'' +
                ", balance='" + balance + '\'' +
                ", benefitType='" + benefitType + '\'' +
                ", utilised='" + utilised + '\'' +
                ", limit='" + limit + '\'' +
                ", used='" + used + '\'' +
                ", title='" + title + '\'' +
                ", policyPeriod='" + policyPeriod + '\'' +
                ", allocated='" + allocated + '\'' +
                ", benefitsUtilised='" + benefitsUtilised + '\'' +
                ", benefitsAtAGlance='" + benefitsAtAGlance + '\'' +
                ", viewBenefitsAtAGlanceBtn='" + viewBenefitsAtAGlanceBtn + '\'' +
                ", viewBenefitsUtilisedBtn='" + viewBenefitsUtilisedBtn + '\'' +
                ", companyEmployee='" + companyEmployee + '\'' +
                ", generalPractitionerGP='" + generalPractitionerGP + '\'' +
                ", panelGP='" + panelGP + '\'' +
                ", panelTCM='" + panelTCM + '\'' +
                ", nonPanelGP='" + nonPanelGP + '\'' +
                ", specialistSP='" + specialistSP + '\'' +
                ", panelSP='" + panelSP + '\'' +
                ", nonPanelSP='" + nonPanelSP + '\'' +
                ", nonPanelPaediatrician='" + nonPanelPaediatrician + '\'' +
                ", dental='" + dental + '\'' +
                ", nonPanelDental='" + nonPanelDental + '\'' +
                ", overLimitDental='" + overLimitDental + '\'' +
                ", balance_notice='" + balance_notice + '\'' +
                '}';
    }
}
