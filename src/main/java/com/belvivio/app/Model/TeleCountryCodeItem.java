package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the tele-consult country code list ("countryCode" in TeleMedPage).
 */
public class TeleCountryCodeItem {

    @SerializedName("codeValue")
    private String codeValue;

    public String getCodeValue() {
        return codeValue;
    }
}
