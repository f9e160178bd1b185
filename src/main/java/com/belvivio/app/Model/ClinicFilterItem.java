/*
 * Wraps one filter entry as Gson parses it: a country map and two lists of single-level string
 * maps, all kept raw. The methods ending in Obj convert these maps into typed objects, each
 * passing an entry's key and then its value to a constructor. They build new instances on every
 * call rather than caching them.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class ClinicFilterItem {

    @Expose
    @SerializedName("country")
    private Map<String, String> country;
    @Expose
    @SerializedName("providerRegionSet")
    private ArrayList<Map<String, String>> providerRegionSet = null;
    @Expose
    @SerializedName("specialtySet")
    private ArrayList<Map<String, String>> specialtySet = null;

    public Map<String, String> getCountry() {
        return country;
    }

    /**
     * Builds from the first entry in the map's iteration order and stops there, so any further
     * entries are ignored; a null or empty map yields null. A map holding one entry with key K and
     * value V gives an object built as (K, V).
     */
    public ClinicFilterCountry getCountryObj() {

        if (this.country == null) {
            return null;
        }

        ClinicFilterCountry clinicFilterCountry = null;

        Iterator entries = country.entrySet().iterator();
        while (entries.hasNext()) {

            Map.Entry entry = (Map.Entry) entries.next();

            clinicFilterCountry = new ClinicFilterCountry(
                    entry.getKey().toString(),
                    entry.getValue().toString()
            );
            break;
        }

        return clinicFilterCountry;
    }

    public ArrayList<Map<String, String>> getProviderRegionSet() {
        return providerRegionSet;
    }

    /**
     * Flattens every entry of every map in the list into one list of regions, keeping list order
     * and each map's iteration order; for [{a:1, b:2}, {c:3}] it returns three regions. A null or
     * empty list gives an empty result, never null.
     */
    public ArrayList<ClinicFilterRegion> getProviderRegionSetObj() {

        ArrayList<ClinicFilterRegion> list = new ArrayList<>();

        if (this.providerRegionSet != null && this.providerRegionSet.size() > 0) {

            Iterator list_iter = providerRegionSet.iterator();
            while (list_iter.hasNext()) {

                Map<String, String> provider_region_map = (Map) list_iter.next();

                Iterator entries = provider_region_map.entrySet().iterator();
                while (entries.hasNext()) {

                    Map.Entry<String, String> entry = (Map.Entry) entries.next();

                    list.add(new ClinicFilterRegion(
                            entry.getKey().toString(),
                            entry.getValue().toString()
                    ));
                }
            }
        }

        return list;
    }

    public ArrayList<Map<String, String>> getSpecialtySet() {
        return specialtySet;
    }

    /**
     * Uses the same flattening as the region list, producing one specialty per map entry and an
     * empty list when the set is null or empty.
     */
    public ArrayList<ClinicFilterSpecialty> getSpecialtySetObj() {

        ArrayList<ClinicFilterSpecialty> list = new ArrayList<>();

        if (this.specialtySet != null && this.specialtySet.size() > 0) {

            Iterator list_iter = specialtySet.iterator();
            while (list_iter.hasNext()) {

                Map<String, String> specialty_map = (Map) list_iter.next();

                Iterator entries = specialty_map.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<String, String> entry = (Map.Entry) entries.next();

                    list.add(new ClinicFilterSpecialty(
                            entry.getKey().toString(),
                            entry.getValue().toString()
                    ));
                }
            }
        }

        return list;
    }

    public void setCountry(Map<String, String> country) {
        this.country = country;
    }

    public void setProviderRegionSet(ArrayList<Map<String, String>> providerRegionSet) {
        this.providerRegionSet = providerRegionSet;
    }

    public void setSpecialtySet(ArrayList<Map<String, String>> specialtySet) {
        this.specialtySet = specialtySet;
    }
}
