/*
 * Holds message strings that Gson fills by matching each JSON key against a field's
 * SerializedName, read back through plain getters. A payload key that matches no tag is ignored,
 * and its field stays null. The setters write the same fields, so a later set replaces a
 * deserialized value. No field depends on another, and no call order is required.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one message string per field, each tagged with a SerializedName string that often differs from the
 * field name. For example, errorPWDClock is tagged "user.error.pwd.clock". Renaming a field or its
 * tag does not change the other. There is no declared constructor, so every field starts null and
 * its getter returns null until set.
 */
public class Error {

    /**
     * Gson reads only this exact key. A JSON key spelled "errorCheckGPS" would not fill the field,
     * because the SerializedName takes the place of the field name as the JSON key.
     */
    @SerializedName("error.checkGPS")
    private String errorCheckGPS;

    @SerializedName("user.error.reset")
    private String errorReset;

    /**
     * user.error.reset, user.error.reset.email and user.error.reset.locate are three separate flat
     * keys. Gson does not treat the dots as nesting, so a JSON object shaped
     * {"user":{"error":...}} fills none of them.
     */
    @SerializedName("user.error.reset.email")
    private String errorResetEmail;

    @SerializedName("user.error.reset.locate")
    private String errorResetLocate;

    @SerializedName("user.error.otp.retrieve")
    private String errorOTPRetrieve;

    @SerializedName("user.error.pwd.clock")
    private String errorPWDClock;

    @SerializedName("user.error.pwd.match")
    private String errorPWDMatch;

    @SerializedName("user.error.pwd.save")
    private String errorPWDSave;

    @SerializedName("user.error.pwd.repeat")
    private String errorPWDRepeat;

    /**
     * user.error.pwd is also the prefix of the four keys above, but Gson matches whole names only.
     * A value under "user.error.pwd" therefore fills errorPWD alone.
     */
    @SerializedName("user.error.pwd")
    private String errorPWD;

    @SerializedName("user.error.login.locked")
    private String errorUserLocked;

    @SerializedName("user.error.birthDateStr")
    private String errorBirthDateStr;

    /**
     * The key starts with "mobile" while the field is errorLoginUser. This field has a getter but
     * no setter in this class, so it holds whatever deserialization gave it, or null.
     */
    @SerializedName("mobile.error.login.user")
    private String errorLoginUser;

    /**
     * memberErrorMfaRequire is one of the two fields toString prints; errorCheckGPS is the other.
     */
    @SerializedName("member.error.mfa.require")
    private String memberErrorMfaRequire;

    /**
     * From here on, most SerializedName strings are the field names themselves. "claim.error.submit" is the
     * one dotted exception.
     */
    @SerializedName("errorRequired")
    private String errorRequired;

    @SerializedName("memberErrorSessionUnactive")
    private String memberErrorSessionUnactive;

    @SerializedName("memberErrorRetrieve")
    private String memberErrorRetrieve;

    @SerializedName("memberErrorContactus")
    private String memberErrorContactus;

    /**
     * A payload key "errorSubmitClaim" leaves this field null; only "claim.error.submit" fills it.
     */
    @SerializedName("claim.error.submit")
    private String errorSubmitClaim;

    @SerializedName("visitErrorList")
    private String visitErrorList;

    /**
     * The Day, Month and Year keys match their field names letter for letter. Gson compares keys
     * case-sensitively, so a key that differs in case or spelling leaves the field null.
     */
    @SerializedName("visitErrorExeedDay")
    private String visitErrorExeedDay;

    @SerializedName("visitErrorExeedMonth")
    private String visitErrorExeedMonth;

    @SerializedName("visitErrorExeedYear")
    private String visitErrorExeedYear;

    @SerializedName("visitErrorRateSave")
    private String visitErrorRateSave;

    @SerializedName("visitErrorRetrieve")
    private String visitErrorRetrieve;

