/*
 * Maps a scheme ID and its budget balance from JSON, with the balance kept as the server's text
 * rather than a number.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class MobileBenefit {
    @SerializedName("budgetBalance")
    private String budgetBalance;

    /**
     * schemeId is a primitive int, so a missing key leaves it at 0 and cannot be told apart from a
     * real ID of 0.
     */
    @SerializedName("schemeId")
    private int schemeId;

    public String getBudgetBalance() {
        return budgetBalance;
    }

    public int getSchemeId() {
        return schemeId;
    }

    public void setBudgetBalance(String budgetBalance) {
        this.budgetBalance = budgetBalance;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }
}
