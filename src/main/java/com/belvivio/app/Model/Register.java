/*
 * Holds the decoded content of a register response: nested Race and Gender objects, a list of
 * NationalityItem entries and nine plain strings. Gson fills each one from the JSON key in its
 * annotation. Nothing in the class checks or links the fields; callers read them through the
 * getters, and toString prints them all for logging.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Register {


    /**
     * A nested object decoded with Race's own mapping, which gives an optgroup and a list of
     * RaceListItem entries.
     */
    @SerializedName("race")
    private Race race;
    @SerializedName("gender")
    private Gender gender;
    /**
     * The racetitle key is all lower case, unlike nationalityTitle below, so each key must be kept
     * spelled exactly as the JSON has it.
     */
    @SerializedName("racetitle")
    private String racetitle;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("allergy")
    private String allergy;
    /**
     * Unlike race, nationality arrives as a bare list with no optgroup wrapper.
     */
    @SerializedName("nationality")
    private List<NationalityItem> nationality;
    @SerializedName("registerBtn")
    private String registerBtn;
    @SerializedName("nationalityTitle")
    private String nationalityTitle;
    @SerializedName("title")
    private String title;
    @SerializedName("email")
    private String email;
    @SerializedName("illness")
    private String illness;
    @SerializedName("register")
    private String register;

    public Race getRace() {
        return race;
    }

    public void setRace(Race race) {
        this.race = race;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public String getRacetitle() {
        return racetitle;
    }

    public void setRacetitle(String racetitle) {
        this.racetitle = racetitle;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAllergy() {
        return allergy;
    }

    public void setAllergy(String allergy) {
        this.allergy = allergy;
    }

    /**
     * Returns the stored list itself rather than a copy, and returns null when the key was absent.
     */
    public List<NationalityItem> getNationality() {
        return nationality;
    }

    public void setNationality(List<NationalityItem> nationality) {
        this.nationality = nationality;
    }

    public String getRegisterBtn() {
        return registerBtn;
    }

    public void setRegisterBtn(String registerBtn) {
        this.registerBtn = registerBtn;
    }

    public String getNationalityTitle() {
        return nationalityTitle;
    }

    public void setNationalityTitle(String nationalityTitle) {
        this.nationalityTitle = nationalityTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIllness() {
        return illness;
    }

    public void setIllness(String illness) {
        this.illness = illness;
    }

    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    /**
     * The nested race, gender and nationality values print through their own toString methods
     * inside the quotes.
     */
    @Override
    public String toString() {
        return
                "Register{" +
                        "registerBtn = '" + registerBtn + '\'' +
                        ",nationality = '" + nationality + '\'' +
                        ",race = '" + race + '\'' +
                        ",gender = '" + gender + '\'' +
                        ",racetitle = '" + racetitle + '\'' +
                        ",mobile = '" + mobile + '\'' +
                        ",allergy = '" + allergy + '\'' +
                        ",nationalityTitle = '" + nationalityTitle + '\'' +
                        ",title = '" + title + '\'' +
                        ",email = '" + email + '\'' +
                        ",illness = '" + illness + '\'' +
                        ",register = '" + register + '\'' +
                        "}";
    }
}
