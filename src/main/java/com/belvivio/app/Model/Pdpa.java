/*
 * Carries three String values under the JSON keys pdpa, accept and proceed, and has a toString for
 * logging them.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pdpa {
    /**
     * Arguments go in the order pdpa, accept, proceed.
     */
    public Pdpa(String pdpa, String accept, String proceed) {
        this.pdpa = pdpa;
        this.accept = accept;
        this.proceed = proceed;
    }

    @Expose
    @SerializedName(value="pdpa")
    private String pdpa;
    @Expose
    @SerializedName(value="accept")
    private String accept;
    @Expose
    @SerializedName(value="proceed")
    private String proceed;

    public String getAccept() {
        return accept;
    }

    public String getPdpa() {
        return pdpa;
    }

    public String getProceed() {
        return proceed;
    }

    public void setAccept(String accept) {
        this.accept = accept;
    }

    public void setPdpa(String pdpa) {
        this.pdpa = pdpa;
    }

    public void setProceed(String proceed) {
        this.proceed = proceed;
    }

    @Override
    public String toString() {
        // new Pdpa("a", "b", "c") yields Pdpa{pdpa='a', accept='b', proceed='c'}. A null field
        // prints as 'null' inside the quotes.
        return "Pdpa{" +
                "pdpa='" + pdpa + '\'' +
                ", accept='" + accept + '\'' +
                ", proceed='" + proceed + '\'' +
                '}';
    }
}
