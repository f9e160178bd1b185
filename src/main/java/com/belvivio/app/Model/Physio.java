package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Title of the physio (and optical) clinic group, under "physio" and "optical" in Clinics.
 */
public class Physio {

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
