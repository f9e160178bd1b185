/*
 * Represents one element of the icdList in ICDReturnObj: a description, ICD-10 and ICD-9 code
 * strings and a numeric id, each bound by Gson to the JSON key of the same name.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class IcdListItem{

	@SerializedName("descr")
	private String descr;

	@SerializedName("icd10Code")
	private String icd10Code;

	@SerializedName("icd9Code")
	private String icd9Code;

	/**
	 * A primitive int, so an absent icdId key leaves 0 rather than null, and 0 cannot be told
	 * apart from a real id of 0.
	 */
	@SerializedName("icdId")
	private int icdId;

	public String getDescr(){
		return descr;
	}

	public String getIcd10Code(){
		return icd10Code;
	}

	public String getIcd9Code(){
		return icd9Code;
	}

	public int getIcdId(){
		return icdId;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public void setIcd10Code(String icd10Code) {
		this.icd10Code = icd10Code;
	}

	public void setIcd9Code(String icd9Code) {
		this.icd9Code = icd9Code;
	}

	public void setIcdId(int icdId) {
		this.icdId = icdId;
	}

	@Override
 	public String toString(){
		return 
			"IcdListItem{" + 
			"icd9Code = '" + icd9Code + '\'' + 
			",descr = '" + descr + '\'' + 
			",icd10Code = '" + icd10Code + '\'' + 
			",icdId = '" + icdId + '\'' + 
			"}";
		}
}
