/*
 * Stand-in for Play services' com.google.android.gms.maps.model.MarkerOptions: a marker to add.
 */
package com.google.android.gms.maps.model;

/**
 * Only position, title and snippet, unlike Play services' fuller MarkerOptions.
 */
public final class MarkerOptions {
    LatLng position;
    String title;
    String snippet;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
