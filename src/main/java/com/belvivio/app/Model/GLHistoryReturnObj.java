/*
 * Gson maps a JSON reply into this object: Status and Message become strings, and the GLHistory
 * array becomes a list of GLHistory records, each carrying its own GLImages list. Every class here
 * is a plain holder with one getter and one setter per field and no logic. Readers walk the
 * nesting themselves: the reply, then the history list, then each record's image list. Gson
 * matches keys case-sensitively, so the reply must spell "Status" with a capital S.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GLHistoryReturnObj {

    /**
     * If the Gson instance is built with excludeFieldsWithoutExposeAnnotation, only the fields
     * marked Expose, like this one, are read and written.
     */
    @Expose
    @SerializedName("Status")
    String status;
    @Expose
    @SerializedName("Message")
    String message;
    /**
     * This is the only field here without Expose. It may be null when nothing was set, so check it
     * before iterating.
     */
    @SerializedName("GLHistory")
    List<GLHistory> glHistoryList;

    public List<GLHistory> getGlHistoryList() {
        return glHistoryList;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setGlHistoryList(List<GLHistory> glHistoryList) {
        this.glHistoryList = glHistoryList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested, so a record can be created without an outer GLHistoryReturnObj. There is one
     * record per element of the GLHistory array. All values stay raw strings, DateofVisit
     * included, so any date parsing happens in the caller.
     */
    public static class GLHistory {
        @Expose
        @SerializedName("DoctorName")
        String doctorname;
        @Expose
        @SerializedName("PatientName")
        String patientname;
        @Expose
        @SerializedName("HospitalName")
        String hospitalname;
        @Expose
        @SerializedName("DateofVisit")
        String dateofvisit;
        @Expose
        @SerializedName("GLType")
        String gltype;
        @Expose
        @SerializedName("GLStatus")
        String glstatus;
        /**
         * The GLImages key must hold a JSON array; if the key is absent, this list stays null.
         */
        @Expose
        @SerializedName("GLImages")
        List<GLImages> glImagesList;

        public String getDateofvisit() {
            return dateofvisit;
        }

        public String getDoctorname() {
            return doctorname;
        }

        public List<GLImages> getGlImagesList() {
            return glImagesList;
        }

        public String getGlstatus() {
            return glstatus;
        }

        public String getGltype() {
            return gltype;
        }

        public String getHospitalname() {
            return hospitalname;
        }

        public String getPatientname() {
            return patientname;
        }

        public void setDateofvisit(String dateofvisit) {
            this.dateofvisit = dateofvisit;
        }

        public void setDoctorname(String doctorname) {
            this.doctorname = doctorname;
        }

        public void setGlImagesList(List<GLImages> glImagesList) {
            this.glImagesList = glImagesList;
        }

        public void setGlstatus(String glstatus) {
            this.glstatus = glstatus;
        }

        public void setGltype(String gltype) {
            this.gltype = gltype;
        }

        public void setHospitalname(String hospitalname) {
            this.hospitalname = hospitalname;
        }

        public void setPatientname(String patientname) {
            this.patientname = patientname;
        }

        /**
         * One entry of the GLImages array, pairing FileName with File as two untouched strings.
         */
        public static class GLImages {
            @Expose
            @SerializedName("FileName")
            String filename;
            @Expose
            @SerializedName("File")
            String file;

            public String getFile() {
                return file;
            }

            public String getFilename() {
                return filename;
            }

            public void setFile(String file) {
                this.file = file;
            }

            public void setFilename(String filename) {
                this.filename = filename;
            }
        }

    }

}
