/*
 * Holds a JSON object whose genderType array becomes a list of GenderTypeItem, next to four plain
 * strings; nothing is derived, and the getters and setters only read and write the fields.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Gender{

    @SerializedName("genderType")
    private List<GenderTypeItem> genderType;

    @SerializedName("opt")
    private String opt;

    @SerializedName("optgroup")
    private String optgroup;

    @SerializedName("genderMale")
    private String genderMale;

    @SerializedName("genderFemale")
    private String genderFemale;

    public String getGenderFemale(){
        return genderFemale;
    }

    public String getGenderMale(){
        return genderMale;
    }

    public List<GenderTypeItem> getGenderType(){
        return genderType;
    }

    public String getOpt(){
        return opt;
    }

    public String getOptgroup(){
        return optgroup;
    }

    public void setGenderFemale(String genderFemale){
        this.genderFemale = genderFemale;
    }

    public void setGenderMale(String genderMale){
        this.genderMale = genderMale;
    }

    public void setGenderType(List<GenderTypeItem> genderType){
        this.genderType = genderType;
    }

    public void setOpt(String opt){
        this.opt = opt;
    }

    public void setOptgroup(String optgroup){
        this.optgroup = optgroup;
    }

    /**
     * Prints opt, optgroup and genderType only, leaving out genderMale and genderFemale. The list
     * part uses each item's own toString, for example genderType = '[GenderTypeItem{genderCH =
     * 'a',genderEN = 'b'}]', and a null list prints as null.
     */
    @Override
    public String toString(){
        return
                "Gender{" +
                        "opt = '" + opt + '\'' +
                        ",optgroup = '" + optgroup + '\'' +
                        ",genderType = '" + genderType + '\'' +
                        "}";
    }
}
