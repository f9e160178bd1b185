package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

import java.util.List;

public class CalculateDrugCostObj {

    /**
     * The null initializer is always replaced by the constructor argument. The key is the
     * capitalised "Drugs" while the field name is lowercase.
     */
    @a_2
    @c_2("Drugs")
    private List<Drug> drugs = null ;

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up here.
     */
    public CalculateDrugCostObj(List<Drug> drugs) {
        this.drugs = drugs;
    }

    @Override
    public String toString() {
        // Drug has no toString, so each entry prints as class name and hash.
        return "CalculateDrugCostObj{" +
                "drugs = '" + drugs + '\'' +
                "}";
    }

    public static class Drug{

        @a_2
        @c_2("drugCode")
        private String drugCode ;

        @a_2
        @c_2("qty")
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
