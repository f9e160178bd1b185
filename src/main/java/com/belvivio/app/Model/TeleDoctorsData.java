/*
 * Carries one page of doctor records together with its paging values: current, size, total and a
 * hasNext flag. It sits in TeleDoctorsResponse's data field, and Gson fills it through the
 * SerializedName keys because it declares no constructor.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeleDoctorsData {

    @SerializedName("current")
    @Expose
    private Integer current;
    @SerializedName("hasNext")
    @Expose
    private Boolean hasNext;
    /**
     * Starts null and stays null if the JSON has no records key, so callers must check it before
     * iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("records")
    @Expose
    private List<TeleDoctorsRecord> records = null;
    @SerializedName("size")
    @Expose
    private Integer size;
    @SerializedName("total")
    @Expose
    private Integer total;

    public Integer getCurrent() {
        return current;
    }

    public Boolean getHasNext() {
        return hasNext;
    }

    public List<TeleDoctorsRecord> getRecords() {
        return records;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getTotal() {
        return total;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setHasNext(Boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setRecords(List<TeleDoctorsRecord> records) {
        this.records = records;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
