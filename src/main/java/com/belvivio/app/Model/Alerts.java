/*
 * Gson copies each JSON key onto the field with the matching @SerializedName. The getters return
 * the values unchanged, and a key absent from the reply leaves its getter returning null.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Alert texts in the chosen language, under "alerts" in LanguageRetunObj. Every field starts null.
 */
public class Alerts {

    @SerializedName("nointernet")
    private String nointernet;
    @SerializedName("noserver")
    private String noserver;
    @SerializedName("fileSizeLimit")
    private String fileSizeLimit;
    @SerializedName("invalidFileType")
    private String invalidFileType;
    @SerializedName("emptycardMultipleAcc")
    private String emptycardMultipleAcc;
    @SerializedName("norecordDocument")
    private String norecordDocument;
    /**
     * Both the key and the getter use this spelling. Changing either one without the other loses
     * the text.
     */
    @SerializedName("somethingroung")
    private String somethingroung;

    public String getNointernet() {
        return nointernet;
    }

    /**
     * Returns the same field as getNointernet, so callers get the same text from either getter.
     */
    public String getNoInternet() {
        return nointernet;
    }

    public String getNoserver() {
        return noserver;
    }

    public String getFileSizeLimit() {
        return fileSizeLimit;
    }

    public String getInvalidFileType() {
        return invalidFileType;
    }

    public String getEmptycardMultipleAcc() {
        return emptycardMultipleAcc;
    }

    public String getNorecordDocument() {
        return norecordDocument;
    }

    public String getSomethingroung() {
        return somethingroung;
    }
}
