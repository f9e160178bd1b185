package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

/**
 * Counterpart of ConsultationCostReturnObj holding ConsultationCostSItem values. The annotation
 * values end in S, matching the field names, such as "consultationCostCorporateS".
 */
public class ConsultationCostSReturnObj{

	@a_2
	@c_2("actionMessages")
	private String actionMessages;

	@a_2
	@c_2("consultationCostCorporateS")
	private ConsultationCostSItem consultationCostCorporateS;

	@a_2
	@c_2("consultationCostPrivateS")
	private ConsultationCostSItem consultationCostPrivateS;

	/**
	 * expiryDate and status are plain strings, with no parsing or format check in this class.
	 */
	@a_2
	@c_2("expiryDate")
	private String expiryDate;

	@a_2
	@c_2("status")
	private String status;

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
