/*
 * Holds one login-related record as twenty-one string fields, each mapped by a Gson annotation to
 * a fixed snake_case JSON key. The single constructor fills every field in declaration order, and
 * the getters and setters read and replace single fields without any checks, so any field may be
 * null. No value is parsed, trimmed or validated here. Whatever a caller or Gson stores is
 * returned unchanged. toString prints every field under its JSON key rather than its Java name.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Login{

	@Expose
	@SerializedName("user_id")
	private String userId;

	@Expose
	@SerializedName("password")
	private String password;

	@Expose
	@SerializedName("company_id")
	private String companyId;

	@Expose
	@SerializedName("dob")
	private String dob;

	@Expose
	@SerializedName("dob_field")
	private String dobField;

	@Expose
	@SerializedName("old_password")
	private String oldPassword;

	@Expose
	@SerializedName("new_password")
	private String newPassword;

	@Expose
	@SerializedName("login")
	private String login;

	@Expose
	@SerializedName("back")
	private String back;

	@Expose
	@SerializedName("next")
	private String next;

	/**
	 * This key is spelled "dependant", while a later key is spelled "dependent_login_notice". Each
	 * SerializedName must match the JSON text exactly, so neither spelling can be changed here
	 * alone without that field silently staying null on parse.
	 */
	@Expose
	@SerializedName("dependant_login")
	private String dependantLogin;

	@Expose
	@SerializedName("employee_login")
	private String employeeLogin;

	@Expose
	@SerializedName("forgot_password")
	private String forgotPassword;

	@Expose
	@SerializedName("forgot_company_id")
	private String forgotCompanyId;

	@Expose
	@SerializedName("view_tutorial")
	private String viewTutorial;

	@Expose
	@SerializedName("forgot_password_label")
	private String forgotPasswordLabel;

	@Expose
	@SerializedName("tutorial_title")
	private String tutorialTitle;

	@Expose
	@SerializedName("tutorial_message")
	private String tutorialMessage;

	@Expose
	@SerializedName("verify_password")
	private String verifyPassword;

	@Expose
	@SerializedName("dependent_login_notice")
	private String dependentLoginNotice;

	/**
	 * The Java field keeps the underscore name, and its accessors getLogin_as and setLogin_as
	 * follow it. Renaming the field would not change the JSON key, because SerializedName fixes
	 * the key to "login_as".
	 */
	@Expose
	@SerializedName("login_as")
	private String login_as;

	/**
	 * All parameters are Strings taken by position, so swapping two arguments still compiles and
	 * silently stores values in the wrong fields. The order is exactly the field declaration order
	 * above. There is no no-argument constructor. Gson can still create instances without one, and
	 * keys absent from the JSON leave their fields null.
	 */
	public Login(String userId, String password, String companyId, String dob, String dobField, String oldPassword, String newPassword, String login, String back, String next, String dependantLogin, String employeeLogin, String forgotPassword, String forgotCompanyId, String viewTutorial, String forgotPasswordLabel, String tutorialTitle, String tutorialMessage, String verifyPassword, String dependentLoginNotice, String login_as) {
		this.userId = userId;
		this.password = password;
		this.companyId = companyId;
		this.dob = dob;
		this.dobField = dobField;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
		this.login = login;
		this.back = back;
		this.next = next;
		this.dependantLogin = dependantLogin;
		this.employeeLogin = employeeLogin;
		this.forgotPassword = forgotPassword;
		this.forgotCompanyId = forgotCompanyId;
		this.viewTutorial = viewTutorial;
		this.forgotPasswordLabel = forgotPasswordLabel;
		this.tutorialTitle = tutorialTitle;
		this.tutorialMessage = tutorialMessage;
		this.verifyPassword = verifyPassword;
		this.dependentLoginNotice = dependentLoginNotice;
		this.login_as = login_as;
	}

	public String getBack() {
		return back;
	}

	public String getCompanyId() {
		return companyId;
	}

	public String getDependantLogin() {
		return dependantLogin;
	}

	public String getDependentLoginNotice() {
		return dependentLoginNotice;
	}

	public String getDob() {
		return dob;
	}

	public String getDobField() {
		return dobField;
	}

	public String getEmployeeLogin() {
		return employeeLogin;
	}

	public String getForgotCompanyId() {
		return forgotCompanyId;
	}

	public String getForgotPassword() {
		return forgotPassword;
	}

	public String getForgotPasswordLabel() {
		return forgotPasswordLabel;
	}

	public String getLogin() {
		return login;
	}

	public String getLogin_as() {
		return login_as;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public String getNext() {
		return next;
	}

	public String getOldPassword() {
		return oldPassword;
	}

	public String getPassword() {
		return password;
	}

	public String getTutorialMessage() {
		return tutorialMessage;
	}

	public String getTutorialTitle() {
		return tutorialTitle;
	}

	public String getUserId() {
		return userId;
	}

	public String getVerifyPassword() {
		return verifyPassword;
	}

	public String getViewTutorial() {
		return viewTutorial;
	}

	public void setBack(String back) {
		this.back = back;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public void setDependantLogin(String dependantLogin) {
		this.dependantLogin = dependantLogin;
	}

	public void setDependentLoginNotice(String dependentLoginNotice) {
		this.dependentLoginNotice = dependentLoginNotice;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public void setDobField(String dobField) {
		this.dobField = dobField;
	}

	public void setEmployeeLogin(String employeeLogin) {
		this.employeeLogin = employeeLogin;
	}

	public void setForgotCompanyId(String forgotCompanyId) {
		this.forgotCompanyId = forgotCompanyId;
	}

	public void setForgotPassword(String forgotPassword) {
		this.forgotPassword = forgotPassword;
	}

	public void setForgotPasswordLabel(String forgotPasswordLabel) {
		this.forgotPasswordLabel = forgotPasswordLabel;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public void setLogin_as(String login_as) {
		this.login_as = login_as;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public void setNext(String next) {
		this.next = next;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setTutorialMessage(String tutorialMessage) {
		this.tutorialMessage = tutorialMessage;
	}

	public void setTutorialTitle(String tutorialTitle) {
		this.tutorialTitle = tutorialTitle;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVerifyPassword(String verifyPassword) {
		this.verifyPassword = verifyPassword;
	}

	public void setViewTutorial(String viewTutorial) {
		this.viewTutorial = viewTutorial;
	}

	/**
	 * Labels use the JSON keys, not the Java names, and follow declaration order. A null field
	 * prints as 'null' inside the quotes, because string concatenation turns null into the text
	 * "null".
	 */
	@Override
 	public String toString(){
		return 
			"Login{" + 
			"user_id = '" + userId + '\'' + 
			",password = '" + password + '\'' + 
			",company_id = '" + companyId + '\'' +
			",dob = '" + dob + '\'' +
			",dob_field = '" + dobField + '\'' +
			",old_password = '" + oldPassword + '\'' +
			",new_password = '" + newPassword + '\'' +
			",login = '" + login + '\'' +
			",back = '" + back + '\'' +
			",next = '" + next + '\'' +
			",dependant_login = '" + dependantLogin + '\'' +
			",employee_login = '" + employeeLogin + '\'' +
			",forgot_password = '" + forgotPassword + '\'' +
			",forgot_company_id = '" + forgotCompanyId + '\'' +
			",view_tutorial = '" + viewTutorial + '\'' +
			",forgot_password_label = '" + forgotPasswordLabel + '\'' +
			",tutorial_title = '" + tutorialTitle + '\'' +
			",tutorial_message = '" + tutorialMessage + '\'' +
			",verify_password = '" + verifyPassword + '\'' +
			",dependent_login_notice = '" + dependentLoginNotice + '\'' +
			",login_as = '" + login_as + '\'' +
			"}";
		}
}
