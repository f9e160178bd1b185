/*
 * Holds one family member's personal details as nine strings bound by Gson, mapping capitalized
 * JSON keys such as FullName and NRIC onto lower-camel fields. It carries the same keys as
 * LFFamilyMemberList except expiryDate. Unlike that class, it declares no constructor, so Gson
 * uses the implicit no-arg one and absent keys stay null.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LFFamilyMemberItem {

	@SerializedName("Address")
	@Expose
	private String address;

	/**
	 * DOB arrives and is kept as raw text; nothing here parses or checks its format, so a caller
	 * must parse it before comparing dates.
	 */
	@SerializedName("DOB")
	@Expose
	private String dOB;

	@SerializedName("Eligiblity")
	@Expose
	private String eligiblity;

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

	public String getAddress(){
		return address;
	}
	
	/**
	 * The accessor keeps the key's capitals, getDOB, while the field is dOB; Gson binds through
	 * the annotation, not through these names.
	 */
	public String getDOB(){
		return dOB;
	}
	
	public String getEligiblity(){
		return eligiblity;
	}
	public String getEmail(){
		return email;
	}
	public String getFullName(){
		return fullName;
	}

	public String getGender(){
		return gender;
	}
	
	public String getMemberID(){
		return memberID;
	}
	
	public String getMobileNo(){
		return mobileNo;
	}
	
	public String getNRIC(){
		return nRIC;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public void setDOB(String dOB){
		this.dOB = dOB;
	}

	public void setEligiblity(String eligiblity){
		this.eligiblity = eligiblity;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public void setFullName(String fullName){
		this.fullName = fullName;
	}

	public void setGender(String gender){
		this.gender = gender;
	}

	public void setMemberID(String memberID){
		this.memberID = memberID;
	}

	public void setMobileNo(String mobileNo){
		this.mobileNo = mobileNo;
	}

	public void setNRIC(String nRIC){
		this.nRIC = nRIC;
	}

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
			"}";
		}
}
