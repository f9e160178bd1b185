/*
 * Describes one element of the LF_FamilyMemberList array in LFMemberListReturnObj as ten strings
 * taken from the JSON, from FullName and NRIC through Eligiblity and expiryDate. There is no
 * no-arg constructor, so Gson fills instances without running the declared one and leaves absent
 * keys null. The constructor serves code that builds entries directly.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LFFamilyMemberList {

	@SerializedName("Address")
	@Expose
	private String address;

	@SerializedName("DOB")
	@Expose
	private String dOB;

	@SerializedName("Eligiblity")
	@Expose
	private String eligiblity;

	/**
	 * Unlike the other nine keys, expiryDate is in lower camel case, and the annotation must match
	 * it exactly because Gson compares keys case-sensitively.
	 */
	@SerializedName("expiryDate")
	@Expose
	private String expiryDate;


	@SerializedName("Email")
	@Expose
	private String email;

	@SerializedName("FullName")
	@Expose
	private String fullName;

	@SerializedName("Gender")
	@Expose
	private String gender;

	@SerializedName("MemberID")
	@Expose
	private String memberID;

	@SerializedName("MobileNo")
	@Expose
	private String mobileNo;

	@SerializedName("NRIC")
	@Expose
	private String nRIC;

	/**
	 * The parameter order follows toString, not the field declarations: fullName, nRIC, dOB,
	 * gender, mobileNo, email, address, memberID, eligiblity, expiryDate. All ten are String, so a
	 * swap such as putting email before mobileNo compiles and stores each value in the wrong
	 * field.
	 */
	public LFFamilyMemberList(String fullName, String nRIC, String dOB, String gender, String mobileNo, String email, String address, String memberID, String eligiblity, String expiryDate) {
		this.fullName = fullName;
		this.nRIC = nRIC;
		this.dOB = dOB;
		this.gender = gender;
		this.mobileNo = mobileNo;
		this.email = email;
		this.address = address;
		this.memberID = memberID;
		this.eligiblity = eligiblity;
		this.expiryDate = expiryDate;
	}

	public String getAddress() {
		return address;
	}

	public String getDOB() {
		return dOB;
	}

	public String getEligiblity() {
		return eligiblity;
	}

	public String getEmail() {
		return email;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public String getFullName() {
		return fullName;
	}

	public String getGender() {
		return gender;
	}

	public String getMemberID() {
		return memberID;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public String getNRIC() {
		return nRIC;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDOB(String dOB) {
		this.dOB = dOB;
	}

	public void setEligiblity(String eligiblity) {
		this.eligiblity = eligiblity;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setMemberID(String memberID) {
		this.memberID = memberID;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void setNRIC(String nRIC) {
		this.nRIC = nRIC;
	}

	/**
	 * Prints all ten fields in constructor order, quoting each one; a null field shows as null.
	 */
	@Override
 	public String toString(){
		return 
			"LFFamilyMemberList{" + 
			"fullName = '" + fullName + '\'' + 
			",nRIC = '" + nRIC + '\'' + 
			",dOB = '" + dOB + '\'' + 
			",gender = '" + gender + '\'' + 
			",mobileNo = '" + mobileNo + '\'' + 
			",email = '" + email + '\'' + 
			",address = '" + address + '\'' + 
			",memberID = '" + memberID + '\'' + 
			",eligiblity = '" + eligiblity + '\'' +
			",expiryDate = '" + expiryDate + '\'' + 
			"}";
		}
}
