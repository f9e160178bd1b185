package com.belvivio.app.Model;

/**
 * One country of a clinic filter entry: the key of the country map is the code, its value the
 * name (see ClinicFilterItem.getCountryObj).
 */
public class ClinicFilterCountry {

    private String countryCode;
    private String countryName;

    public ClinicFilterCountry(String countryCode, String countryName) {
        this.countryCode = countryCode;
        this.countryName = countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }
}
