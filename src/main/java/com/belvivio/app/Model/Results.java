/*
 * Holds one result's address_components list, which Gson maps into addressComponents under a
 * differently spelled Java name.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Results {


    @SerializedName("address_components")
    private List<AddressCompents> addressComponents;

    public List<AddressCompents> getAddressComponents() {
        return addressComponents;
    }

    public void setAddressComponents(List<AddressCompents> addressComponents) {
        this.addressComponents = addressComponents;
    }

    /**
     * Returns an empty string, so logging this object shows none of its fields.
     */
    @Override
    public String toString() {
        return "";
    }
}
