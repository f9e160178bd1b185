package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Title of the WICA clinic group, under "wica" in Clinics.
 */
public class Wica {

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
