package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

/**
 * One String per side menu entry and nothing else. No constructor is declared, so a new instance
 * has every field null until set, and no value is checked or parsed here.
 */
public class Sidemenu {

    /**
     * From here through eLogHis, and for flexenrollment, each field carries both a_2 and c_2. wica
     * and the fields after flexenrollment carry c_2 only. A new field should copy the annotations
     * of the group it joins, since the two groups are marked differently.
     */
    @a_2
    @c_2("home")
    private String home;
    @a_2
    @c_2("panel")
    private String panel;
    @a_2
    @c_2("tcm")
    private String tcm;
    @a_2
    @c_2("dental")
    private String dental;
    @a_2
    @c_2("gpclinics")
    private String gpclinics;
    @a_2
    @c_2("specialist")
    private String specialist;
    @a_2
    @c_2("physio")
    private String physio;
    @a_2
    @c_2("optical")
    private String optical;
    @a_2
    @c_2("marketplace")
    private String marketplace;
    /**
     * Several c_2 strings are snake_case (virtual_clinic, tele_medicine, claim_submission) while
     * the fields are camelCase. Renaming a field leaves its c_2 string unchanged, and the reverse
     * holds too.
     */
    @a_2
    @c_2("virtual_clinic")
    private String virtualClinic;
    @a_2
    @c_2("tele_medicine")
    private String teleMedicine;
    @a_2
    @c_2("entitlement")
    private String entitlement;
    @a_2
    @c_2("benefitSummary")
    private String benefitSummary;
    @a_2
    @c_2("claim_submission")
    private String claimSubmission;
    @a_2
    @c_2("claim_history")
    private String claimHistory;
    @a_2
    @c_2("guarantee_letter_request")
    private String guaranteeLetterRequest;
    @a_2
    @c_2("guarantee_letter_history")
    private String guaranteeLetterHistory;
    @a_2
    @c_2("claim_modification")
    private String claimModification;
    @a_2
    @c_2("corporate_partners")
    private String corporatePartners;
    @a_2
    @c_2("qr_scanner")
    private String qrScanner;
    @a_2
    @c_2("personal_info_documents")
    private String personalInfoDocuments;
    @a_2
    @c_2("touch_id")
    private String touchId;
    @a_2
    @c_2("change_password")
    private String changePassword;
    @a_2
    @c_2("about_howden")
    private String aboutHowden;
    /**
     * This c_2 string mixes cases (about_mediHub) and differs from the field name, so edit each
     * one on its own terms.
     */
    @a_2
    @c_2("about_mediHub")
    private String aboutMediHub;
    @a_2
    @c_2("pdpa_acknowledgement")
    private String pdpaAcknowledgement;
    @a_2
    @c_2("faqs")
    private String faqs;
    @a_2
    @c_2("switchAccount")
    private String switchAccount;
    @a_2
    @c_2("contactus")
    private String contactus;
    @a_2
    @c_2("logout")
    private String logout;

    @a_2
    @c_2("hospital")
    private String hospital;

    @a_2
    @c_2("healstatement")
    private String healstatement;


    @a_2
    @c_2("eLogReq")
    private String eLogReq;

    @a_2
    @c_2("eLogHis")
    private String eLogHis;

    /**
     * wica carries c_2 without a_2, unlike eLogHis above and flexenrollment below.
     */
    @c_2("wica")
    private String wica;

    @a_2
    @c_2("flexenrollment")
    private String flexenrollment;

    /**
     * A Java identifier cannot begin with a digit, so the c_2 string "24hr" sits on a field named
     * twentyFourhr.
     */
    @c_2("24hr")
    private String twentyFourhr;

    @c_2("fitness")
    private String fitness;

    @c_2("healthScreening")
    private String healthScreening;

    @c_2("psychiatrist")
    private String psychiatrist;

    @c_2("vaccination")
    private String vaccination;

    @c_2("bankDetails")
    private String bankDetails;

    public String getAboutHowden() {
        return aboutHowden;
    }

    public String getAboutMediHub() {
        return aboutMediHub;
    }

    public String getBenefitSummary() {
        return benefitSummary;
    }

    public String getChangePassword() {
        return changePassword;
    }

    public String getClaimHistory() {
        return claimHistory;
    }

    public String getClaimModification() {
        return claimModification;
    }

    public String getClaimSubmission() {
        return claimSubmission;
    }

    public String getContactus() {
        return contactus;
    }