    @SerializedName("claimErrorIcd")
    private String claimErrorIcd;

    @SerializedName("claimErrorFamilylist")
    private String claimErrorFamilylist;

    @SerializedName("claimErrorAck")
    private String claimErrorAck;

    @SerializedName("providerErrorList")
    private String providerErrorList;

    @SerializedName("documentErrorList")
    private String documentErrorList;

    /**
     * When Gson serializes an instance with its default settings, null fields are left out of the
     * JSON. An instance with only a few messages set therefore writes only those keys.
     */
    @SerializedName("documentErrorDownload")
    private String documentErrorDownload;


    /**
     * Getters return the stored reference as is. A field the JSON lacked comes back null, so a
     * caller that displays one of these messages needs a null check or a fallback.
     */
    public String getClaimErrorAck() {
        return claimErrorAck;
    }

    public String getClaimErrorFamilylist() {
        return claimErrorFamilylist;
    }

    public String getClaimErrorIcd() {
        return claimErrorIcd;
    }

    public String getDocumentErrorDownload() {
        return documentErrorDownload;
    }

    public String getDocumentErrorList() {
        return documentErrorList;
    }

    public String getErrorBirthDateStr() {
        return errorBirthDateStr;
    }

    public String getErrorCheckGPS() {
        return errorCheckGPS;
    }

    public String getErrorLoginUser() {
        return errorLoginUser;
    }

    public String getErrorOTPRetrieve() {
        return errorOTPRetrieve;
    }

    public String getErrorPWD() {
        return errorPWD;
    }

    public String getErrorPWDClock() {
        return errorPWDClock;
    }

    public String getErrorPWDMatch() {
        return errorPWDMatch;
    }

    public String getErrorPWDRepeat() {
        return errorPWDRepeat;
    }

    public String getErrorPWDSave() {
        return errorPWDSave;
    }

    public String getErrorRequired() {
        return errorRequired;
    }

    public String getErrorReset() {
        return errorReset;
    }

    public String getErrorResetEmail() {
        return errorResetEmail;
    }

    public String getErrorResetLocate() {
        return errorResetLocate;
    }

    public String getErrorSubmitClaim() {
        return errorSubmitClaim;
    }

    public String getErrorUserLocked() {
        return errorUserLocked;
    }

    public String getMemberErrorContactus() {
        return memberErrorContactus;
    }

    public String getMemberErrorMfaRequire() {
        return memberErrorMfaRequire;
    }

    public String getMemberErrorRetrieve() {
        return memberErrorRetrieve;
    }

    public String getMemberErrorSessionUnactive() {
        return memberErrorSessionUnactive;
    }

    public String getProviderErrorList() {
        return providerErrorList;
    }

    public String getVisitErrorExeedDay() {
        return visitErrorExeedDay;
    }

    public String getVisitErrorExeedMonth() {
        return visitErrorExeedMonth;
    }

    public String getVisitErrorExeedYear() {
        return visitErrorExeedYear;
    }

    public String getVisitErrorList() {
        return visitErrorList;
    }

    public String getVisitErrorRateSave() {
        return visitErrorRateSave;
    }

    public String getVisitErrorRetrieve() {
        return visitErrorRetrieve;
    }

    /**
     * Setters replace the field with no check. Passing null clears a deserialized message, and
     * setting a value leaves unchanged the SerializedName key it would serialize under.
     */
    public void setClaimErrorAck(String claimErrorAck) {
        this.claimErrorAck = claimErrorAck;
    }

    public void setClaimErrorFamilylist(String claimErrorFamilylist) {
        this.claimErrorFamilylist = claimErrorFamilylist;
    }

    public void setClaimErrorIcd(String claimErrorIcd) {
        this.claimErrorIcd = claimErrorIcd;
    }

    public void setDocumentErrorDownload(String documentErrorDownload) {
        this.documentErrorDownload = documentErrorDownload;
    }

