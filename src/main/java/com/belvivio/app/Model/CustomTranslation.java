/*
 * Carries a set of display strings that Gson fills from one JSON object, binding each field by its
 * @SerializedName key rather than by its Java name. Callers read the texts through the getters,
 * and the setters only overwrite a field with no checks. Any key absent from the payload leaves
 * its field null, and JSON keys with no matching annotation are ignored. A few getters share a
 * field, so one stored value can be read under two names.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The getters return the stored reference as is, so a caller gets null for any text the payload
 * did not include and must guard before showing it.
 */
public class CustomTranslation {

    /**
     * The value comes from the key "about_balance_eclaim", not from a key named like the getter,
     * so look for that key when checking the payload.
     */
    public String getAboutBalance() {
        return aboutBalance;
    }

    public String getAboutOneTouchLogin() {
        return aboutOneTouchLogin;
    }

    /**
     * The underscore style of this name follows the field, which here equals its JSON key
     * "agree_and_submit".
     */
    public String getAgree_and_submit() {
        return agree_and_submit;
    }

    public String getBenefitAtAGlance() {
        return benefitAtAGlance;
    }

    public String getBenefitSummary() {
        return benefitSummary;
    }

    /**
     * Backed by the key "benefit_utilised"; the Java name drops the underscore, so only the
     * annotation links the two.
     */
    public String getBenefitUtilised() {
        return benefitUtilised;
    }

    public String getCancelLogout() {
        return cancelLogout;
    }

    public String getChangeCard() {
        return changeCard;
    }

    public String getClaimssummary() {
        return claimssummary;
    }

    public String getClinicResetButton() {
        return clinicResetButton;
    }

    /**
     * Reads the key "co_pay"; the camel-case field name plays no part in parsing.
     */
    public String getCoPay() {
        return coPay;
    }

    public String getConfirmLogout() {
        return confirmLogout;
    }

    /**
     * Reads "confirm_survey", a separate key from "survey", so the survey text and this one are
     * filled and changed independently.
     */
    public String getConfirm_survey() {
        return confirm_survey;
    }

    public String getContactus() {
        return contactus;
    }

    public String getDental_cover() {
        return dental_cover;
    }

    public String getDocuments() {
        return documents;
    }

    public String getDownload() {
        return download;
    }

    public String getDownload_claim_slip() {
        return download_claim_slip;
    }

    public String getEmail_claim_slip() {
        return email_claim_slip;
    }

    public String getEmptycardSingleAcc() {
        return emptycardSingleAcc;
    }

    public String getEnterEmail() {
        return enterEmail;
    }

    public String getEnterMobile() {
        return enterMobile;
    }

    /**
     * Kept apart from getVerifyOTP: this one reads the key "errorVerifyOTP" and the other reads
     * "verify_otp", so the two texts can differ.
     */
    public String getErrorVerifyOTP() {
        return errorVerifyOTP;
    }

    /**
     * Returns only the text stored under "inactive_more_than_10_minutes"; nothing in this class
     * measures time or acts on the number in the name.
     */
    public String getInactiveMoreThan10Minutes() {
        return inactiveMoreThan10Minutes;
    }

    public String getLets_go() {
        return lets_go;
    }

    public String getLifestyle() {
        return lifestyle;
    }

    public String getNewsletter() {
        return newsletter;
    }

    public String getNexttime() {
        return nexttime;
    }

    public String getNoAddress() {
        return noAddress;
    }

    public String getNoClinics() {
        return noClinics;
    }

    public String getNoVisitsData() {
        return noVisitsData;
    }

    public String getNotChooseOneTouchLogin() {
        return notChooseOneTouchLogin;
    }

    public String getOk() {
        return ok;
    }

    /**
     * Its field is filled from the "oops" key during parsing; this class has no setter for it, so
     * its value is whatever the payload supplied.
     */
    public String getOops() {
        return oops;
    }