    public String getCorporatePartners() {
        return corporatePartners;
    }

    public String getDental() {
        return dental;
    }

    public String getEntitlement() {
        return entitlement;
    }

    public String getFaqs() {
        return faqs;
    }

    public String getFitness() {
        return fitness;
    }

    public String getFlexenrollment() {
        return flexenrollment;
    }

    public String getGpclinics() {
        return gpclinics;
    }

    public String getGuaranteeLetterHistory() {
        return guaranteeLetterHistory;
    }

    public String getGuaranteeLetterRequest() {
        return guaranteeLetterRequest;
    }

    public String getHealstatement() {
        return healstatement;
    }

    public String getHealthScreening() {
        return healthScreening;
    }

    public String getHome() {
        return home;
    }

    public String getHospital() {
        return hospital;
    }

    public String getLogout() {
        return logout;
    }

    public String getMarketplace() {
        return marketplace;
    }

    public String getOptical() {
        return optical;
    }

    public String getPanel() {
        return panel;
    }

    public String getPdpaAcknowledgement() {
        return pdpaAcknowledgement;
    }

    public String getPersonalInfoDocuments() {
        return personalInfoDocuments;
    }

    public String getPhysio() {
        return physio;
    }

    public String getPsychiatrist() {
        return psychiatrist;
    }

    public String getQrScanner() {
        return qrScanner;
    }

    public String getSpecialist() {
        return specialist;
    }

    public String getSwitchAccount() {
        return switchAccount;
    }

    public String getTcm() {
        return tcm;
    }

    public String getTeleMedicine() {
        return teleMedicine;
    }

    public String getTouchId() {
        return touchId;
    }

    public String getTwentyFourhr() {
        return twentyFourhr;
    }

    public String getVaccination() {
        return vaccination;
    }

    public String getVirtualClinic() {
        return virtualClinic;
    }

    public String getWica() {
        return wica;
    }

    /**
     * These accessor names keep the field's lower-case first letter after get or set:
     * getbankDetails, geteLogHis, geteLogReq and the matching setters. Any caller must use these
     * exact names, so giving them the usual capitalised form breaks those calls.
     */
    public String getbankDetails() {
        return bankDetails;
    }

    public String geteLogHis() {
        return eLogHis;
    }

    public String geteLogReq() {
        return eLogReq;
    }

    public void setAboutHowden(String aboutHowden) {
        this.aboutHowden = aboutHowden;
    }

    public void setAboutMediHub(String aboutMediHub) {
        this.aboutMediHub = aboutMediHub;
    }

    public void setBenefitSummary(String benefitSummary) {
        this.benefitSummary = benefitSummary;
    }

    public void setChangePassword(String changePassword) {
        this.changePassword = changePassword;
    }

    public void setClaimHistory(String claimHistory) {
        this.claimHistory = claimHistory;
    }

    public void setClaimModification(String claimModification) {
        this.claimModification = claimModification;
    }

    public void setClaimSubmission(String claimSubmission) {
        this.claimSubmission = claimSubmission;
    }

    public void setContactus(String contactus) {
        this.contactus = contactus;
    }

    public void setCorporatePartners(String corporatePartners) {
        this.corporatePartners = corporatePartners;
    }

    public void setDental(String dental) {
        this.dental = dental;
    }

    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    public void setFaqs(String faqs) {
        this.faqs = faqs;
    }

    public void setFitness(String fitness) {
        this.fitness = fitness;
    }

    public void setFlexenrollment(String flexenrollment) {
        this.flexenrollment = flexenrollment;
    }

    public void setGpclinics(String gpclinics) {
        this.gpclinics = gpclinics;
    }

    public void setGuaranteeLetterHistory(String guaranteeLetterHistory) {
        this.guaranteeLetterHistory = guaranteeLetterHistory;
    }

    public void setGuaranteeLetterRequest(String guaranteeLetterRequest) {
        this.guaranteeLetterRequest = guaranteeLetterRequest;
    }

    public void setHealstatement(String healstatement) {
        this.healstatement = healstatement;
    }

