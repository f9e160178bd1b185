/*
 * Describes one appointment entry from the history list: identifiers for the appointment and
 * doctor, names, three timestamps held as strings, a numeric status and a cancelable flag. Every
 * field is marked @Expose and filled by Gson from its @SerializedName key. Values are kept as
 * received; no dates are parsed and no status code is interpreted here.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsultationHistoryItem{

	/**
	 * serviceCode is not a constructor argument, so items built with the constructor keep it null
	 * until setServiceCode is called, although Gson parsing does fill it.
	 */
	@Expose
	@SerializedName("serviceCode")
	private String serviceCode;

	@Expose
	@SerializedName("appointmentId")
	private String appointmentId;

	/**
	 * Boxed Boolean, so a missing key gives null, not false; check for null before unboxing.
	 */
	@Expose
	@SerializedName("cancelable")
	private Boolean cancelable;

	@Expose
	@SerializedName("doctorId")
	private String doctorId;

	@Expose
	@SerializedName("doctorName")
	private String doctorName;

	/**
	 * The three gmt fields stay strings in whatever format the server sends, so any comparison or
	 * display formatting has to parse them first.
	 */
	@Expose
	@SerializedName("gmtAppointmentBegin")
	private String gmtAppointmentBegin;

	@Expose
	@SerializedName("gmtAppointmentEnd")
	private String gmtAppointmentEnd;

	@Expose
	@SerializedName("gmtCreated")
	private String gmtCreated;

	@Expose
	@SerializedName("patientName")
	private String patientName;

	/**
	 * The numeric status code is stored as an Integer; its meanings are not defined in this class.
	 */
	@Expose
	@SerializedName("status")
	private Integer status;

	public ConsultationHistoryItem(String appointmentId, Boolean cancelable, String doctorId, String doctorName, String gmtAppointmentBegin, String gmtAppointmentEnd, String gmtCreated, String patientName, Integer status) {
		this.appointmentId = appointmentId;
		this.cancelable = cancelable;
		this.doctorId = doctorId;
		this.doctorName = doctorName;
		this.gmtAppointmentBegin = gmtAppointmentBegin;
		this.gmtAppointmentEnd = gmtAppointmentEnd;
		this.gmtCreated = gmtCreated;
		this.patientName = patientName;
		this.status = status;
	}

	public String getAppointmentId(){
		return appointmentId;
	}

	public Boolean getCancelable(){
		return cancelable;
	}

	public String getDoctorId(){
		return doctorId;
	}

	public String getDoctorName(){
		return doctorName;
	}

	public String getGmtAppointmentBegin(){
		return gmtAppointmentBegin;
	}

	public String getGmtAppointmentEnd(){
		return gmtAppointmentEnd;
	}

	public String getGmtCreated(){
		return gmtCreated;
	}

	public String getPatientName(){
		return patientName;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public Integer getStatus(){
		return status;
	}

	public void setAppointmentId(String appointmentId){
		this.appointmentId = appointmentId;
	}

	public void setCancelable(Boolean cancelable){
		this.cancelable = cancelable;
	}

	public void setDoctorId(String doctorId){
		this.doctorId = doctorId;
	}

	public void setDoctorName(String doctorName){
		this.doctorName = doctorName;
	}

	public void setGmtAppointmentBegin(String gmtAppointmentBegin){
		this.gmtAppointmentBegin = gmtAppointmentBegin;
	}

	public void setGmtAppointmentEnd(String gmtAppointmentEnd){
		this.gmtAppointmentEnd = gmtAppointmentEnd;
	}

	public void setGmtCreated(String gmtCreated){
		this.gmtCreated = gmtCreated;
	}

	public void setPatientName(String patientName){
		this.patientName = patientName;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public void setStatus(Integer status){
		this.status = status;
	}
}
