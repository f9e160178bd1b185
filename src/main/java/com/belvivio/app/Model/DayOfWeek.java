/*
 * Gson fills the seven day names from the language JSON, keyed by the lowercase English day. Each
 * getter returns its text unchanged, or null when the key is missing. Nothing here maps calendar
 * day numbers to getters, so each caller picks the getter itself.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Day names in the chosen language, under "day_of_week" in LanguageRetunObj. Every field starts
 * null.
 */
public class DayOfWeek {

    /**
     * The lowercase key must match the language JSON exactly. Otherwise this day's name stays null
     * while the others load.
     */
    @SerializedName("monday")
    private String monday;
    @SerializedName("tuesday")
    private String tuesday;
    @SerializedName("wednesday")
    private String wednesday;
    @SerializedName("thursday")
    private String thursday;
    @SerializedName("friday")
    private String friday;
    @SerializedName("saturday")
    private String saturday;
    @SerializedName("sunday")
    private String sunday;

    public String getMonday() {
        return monday;
    }

    public String getTuesday() {
        return tuesday;
    }

    public String getWednesday() {
        return wednesday;
    }

    public String getThursday() {
        return thursday;
    }

    public String getFriday() {
        return friday;
    }

    public String getSaturday() {
        return saturday;
    }

    public String getSunday() {
        return sunday;
    }
}
