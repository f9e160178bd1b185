/*
 * Holds one JSON payload as a Gson-mapped object. Each field takes the value under the key named
 * in its @SerializedName annotation, mostly as raw text, with two lists and four nested objects
 * for the structured parts. When Gson parses, it fills the fields directly by reflection, so the
 * getters only expose what the parse stored and the setters let other code overwrite single values
 * later. No field depends on another and no method checks or converts values, so no call order
 * matters. Keys absent from the JSON simply leave their fields null.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Declares no constructor, so Java supplies the public no-argument one; Gson can create an
 * instance before assigning fields, and an instance created in code starts with every field null
 * until set.
 */
public class Eclaim {

	/**
	 * Gson matches fields by key name, so moving fields does not change parsing, but toString
	 * follows its own hand-written sequence, which starts with this field.
	 */
	@SerializedName("mcAttachment")
	private String mcAttachment;

	@SerializedName("medicalCert")
	private String medicalCert;

	@SerializedName("memberName")
	private String memberName;

	@SerializedName("description")
	private String description;

	@SerializedName("title")
	private String title;

	@SerializedName("addBtn")
	private String addBtn;

	/**
	 * Dates such as this one, leaveEndDate, visitDate, admissionDate, dischargedDate and
	 * invoiceDate are kept as plain Strings, so no date parsing or format check happens here;
	 * whatever text the JSON carries is returned unchanged.
	 */
	@SerializedName("leaveStartDate")
	private String leaveStartDate;

	@SerializedName("claimType")
	private String claimType;

	@SerializedName("currencyConverter")
	private String currencyConverter;

	@SerializedName("convertedAmt")
	private String convertedAmt;

	/**
	 * Stored independently of leaveStartDate and leaveEndDate; nothing in this class derives or
	 * checks one value from the others.
	 */
	@SerializedName("leaveDuration")
	private String leaveDuration;

	@SerializedName("removeBtn")
	private String removeBtn;

	/**
	 * diagnosis5 is declared apart from diagnosis1 to diagnosis4 and the plain diagnosis field,
	 * but all six are separate keys; Gson fills each only from its own key, so each can be null
	 * independently of the rest.
	 */
	@SerializedName("diagnosis5")
	private String diagnosis5;

	/**
	 * Amounts such as this one, convertedAmt and totalAmount are Strings; Gson's String handling
	 * keeps a JSON number under the key as its text, and nothing here adds, rounds or converts
	 * between them.
	 */
	@SerializedName("claimAmt")
	private String claimAmt;

	@SerializedName("visitDate")
	private String visitDate;

	/**
	 * Gson builds this as a list of ClaimTypeListItem from a JSON array under the key; an empty
	 * array gives an empty list, while a missing key leaves the field null, so callers need both
	 * checks.
	 */
	@SerializedName("claimTypeList")
	private List<ClaimTypeListItem> claimTypeList;

	@SerializedName("maxattachMC")
	private String maxattachMC;

	@SerializedName("invoiceNo")
	private String invoiceNo;

	@SerializedName("diagnosis1")
	private String diagnosis1;

	@SerializedName("diagnosis2")
	private String diagnosis2;

	@SerializedName("providerName")
	private String providerName;

	@SerializedName("viewMore")
	private String viewMore;

	@SerializedName("diagnosis3")
	private String diagnosis3;

	@SerializedName("diagnosis4")
	private String diagnosis4;

	/**
	 * Typed as MedLeaveType rather than String, so the JSON shape under this key follows that
	 * type's own mapping, not plain text.
	 */
	@SerializedName("medLeaveType")
	private MedLeaveType medLeaveType;

	@SerializedName("admissionDate")
	private String admissionDate;

	@SerializedName("submitBtn")
	private String submitBtn;

	/**
	 * Same list handling as claimTypeList: null when the key is absent, empty when the array is
	 * empty.
	 */
	@SerializedName("currencyList")
	private List<CurrencyListItem> currencyList;

	@SerializedName("diagnosis")
	private String diagnosis;

	@SerializedName("add5Attach")
	private String add5Attach;

	@SerializedName("mcType")
	private String mcType;

	@SerializedName("invoiceDate")
	private String invoiceDate;

	@SerializedName("certificateNo")
	private String certificateNo;

	/**
	 * The JSON key contains a hyphen, which cannot appear in a Java identifier, so the annotation
	 * is what links it to claimInfo; toString still prints the hyphenated key as the label.
	 */
	@SerializedName("claim-info")
	private String claimInfo;

	@SerializedName("fileAttachment")
	private String fileAttachment;

	@SerializedName("totalAmount")
	private String totalAmount;

	/**
	 * This key and add5Diagnoses below are two distinct spellings mapped to two fields; Gson fills
	 * each only from its exact key, so a payload using one spelling leaves the other field null.
	 */
	@SerializedName("add5Diagnosises")
	private String add5Diagnosises;

