/*
 * Describes one specialist as Gson reads it: name, title and address as text, plus a nested
 * Specialty object parsed from the specialty key, which in turn holds a list of SpecialityItem
 * entries.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class Specialist {

    @SerializedName("specialty")
    private Specialty specialty;
    @SerializedName("address")
    private String address;
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public Specialty getSpecialty() {
        return specialty;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpecialty(Specialty specialty) {
        this.specialty = specialty;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * specialty is printed through Specialty.toString, so its text and that of its list items nest
     * inside this output; a null specialty prints as null.
     */
    @Override
    public String toString() {
        return
                "Specialist{" +
                        "specialty = '" + specialty + '\'' +
                        ",address = '" + address + '\'' +
                        ",name = '" + name + '\'' +
                        ",title = '" + title + '\'' +
                        "}";
    }
}
