package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

/**
 * The only constructor takes both values, so there is no no-arg constructor. Setters can still
 * change either value later.
 */
public class HospitalSearchList {

    @a_2
    @c_2("HospID")
    String hospID;

    @a_2
    @c_2("HospName")
    String hospName;

    public HospitalSearchList(String hospID, String hospName) {
        this.hospID = hospID;
        this.hospName = hospName;
    }

    public String getHospID() {
        return hospID;
    }

    public String getHospName() {
        return hospName;
    }

    public void setHospID(String hospID) {
        this.hospID = hospID;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }
}
