package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

public class Endorsement {

    @a_2
    @c_2("EndorsementLabel")
    String endorsementLabel;

    @c_2("Endorsetxt")
    String endorseTxt;

    @a_2
    @c_2("SlNo")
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

    /**
     * The field is SlNo and the parameter slNo. That case difference is what lets this assignment
     * work without this.
     */
    public void setSlNo(String slNo) {
        SlNo = slNo;
    }

}
