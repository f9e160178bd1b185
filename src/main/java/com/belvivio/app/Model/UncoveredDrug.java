package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

/**
 * No constructor is declared, so all three totals start null until set. Nothing here ties
 * grandTotal to drugTotal plus tax.
 */
public class UncoveredDrug {

    @c_2("drugTotal")
    @a_2
    private Double drugTotal;
    @c_2("grandTotal")
    @a_2
    private Double grandTotal;
    @c_2("tax")
    @a_2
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
