/*
 * Carries one set of consultation cost figures as boxed Double values under JSON keys such as
 * consultPrice, copay, claim, tax and grandTotal. Every field is marked @Expose, so it is read and
 * written even by a Gson instance that requires that annotation. No figure is computed or checked
 * here; grandTotal and the rest are stored exactly as received or passed in.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsultationCostItem{

	/**
	 * Boxed Double lets each figure be null when its key is absent from the JSON, so unboxing into
	 * a double without a check can throw NullPointerException.
	 */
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
	 * With no no-argument constructor, Gson does not run this constructor when parsing; it
	 * allocates the object and sets fields directly, so this constructor only runs when called
	 * explicitly.
	 */
	public ConsultationCostItem(Double capping, Double claim, Double coins, Double consultPrice, Double copay, Double grandTotal, Double tax, Double unclaim) {
		this.capping = capping;
		this.claim = claim;
		this.coins = coins;
		this.consultPrice = consultPrice;
		this.copay = copay;
		this.grandTotal = grandTotal;
		this.tax = tax;
		this.unclaim = unclaim;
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

	public Double getTax(){
		return tax;
	}

	public Double getUnclaim(){
		return unclaim;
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

	public void setTax(Double tax){
		this.tax = tax;
	}

	public void setUnclaim(Double unclaim){
		this.unclaim = unclaim;
	}

	/**
	 * Each value prints inside single quotes, so a null figure shows as 'null' and 12.5 shows as
	 * '12.5'.
	 */
	@Override
 	public String toString(){
		return 
			"ConsultationCostItem{" + 
			"capping = '" + capping + '\'' + 
			",claim = '" + claim + '\'' + 
			",coins = '" + coins + '\'' + 
			",consultPrice = '" + consultPrice + '\'' + 
			",copay = '" + copay + '\'' + 
			",grandTotal = '" + grandTotal + '\'' + 
			",tax = '" + tax + '\'' + 
			",unclaim = '" + unclaim + '\'' + 
			"}";
		}
}
