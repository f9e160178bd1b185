/*
 * Holds seventeen benefit limit and usage values, all as strings, which Gson fills by the key in
 * each @SerializedName. These fields carry no @Expose, so a Gson instance set to exclude fields
 * without it would skip every one of them. There is no explicit constructor, so each value starts
 * null and changes only through Gson or its setter, and toString lists all of them.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class BenefitDetails{

	@SerializedName("dayPerBefHsp")
	private String dayPerBefHsp;

	/**
	 * coins, copay, quota and the other numeric-sounding values are stored as text. Any numeric
	 * use needs parsing by the reader, and an empty or non-numeric string passes through
	 * unchanged.
	 */
	@SerializedName("coins")
	private String coins;

	@SerializedName("capping")
	private String capping;

	/**
	 * The limitPer, dayPer and visitPer values are independent; nothing here checks, for example,
	 * that limitPerDay stays within limitPerMth or limitPerLife.
	 */
	@SerializedName("limitPerLife")
	private String limitPerLife;

	@SerializedName("dayPerDis")
	private String dayPerDis;

	@SerializedName("limitPerMth")
	private String limitPerMth;

	@SerializedName("limitPerDay")
	private String limitPerDay;

	@SerializedName("dayPerAdm")
	private String dayPerAdm;

	/**
	 * noDetail is one more string like the rest; no other field is cleared or derived from it.
	 */
	@SerializedName("noDetail")
	private String noDetail;

	@SerializedName("visitPerMth")
	private String visitPerMth;

	@SerializedName("dayPerAftHsp")
	private String dayPerAftHsp;

	@SerializedName("visitPerDay")
	private String visitPerDay;

	@SerializedName("quota")
	private String quota;

	@SerializedName("limitPerDis")
	private String limitPerDis;

	@SerializedName("copay")
	private String copay;

	@SerializedName("limitPerAdm")
	private String limitPerAdm;

	/**
	 * budget is declared last but has the first getter, because the getters and setters run
	 * alphabetically while toString follows declaration order.
	 */
	@SerializedName("budget")
	private String budget;

	public String getBudget() {
		return budget;
	}

	public String getCapping() {
		return capping;
	}

	public String getCoins() {
		return coins;
	}

	public String getCopay() {
		return copay;
	}

	public String getDayPerAdm() {
		return dayPerAdm;
	}

	public String getDayPerAftHsp() {
		return dayPerAftHsp;
	}

	public String getDayPerBefHsp() {
		return dayPerBefHsp;
	}

	public String getDayPerDis() {
		return dayPerDis;
	}

	public String getLimitPerAdm() {
		return limitPerAdm;
	}

	public String getLimitPerDay() {
		return limitPerDay;
	}

	public String getLimitPerDis() {
		return limitPerDis;
	}

	public String getLimitPerLife() {
		return limitPerLife;
	}

	public String getLimitPerMth() {
		return limitPerMth;
	}

	public String getNoDetail() {
		return noDetail;
	}

	public String getQuota() {
		return quota;
	}

	public String getVisitPerDay() {
		return visitPerDay;
	}

	public String getVisitPerMth() {
		return visitPerMth;
	}

	public void setBudget(String budget) {
		this.budget = budget;
	}

	public void setCapping(String capping) {
		this.capping = capping;
	}

	public void setCoins(String coins) {
		this.coins = coins;
	}

	public void setCopay(String copay) {
		this.copay = copay;
	}

	public void setDayPerAdm(String dayPerAdm) {
		this.dayPerAdm = dayPerAdm;
	}

	public void setDayPerAftHsp(String dayPerAftHsp) {
		this.dayPerAftHsp = dayPerAftHsp;
	}

	public void setDayPerBefHsp(String dayPerBefHsp) {
		this.dayPerBefHsp = dayPerBefHsp;
	}

	public void setDayPerDis(String dayPerDis) {
		this.dayPerDis = dayPerDis;
	}

	public void setLimitPerAdm(String limitPerAdm) {
		this.limitPerAdm = limitPerAdm;
	}

	public void setLimitPerDay(String limitPerDay) {
		this.limitPerDay = limitPerDay;
	}

	public void setLimitPerDis(String limitPerDis) {
		this.limitPerDis = limitPerDis;
	}

	public void setLimitPerLife(String limitPerLife) {
		this.limitPerLife = limitPerLife;
	}

	public void setLimitPerMth(String limitPerMth) {
		this.limitPerMth = limitPerMth;
	}

	public void setNoDetail(String noDetail) {
		this.noDetail = noDetail;
	}

	public void setQuota(String quota) {
		this.quota = quota;
	}

	public void setVisitPerDay(String visitPerDay) {
		this.visitPerDay = visitPerDay;
	}

	public void setVisitPerMth(String visitPerMth) {
		this.visitPerMth = visitPerMth;
	}

	/**
	 * Prints the fields in declaration order, from dayPerBefHsp to budget, and shows a missing
	 * value as the text null inside quotes, for example coins = 'null'.
	 */
	@Override
	public String toString(){
		return 
			"BenefitDetails{" + 
			"dayPerBefHsp = '" + dayPerBefHsp + '\'' + 
			",coins = '" + coins + '\'' + 
			",capping = '" + capping + '\'' + 
			",limitPerLife = '" + limitPerLife + '\'' + 
			",dayPerDis = '" + dayPerDis + '\'' + 
			",limitPerMth = '" + limitPerMth + '\'' + 
			",limitPerDay = '" + limitPerDay + '\'' + 
			",dayPerAdm = '" + dayPerAdm + '\'' + 
			",noDetail = '" + noDetail + '\'' + 
			",visitPerMth = '" + visitPerMth + '\'' + 
			",dayPerAftHsp = '" + dayPerAftHsp + '\'' + 
			",visitPerDay = '" + visitPerDay + '\'' + 
			",quota = '" + quota + '\'' + 
			",limitPerDis = '" + limitPerDis + '\'' + 
			",copay = '" + copay + '\'' + 
			",limitPerAdm = '" + limitPerAdm + '\'' + 
			",budget = '" + budget + '\'' + 
			"}";
		}
}
