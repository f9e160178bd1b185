/*
 * Holds one string under the sValue_Production key and another under sValue_UAT, both read by
 * Gson; nothing here chooses between them, so the caller picks one.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KeyValueResponse {

    @SerializedName("sValue_Production")
    @Expose
    private String sValue_Production;
    @SerializedName("sValue_UAT")
    @Expose
    private String sValue_UAT;

    /**
     * The get and set prefixes are placed before the unchanged field name, giving
     * getsValue_Production with a lowercase s.
     */
    public String getsValue_Production() {
        return sValue_Production;
    }

    public String getsValue_UAT() {
        return sValue_UAT;
    }

    public void setsValue_Production(String sValue_Production) {
        this.sValue_Production = sValue_Production;
    }

    public void setsValue_UAT(String sValue_UAT) {
        this.sValue_UAT = sValue_UAT;
    }
}
