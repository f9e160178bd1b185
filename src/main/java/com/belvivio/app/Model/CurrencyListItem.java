/*
 * Holds one currency entry that Gson fills from JSON, binding each field to the key in its
 * annotation, so renaming a field changes nothing in parsing while changing an annotation changes
 * which key is read; any key missing from the payload leaves its field null.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class CurrencyListItem {

    @SerializedName("currencyCH")
    private String currencyCH;

    @SerializedName("currency")
    private String currency;

    @SerializedName("currencyEN")
    private String currencyEN;

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyCH() {
        return currencyCH;
    }

    public String getCurrencyEN() {
        return currencyEN;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyCH(String currencyCH) {
        this.currencyCH = currencyCH;
    }

    public void setCurrencyEN(String currencyEN) {
        this.currencyEN = currencyEN;
    }

    /**
     * Builds a debug string; a null field shows as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return
                "CurrencyListItem{" +
                        "currencyCH = '" + currencyCH + '\'' +
                        ",currency = '" + currency + '\'' +
                        ",currencyEN = '" + currencyEN + '\'' +
                        "}";
    }
}
