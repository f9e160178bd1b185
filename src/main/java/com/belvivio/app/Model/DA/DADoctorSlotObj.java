package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

/**
 * Request wrapper for doctor slots, holding params, an isProd flag and a url.
 */
public class DADoctorSlotObj {

    public DADoctorSlotObj(DADoctorSlotObj.Params params, Boolean isProd, String url) {
        this.params = params;
        this.isProd = isProd;
        this.url = url;
    }

    public Boolean getIsProd() {
        return isProd;
    }

    public DADoctorSlotObj.Params getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public void setIsProd(Boolean isProd) {
        this.isProd = isProd;
    }

    public void setParams(DADoctorSlotObj.Params params) {
        this.params = params;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @a_2
    @c_2("params")
    private DADoctorSlotObj.Params params;
    @a_2
    @c_2("isProd")
    private Boolean isProd;
    @a_2
    @c_2("url")
    private String url;

    public static class Params {

        /**
         * The second argument is stored in doctorId.
         */
        public Params(String patientId, String doctorId, String requestor) {
            this.patientId = patientId;
            this.doctorId = doctorId;
            this.requestor = requestor;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getRequestor() {
            return requestor;
        }

        /**
         * Returns doctorId, because there is no separate service type field.
         */
        public String getServiceType() {
            return doctorId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }

        /**
         * Writes doctorId, so a value set here replaces the doctor ID passed to the constructor.
         */
        public void setServiceType(String doctorId) {
            this.doctorId = doctorId;
        }

        @a_2
        @c_2("patientId")
        private String patientId;
        @a_2
        @c_2("doctorId")
        private String doctorId;
        @a_2
        @c_2("requestor")
        private String requestor;

    }
}
