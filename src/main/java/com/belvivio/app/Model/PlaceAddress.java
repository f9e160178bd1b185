/*
 * Receives one place record from JSON: a formatted address string, a Geometry object and a String
 * array of types, each mapped by SerializedName.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class PlaceAddress {

    @SerializedName(value = "formatted_address")
    private String formatted_address;

    @SerializedName(value = "geometry")
    private Geometry geometry;

    /**
     * The JSON array becomes a String[]. getTypes returns that same array instance, so changes
     * made by a caller are visible here.
     */
    @SerializedName(value = "types")
    private String[] types;

    public String getFormatted_address() {
        return formatted_address;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public String[] getTypes() {
        return types;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public void setTypes(String[] types) {
        this.types = types;
    }
}
