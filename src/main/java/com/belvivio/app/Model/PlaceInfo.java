/*
 * Maps the singular JSON key "result" to a field named results that holds one PlaceAddress, not a
 * list.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class PlaceInfo {

    @SerializedName(value = "result")
    private PlaceAddress results;

    public PlaceAddress getResults() {
        return results;
    }

    public void setResults(PlaceAddress results) {
        this.results = results;
    }
}
