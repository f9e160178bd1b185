/*
 * Holds five strings under the keys select, taptoflip, taptozoom, choose and taptoexit, each read
 * and replaced through its own getter and setter.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * All five fields are Strings, each SerializedName string matches its field name, and there is no no-arg
 * constructor.
 */
public class ECard {
    /**
     * Each field carries Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation still
     * serializes and deserializes it.
     */
    @Expose
    @SerializedName("select")
    private String select;
    @Expose
    @SerializedName("taptoflip")
    private String taptoflip;
    @Expose
    @SerializedName("taptozoom")
    private String taptozoom;
    @Expose
    @SerializedName("choose")
    private String choose;
    @Expose
    @SerializedName("taptoexit")
    private String taptoexit;

    /**
     * Arguments follow field order. All five are Strings, so swapping two compiles without error
     * and stores them under the wrong fields.
     */
    public ECard(String select, String taptoflip, String taptozoom, String choose, String taptoexit) {
        this.select = select;
        this.taptoflip = taptoflip;
        this.taptozoom = taptozoom;
        this.choose = choose;
        this.taptoexit = taptoexit;
    }

    /**
     * Setters accept null and overwrite the previous value without checks.
     */
    public void setSelect(String select) {
        this.select = select;
    }

    public void setTaptoflip(String taptoflip) {
        this.taptoflip = taptoflip;
    }

    public void setTaptozoom(String taptozoom) {
        this.taptozoom = taptozoom;
    }

    public void setChoose(String choose) {
        this.choose = choose;
    }

    public void setTaptoexit(String taptoexit) {
        this.taptoexit = taptoexit;
    }

    public String getChoose() {
        return choose;
    }

    public String getSelect() {
        return select;
    }

    public String getTaptoexit() {
        return taptoexit;
    }

    public String getTaptoflip() {
        return taptoflip;
    }

    public String getTaptozoom() {
        return taptozoom;
    }

    /**
     * Prints all five fields in declaration order, each in single quotes, with a null field shown
     * as 'null'.
     */
    @Override
    public String toString() {
        return "ECard{" +
                "select='" + select + '\'' +
                ", taptoflip='" + taptoflip + '\'' +
                ", taptozoom='" + taptozoom + '\'' +
                ", choose='" + choose + '\'' +
                ", taptoexit='" + taptoexit + '\'' +
                '}';
    }
}
