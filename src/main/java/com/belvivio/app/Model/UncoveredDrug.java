/*
 * Holds three Double totals, drugTotal, tax and grandTotal, which Gson fills from keys of the same
 * names; with no declared constructor, code creates one through the implicit no-argument
 * constructor and the setters.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UncoveredDrug {

    /**
     * Boxed, so each total is null rather than 0.0 when its key is absent.
     */
    @SerializedName("drugTotal")
    @Expose
    private Double drugTotal;
    @SerializedName("grandTotal")
    @Expose
    private Double grandTotal;
    @SerializedName("tax")
    @Expose
    private Double tax;

    public Double getDrugTotal() {
        return drugTotal;
    }

    public Double getGrandTotal() {
        return grandTotal;
    }

    public Double getTax() {
        return tax;
    }

    public void setDrugTotal(Double drugTotal) {
        this.drugTotal = drugTotal;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }
}
