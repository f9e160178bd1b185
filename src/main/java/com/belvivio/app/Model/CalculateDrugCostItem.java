package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

/**
 * Twelve nullable Double amounts, each carrying both a_2 and c_2 and a key equal to its field
 * name. There is no toString, so printing one, including inside
 * CalculateDrugCostReturnObj.toString, gives Object's class-name-and-hash form.
 */
public class CalculateDrugCostItem {

    @a_2
    @c_2("capping")
    private Double capping ;

    @a_2
    @c_2("claim")
    private Double claim ;

    @a_2
    @c_2("coins")
    private Double coins ;

    @a_2
    @c_2("copay")
    private Double copay ;

    @a_2
    @c_2("drugTotal")
    private Double drugTotal ;

    @a_2
    @c_2("grandTotal")
    private Double grandTotal ;

    @a_2
    @c_2("overallClaim")
    private Double overallClaim ;

    @a_2
    @c_2("overallGrandTotal")
    private Double overallGrandTotal ;

    @a_2
    @c_2("overallTax")
    private Double overallTax ;

    @a_2
    @c_2("overallUnclaim")
    private Double overallUnclaim ;

    @a_2
    @c_2("tax")
    private Double tax ;

    @a_2
    @c_2("unclaim")
    private Double unclaim ;

    /**
     * All twelve parameters are Double and come in alphabetical order of name. Swapping two
     * arguments still compiles and silently stores the wrong amounts. Boxed Double allows null,
     * and unboxing a null getter result into double throws NullPointerException.
     */
    public CalculateDrugCostItem(Double capping, Double claim, Double coins, Double copay, Double drugTotal, Double grandTotal, Double overallClaim, Double overallGrandTotal, Double overallTax, Double overallUnclaim, Double tax, Double unclaim) {
        this.capping = capping;
        this.claim = claim;
        this.coins = coins;
        this.copay = copay;
        this.drugTotal = drugTotal;
        this.grandTotal = grandTotal;
        this.overallClaim = overallClaim;
        this.overallGrandTotal = overallGrandTotal;
        this.overallTax = overallTax;
        this.overallUnclaim = overallUnclaim;
        this.tax = tax;
        this.unclaim = unclaim;
    }

    public Double getCapping() {
        return capping;
    }

    public Double getClaim() {
        return claim;
    }

    public Double getCoins() {
        return coins;
    }

    public Double getCopay() {
        return copay;
    }

    public Double getDrugTotal() {
        return drugTotal;
    }

    public Double getGrandTotal() {
        return grandTotal;
    }

    public Double getOverallClaim() {
        return overallClaim;
    }

    public Double getOverallGrandTotal() {
        return overallGrandTotal;
    }

    public Double getOverallTax() {
        return overallTax;
    }

    public Double getOverallUnclaim() {
        return overallUnclaim;
    }

    public Double getTax() {
        return tax;
    }

    public Double getUnclaim() {
        return unclaim;
    }

    public void setCapping(Double capping) {
        this.capping = capping;
    }

    public void setClaim(Double claim) {
        this.claim = claim;
    }

    public void setCoins(Double coins) {
        this.coins = coins;
    }

    public void setCopay(Double copay) {
        this.copay = copay;
    }

    public void setDrugTotal(Double drugTotal) {
        this.drugTotal = drugTotal;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setOverallClaim(Double overallClaim) {
        this.overallClaim = overallClaim;
    }

    public void setOverallGrandTotal(Double overallGrandTotal) {
        this.overallGrandTotal = overallGrandTotal;
    }

    public void setOverallTax(Double overallTax) {
        this.overallTax = overallTax;
    }

    public void setOverallUnclaim(Double overallUnclaim) {
        this.overallUnclaim = overallUnclaim;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public void setUnclaim(Double unclaim) {
        this.unclaim = unclaim;
    }
}
