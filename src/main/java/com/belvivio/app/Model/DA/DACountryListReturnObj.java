/*
 * One entry holding fullName, shortName2 and idd strings, filled by Gson from the matching
 * camelCase keys or built directly through the three-argument constructor.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DACountryListReturnObj {

    /**
     * Argument order is fullName, shortName2, idd; all three are Strings, so swapping two of them
     * compiles without any error.
     */
    public DACountryListReturnObj(String fullName, String shortName2, String idd) {
        this.fullName = fullName;
        this.shortName2 = shortName2;
        this.idd = idd;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIdd() {
        return idd;
    }

    public String getShortName2() {
        return shortName2;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIdd(String idd) {
        this.idd = idd;
    }

    public void setShortName2(String shortName2) {
        this.shortName2 = shortName2;
    }

    @Expose
    @SerializedName("fullName")
    private String fullName;
    @Expose
    @SerializedName("shortName2")
    private String shortName2;
    @Expose
    @SerializedName("idd")
    private String idd;
}
