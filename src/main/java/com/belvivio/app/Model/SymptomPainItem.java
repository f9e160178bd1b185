package com.belvivio.app.Model;

/**
 * One choice on the symptom screens: the text shown and the value sent.
 */
public class SymptomPainItem {
    private String title;
    private String value;

    public SymptomPainItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
