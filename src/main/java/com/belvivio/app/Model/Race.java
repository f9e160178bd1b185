/*
 * Pairs an optgroup string with a list of RaceListItem entries, both filled by Gson from the keys
 * named in the annotations. Register holds one of these under its race key.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Race {


    @SerializedName("optgroup")
    private String optgroup;

    @SerializedName("raceList")
    private List<RaceListItem> raceList;

    public String getOptgroup() {
        return optgroup;
    }

    public void setOptgroup(String optgroup) {
        this.optgroup = optgroup;
    }

    public List<RaceListItem> getRaceList() {
        return raceList;
    }

    public void setRaceList(List<RaceListItem> raceList) {
        this.raceList = raceList;
    }

    /**
     * Wraps the list's own toString output in quotes.
     */
    @Override
    public String toString() {
        return
                "Race{" +
                        "optgroup = '" + optgroup + '\'' +
                        ",raceList = '" + raceList + '\'' +
                        "}";
    }
}
