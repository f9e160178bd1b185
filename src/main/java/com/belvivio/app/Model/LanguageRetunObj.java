/*
 * Holds one parsed JSON object as a flat set of fields, each either a plain String or a nested
 * model object, with one getter and one setter per field and no other logic. Gson fills the fields
 * by reflection, matching each JSON key to the field's @SerializedName value rather than to the
 * field name. It builds each nested object the same way from that object's own JSON member. Keys
 * missing from the input leave their fields null, so any getter can return null, and setters store
 * what they are given unchanged, leaving all checks to callers.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Each nested member, such as login, home or claim_submission, is its own model class, while the
 * short entries at this level are Strings. A JSON value of the wrong shape for a field makes Gson
 * abort the whole parse with a JsonSyntaxException instead of skipping that one field. Examples
 * are an object where a String is declared, or a string where a nested class is declared.
 */
public class LanguageRetunObj{

	@SerializedName("benefitDetails")
	private BenefitDetails benefitDetails;

	@SerializedName("telemed")
	private TeleMedPage telemed;

	@SerializedName("sidemenu")
	private Sidemenu sidemenu;

	/**
	 * The JSON key and the field share the snake_case name success_login, which is why the getter
	 * and setter carry an underscore too; the same holds for claim_history, letter_of_guarantee
	 * and the other underscored fields.
	 */
	@SerializedName("success_login")
	private SuccessLogin success_login;

	@SerializedName("alerts")
	private Alerts alerts;

	@SerializedName("visitDetails")
	private VisitDetails visitDetails;

	@SerializedName("newsletterPage")
	private NewsletterPage newsletterPage;

	@SerializedName("eclaim")
	private Eclaim eclaim;

	@SerializedName("visitsPage")
	private VisitsPage visitsPage;

	@SerializedName("customTranslation")
	private CustomTranslation customTranslation;

	/**
	 * checkOTP is a single String at this level, while the key otp further down maps to a nested
	 * Otp object; the two are separate JSON members, so an Otp value never fills checkOTP or the
	 * reverse.
	 */
	@SerializedName("checkOTP")
	private String checkOTP;

	@SerializedName("aboutPage")
	private AboutPage aboutPage;

	@SerializedName("i_health_palace")
	private IHealthPalace i_health_palace;

	@SerializedName("verifycontact")
	private Verifycontact verifycontact;

	@SerializedName("clinics")
	private Clinics clinics;

	@SerializedName("home")
	private Home home;

	@SerializedName("previous")
	private String previous;

	/**
	 * Error is not imported, so it names a class Error in this package when one exists and
	 * java.lang.Error otherwise. Adding or removing such a class changes the type that this field,
	 * getError and setError use.
	 */
	@SerializedName("error")
	private Error error;

	@SerializedName("entitlement")
	private EntitlementPage entitlement;

	@SerializedName("letter_of_guarantee")
	private LetterOfGuaranteePage letter_of_guarantee;

	@SerializedName("letter_of_guarantee_history")
	private LetterOfGuaranteeHistoryPage letter_of_guarantee_history;

	@SerializedName("claim_modification")
	private ClaimModificationPage claim_modification;

	@SerializedName("mobilePhone")
	private String mobilePhone;

	@SerializedName("otpFillUpFromEmail")
	private String otpFillUpFromEmail;

	@SerializedName("callpopup")
	private Callpopup callpopup;

	@SerializedName("selectOTPType")
	private String selectOTPType;

	@SerializedName("forgotpassword")
	private ForgotPassword forgotpassword;

	@SerializedName("benefitPage")
	private BenefitPage benefitPage;

	@SerializedName("emailus")
	private String emailus;

	@SerializedName("resendOTPSMS")
	private String resendOTPSMS;

	@SerializedName("requestOTP")
	private String requestOTP;

	@SerializedName("title")
	private String title;


	@SerializedName("ecard")
	private ECard ecard;

	@SerializedName("enterEmail")
	private String enterEmail;

	@SerializedName("email")
	private String email;

	@SerializedName("requestForOTP")
	private String requestForOTP;

	@SerializedName("healthcardPage")
	private HealthcardPage healthcardPage;

