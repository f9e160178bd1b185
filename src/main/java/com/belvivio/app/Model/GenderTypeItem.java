/*
 * Pairs the genderCH and genderEN strings from one element of the genderType array in Gender, with
 * plain access and no checks.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class GenderTypeItem{

    @SerializedName("genderCH")
    private String genderCH;

    @SerializedName("genderEN")
    private String genderEN;

    public String getGenderCH(){
        return genderCH;
    }

    public String getGenderEN(){
        return genderEN;
    }

    public void setGenderCH(String genderCH){
        this.genderCH = genderCH;
    }

    public void setGenderEN(String genderEN){
        this.genderEN = genderEN;
    }

    /**
     * For genderCH "a" and genderEN "b" this returns GenderTypeItem{genderCH = 'a',genderEN =
     * 'b'}; a null field prints as null.
     */
    @Override
    public String toString(){
        return
                "GenderTypeItem{" +
                        "genderCH = '" + genderCH + '\'' +
                        ",genderEN = '" + genderEN + '\'' +
                        "}";
    }
}