    /**
     * Reads "one_touch_login", while the two related fields use "about_onetouchlogin" and
     * "not_choose_onetouchlogin" without the inner underscore; Gson matches keys exactly, so each
     * spelling must stay as the payload sends it.
     */
    public String getOneTouchLogin() {
        return oneTouchLogin;
    }

    public String getPointtocamera() {
        return pointtocamera;
    }

    /**
     * Reads "provideClaimAmount"; it is a separate field from requiredClaimAmount, so the two
     * claim-amount texts are set and read independently.
     */
    public String getProvideClaimAmount() {
        return provideClaimAmount;
    }

    /**
     * Apart from the dob and nirc pairs, each require getter reads its own field under a key equal
     * to the field name.
     */
    public String getRequireCompanyID() {
        return requireCompanyID;
    }

    public String getRequireDob() {
        return requireDob;
    }

    public String getRequireMobileNumber() {
        return requireMobileNumber;
    }

    /**
     * Shares its field with getRequiredUserID, so both always return the same string.
     */
    public String getRequireNirc() {
        return requireNirc;
    }

    public String getRequireOTP() {
        return requireOTP;
    }

    public String getRequirePassword() {
        return requirePassword;
    }

    public String getRequiredClaimAmount() {
        return requiredClaimAmount;
    }

    /**
     * Returns the same field as getRequireDob, so the two names are interchangeable for reading.
     */
    public String getRequiredDob() {
        return requireDob;
    }

    /**
     * Reads requireNirc, the field behind the "requireNirc" key, so it always equals
     * getRequireNirc.
     */
    public String getRequiredUserID() {
        return requireNirc;
    }

    public String getRewards() {
        return rewards;
    }

    public String getSelectTitleClinic() {
        return selectTitleClinic;
    }

    public String getSend() {
        return send;
    }

    /**
     * The key "send_OTP_viaSMS" mixes case; Gson's key match is case-sensitive, so a payload that
     * sends it in any other case leaves this null.
     */
    public String getSendOTPViaSMS() {
        return sendOTPViaSMS;
    }

    /**
     * step1 to step4 are four independent fields with keys "step1" to "step4"; nothing in this
     * class orders or links them.
     */
    public String getStep1() {
        return step1;
    }

    public String getStep2() {
        return step2;
    }

    public String getStep3() {
        return step3;
    }

    public String getStep4() {
        return step4;
    }

    public String getSubmit() {
        return submit;
    }

    /**
     * Its key "submit-eclaim" holds a hyphen, which cannot appear in a Java identifier, so the
     * annotation is the only link between key and field.
     */
    public String getSubmitEclaim() {
        return submitEclaim;
    }

    public String getSuccess() {
        return success;
    }

    /**
     * Reads the key "sucess_submit_eclaim", spelled exactly as the payload must send it; this text
     * is separate from getSuccess, which reads "success".
     */
    public String getSuccessSubmit() {
        return successSubmit;
    }

    public String getSurvey() {
        return survey;
    }

    /**
     * The field and getter say teleMed, but the JSON key is "teleMedicine".
     */
    public String getTeleMed() {
        return teleMed;
    }

    public String getTitleLogout() {
        return titleLogout;
    }

    /**
     * title_claim_download, download_claim_slip and email_claim_slip keep underscore names equal
     * to their keys; renaming the field alone is harmless since the annotation holds the key.
     */
    public String getTitle_claim_download() {
        return title_claim_download;
    }

    public String getVerifyOTP() {
        return verifyOTP;
    }

    public String getViewClinic() {
        return viewClinic;
    }

    public String getViewless() {
        return viewless;
    }

    public String getWicaDialog() {
        return wicaDialog;
    }

    public String getYourvisits() {
        return yourvisits;
    }

    /**
     * Each setter overwrites its field without checks, so null or empty text is stored as given
     * and later returned by the getter and printed by toString.
     */
    public void setAboutBalance(String aboutBalance) {
        this.aboutBalance = aboutBalance;
    }

