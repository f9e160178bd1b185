package com.belvivio.app.Model;

import P3.c_2;

/**
 * One gender entry in two text forms, CH and EN. Both may be null, and toString prints null as
 * "null".
 */
public class GenderTypeItem{

    @c_2("genderCH")
    private String genderCH;

    @c_2("genderEN")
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

    @Override
    public String toString(){
        return
                "GenderTypeItem{" +
                        "genderCH = '" + genderCH + '\'' +
                        ",genderEN = '" + genderEN + '\'' +
                        "}";
    }
}
