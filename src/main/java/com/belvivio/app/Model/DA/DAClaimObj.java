/*
 * Holds the amounts, flags and labels for a claim and its payment. It is built in one step by a
 * fifteen-argument constructor and is also mapped by Gson under the SerializedName keys. It
 * implements Serializable, and every field is a String, Double or Boolean, all of which are
 * themselves Serializable, so the whole object can go through Java serialization with no extra
 * code. All fields are boxed, so any of them may be null.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DAClaimObj implements Serializable {
    /**
     * Like every field here it is boxed, so a getter returns null when the value was never set,
     * and unboxing it, for example double d = getAmt(), throws NullPointerException.
     */
    @Expose
    @SerializedName("amt")
    private Double amt;
    @Expose
    @SerializedName("asCharge")
    private Boolean asCharge;
    @Expose
    @SerializedName("balance")
    private Double balance;
    @Expose
    @SerializedName("balanceIndex")
    private Double balanceIndex;
    /**
     * balanceOri and planBalance are Strings while balance and balanceIndex are Doubles, so values
     * of the two kinds cannot be compared or added without parsing first.
     */
    @Expose
    @SerializedName("balanceOri")
    private String balanceOri;
    @Expose
    @SerializedName("balancePercent")
    private Boolean balancePercent;
    @Expose
    @SerializedName("consultPaymentMethod")
    private String consultPaymentMethod;
    @Expose
    @SerializedName("copay")
    private Double copay;
    @Expose
    @SerializedName("delivery")
    private Double delivery;
    @Expose
    @SerializedName("isBooked")
    private Boolean isBooked;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("onlyCopay")
    private Boolean onlyCopay;
    @Expose
    @SerializedName("page")
    private String page;
    @Expose
    @SerializedName("planBalance")
    private String planBalance;
    @Expose
    @SerializedName("visit")
    private String visit;

    /**
     * The parameter order differs from the field order and mixes five Doubles, four Booleans and
     * six Strings, so swapping two of the same type compiles unnoticed; for example, passing copay
     * where delivery is expected puts the copay amount under the delivery key.
     */
    public DAClaimObj(Double amt, String page, Double balance, Double delivery, String planBalance, Boolean asCharge, Double copay, String visit, String balanceOri, Double balanceIndex, Boolean balancePercent, Boolean onlyCopay, String message, Boolean isBooked, String consultPaymentMethod) {
        this.amt = amt;
        this.page = page;
        this.balance = balance;
        this.delivery = delivery;
        this.planBalance = planBalance;
        this.asCharge = asCharge;
        this.copay = copay;
        this.visit = visit;
        this.balanceOri = balanceOri;
        this.balanceIndex = balanceIndex;
        this.balancePercent = balancePercent;
        this.onlyCopay = onlyCopay;
        this.message = message;
        this.isBooked = isBooked;
        this.consultPaymentMethod = consultPaymentMethod;
    }

    public Double getAmt() {
        return amt;
    }

    public Boolean getAsCharge() {
        return asCharge;
    }

    public Double getBalance() {
        return balance;
    }

    public Double getBalanceIndex() {
        return balanceIndex;
    }

    public String getBalanceOri() {
        return balanceOri;
    }

    public Boolean getBalancePercent() {
        return balancePercent;
    }

    /**
     * The accessors are getBooked and setBooked rather than getIsBooked, but the JSON key stays
     * isBooked because Gson reads the field under its SerializedName and never calls accessors.
     */
    public Boolean getBooked() {
        return isBooked;
    }

    public String getConsultPaymentMethod() {
        return consultPaymentMethod;
    }

    public Double getCopay() {
        return copay;
    }

    public Double getDelivery() {
        return delivery;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getOnlyCopay() {
        return onlyCopay;
    }

    public String getPage() {
        return page;
    }

    public String getPlanBalance() {
        return planBalance;
    }

    public String getVisit() {
        return visit;
    }

    public void setAmt(Double amt) {
        this.amt = amt;
    }

    public void setAsCharge(Boolean asCharge) {
        this.asCharge = asCharge;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setBalanceIndex(Double balanceIndex) {
        this.balanceIndex = balanceIndex;
    }

    public void setBalanceOri(String balanceOri) {
        this.balanceOri = balanceOri;
    }

    public void setBalancePercent(Boolean balancePercent) {
        this.balancePercent = balancePercent;
    }

    public void setBooked(Boolean isBooked) {
        this.isBooked = isBooked;
    }

    public void setConsultPaymentMethod(String consultPaymentMethod) {
        this.consultPaymentMethod = consultPaymentMethod;
    }

    public void setCopay(Double copay) {
        this.copay = copay;
    }

    public void setDelivery(Double delivery) {
        this.delivery = delivery;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnlyCopay(Boolean onlyCopay) {
        this.onlyCopay = onlyCopay;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPlanBalance(String planBalance) {
        this.planBalance = planBalance;
    }

    public void setVisit(String visit) {
        this.visit = visit;
    }
}
