package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field starts
 * null.
 */
public class TeleDoctorsData {

    @c_2("current")
    @a_2
    private Integer current;
    @c_2("hasNext")
    @a_2
    private Boolean hasNext;
    @c_2("records")
    @a_2
    private List<TeleDoctorsRecord> records = null;
    @c_2("size")
    @a_2
    private Integer size;
    @c_2("total")
    @a_2
    private Integer total;

    public Integer getCurrent() {
        return current;
    }

    public Boolean getHasNext() {
        return hasNext;
    }

    /**
     * This may return null when records was never set, so check before iterating. The stored list
     * itself is returned, so changes made through it show here.
     */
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
