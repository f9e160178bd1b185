/*
 * One leave option with an id and two label strings, leaveCH and leaveEN, which Gson reads from
 * keys of the same names. It is the element type of MedLeaveType's medicalLeaveList, and
 * MedLeaveType's toString prints these entries through this class's toString.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class MedicalLeaveListItem {

	@Override
	public String toString() {
		return "MedicalLeaveListItem{" +
				"leaveCH = '" + leaveCH + '\'' +
				",leaveEN = '" + leaveEN + '\'' +
				",id = '" + id + '\'' +
				"}";
	}

	@SerializedName("leaveCH")
	private String leaveCH;

	@SerializedName("id")
	private String id;

	@SerializedName("leaveEN")
	private String leaveEN;

	public String getId() {
		return id;
	}

	public String getLeaveCH() {
		return leaveCH;
	}

	public String getLeaveEN() {
		return leaveEN;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLeaveCH(String leaveCH) {
		this.leaveCH = leaveCH;
	}

	public void setLeaveEN(String leaveEN) {
		this.leaveEN = leaveEN;
	}
}
