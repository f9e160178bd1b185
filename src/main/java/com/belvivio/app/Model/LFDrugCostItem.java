/*
 * Holds twelve cost figures for one drug-cost breakdown as boxed Double values read from JSON:
 * eight per-item amounts and four prefixed with overall. The class only stores them; it computes
 * no totals and checks no sums, so any relation between, say, grandTotal and drugTotal plus tax is
 * whatever the JSON supplies. LFDrugCostReturnObj.Data uses this type twice, for drugCostCorporate
 * and drugCostPrivate.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LFDrugCostItem {

    /**
     * Each field is a Double rather than a double, so a missing key or a JSON null stays null, and
     * auto-unboxing it into a double throws NullPointerException; check for null before doing
     * arithmetic.
     */
    @SerializedName("capping")
    @Expose
    private Double capping;
    @SerializedName("claim")
    @Expose
    private Double claim;
    @SerializedName("coins")
    @Expose
    private Double coins;
    @SerializedName("copay")
    @Expose
    private Double copay;
    @SerializedName("drugTotal")
    @Expose
    private Double drugTotal;
    @SerializedName("grandTotal")
    @Expose
    private Double grandTotal;
    /**
     * The overall fields sit beside the per-item ones under their own keys; none of them is
     * derived from the others here.
     */
    @SerializedName("overallClaim")
    @Expose
    private Double overallClaim;
    @SerializedName("overallGrandTotal")
    @Expose
    private Double overallGrandTotal;
    @SerializedName("overallTax")
    @Expose
    private Double overallTax;
    @SerializedName("overallUnclaim")
    @Expose
    private Double overallUnclaim;
    @SerializedName("tax")
    @Expose
    private Double tax;
    @SerializedName("unclaim")
    @Expose
    private Double unclaim;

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

    /**
     * All twelve parameters are Double and run in alphabetical order from capping to unclaim, so
     * the compiler cannot catch two swapped arguments; passing tax where claim belongs compiles
     * and stores it as claim. Because no no-arg constructor exists, Gson creates instances without
     * running this one, so a deserialized object holds only the keys present in the JSON.
     */
    public LFDrugCostItem(Double capping, Double claim, Double coins, Double copay, Double drugTotal, Double grandTotal, Double overallClaim, Double overallGrandTotal, Double overallTax, Double overallUnclaim, Double tax, Double unclaim) {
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
}
