package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Title of the dental clinic group, under "dental" in Clinics.
 */
public class Dental {

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
