/*
 * Stand-in for Play services' com.google.android.gms.location.LocationSettingsResponse: which
 * location providers are usable.
 */
package com.google.android.gms.location;

public class LocationSettingsResponse {
    private final boolean gpsUsable;
    private final boolean networkUsable;

    LocationSettingsResponse(boolean gpsUsable, boolean networkUsable) {
        this.gpsUsable = gpsUsable;
        this.networkUsable = networkUsable;
    }

    /**
     * The library's response has no such getter; it reports usable providers through
     * getLocationSettingsStates().
     */
    public boolean isGpsUsable() {
        return gpsUsable;
    }

    public boolean isNetworkLocationUsable() {
        return networkUsable;
    }
}
