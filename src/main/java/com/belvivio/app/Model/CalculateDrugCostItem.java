/*
 * Carries one set of drug-cost figures, which a CalculateDrugCostReturnObj holds twice: once as
 * drugCostCorporate and once as drugCostPrivate. Values come in through the all-arguments
 * constructor or through Gson filling the fields from JSON, and they leave through the getters,
 * while setters overwrite single figures. No method computes or cross-checks any figure, so totals
 * such as grandTotal are only as consistent as the data supplied.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Twelve nullable Double amounts, each carrying both Expose and SerializedName and a key equal to its field
 * name. There is no toString, so printing one, including inside
 * CalculateDrugCostReturnObj.toString, gives Object's class-name-and-hash form.
 */
public class CalculateDrugCostItem {

    /**
     * A JSON null or a missing key leaves a field null, and unboxing it, as in double d =
     * getCapping(), throws NullPointerException. Callers must null-check before doing arithmetic.
     */
    @Expose
    @SerializedName("capping")
    private Double capping ;

    @Expose
    @SerializedName("claim")
    private Double claim ;

    @Expose
    @SerializedName("coins")
    private Double coins ;

    @Expose
    @SerializedName("copay")
    private Double copay ;

    @Expose
    @SerializedName("drugTotal")
    private Double drugTotal ;

    @Expose
    @SerializedName("grandTotal")
    private Double grandTotal ;

    /**
     * Each overall figure sits beside a per-item one (claim and overallClaim, tax and overallTax,
     * grandTotal and overallGrandTotal, unclaim and overallUnclaim), but nothing here derives one
     * from the other.
     */
    @Expose
    @SerializedName("overallClaim")
    private Double overallClaim ;

    @Expose
    @SerializedName("overallGrandTotal")
    private Double overallGrandTotal ;

    @Expose
    @SerializedName("overallTax")
    private Double overallTax ;

    @Expose
    @SerializedName("overallUnclaim")
    private Double overallUnclaim ;

    @Expose
    @SerializedName("tax")
    private Double tax ;

    @Expose
    @SerializedName("unclaim")
    private Double unclaim ;

    /**
     * Takes all twelve values by position in alphabetical field order: capping, claim, coins,
     * copay, drugTotal, grandTotal, overallClaim, overallGrandTotal, overallTax, overallUnclaim,
     * tax, unclaim. Since every parameter is a Double, swapping two of them still compiles and
     * stores figures in the wrong fields. With no no-argument constructor, Gson creates instances
     * without running this one.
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

    /**
     * Setters assign directly, null included, with no sign or range check.
     */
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
