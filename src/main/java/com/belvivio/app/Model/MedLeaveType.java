/*
 * A Gson model for one group of leave options. It holds the opt and optgroup strings plus a list
 * of MedicalLeaveListItem entries under the key medicalLeaveList. Methods are declared before the
 * fields they use, which Java allows.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedLeaveType {

	/**
	 * The list part prints through each MedicalLeaveListItem's own toString. A null list prints as
	 * 'null'.
	 */
	@Override
	public String toString() {
		return "MedLeaveType{" +
				"opt = '" + opt + '\'' +
				",medicalLeaveList = '" + medicalLeaveList + '\'' +
				",optgroup = '" + optgroup + '\'' +
				"}";
	}

	public String getOpt() {
		return opt;
	}

	public void setOpt(String opt) {
		this.opt = opt;
	}

	public List<MedicalLeaveListItem> getMedicalLeaveList() {
		return medicalLeaveList;
	}

	public void setMedicalLeaveList(List<MedicalLeaveListItem> medicalLeaveList) {
		this.medicalLeaveList = medicalLeaveList;
	}

	public String getOptgroup() {
		return optgroup;
	}

	public void setOptgroup(String optgroup) {
		this.optgroup = optgroup;
	}

	@SerializedName("opt")
	private String opt;

	@SerializedName("medicalLeaveList")
	private List<MedicalLeaveListItem> medicalLeaveList;

	@SerializedName("optgroup")
	private String optgroup;
}
