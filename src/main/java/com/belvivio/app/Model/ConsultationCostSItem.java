/*
 * Holds the same cost figures as ConsultationCostItem plus a surchargePrice and a surchargeCovered
 * flag, all marked @Expose and mapped by @SerializedName. It is a separate class rather than a
 * subclass, so a change to shared fields such as copay or tax has to be made in both classes.
 * Values are stored as received; nothing here derives grandTotal from the other figures.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsultationCostSItem{

	@Expose
	@SerializedName("capping")
	private Double capping;

	@Expose
	@SerializedName("claim")
	private Double claim;

	@Expose
	@SerializedName("coins")
	private Double coins;

	@Expose
	@SerializedName("consultPrice")
	private Double consultPrice;

	@Expose
	@SerializedName("copay")
	private Double copay;

	@Expose
	@SerializedName("grandTotal")
	private Double grandTotal;

	@Expose
	@SerializedName("tax")
	private Double tax;

	@Expose
	@SerializedName("unclaim")
	private Double unclaim;

	/**
	 * Boxed like the other figures, so it is null when the key is missing.
	 */
	@Expose
	@SerializedName("surchargePrice")
	private Double surchargePrice;

	/**
	 * Primitive boolean, so an absent or null surchargeCovered key leaves it false rather than
	 * null; callers cannot tell a missing flag from an explicit false.
	 */
	@Expose
	@SerializedName("surchargeCovered")
	private boolean surchargeCovered;

	/**
	 * Gson bypasses this constructor when parsing, since no no-argument constructor exists; it
	 * only runs when called explicitly.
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
	 * The boolean accessor uses the is prefix; Gson maps by field, so this name does not affect
	 * the JSON key.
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

	/**
	 * The flag prints as 'true' or 'false' inside quotes, the same way as the figures.
	 */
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
