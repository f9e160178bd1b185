package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Title of the fitness group, under "fitness" in Clinics.
 */
public class Fitness {

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
