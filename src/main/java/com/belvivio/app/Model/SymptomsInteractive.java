/*
 * Holds one symptom entry with a translated label and two flags, selected and disabled. It has no
 * Gson annotations, and because its fields are private it is built and changed only through its
 * constructor and setters.
 */
package com.belvivio.app.Model;

public class SymptomsInteractive {
    private String symptoms;
    private String translateSymptoms;
    /**
     * The two flags are independent: nothing stops an entry from being both selected and disabled.
     * Code that disables an entry must clear isSelected itself if that matters.
     */
    private boolean isSelected;
    private boolean isDisabled;

    public SymptomsInteractive(String symptoms, String translateSymptoms, boolean isSelected, boolean isDisabled) {
        this.symptoms = symptoms;
        this.translateSymptoms = translateSymptoms;
        this.isSelected = isSelected;
        this.isDisabled = isDisabled;
    }

    public String getSymptoms() {
        return symptoms;
    }

    public String getTranslateSymptoms() {
        return translateSymptoms;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSymptoms(String symptoms) {
        this.symptoms = symptoms;
    }

    public void setTranslateSymptoms(String translateSymptoms) {
        this.translateSymptoms = translateSymptoms;
    }
}
