/*
 * Builds the request shape {"Drugs":[{"drugCode":...,"qty":...}]}: the constructor takes a list of
 * Drug pairs, each made with its own two-argument constructor, and toString prints the list.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalculateDrugCostObj {

    /**
     * The list is stored by reference, so later changes to the caller's list show up here. A null
     * list is left out of the JSON by a default Gson.
     */
    @Expose
    @SerializedName("Drugs")
    private List<Drug> drugs = null ;

    public CalculateDrugCostObj(List<Drug> drugs) {
        this.drugs = drugs;
    }

    @Override
    public String toString() {
        // Drug has no toString, so each element prints in Object's class-name-and-hash form.
        return "CalculateDrugCostObj{" +
                "drugs = '" + drugs + '\'' +
                "}";
    }

    public static class Drug{

        @Expose
        @SerializedName("drugCode")
        private String drugCode ;

        /**
         * qty is an Integer and may be null, and a default Gson omits a null qty from the output.
         */
        @Expose
        @SerializedName("qty")
        private Integer qty ;

        public Drug(String drugCode, Integer qty) {
            this.drugCode = drugCode;
            this.qty = qty;
        }

        public String getDrugCode() {
            return drugCode;
        }

        public Integer getQty() {
            return qty;
        }

        public void setDrugCode(String drugCode) {
            this.drugCode = drugCode;
        }

        public void setQty(Integer qty) {
            this.qty = qty;
        }
    }
}