	/**
	 * The JSON key bank_details differs from the field name bankDetails. The field can be renamed
	 * freely while the annotation stays, but editing the annotation value breaks the match, and
	 * the field then stays null without any error.
	 */
	@SerializedName("bank_details")
	private BankDetails bankDetails;

	@SerializedName("otpFillUp")
	private String otpFillUp;

	@SerializedName("otp")
	private Otp otp;

	@SerializedName("or")
	private String or;

	@SerializedName("claim_submission")
	private ClaimSubmissionPage claim_submission;

	/**
	 * Month is not imported, so it must be a class in this package rather than java.time.Month;
	 * Gson builds it from the month JSON object like any other nested model.
	 */
	@SerializedName("month")
	private Month month;

	@SerializedName("homeTitle")
	private String homeTitle;

	@SerializedName("next")
	private String next;

	@SerializedName("verifyOtp")
	private String verifyOtp;

	/**
	 * Key day_of_week maps to dayOfWeek, and DayOfWeek, like Month, is a class of this package
	 * since nothing is imported for it.
	 */
	@SerializedName("day_of_week")
	private DayOfWeek dayOfWeek;

	@SerializedName("skip")
	private String skip;

	@SerializedName("call")
	private String call;

	@SerializedName("footer")
	private Footer footer;

	@SerializedName("viaemail")
	private String viaemail;

	@SerializedName("privacyPage")
	private PrivacyPage privacyPage;

	@SerializedName("retrieveEmail")
	private String retrieveEmail;

	@SerializedName("contactus")
	private String contactus;

	@SerializedName("claim_history")
	private ClaimHistoryPage claim_history;

	@SerializedName("sendOTPEmail")
	private String sendOTPEmail;

	@SerializedName("viaSMS")
	private String viaSMS;

	@SerializedName("getDirection")
	private String getDirection;

	@SerializedName("chooseMCType")
	private String chooseMCType;

	@SerializedName("changepassword")
	private Changepassword changepassword;


	@SerializedName("enterMobile")
	private String enterMobile;

	@SerializedName("documentsPage")
	private DocumentsPage documentsPage;

	@SerializedName("cancel")
	private String cancel;


	@SerializedName("delete")
	private String delete;

	@SerializedName("termsPage")
	private TermsPage termsPage;

	@SerializedName("resendOTP")
	private String resendOTP;

	@SerializedName("done")
	private String done;

	@SerializedName("nocard")
	private String nocard;

	@SerializedName("sendOTP")
	private String sendOTP;

	@SerializedName("register")
	private Register register;

	@SerializedName("resendOTPEmail")
	private String resendOTPEmail;

	@SerializedName("retrieveMobile")
	private String retrieveMobile;

	@SerializedName("tutorialPage")
	private TutorialPage tutorialPage;

	@SerializedName("login")
	private Login login;

	@SerializedName("greeting")
	private String greeting;

	@SerializedName("visitrating")
	private Visitrating visitrating;


	@SerializedName("pdpa")
	private Pdpa pdpa;

	@SerializedName("language")
	private Language language;

	/**
	 * Getters return the stored reference itself, which is null whenever the JSON key was absent
	 * or explicitly null. Chained reads such as getLogin() followed by a call on its result
	 * therefore need a null check at each level. Without one they throw NullPointerException when
	 * the source JSON lacks that section.
	 */
	public AboutPage getAboutPage(){
		return aboutPage;
	}

	public Alerts getAlerts() {
		return alerts;
	}

	public BankDetails getBankDetails() {
		return bankDetails;
	}

	public BenefitDetails getBenefitDetails() {
		return benefitDetails;
	}

	public BenefitPage getBenefitPage() {
		return benefitPage;
	}

	public String getCall() {
		return call;
	}

	public Callpopup getCallpopup() {
		return callpopup;
	}

	public String getCancel() {
		return cancel;
	}

	public Changepassword getChangepassword() {
		return changepassword;
	}

	public String getCheckOTP() {
		return checkOTP;
	}

	public String getChooseMCType() {
		return chooseMCType;
	}

	public ClaimHistoryPage getClaim_history() {
		return claim_history;
	}

	public ClaimModificationPage getClaim_modification() {
		return claim_modification;
	}