    public void setHealthScreening(String healthScreening) {
        this.healthScreening = healthScreening;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setLogout(String logout) {
        this.logout = logout;
    }

    public void setMarketplace(String marketplace) {
        this.marketplace = marketplace;
    }

    public void setOptical(String optical) {
        this.optical = optical;
    }

    public void setPanel(String panel) {
        this.panel = panel;
    }

    public void setPdpaAcknowledgement(String pdpaAcknowledgement) {
        this.pdpaAcknowledgement = pdpaAcknowledgement;
    }

    public void setPersonalInfoDocuments(String personalInfoDocuments) {
        this.personalInfoDocuments = personalInfoDocuments;
    }

    public void setPhysio(String physio) {
        this.physio = physio;
    }

    public void setPsychiatrist(String psychiatrist) {
        this.psychiatrist = psychiatrist;
    }

    public void setQrScanner(String qrScanner) {
        this.qrScanner = qrScanner;
    }

    public void setSpecialist(String specialist) {
        this.specialist = specialist;
    }

    public void setSwitchAccount(String switchAccount) {
        this.switchAccount = switchAccount;
    }

    public void setTcm(String tcm) {
        this.tcm = tcm;
    }

    public void setTeleMedicine(String teleMedicine) {
        this.teleMedicine = teleMedicine;
    }

    public void setTouchId(String touchId) {
        this.touchId = touchId;
    }

    public void setTwentyFourhr(String twentyFourhr) {
        this.twentyFourhr = twentyFourhr;
    }

    public void setVaccination(String vaccination) {
        this.vaccination = vaccination;
    }

    public void setVirtualClinic(String virtualClinic) {
        this.virtualClinic = virtualClinic;
    }

    public void setWica(String wica) {
        this.wica = wica;
    }

    public void setbankDetails(String bankDetails) {
        this.bankDetails = bankDetails;
    }

    public void seteLogHis(String eLogHis) {
        this.eLogHis = eLogHis;
    }

    public void seteLogReq(String eLogReq) {
        this.eLogReq = eLogReq;
    }

    /**
     * Lists all 42 fields, but not in declaration order, since marketplace, virtualClinic and
     * teleMedicine come later here. A new field has to be added to this list by hand.
     */
    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null prints as the text null. So
        // home='null' looks the same whether the field is null or holds the string "null".
        return "Sidemenu{" +
                "home='" + home + '\'' +
                ", panel='" + panel + '\'' +
                ", tcm='" + tcm + '\'' +
                ", dental='" + dental + '\'' +
                ", gpclinics='" + gpclinics + '\'' +
                ", specialist='" + specialist + '\'' +
                ", physio='" + physio + '\'' +
                ", optical='" + optical + '\'' +
                ", entitlement='" + entitlement + '\'' +
                ", benefitSummary='" + benefitSummary + '\'' +
                ", claimSubmission='" + claimSubmission + '\'' +
                ", claimHistory='" + claimHistory + '\'' +
                ", guaranteeLetterRequest='" + guaranteeLetterRequest + '\'' +
                ", guaranteeLetterHistory='" + guaranteeLetterHistory + '\'' +
                ", claimModification='" + claimModification + '\'' +
                ", corporatePartners='" + corporatePartners + '\'' +
                ", qrScanner='" + qrScanner + '\'' +
                ", personalInfoDocuments='" + personalInfoDocuments + '\'' +
                ", touchId='" + touchId + '\'' +
                ", changePassword='" + changePassword + '\'' +
                ", aboutHowden='" + aboutHowden + '\'' +
                ", aboutMediHub='" + aboutMediHub + '\'' +
                ", pdpaAcknowledgement='" + pdpaAcknowledgement + '\'' +
                ", faqs='" + faqs + '\'' +
                ", switchAccount='" + switchAccount + '\'' +
                ", contactus='" + contactus + '\'' +
                ", virtualClinic='" + virtualClinic + '\'' +
                ", teleMedicine='" + teleMedicine + '\'' +
                ", logout='" + logout + '\'' +
                ", hospital='" + hospital + '\'' +
                ", healstatement='" + healstatement + '\'' +
                ", eLogReq='" + eLogReq + '\'' +
                ", eLogHis='" + eLogHis + '\'' +
                ", wica='" + wica + '\'' +
                ", marketplace='" + marketplace + '\'' +
                ", flexenrollment='" + flexenrollment + '\'' +
                ", twentyFourhr='" + twentyFourhr + '\'' +
                ", fitness='" + fitness + '\'' +
                ", healthScreening='" + healthScreening + '\'' +
                ", psychiatrist='" + psychiatrist + '\'' +
                ", vaccination='" + vaccination + '\'' +
                ", bankDetails='" + bankDetails + '\'' +
                '}';
    }
}
