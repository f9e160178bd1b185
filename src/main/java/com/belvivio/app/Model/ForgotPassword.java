package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

/**
 * Because the five-argument constructor is declared, Java generates no no-arg one. Every instance
 * is built through it, and every field carries both a_2 and c_2.
 */
public class ForgotPassword {
    @a_2
    @c_2("title")
    private String title;

    @a_2
    @c_2("alertTitle")
    private String alertTitle;

    @a_2
    @c_2("alert")
    private String alert;

    @a_2
    @c_2("alertErrorTitle")
    private String alertErrorTitle;

    @a_2
    @c_2("alertError")
    private String alertError;

    /**
     * Argument order is title, alertTitle, alert, alertErrorTitle, alertError. All five are
     * Strings, so swapped arguments compile silently. Nulls are stored as given.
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
