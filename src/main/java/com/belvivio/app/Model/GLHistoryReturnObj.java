package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

import java.util.List;

/**
 * Reply holding a status, a message and a list of history entries. Each field starts null until
 * set. Getters return the stored references, so a caller that edits the returned list changes this
 * object too.
 */
public class GLHistoryReturnObj {

    @a_2
    @c_2("Status")
    String status;
    @a_2
    @c_2("Message")
    String message;
    /**
     * This is the only field here without a_2. It may be null when nothing was set, so check it
     * before iterating.
     */
    @c_2("GLHistory")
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
     * Static nested, so entries can be created without a GLHistoryReturnObj instance.
     */
    public static class GLHistory {
        @a_2
        @c_2("DoctorName")
        String doctorname;
        @a_2
        @c_2("PatientName")
        String patientname;
        @a_2
        @c_2("HospitalName")
        String hospitalname;
        /**
         * Kept as text. Sorting these strings orders them by characters, which matches date order
         * only when the text is zero-padded and year-first.
         */
        @a_2
        @c_2("DateofVisit")
        String dateofvisit;
        @a_2
        @c_2("GLType")
        String gltype;
        @a_2
        @c_2("GLStatus")
        String glstatus;
        @a_2
        @c_2("GLImages")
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
         * Static nested, like GLHistory. Setters store filename and file as given, with no checks
         * on content.
         */
        public static class GLImages {
            @a_2
            @c_2("FileName")
            String filename;
            @a_2
            @c_2("File")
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
