/*
 * Holds one String per calendar month, each read from and written to the JSON key of the same
 * lowercase name through Gson. The class does no checking or conversion. A Month built by Gson or
 * by the no-argument constructor starts with every field null. A value stays null unless its key
 * appears in the JSON or its setter is called.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The fields are declared in alphabetical order, not calendar order. Gson matches fields by their
 * SerializedName key, so declaration order has no effect on mapping.
 */
public class Month {

    /**
     * Each field carries Expose as well as SerializedName, so it stays mapped even when Gson is
     * built to skip fields without Expose.
     */
    @Expose
    @SerializedName("april")
    private String april;
    @Expose
    @SerializedName("august")
    private String august;
    @Expose
    @SerializedName("december")
    private String december;
    @Expose
    @SerializedName("february")
    private String february;
    @Expose
    @SerializedName("january")
    private String january;
    @Expose
    @SerializedName("july")
    private String july;
    @Expose
    @SerializedName("june")
    private String june;
    @Expose
    @SerializedName("march")
    private String march;
    @Expose
    @SerializedName("may")
    private String may;
    @Expose
    @SerializedName("november")
    private String november;
    @Expose
    @SerializedName("october")
    private String october;
    @Expose
    @SerializedName("september")
    private String september;

    /**
     * The empty no-argument constructor lets Gson and callers create an instance with all twelve
     * months unset.
     */
    public Month() {

    }

    public String getApril() {
        return april;
    }

    public String getAugust() {
        return august;
    }

    public String getDecember() {
        return december;
    }

    public String getFebruary() {
        return february;
    }

    public String getJanuary() {
        return january;
    }

    public String getJuly() {
        return july;
    }

    public String getJune() {
        return june;
    }

    public String getMarch() {
        return march;
    }

    public String getMay() {
        return may;
    }

    public String getNovember() {
        return november;
    }

    public String getOctober() {
        return october;
    }

    public String getSeptember() {
        return september;
    }

    public void setApril(String april) {
        this.april = april;
    }

    public void setAugust(String august) {
        this.august = august;
    }

    public void setDecember(String december) {
        this.december = december;
    }

    public void setFebruary(String february) {
        this.february = february;
    }

    public void setJanuary(String january) {
        this.january = january;
    }

    public void setJuly(String july) {
        this.july = july;
    }

    public void setJune(String june) {
        this.june = june;
    }

    public void setMarch(String march) {
        this.march = march;
    }

    public void setMay(String may) {
        this.may = may;
    }

    public void setNovember(String november) {
        this.november = november;
    }

    public void setOctober(String october) {
        this.october = october;
    }

    public void setSeptember(String september) {
        this.september = september;
    }
}