    public void setAboutOneTouchLogin(String aboutOneTouchLogin) {
        this.aboutOneTouchLogin = aboutOneTouchLogin;
    }

    public void setAgree_and_submit(String agree_and_submit) {
        this.agree_and_submit = agree_and_submit;
    }

    public void setBenefitAtAGlance(String benefitAtAGlance) {
        this.benefitAtAGlance = benefitAtAGlance;
    }

    public void setBenefitSummary(String benefitSummary) {
        this.benefitSummary = benefitSummary;
    }

    public void setBenefitUtilised(String benefitUtilised) {
        this.benefitUtilised = benefitUtilised;
    }

    public void setCancelLogout(String cancelLogout) {
        this.cancelLogout = cancelLogout;
    }

    public void setChangeCard(String changeCard) {
        this.changeCard = changeCard;
    }

    public void setClaimssummary(String claimssummary) {
        this.claimssummary = claimssummary;
    }

    public void setClinicResetButton(String clinicResetButton) {
        this.clinicResetButton = clinicResetButton;
    }

    public void setCoPay(String coPay) {
        this.coPay = coPay;
    }

    public void setConfirmLogout(String confirmLogout) {
        this.confirmLogout = confirmLogout;
    }

    public void setConfirm_survey(String confirm_survey) {
        this.confirm_survey = confirm_survey;
    }

    public void setContactus(String contactus) {
        this.contactus = contactus;
    }

    public void setDental_cover(String dental_cover) {
        this.dental_cover = dental_cover;
    }

