/*
 * Holds a response made of a status string and a list of IcdListItem entries, both filled by Gson
 * from the JSON keys of the same names.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ICDReturnObj {

	/**
	 * Stays null when the JSON has no icdList key, so check it before iterating.
	 */
	@SerializedName("icdList")
	private List<IcdListItem> icdList;

	@SerializedName("status")
	private String status;

	public List<IcdListItem> getIcdList() {
		return icdList;
	}

	public String getStatus() {
		return status;
	}

	public void setIcdList(List<IcdListItem> icdList) {
		this.icdList = icdList;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"ICDReturnObj{" + 
			"icdList = '" + icdList + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
