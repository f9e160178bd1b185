/*
 * Carries a login reply as Gson reads it, holding status and message text next to account, contact
 * and company details for the user. Each getter and setter reads or writes one field with no
 * parsing or checks. A key absent from the reply therefore leaves its field null, and callers must
 * test for that before use.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a plain String, including flag-like ones such as hasMobNo, CHGMOBNO and CHGEMAIL.
 * Nothing here converts them to boolean or number, so callers compare the text. Fields carry SerializedName
 * only, with no Expose, and with no constructor declared all start null.
 */
public class SingpassLoginData {

    /**
     * The SerializedName strings are capitalised (Status, MobNo, CHGMOBNO) and differ from the field names.
     * Changing one leaves the other as it is.
     */
    @SerializedName("Status")
    private String status;

    @SerializedName("Message")
    private String message;

    /**
     * hasMobNo is the only key in this class that starts with a lowercase letter, and it matches
     * the field name exactly.
     */
    @SerializedName("hasMobNo")
    private String hasMobNo;

    @SerializedName("RegisteredTo")
    private String registeredTo;

    @SerializedName("MobNo")
    private String mobNo;

    /**
     * cHGMOBNO and cHGEMAIL keep the key's capitals with only the first letter lowered. Their
     * accessors are getcHGMOBNO, setcHGMOBNO, getcHGEMAIL and setcHGEMAIL, with a lowercase c
     * after get and set.
     */
    @SerializedName("CHGMOBNO")
    private String cHGMOBNO;

    @SerializedName("CHGEMAIL")
    private String cHGEMAIL;

    @SerializedName("EmployeeName")
    private String employeeName;

    @SerializedName("DefPin")
    private String defPin;

    @SerializedName("Email")
    private String email;

    @SerializedName("ClinicCategory")
    private String clinicCategory;

    @SerializedName("SyncPassword")
    private String syncPassword;

    /**
     * Separate from Sidemenu's claimSubmission: the two are read from different replies, and
     * nothing here links their values.
     */
    @SerializedName("ClaimSubmission")
    private String claimSubmission;

    @SerializedName("MobileOTP")
    private String mobileOTP;

    /**
     * Kept as a String, so leading zeros or non-digit characters survive exactly as received.
     */
    @SerializedName("CompanyID")
    private String companyID;

    @SerializedName("CompanyName")
    private String companyName;

    /**
     * Getters, then setters, run alphabetically, with the cHG accessors last because a lowercase c
     * sorts after capital letters.
     */
    public String getClaimSubmission() {
        return claimSubmission;
    }

    public String getClinicCategory() {
        return clinicCategory;
    }

    public String getCompanyID() {
        return companyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDefPin() {
        return defPin;
    }

    public String getEmail() {
        return email;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getHasMobNo() {
        return hasMobNo;
    }

    public String getMessage() {
        return message;
    }

    public String getMobNo() {
        return mobNo;
    }

    public String getMobileOTP() {
        return mobileOTP;
    }

    public String getRegisteredTo() {
        return registeredTo;
    }

    public String getStatus() {
        return status;
    }

    public String getSyncPassword() {
        return syncPassword;
    }

    public String getcHGEMAIL() {
        return cHGEMAIL;
    }

    public String getcHGMOBNO() {
        return cHGMOBNO;
    }

    /**
     * The class declares no toString, so printing an instance shows only the class name and hash
     * code, not values such as MobileOTP or DefPin.
     */
    public void setClaimSubmission(String claimSubmission) {
        this.claimSubmission = claimSubmission;
    }

    public void setClinicCategory(String clinicCategory) {
        this.clinicCategory = clinicCategory;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDefPin(String defPin) {
        this.defPin = defPin;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setHasMobNo(String hasMobNo) {
        this.hasMobNo = hasMobNo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobNo(String mobNo) {
        this.mobNo = mobNo;
    }

    public void setMobileOTP(String mobileOTP) {
        this.mobileOTP = mobileOTP;
    }

    public void setRegisteredTo(String registeredTo) {
        this.registeredTo = registeredTo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSyncPassword(String syncPassword) {
        this.syncPassword = syncPassword;
    }

    public void setcHGEMAIL(String cHGEMAIL) {
        this.cHGEMAIL = cHGEMAIL;
    }

    public void setcHGMOBNO(String cHGMOBNO) {
        this.cHGMOBNO = cHGMOBNO;
    }
}