	public ClaimSubmissionPage getClaim_submission() {
		return claim_submission;
	}

	public Clinics getClinics() {
		return clinics;
	}

	public String getContactus() {
		return contactus;
	}

	public CustomTranslation getCustomTranslation() {
		return customTranslation;
	}

	/**
	 * Gson reads and writes fields directly and ignores accessors, so the name getDayOfWeek plays
	 * no part in matching the day_of_week key; renaming an accessor never affects parsing.
	 */
	public DayOfWeek getDayOfWeek() {
		return dayOfWeek;
	}

	public String getDelete() {
		return delete;
	}

	public DocumentsPage getDocumentsPage() {
		return documentsPage;
	}

	public String getDone() {
		return done;
	}

	public ECard getEcard() {
		return ecard;
	}

	public Eclaim getEclaim() {
		return eclaim;
	}

	public String getEmail() {
		return email;
	}

	public String getEmailus() {
		return emailus;
	}

	public String getEnterEmail() {
		return enterEmail;
	}

	public String getEnterMobile() {
		return enterMobile;
	}

	public EntitlementPage getEntitlement() {
		return entitlement;
	}

	public Error getError() {
		return error;
	}

	public Footer getFooter() {
		return footer;
	}

	public ForgotPassword getForgotpassword() {
		return forgotpassword;
	}

	public String getGetDirection() {
		return getDirection;
	}

	public String getGreeting() {
		return greeting;
	}

	public HealthcardPage getHealthcardPage() {
		return healthcardPage;
	}

	public Home getHome() {
		return home;
	}

	/**
	 * homeTitle is a String of its own, read from the homeTitle key, and is not taken from the
	 * nested Home object that getHome returns.
	 */
	public String getHomeTitle() {
		return homeTitle;
	}

	public IHealthPalace getI_health_palace() {
		return i_health_palace;
	}

	public Language getLanguage() {
		return language;
	}

	public LetterOfGuaranteePage getLetter_of_guarantee() {
		return letter_of_guarantee;
	}

	public LetterOfGuaranteeHistoryPage getLetter_of_guarantee_history() {
		return letter_of_guarantee_history;
	}

