package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Title of the TCM clinic group, under "tcm" in Clinics.
 */
public class Tcm {

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
