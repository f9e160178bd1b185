/*
 * Wraps a response that pairs two ConsultationCostItem sets, one under consultationCostCorporate
 * and one under consultationCostPrivate, with a status string, a message string and an expiry date
 * kept as text. Either item can be null when the JSON lacks its key, so readers must check both
 * before reading figures. All fields are marked @Expose, and parsed objects get their values from
 * Gson setting fields directly rather than through this constructor.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsultationCostReturnObj{

	@Expose
	@SerializedName("actionMessages")
	private String actionMessages;

	@Expose
	@SerializedName("consultationCostCorporate")
	private ConsultationCostItem consultationCostCorporate;

	@Expose
	@SerializedName("consultationCostPrivate")
	private ConsultationCostItem consultationCostPrivate;

	/**
	 * The expiry date stays a raw string; no parsing or format check happens in this class.
	 */
	@Expose
	@SerializedName("expiryDate")
	private String expiryDate;

	/**
	 * Status is a free string; nothing here compares it with known values.
	 */
	@Expose
	@SerializedName("status")
	private String status;

	public ConsultationCostReturnObj(String actionMessages, ConsultationCostItem consultationCostCorporate, ConsultationCostItem consultationCostPrivate, String expiryDate, String status) {
		this.actionMessages = actionMessages;
		this.consultationCostCorporate = consultationCostCorporate;
		this.consultationCostPrivate = consultationCostPrivate;
		this.expiryDate = expiryDate;
		this.status = status;
	}

	public String getActionMessages(){
		return actionMessages;
	}

	public ConsultationCostItem getConsultationCostCorporate(){
		return consultationCostCorporate;
	}

	public ConsultationCostItem getConsultationCostPrivate(){
		return consultationCostPrivate;
	}

	public String getExpiryDate(){
		return expiryDate;
	}

	public String getStatus(){
		return status;
	}

	public void setActionMessages(String actionMessages){
		this.actionMessages = actionMessages;
	}

	public void setConsultationCostCorporate(ConsultationCostItem consultationCostCorporate){
		this.consultationCostCorporate = consultationCostCorporate;
	}

	public void setConsultationCostPrivate(ConsultationCostItem consultationCostPrivate){
		this.consultationCostPrivate = consultationCostPrivate;
	}

	public void setExpiryDate(String expiryDate){
		this.expiryDate = expiryDate;
	}

	public void setStatus(String status){
		this.status = status;
	}

	/**
	 * Nested items print through ConsultationCostItem.toString, each wrapped in single quotes.
	 */
	@Override
 	public String toString(){
		return 
			"ConsultationCostReturnObj{" + 
			"actionMessages = '" + actionMessages + '\'' + 
			"consultationCostCorporate = '" + consultationCostCorporate + '\'' + 
			"consultationCostPrivate = '" + consultationCostPrivate + '\'' +
			"expiryDate = '" + expiryDate + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
