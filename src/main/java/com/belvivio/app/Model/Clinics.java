package com.belvivio.app.Model;

import P3.c_2;

/**
 * No constructor is declared, so every field stays null until a setter runs or a value is filled
 * in. Callers of the getters must handle null, including for the nested objects.
 */
public class Clinics {

    @c_2("nearByBtn")
    private String nearByBtn;

    @c_2("clinicName")
    private String clinicName;

    @c_2("all")
    private String all;

    @c_2("country")
    private Country country;

    @c_2("address")
    private String address;

    @c_2("message_select_country")
    private String message_select_country;

    @c_2("gp")
    private Gp gp;

    @c_2("filterBtn")
    private String filterBtn;

    @c_2("specialist")
    private Specialist specialist;

    @c_2("dental")
    private Dental dental;

    @c_2("noClinics")
    private String noClinics;

    @c_2("searchClinics")
    private String searchClinics;

    @c_2("details")
    private Details details;

    @c_2("region")
    private Region region;

    @c_2("tcm")
    private Tcm tcm;

    @c_2("physio")
    private Physio physio;

    /**
     * optical is declared with the Physio type, the same as physio, so both getters return Physio
     * and any change to Physio's fields affects both.
     */
    @c_2("optical")
    private Physio optical;

    @c_2("wica")
    private Wica wica;

    /**
     * The annotation value here is "twentyfour", while the field and accessors use twentyHour.
     * Renaming the field leaves the annotation string unchanged.
     */
    @c_2("twentyfour")
    private TwentyHour twentyHour;

    @c_2("fitness")
    private Fitness fitness;

    /**
     * healthScreening, psychiatrist and vaccination are plain strings, unlike most other
     * categories above, which are nested types.
     */
    @c_2("healthScreening")
    private String healthScreening;

    @c_2("psychiatrist")
    private String psychiatrist;

    @c_2("vaccination")
    private String vaccination;

    public String getAddress() {
        return address;
    }

    public String getAll() {
        return all;
    }

    public String getClinicName() {
        return clinicName;
    }

    public Country getCountry() {
        return country;
    }

    public Dental getDental() {
        return dental;
    }

    public Details getDetails() {
        return details;
    }

    public String getFilterBtn() {
        return filterBtn;
    }

    public Fitness getFitness() {
        return fitness;
    }

    public Gp getGp() {
        return gp;
    }

    public String getHealthScreening() {
        return healthScreening;
    }

    public String getMessage_select_country() {
        return message_select_country;
    }

    public String getNearByBtn() {
        return nearByBtn;
    }

    public String getNoClinics() {
        return noClinics;
    }

    public Physio getOptical() {
        return optical;
    }

    public Physio getPhysio() {
        return physio;
    }

    public String getPsychiatrist() {
        return psychiatrist;
    }

    public Region getRegion() {
        return region;
    }

    public String getSearchClinics() {
        return searchClinics;
    }

    public Specialist getSpecialist() {
        return specialist;
    }

    public Tcm getTcm() {
        return tcm;
    }

    public TwentyHour getTwentyHour() {
        return twentyHour;
    }

    public String getVaccination() {
        return vaccination;
    }

    public Wica getWica() {
        return wica;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public void setDental(Dental dental) {
        this.dental = dental;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

    public void setFilterBtn(String filterBtn) {
        this.filterBtn = filterBtn;
    }

    public void setFitness(Fitness fitness) {
        this.fitness = fitness;
    }

    public void setGp(Gp gp) {
        this.gp = gp;
    }

    public void setHealthScreening(String healthScreening) {
        this.healthScreening = healthScreening;
    }

    public void setMessage_select_country(String message_select_country) {
        this.message_select_country = message_select_country;
    }

    public void setNearByBtn(String nearByBtn) {
        this.nearByBtn = nearByBtn;
    }

    public void setNoClinics(String noClinics) {
        this.noClinics = noClinics;
    }

    public void setOptical(Physio optical) {
        this.optical = optical;
    }

    public void setPhysio(Physio physio) {
        this.physio = physio;
    }

    public void setPsychiatrist(String psychiatrist) {
        this.psychiatrist = psychiatrist;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public void setSearchClinics(String searchClinics) {
        this.searchClinics = searchClinics;
    }

    public void setSpecialist(Specialist specialist) {
        this.specialist = specialist;
    }

    public void setTcm(Tcm tcm) {
        this.tcm = tcm;
    }

    public void setTwentyHour(TwentyHour twentyHour) {
        this.twentyHour = twentyHour;
    }

    public void setVaccination(String vaccination) {
        this.vaccination = vaccination;
    }

    public void setWica(Wica wica) {
        this.wica = wica;
    }

    /**
     * Nested objects print through their own toString. The last three strings print without the
     * surrounding quotes the other strings get.
     */
    @Override
    public String toString() {
        return "Clinics{" +
                "nearByBtn='" + nearByBtn + '\'' +
                ", clinicName='" + clinicName + '\'' +
                ", all='" + all + '\'' +
                ", country=" + country +
                ", address='" + address + '\'' +
                ", message_select_country='" + message_select_country + '\'' +
                ", gp=" + gp +
                ", filterBtn='" + filterBtn + '\'' +
                ", specialist=" + specialist +
                ", dental=" + dental +
                ", noClinics='" + noClinics + '\'' +
                ", searchClinics='" + searchClinics + '\'' +
                ", details=" + details +
                ", region=" + region +
                ", tcm=" + tcm +
                ", physio=" + physio +
                ", optical=" + optical +
                ", wica=" + wica +
                ", twentyHour=" + twentyHour +
                ", fitness=" + fitness +
                ", healthScreening=" + healthScreening +
                ", psychiatrist=" + psychiatrist +
                ", vaccination=" + vaccination +
                "}";
    }
}
