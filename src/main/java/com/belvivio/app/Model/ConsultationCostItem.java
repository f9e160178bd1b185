package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

/**
 * The only constructor takes all eight amounts in alphabetical order of name, not in any cost
 * order. Since all are Double, swapping two arguments still compiles.
 */
public class ConsultationCostItem{

	/**
	 * Every amount is a boxed Double, so any getter may return null, and assigning one straight to
	 * a double would then throw NullPointerException.
	 */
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
