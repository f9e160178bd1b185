/*
 * Holds nineteen String values read from one JSON object, each tied to its key by @SerializedName,
 * with plain getters and setters and a toString. Gson fills the fields by reflection when the
 * object is parsed, leaves any key absent from the JSON as null, and writes the @Expose fields
 * back out. Nothing here validates one value or links it to another.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LetterOfGuaranteePage{

	@Expose
	@SerializedName("information")
	private String information;

	@Expose
	@SerializedName("name_patient")
	private String name_patient;

	@Expose
	@SerializedName("type")
	private String type;

	@Expose
	@SerializedName("name_hospital")
	private String name_hospital;

	@Expose
	@SerializedName("name_hospital_hint")
	private String name_hospital_hint;

	@Expose
	@SerializedName("date_hint")
	private String date_hint;

	@Expose
	@SerializedName("diagnosis")
	private String diagnosis;

	@Expose
	@SerializedName("date")
	private String date;

	@Expose
	@SerializedName("remarks")
	private String remarks;

	@Expose
	@SerializedName("attachment")
	private String attachment;

	@Expose
	@SerializedName("choose_file")
	private String choose_file;

	@Expose
	@SerializedName("provide")
	private String provide;

	@Expose
	@SerializedName("requirements")
	private String requirements;

	/**
	 * The numbered keys requirements_1 to requirements_3 map to requirements1 to requirements3,
	 * while the unnumbered requirements key fills its own field; the four are independent Strings,
	 * and nothing here combines them.
	 */
	@Expose
	@SerializedName("requirements_1")
	private String requirements1;

	@Expose
	@SerializedName("requirements_2")
	private String requirements2;

	@Expose
	@SerializedName("requirements_3")
	private String requirements3;

	/**
	 * attachmentNote, requestStatus and logType use camelCase JSON keys, unlike the snake_case
	 * keys above, so each annotation must match its key's exact spelling.
	 */
	@Expose
	@SerializedName("attachmentNote")
	private String attachmentNote;

	@Expose
	@SerializedName("requestStatus")
	private String requestStatus;

	@Expose
	@SerializedName("logType")
	private String logType;


	/**
	 * Getters hand back the stored String, which is null when its key was missing from the parsed
	 * JSON.
	 */
	public String getAttachment() {
		return attachment;
	}

	public String getAttachmentNote() {
		return attachmentNote;
	}

	public String getChoose_file() {
		return choose_file;
	}

	public String getDate() {
		return date;
	}

	public String getDate_hint() {
		return date_hint;
	}

	public String getDiagnosis() {
		return diagnosis;
	}

	public String getInformation() {
		return information;
	}

	public String getLogType() {
		return logType;
	}

	public String getName_hospital() {
		return name_hospital;
	}

	public String getName_hospital_hint() {
		return name_hospital_hint;
	}

	public String getName_patient() {
		return name_patient;
	}

	public String getProvide() {
		return provide;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getRequestStatus() {
		return requestStatus;
	}

	public String getRequirements() {
		return requirements;
	}

	public String getRequirements1() {
		return requirements1;
	}

	public String getRequirements2() {
		return requirements2;
	}

	public String getRequirements3() {
		return requirements3;
	}

	public String getType() {
		return type;
	}


	/**
	 * Setters overwrite the field with the given value, null included, and do no trimming or
	 * checks.
	 */
	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	public void setAttachmentNote(String attachmentNote) {
		this.attachmentNote = attachmentNote;
	}

	public void setChoose_file(String choose_file) {
		this.choose_file = choose_file;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDate_hint(String date_hint) {
		this.date_hint = date_hint;
	}

	public void setDiagnosis(String diagnosis) {
		this.diagnosis = diagnosis;
	}

	public void setInformation(String information) {
		this.information = information;
	}

	public void setLogType(String logType) {
		this.logType = logType;
	}

	public void setName_hospital(String name_hospital) {
		this.name_hospital = name_hospital;
	}

	public void setName_hospital_hint(String name_hospital_hint) {
		this.name_hospital_hint = name_hospital_hint;
	}

	public void setName_patient(String name_patient) {
		this.name_patient = name_patient;
	}

	public void setProvide(String provide) {
		this.provide = provide;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setRequestStatus(String requestStatus) {
		this.requestStatus = requestStatus;
	}

	public void setRequirements(String requirements) {
		this.requirements = requirements;
	}

	public void setRequirements1(String requirements1) {
		this.requirements1 = requirements1;
	}

	public void setRequirements2(String requirements2) {
		this.requirements2 = requirements2;
	}

	public void setRequirements3(String requirements3) {
		this.requirements3 = requirements3;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Builds a text form from the fields information through choose_file, in declaration order.
	 * provide, the four requirements fields, attachmentNote, requestStatus and logType are not
	 * part of the output. A null field prints as the text null inside quotes, so date='null'
	 * appears when the date key was missing or null, and also for a literal string null.
	 */
	@Override
	public String toString(){
		return 
			"LetterOfGuaranteePage{" +
					"information='" + information + '\'' +
					", name_patient='" + name_patient + '\'' +
					", type='" + type + '\'' +
					", name_hospital='" + name_hospital + '\'' +
					", name_hospital_hint='" + name_hospital_hint + '\'' +
					", date_hint='" + date_hint + '\'' +
					", diagnosis='" +diagnosis + '\'' +
					", date='" + date + '\'' +
					", remarks='" + remarks + '\'' +
					", attachment='" + attachment + '\'' +
					", choose_file='" + choose_file + '\'' +
					'}';
			
			}
}
