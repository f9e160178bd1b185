package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

/**
 * Holds one cost breakdown for corporate and one for private. Either may be null, since the
 * constructor and setters accept whatever is passed.
 */
public class ConsultationCostReturnObj{

	@a_2
	@c_2("actionMessages")
	private String actionMessages;

	@a_2
	@c_2("consultationCostCorporate")
	private ConsultationCostItem consultationCostCorporate;

	@a_2
	@c_2("consultationCostPrivate")
	private ConsultationCostItem consultationCostPrivate;

	/**
	 * expiryDate and status are kept as plain strings with no parsing or checking here, so their
	 * format is whatever the caller supplies.
	 */
	@a_2
	@c_2("expiryDate")
	private String expiryDate;

	@a_2
	@c_2("status")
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
