/*
 * Gson maps {"disclaimer":{"value":…}} onto this class and its nested class. getDisclaimer returns
 * null if the outer key is missing, so check it before calling getValue.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The DA disclaimer; its value is a format template.
 */
public class DADisclaimerReturnObj {
    @SerializedName("disclaimer")
    @Expose
    private Disclaimer disclaimer;

    public Disclaimer getDisclaimer() {
        return disclaimer;
    }

    public static class Disclaimer {
        @SerializedName("value")
        @Expose
        private String value;

        public String getValue() {
            return value;
        }
    }
}
