/*
 * Plain holder for ten String values, filled by Gson from their SerializedName keys or set one by
 * one through setters, with toString rendering all ten on one line.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Carries only SerializedName annotations, with no Expose, and relies on the implicit no-arg constructor. Every
 * field stays null until set.
 */
public class DocumentsPage {
    /**
     * There is no Expose anywhere here, so a Gson built with excludeFieldsWithoutExposeAnnotation
     * would skip every field, while a default Gson maps each one by its key.
     */
    @SerializedName("title")
    private String title;

    /**
     * Among the multi-word names, only registeredTo uses camelCase; the rest use snake_case keys.
     */
    @SerializedName("registeredTo")
    private String registeredTo;

    @SerializedName("nric")
    private String nric;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;

    /**
     * The snake_case field names match their SerializedName strings exactly, and the accessors keep the
     * underscore, as in getBank_details. Renaming a field therefore changes the accessor names
     * callers use.
     */
    @SerializedName("bank_details")
    private String bank_details;

    @SerializedName("bank_account")
    private String bank_account;

    @SerializedName("last_login")
    private String last_login;

    /**
     * The key is the two letters at, matched exactly, and getAt and setAt follow it.
     */
    @SerializedName("at")
    private String at;

    @SerializedName("personal_details")
    private String personal_details;

    /**
     * Each getter returns the stored reference directly, null if the field was never set or was
     * absent from the JSON.
     */
    public String getTitle(){
        return title;
    }

    public String getRegisteredTo(){
        return registeredTo;
    }

    public String getNric(){
        return nric;
    }

    public String getMobile(){
        return mobile;
    }

    public String getEmail(){
        return email;
    }

    public String getBank_details(){
        return bank_details;
    }

    public String getBank_account(){
        return bank_account;
    }

    public String getLast_login(){
        return last_login;
    }

    public String getAt(){
        return at;
    }

    public String getPersonal_details(){
        return personal_details;
    }

    /**
     * Setters overwrite without checks, and passing null clears a field.
     */
    public void setTitle(String title){
        this.title = title;
    }

    public void setRegisteredTo(String registeredTo){
        this.registeredTo = registeredTo;
    }

    public void setNric(String nric){
        this.nric = nric;
    }

    public void setMobile(String mobile){
        this.mobile = mobile;
    }

    public void setEmail(String email){
        this.email = email;
    }

    public void setBank_details(String bank_details){
        this.bank_details = bank_details;
    }

    public void setBank_account(String bank_account){
        this.bank_account = bank_account;
    }

    public void setLast_login(String last_login){
        this.last_login = last_login;
    }

    public void setAt(String at){
        this.at = at;
    }

    public void setPersonal_details(String personal_details){
        this.personal_details = personal_details;
    }

    /**
     * Prints fields in declaration order with each value in single quotes. A null field shows as
     * 'null', so an unset value and the literal string null look the same.
     */
    @Override
    public String toString(){
        return
                "DocumentsPage{" +
                        "title='" + title + '\'' +
                        ", registeredTo='" + registeredTo + '\'' +
                        ", nric='" + nric + '\'' +
                        ", mobile='" + mobile + '\'' +
                        ", email='" + email + '\'' +
                        ", bank_details='" + bank_details + '\'' +
                        ", bank_account='" + bank_account + '\'' +
                        ", last_login='" + last_login + '\'' +
                        ", at='" + at + '\'' +
                        ", personal_details='" + personal_details + '\'' +
                        "}";
    }
}
