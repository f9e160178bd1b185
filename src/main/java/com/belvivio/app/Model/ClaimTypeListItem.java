/*
 * Pairs two strings read from the JSON keys typeCH and typeEN, which the constructor sets together
 * and plain setters can change.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class ClaimTypeListItem {

    @SerializedName("typeCH")
    private String typeCH;
    @SerializedName("typeEN")
    private String typeEN;

    public ClaimTypeListItem(String typeCH, String typeEN) {
        this.typeCH = typeCH;
        this.typeEN = typeEN;
    }

    public String getTypeCH() {
        return typeCH;
    }

    public String getTypeEN() {
        return typeEN;
    }

    public void setTypeCH(String typeCH) {
        this.typeCH = typeCH;
    }

    public void setTypeEN(String typeEN) {
        this.typeEN = typeEN;
    }

    @Override
    public String toString() {
        return "ClaimTypeListItem{" +
                "typeCH = '" + typeCH + '\'' +
                ",typeEN = '" + typeEN + '\'' +
                "}";
    }
}
