package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Title of the 24-hour clinic group, under "twentyfour" in Clinics.
 */
public class TwentyHour {

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
