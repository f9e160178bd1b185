package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

/**
 * serviceCode is not a constructor argument. It stays null unless setServiceCode is called
 * afterwards.
 */
public class ConsultationHistoryItem{

	@a_2
	@c_2("serviceCode")
	private String serviceCode;

	@a_2
	@c_2("appointmentId")
	private String appointmentId;

	@a_2
	@c_2("cancelable")
	private Boolean cancelable;

	@a_2
	@c_2("doctorId")
	private String doctorId;

	@a_2
	@c_2("doctorName")
	private String doctorName;

	/**
	 * The three gmt times are kept as strings. Nothing here parses them or checks that begin comes
	 * before end.
	 */
	@a_2
	@c_2("gmtAppointmentBegin")
	private String gmtAppointmentBegin;

	@a_2
	@c_2("gmtAppointmentEnd")
	private String gmtAppointmentEnd;

	@a_2
	@c_2("gmtCreated")
	private String gmtCreated;

	@a_2
	@c_2("patientName")
	private String patientName;

	/**
	 * status is an Integer code with no meaning assigned in this class. It may be null, as may
	 * cancelable.
	 */
	@a_2
	@c_2("status")
	private Integer status;

	/**
	 * Takes nine arguments in field order without serviceCode. With several adjacent String
	 * parameters, a swapped argument still compiles.
	 */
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
