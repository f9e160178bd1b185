/*
 * Maps a side-menu settings reply to one String per menu entry, each read by Gson from the JSON
 * key named in its SerializedName. The class only stores values. No constructor is declared, so
 * every field starts null and stays null when the reply lacks its key. Each getter and setter
 * reads or writes one field with no conversion or checks. Nothing here turns the text into a
 * boolean, so any caller that needs a yes-or-no answer compares the string itself. toString prints
 * every field in one line for logging.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson writes these private fields by reflection, so a new field with a SerializedName is filled
 * from the reply without any accessor. That holds only while the Gson instance in use does not
 * exclude fields that lack Expose. The getter and setter serve the app's own code.
 */
public class Sidemenu {

    /**
     * From here through eLogHis, and for flexenrollment, each field carries both Expose and SerializedName. wica
     * and the fields after flexenrollment carry SerializedName only. A new field should copy the annotations
     * of the group it joins, since the two groups are marked differently.
     */
    @Expose
    @SerializedName("home")
    private String home;
    @Expose
    @SerializedName("panel")
    private String panel;
    @Expose
    @SerializedName("tcm")
    private String tcm;
    @Expose
    @SerializedName("dental")
    private String dental;
    @Expose
    @SerializedName("gpclinics")
    private String gpclinics;
    @Expose
    @SerializedName("specialist")
    private String specialist;
    @Expose
    @SerializedName("physio")
    private String physio;
    @Expose
    @SerializedName("optical")
    private String optical;
    @Expose
    @SerializedName("marketplace")
    private String marketplace;
    /**
     * Several SerializedName strings are snake_case (virtual_clinic, tele_medicine, claim_submission) while
     * the fields are camelCase. Renaming a field leaves its SerializedName string unchanged, and the reverse
     * holds too.
     */
    @Expose
    @SerializedName("virtual_clinic")
    private String virtualClinic;
    @Expose
    @SerializedName("tele_medicine")
    private String teleMedicine;
    /**
     * entitlement, and benefitSummary below, use the same spelling for key and field, unlike the
     * snake_case keys around them, so key style cannot be guessed from the neighbours.
     */
    @Expose
    @SerializedName("entitlement")
    private String entitlement;
    @Expose
    @SerializedName("benefitSummary")
    private String benefitSummary;
    @Expose
    @SerializedName("claim_submission")
    private String claimSubmission;
    @Expose
    @SerializedName("claim_history")
    private String claimHistory;
    @Expose
    @SerializedName("guarantee_letter_request")
    private String guaranteeLetterRequest;
    @Expose
    @SerializedName("guarantee_letter_history")
    private String guaranteeLetterHistory;
    @Expose
    @SerializedName("claim_modification")
    private String claimModification;
    @Expose
    @SerializedName("corporate_partners")
    private String corporatePartners;
    @Expose
    @SerializedName("qr_scanner")
    private String qrScanner;
    @Expose
    @SerializedName("personal_info_documents")
    private String personalInfoDocuments;
    /**
     * Gson matches SerializedName text exactly, so a reply key spelled differently, such as
     * touch_ID, would not match and touchId would stay null.
     */
    @Expose
    @SerializedName("touch_id")
    private String touchId;
    @Expose
    @SerializedName("change_password")
    private String changePassword;
    @Expose
    @SerializedName("about_howden")
    private String aboutHowden;
    /**
     * This SerializedName string mixes cases (about_mediHub) and differs from the field name, so edit each
     * one on its own terms.
     */
    @Expose
    @SerializedName("about_mediHub")
    private String aboutMediHub;
    @Expose
    @SerializedName("pdpa_acknowledgement")
    private String pdpaAcknowledgement;
    @Expose
    @SerializedName("faqs")
    private String faqs;
    /**
     * switchAccount is another camelCase key among snake_case ones; copy each key from the reply
     * itself rather than from the pattern of the lines nearby.
     */
    @Expose
    @SerializedName("switchAccount")
    private String switchAccount;
    @Expose
    @SerializedName("contactus")
    private String contactus;
    @Expose
    @SerializedName("logout")
    private String logout;

    @Expose
    @SerializedName("hospital")
    private String hospital;

    /**
     * The key must match the reply's text exactly, so changing the string here alone would stop
     * this field from being filled.
     */
    @Expose
    @SerializedName("healstatement")
    private String healstatement;


    /**
     * The keys eLogReq and eLogHis begin with a lowercase e followed by a capital letter, matching
     * the field names; a reply key of ELogReq would not fill this field.
     */
    @Expose
    @SerializedName("eLogReq")
    private String eLogReq;

    @Expose
    @SerializedName("eLogHis")
    private String eLogHis;

    /**
     * wica carries SerializedName without Expose, unlike eLogHis above and flexenrollment below.
     */
    @SerializedName("wica")
    private String wica;

    /**
     * Because flexenrollment keeps Expose, an Expose-only Gson still fills it even though wica,
     * declared just before it, would be skipped.
     */
    @Expose
    @SerializedName("flexenrollment")
    private String flexenrollment;

    /**
     * A Java identifier cannot begin with a digit, so the SerializedName string "24hr" sits on a field named
     * twentyFourhr.
     */
    @SerializedName("24hr")
    private String twentyFourhr;

    /**
     * Under a Gson built with excludeFieldsWithoutExposeAnnotation, this field and the others
     * without Expose are skipped for both reading and writing and stay null, while the Expose
     * group still fills.
     */
    @SerializedName("fitness")
    private String fitness;

    @SerializedName("healthScreening")
    private String healthScreening;

    @SerializedName("psychiatrist")
    private String psychiatrist;

    @SerializedName("vaccination")
    private String vaccination;

    @SerializedName("bankDetails")
    private String bankDetails;

    /**
     * Getters, then setters, are ordered alphabetically by method name rather than by field order;
     * each returns or assigns its field unchanged.
     */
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

    /**
     * The getter follows the field name, so callers look for getTwentyFourhr; no accessor carries
     * 24hr in its name.
     */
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
     * Spelled with a lowercase b after get, as is setbankDetails, so a search for getBankDetails
     * finds nothing.
     */
    public String getbankDetails() {
        return bankDetails;
    }

    /**
     * The e stays lowercase after get here and in geteLogReq, seteLogHis and seteLogReq, so
     * callers must use this exact spelling; getELogHis would be a different method.
     */
    public String geteLogHis() {
        return eLogHis;
    }

    public String geteLogReq() {
        return eLogReq;
    }

    /**
     * No setter checks for null or empty text, and none touches any field but its own.
     */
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

    /**
     * Setting wica from code works like any other field; only parsing or serializing through an
     * Expose-only Gson skips it.
     */
    public void setWica(String wica) {
        this.wica = wica;
    }

    /**
     * As with the getter, the b after set is lowercase.
     */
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
     * Builds the text by concatenating each field with its name in single quotes. A null field
     * prints as home='null', since string concatenation turns null into the text null. A new field
     * has to be added here by hand to appear in the output.
     */
    @Override
    public String toString() {
        // The printed order is not the declaration order: virtualClinic and teleMedicine follow
        // contactus, and marketplace follows wica.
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