	@SerializedName("leaveEndDate")
	private String leaveEndDate;

	@SerializedName("currencyText")
	private String currencyText;

	@SerializedName("dischargedDate")
	private String dischargedDate;

	@SerializedName("maxattachFile")
	private String maxattachFile;

	/**
	 * Held as a CurrencyCode object, separate from the String field currencyText; nothing here
	 * keeps the two consistent.
	 */
	@SerializedName("currencyCode")
	private CurrencyCode currencyCode;

	@SerializedName("add5Diagnoses")
	private String add5Diagnoses;

	@SerializedName("remarks")
	private String remarks;

	@SerializedName("option")
	private String option;

	/**
	 * From treated onward, none of the remaining fields appear in toString, so these values are
	 * parsed and reachable through getters but absent from logged output.
	 */
	@SerializedName("treated")
	private String treated;

	@SerializedName("hospSickness")
	private String hospSickness;

	/**
	 * Nested InstructionsPage object filled from a JSON object under this key; like the other
	 * non-String fields, it stays null if the key is missing.
	 */
	@SerializedName("confirmInstructions")
	private InstructionsPage confirmInstructions;

	@SerializedName("yes")
	private String yes;

	@SerializedName("sickness")
	private String sickness;

	@SerializedName("confirmDeclarationAuthorisation")
	private DeclarationAndAuthorisationPage confirmDeclarationAuthorisation;

	@SerializedName("otherClaim")
	private String otherClaim;

	@SerializedName("viewLess")
	private String viewLess;

	@SerializedName("workInjuryClaim")
	private String workInjuryClaim;

	@SerializedName("accident")
	private String accident;

	@SerializedName("no")
	private String no;

	/**
	 * Getters return the stored value as is, with no default, so each returns null when its key
	 * was missing from the parsed JSON or was explicitly null.
	 */
	public String getAccident(){
		return accident;
	}

	public String getAdd5Attach(){
		return add5Attach;
	}

	public String getAdd5Diagnoses(){
		return add5Diagnoses;
	}

	public String getAdd5Diagnosises(){
		return add5Diagnosises;
	}

	public String getAddBtn(){
		return addBtn;
	}

	public String getAdmissionDate(){
		return admissionDate;
	}

	public String getCertificateNo(){
		return certificateNo;
	}

	public String getClaimAmt(){
		return claimAmt;
	}

	public String getClaimInfo(){
		return claimInfo;
	}

	public String getClaimType(){
		return claimType;
	}

	/**
	 * Returns the stored list itself rather than a copy, so adding or removing items through the
	 * result changes this object's list.
	 */
	public List<ClaimTypeListItem> getClaimTypeList(){
		return claimTypeList;
	}

	public DeclarationAndAuthorisationPage getConfirmDeclarationAuthorisation(){
		return confirmDeclarationAuthorisation;
	}

	public InstructionsPage getConfirmInstructions(){
		return confirmInstructions;
	}

	public String getConvertedAmt(){
		return convertedAmt;
	}

	public CurrencyCode getCurrencyCode(){
		return currencyCode;
	}

	public String getCurrencyConverter(){
		return currencyConverter;
	}

	public List<CurrencyListItem> getCurrencyList(){
		return currencyList;
	}

	public String getCurrencyText(){
		return currencyText;
	}

	public String getDescription(){
		return description;
	}

	public String getDiagnosis(){
		return diagnosis;
	}

	public String getDiagnosis1(){
		return diagnosis1;
	}

	public String getDiagnosis2(){
		return diagnosis2;
	}

	public String getDiagnosis3(){
		return diagnosis3;
	}

	public String getDiagnosis4(){
		return diagnosis4;
	}

	public String getDiagnosis5(){
		return diagnosis5;
	}

	public String getDischargedDate(){
		return dischargedDate;
	}

	public String getFileAttachment(){
		return fileAttachment;
	}

	public String getHospSickness(){
		return hospSickness;
	}

	public String getInvoiceDate(){
		return invoiceDate;
	}

	public String getInvoiceNo(){
		return invoiceNo;
	}

	public String getLeaveDuration(){
		return leaveDuration;
	}

	public String getLeaveEndDate(){
		return leaveEndDate;
	}

	public String getLeaveStartDate(){
		return leaveStartDate;
	}

	public String getMaxattachFile(){
		return maxattachFile;
	}

	public String getMaxattachMC(){
		return maxattachMC;
	}

	public String getMcAttachment(){
		return mcAttachment;
	}

	public String getMcType(){
		return mcType;
	}

	public MedLeaveType getMedLeaveType(){
		return medLeaveType;
	}

	public String getMedicalCert(){
		return medicalCert;
	}

	public String getMemberName(){
		return memberName;
	}

