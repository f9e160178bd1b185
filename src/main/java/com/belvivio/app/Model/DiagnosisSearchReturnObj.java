/*
 * Holds a search response: a status and message pair plus a list of entries, each wrapping one
 * diagnosis string read from the ICDDesc key. Gson fills the fields when parsing, and the setters
 * let code build or change an instance by hand.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The status and message fields carry both Expose and SerializedName, while diagnosisSearchList carries neither.
 * getDiagnosisSearchList returns null if the list was never set.
 */
public class DiagnosisSearchReturnObj {

    @Expose
    @SerializedName("Status")
    String status;
    @Expose
    @SerializedName("Message")
    String message;

    /**
     * Without SerializedName, Gson matches this list only to a key spelled exactly
     * diagnosisSearchList.
     */
    List<DiagnosisSearchList> diagnosisSearchList;

    /**
     * Non-static, so each entry created with new needs an enclosing DiagnosisSearchReturnObj
     * instance.
     */
    public class DiagnosisSearchList{
        @Expose
        @SerializedName("ICDDesc")
        String diagnosis;

        public String getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }
    }


    public List<DiagnosisSearchList> getDiagnosisSearchList() {
        return diagnosisSearchList;
    }

    public void setDiagnosisSearchList(List<DiagnosisSearchList> diagnosisSearchList) {
        this.diagnosisSearchList = diagnosisSearchList;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
