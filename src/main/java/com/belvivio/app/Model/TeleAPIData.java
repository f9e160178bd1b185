/*
 * Holds paging values (size and current) plus two optional text values, serviceCode and artReason,
 * for one JSON object that Gson maps by the SerializedName keys. Three constructors build it with
 * two, three or four values, and any field not passed stays null.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeleAPIData {

    @SerializedName("size")
    @Expose
    private Integer size;
    @SerializedName("current")
    @Expose
    private Integer current;
    @SerializedName("serviceCode")
    @Expose
    private String serviceCode;
    @SerializedName("artReason")
    @Expose
    private String artReason;

    /**
     * Leaves serviceCode and artReason null; with Gson's default settings, null fields are left
     * out when serializing, so TeleAPIData(10, 1) becomes {"size":10,"current":1}.
     */
    public TeleAPIData(Integer size, Integer current) {
        this.size = size;
        this.current = current;
    }

    public TeleAPIData(Integer size, Integer current, String serviceCode) {
        this.size = size;
        this.current = current;
        this.serviceCode = serviceCode;
    }

    /**
     * The boxed parameters accept null, and passing null for the last two has the same effect as
     * calling a shorter constructor.
     */
    public TeleAPIData(Integer size, Integer current, String serviceCode, String artReason) {
        this.size = size;
        this.current = current;
        this.serviceCode = serviceCode;
        this.artReason = artReason;
    }

    public String getArtReason() {
        return artReason;
    }

    public Integer getCurrent() {
        return current;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public Integer getSize() {
        return size;
    }

    public void setArtReason(String artReason) {
        this.artReason = artReason;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "TeleAPIData{" + "size=" + size + ", current=" + current + ", serviceCode='" + serviceCode + '\'' + ", artReason='" + artReason + '\'' + '}';
    }
}
