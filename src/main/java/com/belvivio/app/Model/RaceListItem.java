/*
 * Holds one race entry as two strings, raceCH and raceEN, filled by Gson from the keys of the same
 * names. Race keeps a list of these entries.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class RaceListItem {


    @SerializedName("raceCH")
    private String raceCH;
    @SerializedName("raceEN")
    private String raceEN;

    public String getRaceCH() {
        return raceCH;
    }

    public void setRaceCH(String raceCH) {
        this.raceCH = raceCH;
    }

    public String getRaceEN() {
        return raceEN;
    }

    public void setRaceEN(String raceEN) {
        this.raceEN = raceEN;
    }

    /**
     * Prints raceEN before raceCH, the reverse of the field order.
     */
    @Override
    public String toString() {
        return
                "RaceListItem{" +
                        "raceEN = '" + raceEN + '\'' +
                        ",raceCH = '" + raceCH + '\'' +
                        "}";
    }
}
