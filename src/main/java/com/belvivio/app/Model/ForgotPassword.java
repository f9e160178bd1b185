/*
 * Bundles five Gson-mapped strings: a title, an alert title and text, and an error alert title and
 * text. The constructor sets all five together, and the getters and setters read or replace them
 * one at a time.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Because the five-argument constructor is declared, Java generates no no-arg one. Every instance
 * is built through it, and every field carries both Expose and SerializedName.
 */
public class ForgotPassword {
    /**
     * Expose matters only when Gson is built with excludeFieldsWithoutExposeAnnotation. Because
     * each field here carries it, every field is still read and written in that mode.
     */
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("alertTitle")
    private String alertTitle;

    @Expose
    @SerializedName("alert")
    private String alert;

    @Expose
    @SerializedName("alertErrorTitle")
    private String alertErrorTitle;

    @Expose
    @SerializedName("alertError")
    private String alertError;

    /**
     * Arguments are stored in the order given with no check. All five are strings, so swapping two
     * compiles and stores them in the wrong fields, and any of them may be null.
     */
    public ForgotPassword(String title, String alertTitle, String alert, String alertErrorTitle, String alertError) {
        this.title = title;
        this.alertTitle = alertTitle;
        this.alert = alert;
        this.alertErrorTitle = alertErrorTitle;
        this.alertError = alertError;
    }

    public String getAlert() {
        return alert;
    }

    public String getAlertError() {
        return alertError;
    }

    public String getAlertErrorTitle() {
        return alertErrorTitle;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setAlertError(String alertError) {
        this.alertError = alertError;
    }

    public void setAlertErrorTitle(String alertErrorTitle) {
        this.alertErrorTitle = alertErrorTitle;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints all five fields under labels equal to their keys, and a null field prints as 'null'.
     * For example, new ForgotPassword("T", null, null, null, null) prints ForgotPassword{title =
     * 'T',alertTitle = 'null',alert = 'null',alertErrorTitle = 'null',alertError = 'null'}.
     */
    @Override
    public String toString() {
        return
                "ForgotPassword{" +
                        "title = '" + title + '\'' +
                        ",alertTitle = '" + alertTitle + '\'' +
                        ",alert = '" + alert + '\'' +
                        ",alertErrorTitle = '" + alertErrorTitle + '\'' +
                        ",alertError = '" + alertError + '\'' +
                        "}";
    }
}
