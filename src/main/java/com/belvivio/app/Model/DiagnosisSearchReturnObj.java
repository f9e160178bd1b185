package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

import java.util.List;

/**
 * The status and message fields carry both a_2 and c_2, while diagnosisSearchList carries neither.
 * getDiagnosisSearchList returns null if the list was never set.
 */
public class DiagnosisSearchReturnObj {

    @a_2
    @c_2("Status")
    String status;
    @a_2
    @c_2("Message")
    String message;

    List<DiagnosisSearchList> diagnosisSearchList;

    /**
     * This is a non-static inner class, so each instance holds a reference to an enclosing
     * DiagnosisSearchReturnObj and cannot be created without one.
     */
    public class DiagnosisSearchList{
        @a_2
        @c_2("ICDDesc")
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
