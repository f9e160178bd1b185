package com.belvivio.app.Model;

/**
 * One region of a clinic filter entry, built from one entry of a providerRegionSet map: the key is
 * the code, the value the name.
 */
public class ClinicFilterRegion {

    private String regionCode;
    private String regionName;

    public ClinicFilterRegion(String regionCode, String regionName) {
        this.regionCode = regionCode;
        this.regionName = regionName;
    }
}
