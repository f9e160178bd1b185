/*
 * Maps a small JSON object of three text values onto fields via Gson, exposed through plain
 * getters and setters.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Endorsement {

    @Expose
    @SerializedName("EndorsementLabel")
    String endorsementLabel;

    @SerializedName("Endorsetxt")
    String endorseTxt;

    @Expose
    @SerializedName("SlNo")
    String SlNo;


    public String getEndorseTxt() {
        return endorseTxt;
    }

    public String getEndorsementLabel() {
        return endorsementLabel;
    }

    public String getSlNo() {
        return SlNo;
    }

    public void setEndorseTxt(String endorseTxt) {
        this.endorseTxt = endorseTxt;
    }

    public void setEndorsementLabel(String endorsementLabel) {
        this.endorsementLabel = endorsementLabel;
    }

    public void setSlNo(String slNo) {
        SlNo = slNo;
    }

}
