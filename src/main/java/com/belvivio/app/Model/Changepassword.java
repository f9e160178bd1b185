/*
 * Holds twelve text values mapped from JSON keys by SerializedName, exposed through getters and
 * setters and summarized by toString. No method validates, compares or combines the values, so
 * nothing here checks that requirement1 through requirement4 are present. With no constructor
 * declared, the implicit no-argument one leaves every field null until Gson or a setter fills it.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Changepassword {

    /**
     * With a Gson built using excludeFieldsWithoutExposeAnnotation, only the Expose group would be
     * read or written, and these six would stay null; a default Gson maps both groups alike.
     * Renaming a field here leaves its JSON key unchanged, but the accessor names follow the field
     * names, so keep them in step.
     */
    @SerializedName("provideoldpassword")
    private String provideoldpassword ;

    @SerializedName("newverifymatch")
    private String newverifymatch ;

    @SerializedName("providenewpassword")
    private String providenewpassword ;

    @SerializedName("provideverifypassword")
    private String provideverifypassword ;

    @SerializedName("title")
    private String title ;

    @SerializedName("save")
    private String save ;

    /**
     * From here on each field carries Expose as well as SerializedName, while the six fields above carry only
     * SerializedName. A new field should copy the pattern of the group it joins.
     */
    @Expose
    @SerializedName("passwordRequirements")
    private String passwordRequirements ;

    /**
     * requirement1 to requirement4 are separate fields, not a list. A fifth requirement needs its
     * own field, annotation, getter and setter, plus a toString entry if it should be printed.
     */
    @Expose
    @SerializedName("requirement1")
    private String requirement1 ;

    @Expose
    @SerializedName("requirement2")
    private String requirement2 ;

    @Expose
    @SerializedName("requirement3")
    private String requirement3 ;

    @Expose
    @SerializedName("requirement4")
    private String requirement4 ;

    @Expose
    @SerializedName("retypePassword")
    private String retypePassword ;

    /**
     * Getters return the raw stored text, so an absent key yields null rather than an empty
     * string.
     */
    public String getNewverifymatch() {
        return newverifymatch;
    }

    public String getPasswordRequirements() {
        return passwordRequirements;
    }

    public String getProvidenewpassword() {
        return providenewpassword;
    }

    public String getProvideoldpassword() {
        return provideoldpassword;
    }

    public String getProvideverifypassword() {
        return provideverifypassword;
    }

    public String getRequirement1() {
        return requirement1;
    }

    public String getRequirement2() {
        return requirement2;
    }

    public String getRequirement3() {
        return requirement3;
    }

    public String getRequirement4() {
        return requirement4;
    }

    public String getRetypePassword() {
        return retypePassword;
    }

    public String getSave() {
        return save;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setters accept null and any text without checks.
     */
    public void setNewverifymatch(String newverifymatch) {
        this.newverifymatch = newverifymatch;
    }

    public void setPasswordRequirements(String passwordRequirements) {
        this.passwordRequirements = passwordRequirements;
    }

    public void setProvidenewpassword(String providenewpassword) {
        this.providenewpassword = providenewpassword;
    }

    public void setProvideoldpassword(String provideoldpassword) {
        this.provideoldpassword = provideoldpassword;
    }

    public void setProvideverifypassword(String provideverifypassword) {
        this.provideverifypassword = provideverifypassword;
    }

    public void setRequirement1(String requirement1) {
        this.requirement1 = requirement1;
    }

    public void setRequirement2(String requirement2) {
        this.requirement2 = requirement2;
    }

    public void setRequirement3(String requirement3) {
        this.requirement3 = requirement3;
    }

    public void setRequirement4(String requirement4) {
        this.requirement4 = requirement4;
    }

    public void setRetypePassword(String retypePassword) {
        this.retypePassword = retypePassword;
    }

    public void setSave(String save) {
        this.save = save;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Concatenation renders a null field as 'null' inside quotes, for example title='null'
        // when no title key was parsed.
        return "Changepassword{" +
                "provideoldpassword='" + provideoldpassword + '\'' +
                ", newverifymatch='" + newverifymatch + '\'' +
                ", providenewpassword='" + providenewpassword + '\'' +
                ", provideverifypassword='" + provideverifypassword + '\'' +
                ", title='" + title + '\'' +
                ", save='" + save + '\'' +
                ", passwordRequirements='" + passwordRequirements + '\'' +
                ", requirement1='" + requirement1 + '\'' +
                ", requirement2='" + requirement2 + '\'' +
                ", requirement3='" + requirement3 + '\'' +
                ", requirement4='" + requirement4 + '\'' +
                '}';
    }
}
