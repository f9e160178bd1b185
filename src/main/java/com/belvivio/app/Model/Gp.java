/*
 * Holds a JSON object whose clinicType array becomes a list of ClinicTypeItem, next to the opt,
 * optgroup and title strings, with plain getters and setters and no logic.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Gp{

    @SerializedName("clinicType")
    private List<ClinicTypeItem> clinicType;

    @SerializedName("opt")
    private String opt;

    @SerializedName("optgroup")
    private String optgroup;

    @SerializedName("title")
    private String title;

    public List<ClinicTypeItem> getClinicType(){
        return clinicType;
    }

    public String getOpt(){
        return opt;
    }

    public String getOptgroup(){
        return optgroup;
    }

    public String getTitle(){
        return title;
    }

    public void setClinicType(List<ClinicTypeItem> clinicType){
        this.clinicType = clinicType;
    }

    public void setOpt(String opt){
        this.opt = opt;
    }

    public void setOptgroup(String optgroup){
        this.optgroup = optgroup;
    }

    public void setTitle(String title){
        this.title = title;
    }

    /**
     * Prints all four fields. The clinicType part comes from the list's own toString, which calls
     * each element's toString, and a null list prints as null.
     */
    @Override
    public String toString(){
        return
                "Gp{" +
                        "opt = '" + opt + '\'' +
                        ",optgroup = '" + optgroup + '\'' +
                        ",clinicType = '" + clinicType + '\'' +
                        ",title = '" + title + '\'' +
                        "}";
    }
}
