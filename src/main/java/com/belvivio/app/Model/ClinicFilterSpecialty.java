package com.belvivio.app.Model;

/**
 * One specialty of a clinic filter entry, built from one entry of a specialtySet map: the key is
 * the code, the value the name.
 */
public class ClinicFilterSpecialty {

    private String specialtyCode;
    private String specialtyName;

    public ClinicFilterSpecialty(String specialtyCode, String specialtyName) {
        this.specialtyCode = specialtyCode;
        this.specialtyName = specialtyName;
    }
}
