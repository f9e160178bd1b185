/*
 * Holds name, company, nric and company_code, read by Gson from JSON keys of the same spelling,
 * with plain getters and setters and no Expose marks.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class HealthcardPage{

    @SerializedName("name")
    private String name;

    @SerializedName("company")
    private String company;

    @SerializedName("nric")
    private String nric;

    /**
     * The key and the field both keep the underscore, so the accessors are getCompany_code and
     * setCompany_code.
     */
    @SerializedName("company_code")
    private String company_code;

    public String getCompany(){
        return company;
    }

    public String getCompany_code(){
        return company_code;
    }

    public String getName(){
        return name;
    }

    public String getNric(){
        return nric;
    }

    public void setCompany(String company){
        this.company = company;
    }

    public void setCompany_code(String company_code){
        this.company_code = company_code;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setNric(String nric){
        this.nric = nric;
    }

    /**
     * Prints all four fields in declaration order, for example HealthcardPage{name = 'A',company =
     * 'B',nric = 'C',company_code = 'D'}; a null field prints as null.
     */
    @Override
    public String toString(){
        return
                "HealthcardPage{" +
                        "name = '" + name + '\'' +
                        ",company = '" + company + '\'' +
                        ",nric = '" + nric + '\'' +
                        ",company_code = '" + company_code + '\'' +
                        "}";
    }
}