	public String getNo(){
		return no;
	}

	public String getOption(){
		return option;
	}

	public String getOtherClaim(){
		return otherClaim;
	}

	public String getProviderName(){
		return providerName;
	}

	public String getRemarks(){
		return remarks;
	}

	public String getRemoveBtn(){
		return removeBtn;
	}

	public String getSickness(){
		return sickness;
	}

	public String getSubmitBtn(){
		return submitBtn;
	}

	public String getTitle(){
		return title;
	}

	public String getTotalAmount(){
		return totalAmount;
	}

	public String getTreated(){
		return treated;
	}

	public String getViewLess(){
		return viewLess;
	}

	public String getViewMore(){
		return viewMore;
	}

	public String getVisitDate(){
		return visitDate;
	}

	public String getWorkInjuryClaim(){
		return workInjuryClaim;
	}

	public String getYes(){
		return yes;
	}

	/**
	 * Setters assign without checks and accept null; Gson's reflective parsing writes the fields
	 * directly and does not call them, so logic added here would not run during parsing.
	 */
	public void setAccident(String accident){
		this.accident = accident;
	}

	public void setAdd5Attach(String add5Attach){
		this.add5Attach = add5Attach;
	}

	public void setAdd5Diagnoses(String add5Diagnoses){
		this.add5Diagnoses = add5Diagnoses;
	}

	public void setAdd5Diagnosises(String add5Diagnosises){
		this.add5Diagnosises = add5Diagnosises;
	}

	public void setAddBtn(String addBtn){
		this.addBtn = addBtn;
	}

	public void setAdmissionDate(String admissionDate){
		this.admissionDate = admissionDate;
	}

	public void setCertificateNo(String certificateNo){
		this.certificateNo = certificateNo;
	}

	public void setClaimAmt(String claimAmt){
		this.claimAmt = claimAmt;
	}

	public void setClaimInfo(String claimInfo){
		this.claimInfo = claimInfo;
	}

