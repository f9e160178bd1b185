/*
 * Holds the same fifteen user fields and JSON keys as the Realm-stored mobile user, but as a plain
 * object that Realm does not manage and that has no primary key. Instances come either from Gson
 * or from the fifteen-argument constructor, and every value is a string stored as given. Flags
 * such as OTPEnabled, DefaultPIN and MobNoCaptured stay as text, so their meaning depends on how
 * callers compare them.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/*model for userInfo*/
public class MobileUserInfo  {
    @SerializedName("pin")
    private String pin;

    @SerializedName("name")
    private String name;

    @SerializedName("company")
    private String company;

    @SerializedName("rtime")
    private String rtime;

    @SerializedName("submitClaimBtn")
    private String submitClaimBtn;

    @SerializedName("regTo")
    private String regTo;

    @SerializedName("companyID")
    private String companyID;

    @SerializedName("clinicTag")
    private String clinicTag;

    @SerializedName("FirstTimeRegistration")
    private String FirstTimeRegistration;

    @SerializedName("OTPEnabled")
    private String OTPEnabled;

    @SerializedName("MobNoCaptured")
    private String MobNoCaptured;

    @SerializedName("DefaultPIN")
    private String DefaultPIN;

    @SerializedName("membertype")
    private String membertype;

    @SerializedName("nric")
    private String nric;

    /**
     * The field is lower-case, but the JSON key is SyncPassword; Gson relies on the annotation to
     * link them.
     */
    @SerializedName("SyncPassword")
    private String syncPassword;

    /**
     * Takes fifteen positional strings in the order pin, name, company, rtime, submitClaimBtn,
     * regTo, companyID, clinicTag, firstTimeRegistration, OTPEnabled, mobNoCaptured, defaultPIN,
     * membertype, nric, syncPassword. Because every type matches, swapped arguments compile and
     * are stored without any error.
     */
    public MobileUserInfo(String pin, String name, String company, String rtime, String submitClaimBtn, String regTo, String companyID, String clinicTag, String firstTimeRegistration, String OTPEnabled, String mobNoCaptured, String defaultPIN, String membertype, String nric, String syncPassword) {
        this.pin = pin;
        this.name = name;
        this.company = company;
        this.rtime = rtime;
        this.submitClaimBtn = submitClaimBtn;
        this.regTo = regTo;
        this.companyID = companyID;
        this.clinicTag = clinicTag;
        // This needs no this qualifier because the parameter name starts lower-case while the
        // field starts upper-case. The same holds for the MobNoCaptured and DefaultPIN assignments
        // below.
        FirstTimeRegistration = firstTimeRegistration;
        // Here the parameter has the same name as the field, so this is required. Without it, the
        // parameter would be assigned to itself and the field would stay null.
        this.OTPEnabled = OTPEnabled;
        MobNoCaptured = mobNoCaptured;
        DefaultPIN = defaultPIN;
        this.membertype = membertype;
        this.nric = nric;
        this.syncPassword = syncPassword;
    }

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
     * The parameter differs from the field only in the case of its first letter, which is what
     * lets the bare field name refer to the field.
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
