/*
 * Holds a status string, a list of error strings and a list of filter items, all filled by Gson
 * from matching keys. getCountryList turns each item's first country map entry into a country
 * entry.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClinicFilterReturnObj {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("actionErrors")
    private List<String> actionErrors;

    @Expose
    @SerializedName("clinicFilterList")
    private ArrayList<ClinicFilterItem> clinicFilterList = null;

    public List<String> getActionErrors() {
        return actionErrors;
    }

    public ArrayList<ClinicFilterItem> getClinicFilterList() {
        return this.clinicFilterList;
    }

    /**
     * Builds a new list on each call, in the same order as clinicFilterList, and passes the
     * country name twice and then the country code to each item, so two filter items give two
     * entries. A null or empty filter list returns an empty list.
     */
    public ArrayList<ProviderCountryItem> getCountryList() {

        ArrayList<ProviderCountryItem> country_list = new ArrayList<>();

        if (this.clinicFilterList != null && this.clinicFilterList.size() > 0) {

            for (ClinicFilterItem item : clinicFilterList) {

                ClinicFilterCountry clinicFilterCountry = item.getCountryObj();

                country_list.add(new ProviderCountryItem(
                        clinicFilterCountry.getCountryName(),
                        clinicFilterCountry.getCountryName(),
                        clinicFilterCountry.getCountryCode()
                ));
            }
        }

        return country_list;
    }

    public String getStatus() {
        return status;
    }

    public void setActionErrors(List<String> actionErrors) {
        this.actionErrors = actionErrors;
    }

    public void setClinicFilterList(ArrayList<ClinicFilterItem> clinicFilterList) {
        this.clinicFilterList = clinicFilterList;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
