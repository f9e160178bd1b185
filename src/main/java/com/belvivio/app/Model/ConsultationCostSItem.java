package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

/**
 * Same eight amounts as ConsultationCostItem plus the surcharge pair. The two classes share no
 * type, so code written for one does not accept the other.
 */
public class ConsultationCostSItem{

	@a_2
	@c_2("capping")
	private Double capping;

	@a_2
	@c_2("claim")
	private Double claim;

	@a_2
	@c_2("coins")
	private Double coins;

	@a_2
	@c_2("consultPrice")
	private Double consultPrice;

	@a_2
	@c_2("copay")
	private Double copay;

	@a_2
	@c_2("grandTotal")
	private Double grandTotal;

	@a_2
	@c_2("tax")
	private Double tax;

	@a_2
	@c_2("unclaim")
	private Double unclaim;

	@a_2
	@c_2("surchargePrice")
	private Double surchargePrice;

	/**
	 * surchargeCovered is a primitive boolean, unlike the Double fields. It can never be null and
	 * reads false unless set otherwise.
	 */
	@a_2
	@c_2("surchargeCovered")
	private boolean surchargeCovered;

	/**
	 * Takes ten arguments: the eight amounts in the same order as ConsultationCostItem's
	 * constructor, then surchargePrice, then surchargeCovered.
	 */
	public ConsultationCostSItem(Double capping, Double claim, Double coins, Double consultPrice, Double copay, Double grandTotal, Double tax, Double unclaim, Double surchargePrice, boolean surchargeCovered) {
		this.capping = capping;
		this.claim = claim;
		this.coins = coins;
		this.consultPrice = consultPrice;
		this.copay = copay;
		this.grandTotal = grandTotal;
		this.tax = tax;
		this.unclaim = unclaim;
		this.surchargePrice = surchargePrice;
		this.surchargeCovered = surchargeCovered;
	}

	public Double getCapping(){
		return capping;
	}

	public Double getClaim(){
		return claim;
	}

	public Double getCoins(){
		return coins;
	}

	public Double getConsultPrice(){
		return consultPrice;
	}

	public Double getCopay(){
		return copay;
	}

	public Double getGrandTotal(){
		return grandTotal;
	}

	public Double getSurchargePrice() {
		return surchargePrice;
	}

	public Double getTax(){
		return tax;
	}

	public Double getUnclaim(){
		return unclaim;
	}

	/**
	 * Uses the is- prefix because the field is a primitive boolean.
	 */
	public boolean isSurchargeCovered() {
		return surchargeCovered;
	}

	public void setCapping(Double capping){
		this.capping = capping;
	}

	public void setClaim(Double claim){
		this.claim = claim;
	}

	public void setCoins(Double coins){
		this.coins = coins;
	}

	public void setConsultPrice(Double consultPrice){
		this.consultPrice = consultPrice;
	}

	public void setCopay(Double copay){
		this.copay = copay;
	}

	public void setGrandTotal(Double grandTotal){
		this.grandTotal = grandTotal;
	}

	public void setSurchargeCovered(boolean surchargeCovered) {
		this.surchargeCovered = surchargeCovered;
	}

	public void setSurchargePrice(Double surchargePrice) {
		this.surchargePrice = surchargePrice;
	}

	public void setTax(Double tax){
		this.tax = tax;
	}

	public void setUnclaim(Double unclaim){
		this.unclaim = unclaim;
	}

	@Override
 	public String toString(){
		return 
			"ConsultationCostSItem{" + 
			"capping = '" + capping + '\'' + 
			",claim = '" + claim + '\'' + 
			",coins = '" + coins + '\'' + 
			",consultPrice = '" + consultPrice + '\'' + 
			",copay = '" + copay + '\'' + 
			",grandTotal = '" + grandTotal + '\'' + 
			",tax = '" + tax + '\'' + 
			",unclaim = '" + unclaim + '\'' +
			",surchargePrice = '" + surchargePrice + '\'' +
			",surchargeCovered = '" + surchargeCovered + '\'' +
			"}";
		}
}
