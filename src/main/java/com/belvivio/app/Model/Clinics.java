/*
 * Holds one JSON object parsed by Gson into fields named through @SerializedName, mixing plain
 * string values with nested objects such as Country, whose lists of provider countries are shown
 * alongside. Parsing fills the fields directly, so the getters only read back what Gson stored and
 * the setters only overwrite it afterwards. No field is checked or defaulted, and any key missing
 * from the JSON leaves its field null. Unlike the consultation cost classes, no field here carries
 * @Expose, so a Gson instance built to require @Expose would skip every field.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson builds instances through the implicit no-argument
 * constructor, and every field starts as null before parsing.
 */
public class Clinics {

    @SerializedName("nearByBtn")
    private String nearByBtn;

    @SerializedName("clinicName")
    private String clinicName;

    @SerializedName("all")
    private String all;

    /**
     * Nested object carrying opt and optgroup strings plus two lists of ProviderCountryItem, one
     * of them under providerCountryForRegional.
     */
    @SerializedName("country")
    private Country country;

    @SerializedName("address")
    private String address;

    @SerializedName("message_select_country")
    private String message_select_country;

    @SerializedName("gp")
    private Gp gp;

    @SerializedName("filterBtn")
    private String filterBtn;

    @SerializedName("specialist")
    private Specialist specialist;

    @SerializedName("dental")
    private Dental dental;

    @SerializedName("noClinics")
    private String noClinics;

    @SerializedName("searchClinics")
    private String searchClinics;

    @SerializedName("details")
    private Details details;

    @SerializedName("region")
    private Region region;

    @SerializedName("tcm")
    private Tcm tcm;

    @SerializedName("physio")
    private Physio physio;

    /**
     * The optical key is parsed with the same Physio type as the physio key, so both JSON objects
     * must share that shape.
     */
    @SerializedName("optical")
    private Physio optical;

    @SerializedName("wica")
    private Wica wica;

    /**
     * The JSON key is twentyfour while the field and its accessors use twentyHour, so code that
     * reads the raw JSON must look for twentyfour.
     */
    @SerializedName("twentyfour")
    private TwentyHour twentyHour;

    @SerializedName("fitness")
    private Fitness fitness;

    /**
     * These three keys arrive as plain strings, unlike the service keys above that map to nested
     * objects.
     */
    @SerializedName("healthScreening")
    private String healthScreening;

    @SerializedName("psychiatrist")
    private String psychiatrist;

    @SerializedName("vaccination")
    private String vaccination;

    /**
     * Getters return the stored reference as is, which is null when the key was absent, so callers
     * must null-check before use.
     */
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

    /**
     * Returns the optical object typed as Physio.
     */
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

    /**
     * Setters only replace the field; Gson does not call them while parsing, so any logic added
     * here would not run on parsed data.
     */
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
     * Concatenates every field in declaration order; nested objects print through their own
     * toString and null fields print as null. Most string fields are wrapped in single quotes,
     * while healthScreening, psychiatrist and vaccination are printed without them.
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
