package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

/**
 * Holds one String per calendar month, all null until set; the fields are declared alphabetically,
 * not in calendar order, so nothing here depends on month position.
 */
public class Month {

    @a_2
    @c_2("april")
    private String april;
    @a_2
    @c_2("august")
    private String august;
    @a_2
    @c_2("december")
    private String december;
    @a_2
    @c_2("february")
    private String february;
    @a_2
    @c_2("january")
    private String january;
    @a_2
    @c_2("july")
    private String july;
    @a_2
    @c_2("june")
    private String june;
    @a_2
    @c_2("march")
    private String march;
    @a_2
    @c_2("may")
    private String may;
    @a_2
    @c_2("november")
    private String november;
    @a_2
    @c_2("october")
    private String october;
    @a_2
    @c_2("september")
    private String september;

    /**
     * Empty constructor left explicit so an instance can be built with every month null and filled
     * through the setters.
     */
    public Month() {

    }

    /**
     * Getters and setters pass values through unchanged; no month value is checked, trimmed or
     * defaulted.
     */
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