    public void setDocumentErrorList(String documentErrorList) {
        this.documentErrorList = documentErrorList;
    }

    public void setErrorBirthDateStr(String errorBirthDateStr) {
        this.errorBirthDateStr = errorBirthDateStr;
    }

    public void setErrorCheckGPS(String errorCheckGPS) {
        this.errorCheckGPS = errorCheckGPS;
    }

    public void setErrorOTPRetrieve(String errorOTPRetrieve) {
        this.errorOTPRetrieve = errorOTPRetrieve;
    }

    public void setErrorPWD(String errorPWD) {
        this.errorPWD = errorPWD;
    }

    public void setErrorPWDClock(String errorPWDClock) {
        this.errorPWDClock = errorPWDClock;
    }

    public void setErrorPWDMatch(String errorPWDMatch) {
        this.errorPWDMatch = errorPWDMatch;
    }

    public void setErrorPWDRepeat(String errorPWDRepeat) {
        this.errorPWDRepeat = errorPWDRepeat;
    }

    public void setErrorPWDSave(String errorPWDSave) {
        this.errorPWDSave = errorPWDSave;
    }

    public void setErrorRequired(String errorRequired) {
        this.errorRequired = errorRequired;
    }

    public void setErrorReset(String errorReset) {
        this.errorReset = errorReset;
    }

    public void setErrorResetEmail(String errorResetEmail) {
        this.errorResetEmail = errorResetEmail;
    }

    public void setErrorResetLocate(String errorResetLocate) {
        this.errorResetLocate = errorResetLocate;
    }

    public void setErrorSubmitClaim(String errorSubmitClaim) {
        this.errorSubmitClaim = errorSubmitClaim;
    }

    public void setErrorUserLocked(String errorUserLocked) {
        this.errorUserLocked = errorUserLocked;
    }

    public void setMemberErrorContactus(String memberErrorContactus) {
        this.memberErrorContactus = memberErrorContactus;
    }

    public void setMemberErrorMfaRequire(String memberErrorMfaRequire) {
        this.memberErrorMfaRequire = memberErrorMfaRequire;
    }

    public void setMemberErrorRetrieve(String memberErrorRetrieve) {
        this.memberErrorRetrieve = memberErrorRetrieve;
    }

    public void setMemberErrorSessionUnactive(String memberErrorSessionUnactive) {
        this.memberErrorSessionUnactive = memberErrorSessionUnactive;
    }

    public void setProviderErrorList(String providerErrorList) {
        this.providerErrorList = providerErrorList;
    }

    public void setVisitErrorExeedDay(String visitErrorExeedDay) {
        this.visitErrorExeedDay = visitErrorExeedDay;
    }

    public void setVisitErrorExeedMonth(String visitErrorExeedMonth) {
        this.visitErrorExeedMonth = visitErrorExeedMonth;
    }

    public void setVisitErrorExeedYear(String visitErrorExeedYear) {
        this.visitErrorExeedYear = visitErrorExeedYear;
    }

    public void setVisitErrorList(String visitErrorList) {
        this.visitErrorList = visitErrorList;
    }

    public void setVisitErrorRateSave(String visitErrorRateSave) {
        this.visitErrorRateSave = visitErrorRateSave;
    }

    public void setVisitErrorRetrieve(String visitErrorRetrieve) {
        this.visitErrorRetrieve = visitErrorRetrieve;
    }

    /**
     * Only errorCheckGPS and memberErrorMfaRequire are printed, so a log of an instance shows none
     * of the other messages. For example, an instance with only errorPWD set prints
     * Error{error.checkGPS = 'null',member.error.mfa.require = 'null'}.
     */
    @Override
    public String toString() {
        // The labels are the SerializedName strings of the two fields, not the field names.
        return
                "Error{" +
                        "error.checkGPS = '" + errorCheckGPS + '\'' +
                        ",member.error.mfa.require = '" + memberErrorMfaRequire + '\'' +
                        "}";
    }
}
