/*
 * Stores the signed-in mobile user's profile and flags as a Realm object, filled by Gson from the
 * server's JSON keys. Every field is a string, including flags such as OTPEnabled and
 * FirstTimeRegistration, so callers compare the text themselves. The nric field is the primary
 * key, so Realm keeps at most one stored user per NRIC.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * As a RealmObject, a stored instance is managed by Realm and can only be used on the thread that
 * owns its Realm.
 */
public class MobileUser extends RealmObject {


    /**
     * The capitalised fields match capitalised JSON keys exactly. Gson matches keys
     * case-sensitively, so a lower-case key from the server would leave these fields null.
     */
    @SerializedName("DefaultPIN")
    private String DefaultPIN;

    @SerializedName("FirstTimeRegistration")
    private String FirstTimeRegistration;

    @SerializedName("MobNoCaptured")
    private String MobNoCaptured;

    @SerializedName("OTPEnabled")
    private String OTPEnabled;

    @SerializedName("clinicTag")
    private String clinicTag;

    @SerializedName("company")
    private String company;

    @SerializedName("companyID")
    private String companyID;

    @SerializedName("membertype")
    private String membertype;

    @SerializedName("name")
    private String name;

    /**
     * nric is the primary key. Saving another user with the same NRIC through an update-style call
     * overwrites the stored profile, while a plain insert of a duplicate fails.
     */
    @SerializedName("nric")
    @PrimaryKey
    private String nric;

    @SerializedName("pin")
    private String pin;

    @SerializedName("regTo")
    private String regTo;

    @SerializedName("rtime")
    private String rtime;

    @SerializedName("submitClaimBtn")
    private String submitClaimBtn;

    @SerializedName("SyncPassword")
    private String syncPassword;

    public String getClinicTag() {
        return clinicTag;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyID() {
        return companyID;
    }

    public String getDefaultPIN() {
        return DefaultPIN;
    }

    public String getFirstTimeRegistration() {
        return FirstTimeRegistration;
    }

    public String getMembertype() {
        return membertype;
    }

    public String getMobNoCaptured() {
        return MobNoCaptured;
    }

    public String getName() {
        return name;
    }

    public String getNric() {
        return nric;
    }

    public String getOTPEnabled() {
        return OTPEnabled;
    }

    public String getPin() {
        return pin;
    }

    public String getRegTo() {
        return regTo;
    }

    public String getRtime() {
        return rtime;
    }

    public String getSubmitClaimBtn() {
        return submitClaimBtn;
    }

    public String getSyncPassword() {
        return syncPassword;
    }

    public void setClinicTag(String clinicTag) {
        this.clinicTag = clinicTag;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    /**
     * The parameter name differs only in case from the field, so no this qualifier is needed.
     * Renaming the parameter to DefaultPIN would silently assign the parameter to itself.
     */
    public void setDefaultPIN(String defaultPIN) {
        DefaultPIN = defaultPIN;
    }

    public void setFirstTimeRegistration(String firstTimeRegistration) {
        FirstTimeRegistration = firstTimeRegistration;
    }

    public void setMembertype(String membertype) {
        this.membertype = membertype;
    }

    public void setMobNoCaptured(String mobNoCaptured) {
        MobNoCaptured = mobNoCaptured;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNric(String nric) {
        this.nric = nric;
    }

    public void setOTPEnabled(String OTPEnabled) {
        this.OTPEnabled = OTPEnabled;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setRegTo(String regTo) {
        this.regTo = regTo;
    }

    public void setRtime(String rtime) {
        this.rtime = rtime;
    }

    public void setSubmitClaimBtn(String submitClaimBtn) {
        this.submitClaimBtn = submitClaimBtn;
    }

    public void setSyncPassword(String syncPassword) {
        this.syncPassword = syncPassword;
    }
}