	public void setClaimType(String claimType){
		this.claimType = claimType;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show
	 * through getClaimTypeList.
	 */
	public void setClaimTypeList(List<ClaimTypeListItem> claimTypeList){
		this.claimTypeList = claimTypeList;
	}

	public void setConfirmDeclarationAuthorisation(DeclarationAndAuthorisationPage confirmDeclarationAuthorisation){
		this.confirmDeclarationAuthorisation = confirmDeclarationAuthorisation;
	}

	public void setConfirmInstructions(InstructionsPage confirmInstructions){
		this.confirmInstructions = confirmInstructions;
	}

	public void setConvertedAmt(String convertedAmt){
		this.convertedAmt = convertedAmt;
	}

	public void setCurrencyCode(CurrencyCode currencyCode){
		this.currencyCode = currencyCode;
	}

	public void setCurrencyConverter(String currencyConverter){
		this.currencyConverter = currencyConverter;
	}

	public void setCurrencyList(List<CurrencyListItem> currencyList){
		this.currencyList = currencyList;
	}

	public void setCurrencyText(String currencyText){
		this.currencyText = currencyText;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public void setDiagnosis(String diagnosis){
		this.diagnosis = diagnosis;
	}

	public void setDiagnosis1(String diagnosis1){
		this.diagnosis1 = diagnosis1;
	}

	public void setDiagnosis2(String diagnosis2){
		this.diagnosis2 = diagnosis2;
	}

	public void setDiagnosis3(String diagnosis3){
		this.diagnosis3 = diagnosis3;
	}

	public void setDiagnosis4(String diagnosis4){
		this.diagnosis4 = diagnosis4;
	}

	public void setDiagnosis5(String diagnosis5){
		this.diagnosis5 = diagnosis5;
	}

	public void setDischargedDate(String dischargedDate){
		this.dischargedDate = dischargedDate;
	}

	public void setFileAttachment(String fileAttachment){
		this.fileAttachment = fileAttachment;
	}

	public void setHospSickness(String hospSickness){
		this.hospSickness = hospSickness;
	}

	public void setInvoiceDate(String invoiceDate){
		this.invoiceDate = invoiceDate;
	}

	public void setInvoiceNo(String invoiceNo){
		this.invoiceNo = invoiceNo;
	}

	public void setLeaveDuration(String leaveDuration){
		this.leaveDuration = leaveDuration;
	}

	public void setLeaveEndDate(String leaveEndDate){
		this.leaveEndDate = leaveEndDate;
	}

	public void setLeaveStartDate(String leaveStartDate){
		this.leaveStartDate = leaveStartDate;
	}

	public void setMaxattachFile(String maxattachFile){
		this.maxattachFile = maxattachFile;
	}

	public void setMaxattachMC(String maxattachMC){
		this.maxattachMC = maxattachMC;
	}

	public void setMcAttachment(String mcAttachment){
		this.mcAttachment = mcAttachment;
	}

	public void setMcType(String mcType){
		this.mcType = mcType;
	}

	public void setMedLeaveType(MedLeaveType medLeaveType){
		this.medLeaveType = medLeaveType;
	}

	public void setMedicalCert(String medicalCert){
		this.medicalCert = medicalCert;
	}

	public void setMemberName(String memberName){
		this.memberName = memberName;
	}

	public void setNo(String no){
		this.no = no;
	}

	public void setOption(String option){
		this.option = option;
	}

	public void setOtherClaim(String otherClaim){
		this.otherClaim = otherClaim;
	}

	public void setProviderName(String providerName){
		this.providerName = providerName;
	}

	public void setRemarks(String remarks){
		this.remarks = remarks;
	}

	public void setRemoveBtn(String removeBtn){
		this.removeBtn = removeBtn;
	}

	public void setSickness(String sickness){
		this.sickness = sickness;
	}

	public void setSubmitBtn(String submitBtn){
		this.submitBtn = submitBtn;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public void setTotalAmount(String totalAmount){
		this.totalAmount = totalAmount;
	}

	public void setTreated(String treated){
		this.treated = treated;
	}

	public void setViewLess(String viewLess){
		this.viewLess = viewLess;
	}

	public void setViewMore(String viewMore){
		this.viewMore = viewMore;
	}

	public void setVisitDate(String visitDate){
		this.visitDate = visitDate;
	}

	public void setWorkInjuryClaim(String workInjuryClaim){
		this.workInjuryClaim = workInjuryClaim;
	}

	public void setYes(String yes){
		this.yes = yes;
	}

	/**
	 * Builds a debug string by concatenation; null fields print as the word null, and the lists
	 * and nested objects print through their own toString.
	 */
	@Override
 	public String toString(){
		// Labels match the JSON keys, and the fields run from mcAttachment through option in
		// declaration order, each wrapped in single quotes even for lists and objects.
		return 
			"Eclaim{" + 
			"mcAttachment = '" + mcAttachment + '\'' + 
			",medicalCert = '" + medicalCert + '\'' + 
			",memberName = '" + memberName + '\'' + 
			",description = '" + description + '\'' + 
			",title = '" + title + '\'' + 
			",addBtn = '" + addBtn + '\'' + 
			",leaveStartDate = '" + leaveStartDate + '\'' + 
			",claimType = '" + claimType + '\'' + 
			",currencyConverter = '" + currencyConverter + '\'' + 
			",convertedAmt = '" + convertedAmt + '\'' + 
			",leaveDuration = '" + leaveDuration + '\'' + 
			",removeBtn = '" + removeBtn + '\'' + 
			",diagnosis5 = '" + diagnosis5 + '\'' + 
			",claimAmt = '" + claimAmt + '\'' + 
			",visitDate = '" + visitDate + '\'' + 
			",claimTypeList = '" + claimTypeList + '\'' + 
			",maxattachMC = '" + maxattachMC + '\'' + 
			",invoiceNo = '" + invoiceNo + '\'' + 
			",diagnosis1 = '" + diagnosis1 + '\'' + 
			",diagnosis2 = '" + diagnosis2 + '\'' + 
			",providerName = '" + providerName + '\'' + 
			",viewMore = '" + viewMore + '\'' + 
			",diagnosis3 = '" + diagnosis3 + '\'' + 
			",diagnosis4 = '" + diagnosis4 + '\'' + 
			",medLeaveType = '" + medLeaveType + '\'' + 
			",admissionDate = '" + admissionDate + '\'' + 
			",submitBtn = '" + submitBtn + '\'' + 
			",currencyList = '" + currencyList + '\'' + 
			",diagnosis = '" + diagnosis + '\'' + 
			",add5Attach = '" + add5Attach + '\'' + 
			",mcType = '" + mcType + '\'' + 
			",invoiceDate = '" + invoiceDate + '\'' + 
			",certificateNo = '" + certificateNo + '\'' + 
			",claim-info = '" + claimInfo + '\'' + 
			",fileAttachment = '" + fileAttachment + '\'' + 
			",totalAmount = '" + totalAmount + '\'' + 
			",add5Diagnosises = '" + add5Diagnosises + '\'' + 
			",leaveEndDate = '" + leaveEndDate + '\'' + 
			",currencyText = '" + currencyText + '\'' + 
			",dischargedDate = '" + dischargedDate + '\'' + 
			",maxattachFile = '" + maxattachFile + '\'' + 
			",currencyCode = '" + currencyCode + '\'' + 
			",add5Diagnoses = '" + add5Diagnoses + '\'' + 
			",remarks = '" + remarks + '\'' + 
			",option = '" + option + '\'' + 
			"}";
		}
}
