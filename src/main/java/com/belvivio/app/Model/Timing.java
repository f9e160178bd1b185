/*
 * Pairs a title with a list of timing strings, both filled by Gson from the matching keys.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Timing {

    /**
     * Null when the key is absent; each element is kept as a plain string with no parsing.
     */
    @SerializedName("timing")
    @Expose
    private List<String> timing;
    @SerializedName("title")
    @Expose
    private String title;

    public List<String> getTiming() {
        return timing;
    }

    public String getTitle() {
        return title;
    }

    public void setTiming(List<String> timing) {
        this.timing = timing;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