	public Login getLogin() {
		return login;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public Month getMonth() {
		return month;
	}

	public NewsletterPage getNewsletterPage() {
		return newsletterPage;
	}

	public String getNext() {
		return next;
	}

	public String getNocard() {
		return nocard;
	}

	public String getOr() {
		return or;
	}

	/**
	 * Returns the nested Otp object, not one of the OTP-related String entries such as those
	 * behind getSendOTP or getVerifyOtp.
	 */
	public Otp getOtp() {
		return otp;
	}

	public String getOtpFillUp() {
		return otpFillUp;
	}

	public String getOtpFillUpFromEmail() {
		return otpFillUpFromEmail;
	}

	public Pdpa getPdpa() {
		return pdpa;
	}

	public String getPrevious() {
		return previous;
	}

	public PrivacyPage getPrivacyPage() {
		return privacyPage;
	}

	public Register getRegister() {
		return register;
	}

	public String getRequestForOTP() {
		return requestForOTP;
	}

	public String getRequestOTP() {
		return requestOTP;
	}

	public String getResendOTP() {
		return resendOTP;
	}

	public String getResendOTPEmail() {
		return resendOTPEmail;
	}

	public String getResendOTPSMS() {
		return resendOTPSMS;
	}

	public String getRetrieveEmail() {
		return retrieveEmail;
	}

	public String getRetrieveMobile() {
		return retrieveMobile;
	}

	public String getSelectOTPType() {
		return selectOTPType;
	}

	public String getSendOTP() {
		return sendOTP;
	}

	public String getSendOTPEmail() {
		return sendOTPEmail;
	}

	public Sidemenu getSidemenu() {
		return sidemenu;
	}

	public String getSkip() {
		return skip;
	}

	public SuccessLogin getSuccess_login() {
		return success_login;
	}

	public TeleMedPage getTelemed() {
		return telemed;
	}

	public TermsPage getTermsPage() {
		return termsPage;
	}

	public String getTitle() {
		return title;
	}

	public TutorialPage getTutorialPage() {
		return tutorialPage;
	}

	public String getVerifyOtp() {
		return verifyOtp;
	}

	public Verifycontact getVerifycontact() {
		return verifycontact;
	}

	public String getViaSMS() {
		return viaSMS;
	}

	public String getViaemail() {
		return viaemail;
	}

	public VisitDetails getVisitDetails() {
		return visitDetails;
	}

	public Visitrating getVisitrating() {
		return visitrating;
	}

	public VisitsPage getVisitsPage() {
		return visitsPage;
	}



	/**
	 * Setters assign the passed reference without copying or checking it. Passing null clears the
	 * field. Later changes made to a passed nested object show through this one, because both hold
	 * the same instance.
	 */
	public void setAboutPage(AboutPage aboutPage) {
		this.aboutPage = aboutPage;
	}

	public void setAlerts(Alerts alerts) {
		this.alerts = alerts;
	}

	public void setBankDetails(BankDetails bankDetails) {
		this.bankDetails = bankDetails;
	}

	public void setBenefitDetails(BenefitDetails benefitDetails) {
		this.benefitDetails = benefitDetails;
	}

	public void setBenefitPage(BenefitPage benefitPage) {
		this.benefitPage = benefitPage;
	}

	public void setCall(String call) {
		this.call = call;
	}

	public void setCallpopup(Callpopup callpopup) {
		this.callpopup = callpopup;
	}

	public void setCancel(String cancel) {
		this.cancel = cancel;
	}

	public void setChangepassword(Changepassword changepassword) {
		this.changepassword = changepassword;
	}

	public void setCheckOTP(String checkOTP) {
		this.checkOTP = checkOTP;
	}

	public void setChooseMCType(String chooseMCType) {
		this.chooseMCType = chooseMCType;
	}

	public void setClaim_history(ClaimHistoryPage claim_history) {
		this.claim_history = claim_history;
	}

	public void setClaim_modification(ClaimModificationPage claim_modification) {
		this.claim_modification = claim_modification;
	}

	public void setClaim_submission(ClaimSubmissionPage claim_submission) {
		this.claim_submission = claim_submission;
	}

	public void setClinics(Clinics clinics) {
		this.clinics = clinics;
	}

	public void setContactus(String contactus) {
		this.contactus = contactus;
	}

	public void setCustomTranslation(CustomTranslation customTranslation) {
		this.customTranslation = customTranslation;
	}

	public void setDayOfWeek(DayOfWeek dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public void setDelete(String delete) {
		this.delete = delete;
	}

	public void setDocumentsPage(DocumentsPage documentsPage) {
		this.documentsPage = documentsPage;
	}

	public void setDone(String done) {
		this.done = done;
	}

	public void setEcard(ECard ecard) {
		this.ecard = ecard;
	}

	public void setEclaim(Eclaim eclaim) {
		this.eclaim = eclaim;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEmailus(String emailus) {
		this.emailus = emailus;
	}

	public void setEnterEmail(String enterEmail) {
		this.enterEmail = enterEmail;
	}

	public void setEnterMobile(String enterMobile) {
		this.enterMobile = enterMobile;
	}

	public void setEntitlement(EntitlementPage entitlement) {
		this.entitlement = entitlement;
	}

	/**
	 * When this object is written back out with a Gson that has not enabled serializeNulls, any
	 * field set to null here, such as error, is left out of the output JSON entirely.
	 */
	public void setError(Error error) {
		this.error = error;
	}

	public void setFooter(Footer footer) {
		this.footer = footer;
	}

	public void setForgotpassword(ForgotPassword forgotpassword) {
		this.forgotpassword = forgotpassword;
	}

	public void setGetDirection(String getDirection) {
		this.getDirection = getDirection;
	}

	public void setGreeting(String greeting) {
		this.greeting = greeting;
	}

	public void setHealthcardPage(HealthcardPage healthcardPage) {
		this.healthcardPage = healthcardPage;
	}

	public void setHome(Home home) {
		this.home = home;
	}

	public void setHomeTitle(String homeTitle) {
		this.homeTitle = homeTitle;
	}

	public void setI_health_palace(IHealthPalace i_health_palace) {
		this.i_health_palace = i_health_palace;
	}

	public void setLanguage(Language language) {
		this.language = language;
	}

	public void setLetter_of_guarantee(LetterOfGuaranteePage letter_of_guarantee) {
		this.letter_of_guarantee = letter_of_guarantee;
	}

	public void setLetter_of_guarantee_history(LetterOfGuaranteeHistoryPage letter_of_guarantee_history) {
		this.letter_of_guarantee_history = letter_of_guarantee_history;
	}

	public void setLogin(Login login) {
		this.login = login;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setMonth(Month month) {
		this.month = month;
	}

	public void setNewsletterPage(NewsletterPage newsletterPage) {
		this.newsletterPage = newsletterPage;
	}

	public void setNext(String next) {
		this.next = next;
	}

	public void setNocard(String nocard) {
		this.nocard = nocard;
	}

	public void setOr(String or) {
		this.or = or;
	}

	public void setOtp(Otp otp) {
		this.otp = otp;
	}

	public void setOtpFillUp(String otpFillUp) {
		this.otpFillUp = otpFillUp;
	}

	public void setOtpFillUpFromEmail(String otpFillUpFromEmail) {
		this.otpFillUpFromEmail = otpFillUpFromEmail;
	}

	public void setPdpa(Pdpa pdpa) {
		this.pdpa = pdpa;
	}

	public void setPrevious(String previous) {
		this.previous = previous;
	}

	public void setPrivacyPage(PrivacyPage privacyPage) {
		this.privacyPage = privacyPage;
	}

	public void setRegister(Register register) {
		this.register = register;
	}

	public void setRequestForOTP(String requestForOTP) {
		this.requestForOTP = requestForOTP;
	}

	public void setRequestOTP(String requestOTP) {
		this.requestOTP = requestOTP;
	}

	public void setResendOTP(String resendOTP) {
		this.resendOTP = resendOTP;
	}

	public void setResendOTPEmail(String resendOTPEmail) {
		this.resendOTPEmail = resendOTPEmail;
	}

	public void setResendOTPSMS(String resendOTPSMS) {
		this.resendOTPSMS = resendOTPSMS;
	}

	public void setRetrieveEmail(String retrieveEmail) {
		this.retrieveEmail = retrieveEmail;
	}

	public void setRetrieveMobile(String retrieveMobile) {
		this.retrieveMobile = retrieveMobile;
	}

	public void setSelectOTPType(String selectOTPType) {
		this.selectOTPType = selectOTPType;
	}

	public void setSendOTP(String sendOTP) {
		this.sendOTP = sendOTP;
	}

	public void setSendOTPEmail(String sendOTPEmail) {
		this.sendOTPEmail = sendOTPEmail;
	}

	public void setSidemenu(Sidemenu sidemenu) {
		this.sidemenu = sidemenu;
	}

	public void setSkip(String skip) {
		this.skip = skip;
	}

	public void setSuccess_login(SuccessLogin success_login) {
		this.success_login = success_login;
	}

	public void setTelemed(TeleMedPage telemed) {
		this.telemed = telemed;
	}

	public void setTermsPage(TermsPage termsPage) {
		this.termsPage = termsPage;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTutorialPage(TutorialPage tutorialPage) {
		this.tutorialPage = tutorialPage;
	}

	public void setVerifyOtp(String verifyOtp) {
		this.verifyOtp = verifyOtp;
	}

	public void setVerifycontact(Verifycontact verifycontact) {
		this.verifycontact = verifycontact;
	}

	public void setViaSMS(String viaSMS) {
		this.viaSMS = viaSMS;
	}

	public void setViaemail(String viaemail) {
		this.viaemail = viaemail;
	}

	public void setVisitDetails(VisitDetails visitDetails) {
		this.visitDetails = visitDetails;
	}

	public void setVisitrating(Visitrating visitrating) {
		this.visitrating = visitrating;
	}

	/**
	 * Gson matches JSON members by name, not by position, so the order of the fields and of these
	 * accessors can change without affecting what a parse produces.
	 */
	public void setVisitsPage(VisitsPage visitsPage) {
		this.visitsPage = visitsPage;
	}
}
