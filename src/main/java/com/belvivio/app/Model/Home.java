/*
 * Holds one string for each of 29 JSON keys, read and written by Gson through SerializedName, with
 * a getter and a setter for each and a toString that prints them all. Nothing is computed or
 * checked, so a key missing from the JSON leaves its field null. Only four fields carry Expose, so
 * the Gson setup decides whether the other 25 take part. The 24hr key gets a Java-legal field
 * name, and the eLog group keeps a lowercase e after get and set.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Home {

    /**
     * Gson matches each key exactly and case-sensitively, so this field would not pick up a Panel
     * key from the reply.
     */
    @SerializedName("panel")
    private String panel;

    @SerializedName("contact")
    private String contact;

    @SerializedName("gp")
    private String gp;

    @SerializedName("tcm")
    private String tcm;

    @SerializedName("dental")
    private String dental;

    @SerializedName("specialist")
    private String specialist;

    @SerializedName("telmed")
    private String telmed;

    /**
     * virtual is not a Java keyword, so the field keeps the key's own name.
     */
    @SerializedName("virtual")
    private String virtual;

    /**
     * claims, claimSubmission, claimHistory and claimModification are four separate keys; setting
     * one has no effect on the others.
     */
    @SerializedName("claims")
    private String claims;

    @SerializedName("claimSubmission")
    private String claimSubmission;

    @SerializedName("claimHistory")
    private String claimHistory;

    @SerializedName("claimModification")
    private String claimModification;

    @SerializedName("entitlement")
    private String entitlement;

    @SerializedName("corporate")
    private String corporate;

    @SerializedName("qrScanner")
    private String qrScanner;

    @SerializedName("logout")
    private String logout;

    @SerializedName("physio")
    private String physio;
    @SerializedName("optical")
    private String optical;

    /**
     * eLog, eLogReq, eLogHis and hospital are the only fields in this class that carry Expose.
     */
    @Expose
    @SerializedName("eLog")
    private String eLog;

    /**
     * If the Gson instance uses excludeFieldsWithoutExposeAnnotation, this field and the other
     * three marked ones are the only ones written or read. With a default Gson, the marks change
     * nothing and all 29 fields take part.
     */
    @Expose
    @SerializedName("eLogReq")
    private String eLogReq;

    @Expose
    @SerializedName("eLogHis")
    private String eLogHis;

    @Expose
    @SerializedName("hospital")
    private String hospital;

    @SerializedName("wica")
    private String wica;

    @SerializedName("marketplace")
    private String marketplace;

    /**
     * "24hr" can't be a Java identifier because it starts with a digit. So the field is named
     * twentyFourhr, while the SerializedName value stays "24hr".
     */
    @SerializedName("24hr")
    private String twentyFourhr;

    @SerializedName("fitness")
    private String fitness;

    @SerializedName("healthScreening")
    private String healthScreening;

    @SerializedName("psychiatrist")
    private String psychiatrist;

    @SerializedName("vaccination")
    private String vaccination;

    /**
     * Each getter returns the stored reference as it is, null included; none falls back to a
     * default.
     */
    public String getClaimHistory() {
        return claimHistory;
    }

    public String getClaimModification() {
        return claimModification;
    }

    public String getClaimSubmission() {
        return claimSubmission;
    }

    public String getClaims() {
        return claims;
    }

    public String getContact() {
        return contact;
    }

    public String getCorporate() {
        return corporate;
    }

    public String getDental() {
        return dental;
    }

    public String getEntitlement() {
        return entitlement;
    }

    public String getFitness() {
        return fitness;
    }

    public String getGp() {
        return gp;
    }

    public String getHealthScreening() {
        return healthScreening;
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

    public String getTcm() {
        return tcm;
    }

    public String getTelmed() {
        return telmed;
    }

    /**
     * Named after the field, not after the "24hr" value in SerializedName.
     */
    public String getTwentyFourhr() {
        return twentyFourhr;
    }

    public String getVaccination() {
        return vaccination;
    }

    public String getVirtual() {
        return virtual;
    }

    public String getWica() {
        return wica;
    }

    /**
     * The getter keeps the field's lowercase e, giving geteLog rather than getELog, and any code
     * that looks accessors up by name sees that exact spelling.
     */
    public String geteLog() {
        return eLog;
    }

    public String geteLogHis() {
        return eLogHis;
    }

    public String geteLogReq() {
        return eLogReq;
    }

    /**
     * Setters overwrite without checks, so a null or empty string is stored as given and later
     * printed by toString.
     */
    public void setClaimHistory(String claimHistory) {
        this.claimHistory = claimHistory;
    }

    public void setClaimModification(String claimModification) {
        this.claimModification = claimModification;
    }

    public void setClaimSubmission(String claimSubmission) {
        this.claimSubmission = claimSubmission;
    }

    public void setClaims(String claims) {
        this.claims = claims;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCorporate(String corporate) {
        this.corporate = corporate;
    }

    public void setDental(String dental) {
        this.dental = dental;
    }

    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    public void setFitness(String fitness) {
        this.fitness = fitness;
    }

    public void setGp(String gp) {
        this.gp = gp;
    }

    public void setHealthScreening(String healthScreening) {
        this.healthScreening = healthScreening;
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

    public void setTcm(String tcm) {
        this.tcm = tcm;
    }

    public void setTelmed(String telmed) {
        this.telmed = telmed;
    }

    /**
     * Stores the value that Gson reads from and writes to the "24hr" key.
     */
    public void setTwentyFourhr(String twentyFourhr) {
        this.twentyFourhr = twentyFourhr;
    }

    public void setVaccination(String vaccination) {
        this.vaccination = vaccination;
    }

    public void setVirtual(String virtual) {
        this.virtual = virtual;
    }

    public void setWica(String wica) {
        this.wica = wica;
    }

    /**
     * Like the getters, the setters for the eLog group use the lowercase e spelling: seteLog,
     * seteLogHis and seteLogReq.
     */
    public void seteLog(String eLog) {
        this.eLog = eLog;
    }

    public void seteLogHis(String eLogHis) {
        this.eLogHis = eLogHis;
    }

    public void seteLogReq(String eLogReq) {
        this.eLogReq = eLogReq;
    }

    /**
     * Lists all 29 fields as name='value' pairs in near declaration order. The one exception is
     * hospital, which comes right after optical and before eLog. twentyFourhr is labelled by its
     * field name, not 24hr, and null fields print as null; with only panel set to "x", the text
     * starts Home{panel='x', contact='null'.
     */
    @Override
    public String toString() {
        return "Home{" +
                "panel='" + panel + '\'' +
                ", contact='" + contact + '\'' +
                ", gp='" + gp + '\'' +
                ", tcm='" + tcm + '\'' +
                ", dental='" + dental + '\'' +
                ", specialist='" + specialist + '\'' +
                ", telmed='" + telmed + '\'' +
                ", virtual='" + virtual + '\'' +
                ", claims='" + claims + '\'' +
                ", claimSubmission='" + claimSubmission + '\'' +
                ", claimHistory='" + claimHistory + '\'' +
                ", claimModification='" + claimModification + '\'' +
                ", entitlement='" + entitlement + '\'' +
                ", corporate='" + corporate + '\'' +
                ", qrScanner='" + qrScanner + '\'' +
                ", logout='" + logout + '\'' +
                ", physio='" + physio + '\'' +
                ", optical='" + optical + '\'' +
                ", hospital='" + hospital + '\'' +
                ", eLog='" + eLog + '\'' +
                ", eLogReq='" + eLogReq + '\'' +
                ", eLogHis='" + eLogHis + '\'' +
                ", wica='" + wica + '\'' +
                ", marketplace='" + marketplace + '\'' +
                ", twentyFourhr='" + twentyFourhr + '\'' +
                ", fitness='" + fitness + '\'' +
                ", healthScreening='" + healthScreening + '\'' +
                ", psychiatrist='" + psychiatrist + '\'' +
                ", vaccination='" + vaccination + '\'' +
                '}';
    }
}
