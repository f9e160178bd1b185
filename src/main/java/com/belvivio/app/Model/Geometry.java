/*
 * Wraps the JSON object found under the location key as a LocationPlace, reached only through a
 * plain getter and setter.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class Geometry {
    @SerializedName("location")
    private LocationPlace location;


    public LocationPlace getLocation() {
        return location;
    }

    public void setLocation(LocationPlace location) {
        this.location = location;
    }
}
