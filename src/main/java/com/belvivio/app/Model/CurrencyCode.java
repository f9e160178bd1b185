/*
 * Wraps a single optgroup string from JSON; it is null when the key is absent, and toString prints
 * it in quotes.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class CurrencyCode {
    @SerializedName("optgroup")
    private String optgroup;

    public String getOptgroup() {
        return optgroup;
    }

    public void setOptgroup(String optgroup) {
        this.optgroup = optgroup;
    }

    @Override
    public String toString() {
        return "CurrencyCode{" +
                "optgroup = '" + optgroup + '\'' +
                "}";
    }
}
