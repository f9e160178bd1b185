package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

public class DASymptomsObj {
    @c_2("params")
    @a_2
    private Params params;
    @c_2("isProd")
    @a_2
    private Boolean isProd;
    @c_2("url")
    @a_2
    private String url;

    /**
     * Request wrapper with the same params, isProd and url layout as the other request objects.
     */
    public DASymptomsObj(Params mParams, Boolean misProd, String mUrl){
        params = mParams;
        isProd = misProd;
        url = mUrl;
    }

    public static class Params {
        @c_2("requestor")
        @a_2
        private String requestor;
        @c_2("patientId")
        @a_2
        private String patientId;
        /**
         * serviceType is free text, and no set of allowed values is enforced here.
         */
        @c_2("serviceType")
        @a_2
        private String serviceType;

        /**
         * The argument order is requestor, patientId, serviceType, with requestor first unlike the
         * other Params classes. All three are Strings, so a swap still compiles.
         */
        public Params(String mRequestor, String mPatientId, String mServiceType){
            requestor = mRequestor;
            patientId = mPatientId;
            serviceType = mServiceType;
        }

        // Getters and setters
        public String getPatientId() {
            return patientId;
        }

        public String getRequestor() {
            return requestor;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }
    }
    // Getters and setters.


    public Boolean getIsProd() {
        return isProd;
    }

    public Params getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public void setIsProd(Boolean isProd) {
        this.isProd = isProd;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
