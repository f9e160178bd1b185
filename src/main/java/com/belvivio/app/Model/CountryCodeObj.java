package com.belvivio.app.Model;

/**
 * One dialling code offered on the OTP screens: the code, the country name and the flag
 * drawable name.
 */
public class CountryCodeObj {
    private String countryCode;
    private String countryName;
    private String flag;

    public CountryCodeObj(String countryCode, String countryName, String flag) {
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.flag = flag;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }
}
