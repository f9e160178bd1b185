/*
 * Same envelope as ConsultationCostReturnObj, but carrying ConsultationCostSItem sets under the
 * keys consultationCostCorporateS and consultationCostPrivateS, so each item also brings surcharge
 * data. The two envelopes are unrelated types, and the JSON keys decide which one a response can
 * fill. Parsing a response into the wrong envelope leaves both item fields null. All five fields
 * are marked @Expose.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsultationCostSReturnObj{

	@Expose
	@SerializedName("actionMessages")
	private String actionMessages;

	/**
	 * The key ends in S; a response using the plain consultationCostCorporate key would not fill
	 * this field.
	 */
	@Expose
	@SerializedName("consultationCostCorporateS")
	private ConsultationCostSItem consultationCostCorporateS;

	@Expose
	@SerializedName("consultationCostPrivateS")
	private ConsultationCostSItem consultationCostPrivateS;

	@Expose
	@SerializedName("expiryDate")
	private String expiryDate;

	@Expose
	@SerializedName("status")
	private String status;

	/**
	 * Used for building the object in code; Gson parsing sets the fields without calling it.
	 */
	public ConsultationCostSReturnObj(String actionMessages, ConsultationCostSItem consultationCostCorporateS, ConsultationCostSItem consultationCostPrivateS, String expiryDate, String status) {
		this.actionMessages = actionMessages;
		this.consultationCostCorporateS = consultationCostCorporateS;
		this.consultationCostPrivateS = consultationCostPrivateS;
		this.expiryDate = expiryDate;
		this.status = status;
	}

	public String getActionMessages(){
		return actionMessages;
	}

	public ConsultationCostSItem getConsultationCostCorporateS(){
		return consultationCostCorporateS;
	}

	public ConsultationCostSItem getConsultationCostPrivateS(){
		return consultationCostPrivateS;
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

	public void setConsultationCostCorporateS(ConsultationCostSItem consultationCostCorporateS){
		this.consultationCostCorporateS = consultationCostCorporateS;
	}

	public void setConsultationCostPrivateS(ConsultationCostSItem consultationCostPrivateS){
		this.consultationCostPrivateS = consultationCostPrivateS;
	}

	public void setExpiryDate(String expiryDate){
		this.expiryDate = expiryDate;
	}

	public void setStatus(String status){
		this.status = status;
	}

	/**
	 * Nested items print through ConsultationCostSItem.toString, wrapped in single quotes.
	 */
	@Override
 	public String toString(){
		return 
			"ConsultationCostSReturnObj{" + 
			"actionMessages = '" + actionMessages + '\'' + 
			"consultationCostCorporateS = '" + consultationCostCorporateS + '\'' + 
			"consultationCostPrivateS = '" + consultationCostPrivateS + '\'' + 
			"expiryDate = '" + expiryDate + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
