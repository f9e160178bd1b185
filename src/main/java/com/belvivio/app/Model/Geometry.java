package com.belvivio.app.Model;

import P3.c_2;

/**
 * Wraps one LocationPlace. getLocation returns null until a location is set.
 */
public class Geometry {
    @c_2("location")
    private LocationPlace location;


    public LocationPlace getLocation() {
        return location;
    }

    public void setLocation(LocationPlace location) {
        this.location = location;
    }
}