    public void setDocuments(String documents) {
        this.documents = documents;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setDownload_claim_slip(String download_claim_slip) {
        this.download_claim_slip = download_claim_slip;
    }

    public void setEmail_claim_slip(String email_claim_slip) {
        this.email_claim_slip = email_claim_slip;
    }

    public void setEmptycardSingleAcc(String emptycardSingleAcc) {
        this.emptycardSingleAcc = emptycardSingleAcc;
    }

    public void setEnterEmail(String enterEmail) {
        this.enterEmail = enterEmail;
    }

    public void setEnterMobile(String enterMobile) {
        this.enterMobile = enterMobile;
    }

    public void setErrorVerifyOTP(String errorVerifyOTP) {
        this.errorVerifyOTP = errorVerifyOTP;
    }

    public void setInactiveMoreThan10Minutes(String inactiveMoreThan10Minutes) {
        this.inactiveMoreThan10Minutes = inactiveMoreThan10Minutes;
    }

    public void setLets_go(String lets_go) {
        this.lets_go = lets_go;
    }

    public void setLifestyle(String lifestyle) {
        this.lifestyle = lifestyle;
    }

    public void setNewsletter(String newsletter) {
        this.newsletter = newsletter;
    }

    public void setNexttime(String nexttime) {
        this.nexttime = nexttime;
    }

    public void setNoAddress(String noAddress) {
        this.noAddress = noAddress;
    }

    private void setNoClinics(String noClinics) {
        this.noClinics = noClinics;
    }

    public void setNoVisitsData(String noVisitsData) {
        this.noVisitsData = noVisitsData;
    }

    public void setNotChooseOneTouchLogin(String notChooseOneTouchLogin) {
        this.notChooseOneTouchLogin = notChooseOneTouchLogin;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public void setOneTouchLogin(String oneTouchLogin) {
        this.oneTouchLogin = oneTouchLogin;
    }

    public void setPointtocamera(String pointtocamera) {
        this.pointtocamera = pointtocamera;
    }

    public void setProvideClaimAmount(String provideClaimAmount) {
        this.provideClaimAmount = provideClaimAmount;
    }

    public void setRequireCompanyID(String requireCompanyID) {
        this.requireCompanyID = requireCompanyID;
    }

    /**
     * Because getRequireDob and getRequiredDob share this field, a value set here shows through
     * both.
     */
    public void setRequireDob(String requireDob) {
        this.requireDob = requireDob;
    }

    public void setRequireMobileNumber(String requireMobileNumber) {
        this.requireMobileNumber = requireMobileNumber;
    }

    public void setRequireOTP(String requireOTP) {
        this.requireOTP = requireOTP;
    }

    public void setRequirePassword(String requirePassword) {
        this.requirePassword = requirePassword;
    }

    /**
     * Writes requireNirc and is the only setter for that field; the value then reads back from
     * both getRequireNirc and getRequiredUserID.
     */
    public void setRequireUserID(String requireNirc) {
        this.requireNirc = requireNirc;
    }

    /**
     * Changes only requiredClaimAmount; provideClaimAmount keeps its own value.
     */
    public void setRequiredClaimAmount(String requiredClaimAmount) {
        this.requiredClaimAmount = requiredClaimAmount;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    public void setSelectTitleClinic(String selectTitleClinic) {
        this.selectTitleClinic = selectTitleClinic;
    }

    public void setSend(String send) {
        this.send = send;
    }

    public void setSendOTPViaSMS(String sendOTPViaSMS) {
        this.sendOTPViaSMS = sendOTPViaSMS;
    }

    public void setStep1(String step1) {
        this.step1 = step1;
    }

    public void setStep2(String step2) {
        this.step2 = step2;
    }

    public void setStep3(String step3) {
        this.step3 = step3;
    }

    public void setStep4(String step4) {
        this.step4 = step4;
    }

    public void setSubmit(String submit) {
        this.submit = submit;
    }

    public void setSubmitEclaim(String submitEclaim) {
        this.submitEclaim = submitEclaim;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setSuccessSubmit(String successSubmit) {
        this.successSubmit = successSubmit;
    }

    public void setSurvey(String survey) {
        this.survey = survey;
    }

    public void setTeleMed(String teleMed) {
        this.teleMed = teleMed;
    }

    public void setTitleLogout(String titleLogout) {
        this.titleLogout = titleLogout;
    }

    public void setTitle_claim_download(String title_claim_download) {
        this.title_claim_download = title_claim_download;
    }

    public void setVerifyOTP(String verifyOTP) {
        this.verifyOTP = verifyOTP;
    }

    public void setViewClinic(String viewClinic) {
        this.viewClinic = viewClinic;
    }

    public void setViewless(String viewless) {
        this.viewless = viewless;
    }

    public void setWicaDialog(String wicaDialog) {
        this.wicaDialog = wicaDialog;
    }

    public void setYourvisits(String yourvisits) {
        this.yourvisits = yourvisits;
    }

    /**
     * Fields sit below the methods; Gson binds by annotation, so declaration order has no effect
     * on parsing or on the getters.
     */
    @SerializedName("benefit_utilised")
    private String benefitUtilised;

    @SerializedName("title_claim_download")
    private String title_claim_download;

    @SerializedName("email_claim_slip")
    private String email_claim_slip;

    @SerializedName("send")
    private String send;

    @SerializedName("one_touch_login")
    private String oneTouchLogin;

    @SerializedName("about_onetouchlogin")
    private String aboutOneTouchLogin;

    @SerializedName("not_choose_onetouchlogin")
    private String notChooseOneTouchLogin;

    /**
     * The three logout texts come from "title_logout", "confirm_logout" and "cancel_logout" and
     * are stored independently.
     */
    @SerializedName("title_logout")
    private String titleLogout;

    @SerializedName("confirm_logout")
    private String confirmLogout;

    @SerializedName("cancel_logout")
    private String cancelLogout;

    /**
     * Bound to "about_balance_eclaim"; a payload key named "aboutBalance" would be ignored.
     */
    @SerializedName("about_balance_eclaim")
    private String aboutBalance;

    /**
     * Bound to "sucess_submit_eclaim"; changing this string to another spelling would stop the
     * payload value from reaching the field.
     */
    @SerializedName("sucess_submit_eclaim")
    private String successSubmit;

    @SerializedName("submit")
    private String submit;

    @SerializedName("enter_email")
    private String enterEmail;

    @SerializedName("verify_otp")
    private String verifyOTP;

    @SerializedName("enter_mobile")
    private String enterMobile;

    @SerializedName("send_OTP_viaSMS")
    private String sendOTPViaSMS;

    @SerializedName("change_card")
    private String changeCard;

    @SerializedName("step1")
    private String step1;

    @SerializedName("step2")
    private String step2;

    @SerializedName("viewless")
    private String viewless;

    @SerializedName("step3")
    private String step3;

    @SerializedName("step4")
    private String step4;

    @SerializedName("emptycardSingleAcc")
    private String emptycardSingleAcc;

    @SerializedName("noClinics")
    private String noClinics;

    @SerializedName("noAddress")
    private String noAddress;

    @SerializedName("clinicResetButton")
    private String clinicResetButton;

    @SerializedName("yourvisits")
    private String yourvisits;

    /**
     * The hyphenated key "submit-eclaim" is read only through this annotation.
     */
    @SerializedName("submit-eclaim")
    private String submitEclaim;

    @SerializedName("documents")
    private String documents;

    @SerializedName("benefitSummary")
    private String benefitSummary;

    @SerializedName("provideClaimAmount")
    private String provideClaimAmount;

    @SerializedName("newsletter")
    private String newsletter;

    @SerializedName("rewards")
    private String rewards;

    @SerializedName("survey")
    private String survey;

    @SerializedName("lifestyle")
    private String lifestyle;

    @SerializedName("contactus")
    private String contactus;

    @SerializedName("viewClinic")
    private String viewClinic;

    @SerializedName("noVisitsData")
    private String noVisitsData;

    @SerializedName("nexttime")
    private String nexttime;

    @SerializedName("ok")
    private String ok;

    @SerializedName("oops")
    private String oops;

    @SerializedName("errorVerifyOTP")
    private String errorVerifyOTP;

    @SerializedName("requireDob")
    private String requireDob;

    @SerializedName("requirePassword")
    private String requirePassword;

    /**
     * This single field feeds getRequireNirc and getRequiredUserID and is written by
     * setRequireUserID.
     */
    @SerializedName("requireNirc")
    private String requireNirc;

    @SerializedName("requireCompanyID")
    private String requireCompanyID;

    @SerializedName("requireMobileNumber")
    private String requireMobileNumber;

    @SerializedName("requireOTP")
    private String requireOTP;

    @SerializedName("requiredClaimAmount")
    private String requiredClaimAmount;

    @SerializedName("confirm_survey")
    private String confirm_survey;

    @SerializedName("select_title_clinic")
    private String selectTitleClinic;

    /**
     * The key text includes the number, so any change to the payload key must be matched here
     * character for character.
     */
    @SerializedName("inactive_more_than_10_minutes")
    private String inactiveMoreThan10Minutes;

    @SerializedName("benefit_at_a_glance")
    private String benefitAtAGlance;

    @SerializedName("co_pay")
    private String coPay;

    @SerializedName("download_claim_slip")
    private String download_claim_slip;

    @SerializedName("download")
    private String download;

    @SerializedName("success")
    private String success;

    @SerializedName("agree_and_submit")
    private String agree_and_submit;

    @SerializedName("lets_go")
    private String lets_go;

    @SerializedName("dental_cover")
    private String dental_cover;

    /**
     * Stored as teleMed but read from "teleMedicine".
     */
    @SerializedName("teleMedicine")
    private String teleMed;

    @SerializedName("claimssummary")
    private String claimssummary;

    @SerializedName("pointtocamera")
    private String pointtocamera;

    @SerializedName("wicaDialog")
    private String wicaDialog;

    /**
     * Lists fields in its own order rather than declaration order, each wrapped in single quotes,
     * with unset fields printed as null; a field added to the class appears here only if added to
     * this chain by hand.
     */
    @Override
    public String toString() {
        return
                "CustomTranslation{" +
                        "oneTouchLogin='" + oneTouchLogin + '\'' +
                        ", aboutOneTouchLogin='" + aboutOneTouchLogin + '\'' +
                        ", notChooseOneTouchLogin='" + notChooseOneTouchLogin + '\'' +
                        ", titleLogout='" + titleLogout + '\'' +
                        ", confirmLogout='" + confirmLogout + '\'' +
                        ", cancelLogout='" + cancelLogout + '\'' +
                        ", aboutBalance='" + aboutBalance + '\'' +
                        ", successSubmit='" + successSubmit + '\'' +
                        ", submit='" + submit + '\'' +
                        ", enterEmail='" + enterEmail + '\'' +
                        ", verifyOTP='" + verifyOTP + '\'' +
                        ", enterMobile='" + enterMobile + '\'' +
                        ", sendOTPViaSMS='" + sendOTPViaSMS + '\'' +
                        ", changeCard='" + changeCard + '\'' +
                        ", step1='" + step1 + '\'' +
                        ", step2='" + step2 + '\'' +
                        ", viewless='" + viewless + '\'' +
                        ", step3='" + step3 + '\'' +
                        ", step4='" + step4 + '\'' +
                        ", emptycardSingleAcc='" + emptycardSingleAcc + '\'' +
                        ", noClinics='" + noClinics + '\'' +
                        ", noAddress='" + noAddress + '\'' +
                        ", clinicResetButton='" + clinicResetButton + '\'' +
                        ", yourvisits='" + yourvisits + '\'' +
                        ", submitEclaim='" + submitEclaim + '\'' +
                        ", documents='" + documents + '\'' +
                        ", benefitSummary='" + benefitSummary + '\'' +
                        ", provideClaimAmount='" + provideClaimAmount + '\'' +
                        ", newsletter='" + newsletter + '\'' +
                        ", rewards='" + rewards + '\'' +
                        ", survey='" + survey + '\'' +
                        ", lifestyle='" + lifestyle + '\'' +
                        ", contactus='" + contactus + '\'' +
                        ", viewClinic='" + viewClinic + '\'' +
                        ", noVisitsData='" + noVisitsData + '\'' +
                        ", nexttime='" + nexttime + '\'' +
                        ", ok='" + ok + '\'' +
                        ", errorVerifyOTP='" + errorVerifyOTP + '\'' +
                        ", requireDob='" + requireDob + '\'' +
                        ", requirePassword='" + requirePassword + '\'' +
                        ", requireNirc='" + requireNirc + '\'' +
                        ", requireCompanyID='" + requireCompanyID + '\'' +
                        ", requireMobileNumber='" + requireMobileNumber + '\'' +
                        ", requireOTP='" + requireOTP + '\'' +
                        ", requiredClaimAmount='" + requiredClaimAmount + '\'' +
                        ", confirm_survey='" + confirm_survey + '\'' +
                        ", selectTitleClinic='" + selectTitleClinic + '\'' +
                        ", inactiveMoreThan10Minutes='" + inactiveMoreThan10Minutes + '\'' +
                        ", benefitAtAGlance='" + benefitAtAGlance + '\'' +
                        ", benefitUtilised='" + benefitUtilised + '\'' +
                        ", coPay='" + coPay + '\'' +
                        ", title_claim_download='" + title_claim_download + '\'' +
                        ", download_claim_slip='" + download_claim_slip + '\'' +
                        ", download='" + download + '\'' +
                        ", email_claim_slip='" + email_claim_slip + '\'' +
                        ", send='" + send + '\'' +
                        ", lets_go='" + lets_go + '\'' +
                        ", dental_cover='" + dental_cover + '\'' +
                        ", agree_and_submit='" + agree_and_submit + '\'' +
                        ", teleMed='" + teleMed + '\'' +
                        ", claimssummary='" + claimssummary + '\'' +
                        ", pointtocamera='" + pointtocamera + '\'' +
                        ", wicaDialog='" + wicaDialog + '\'' +
                        ", success='" + success + '\'' +
                        "}";
    }
}
