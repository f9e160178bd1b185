package com.belvivio.app.Model;

import P3.c_2;

/**
 * Holds one message string per field, each tagged with a c_2 string that often differs from the
 * field name. For example, errorPWDClock is tagged "user.error.pwd.clock". Renaming a field or its
 * tag does not change the other. There is no declared constructor, so every field starts null and
 * its getter returns null until set.
 */
public class Error {

    @c_2("error.checkGPS")
    private String errorCheckGPS;

    @c_2("user.error.reset")
    private String errorReset;

    @c_2("user.error.reset.email")
    private String errorResetEmail;

    @c_2("user.error.reset.locate")
    private String errorResetLocate;

    @c_2("user.error.otp.retrieve")
    private String errorOTPRetrieve;

    @c_2("user.error.pwd.clock")
    private String errorPWDClock;

    @c_2("user.error.pwd.match")
    private String errorPWDMatch;

    @c_2("user.error.pwd.save")
    private String errorPWDSave;

    @c_2("user.error.pwd.repeat")
    private String errorPWDRepeat;

    @c_2("user.error.pwd")
    private String errorPWD;

    @c_2("user.error.login.locked")
    private String errorUserLocked;

    @c_2("user.error.birthDateStr")
    private String errorBirthDateStr;

    /**
     * This field has a getter and no setter. Nothing in this class ever assigns it.
     */
    @c_2("mobile.error.login.user")
    private String errorLoginUser;

    @c_2("member.error.mfa.require")
    private String memberErrorMfaRequire;

    /**
     * From here on, most c_2 strings are the field names themselves. "claim.error.submit" is the
     * one dotted exception.
     */
    @c_2("errorRequired")
    private String errorRequired;

    @c_2("memberErrorSessionUnactive")
    private String memberErrorSessionUnactive;

    @c_2("memberErrorRetrieve")
    private String memberErrorRetrieve;

    @c_2("memberErrorContactus")
    private String memberErrorContactus;

    @c_2("claim.error.submit")
    private String errorSubmitClaim;

    @c_2("visitErrorList")
    private String visitErrorList;

    /**
     * "Exeed" is spelled the same way in the field, its tag and its accessors
     * (getVisitErrorExeedDay and so on). All of them have to match when referring to these three.
     */
    @c_2("visitErrorExeedDay")
    private String visitErrorExeedDay;

    @c_2("visitErrorExeedMonth")
    private String visitErrorExeedMonth;

    @c_2("visitErrorExeedYear")
    private String visitErrorExeedYear;

    @c_2("visitErrorRateSave")
    private String visitErrorRateSave;

    @c_2("visitErrorRetrieve")
    private String visitErrorRetrieve;

    @c_2("claimErrorIcd")
    private String claimErrorIcd;

    @c_2("claimErrorFamilylist")
    private String claimErrorFamilylist;

    @c_2("claimErrorAck")
    private String claimErrorAck;

    @c_2("providerErrorList")
    private String providerErrorList;

    @c_2("documentErrorList")
    private String documentErrorList;

    @c_2("documentErrorDownload")
    private String documentErrorDownload;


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

    /**
     * Always returns null unless errorLoginUser is assigned from outside the setters, since this
     * class has no setErrorLoginUser.
     */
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
     * Prints only 2 of the 31 fields, errorCheckGPS and memberErrorMfaRequire. A logged Error
     * shows none of the other messages.
     */
    @Override
    public String toString() {
        // The labels are the c_2 strings of the two fields, not the field names.
        return
                "Error{" +
                        "error.checkGPS = '" + errorCheckGPS + '\'' +
                        ",member.error.mfa.require = '" + memberErrorMfaRequire + '\'' +
                        "}";
    }
}
