package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

import java.util.List;

/**
 * Same params/isProd/url wrapper as the other request objects; isProd may be null.
 */
public class DAValidateSymptomsObj {
    @c_2("params")
    @a_2
    private Params params;
    @c_2("isProd")
    @a_2
    private Boolean isProd;
    @c_2("url")
    @a_2
    private String url;

    public DAValidateSymptomsObj(Params params, Boolean isProd, String url) {
        this.params = params;
        this.isProd = isProd;
        this.url = url;
    }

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

    public static class Params {
        @c_2("patientId")
        @a_2
        private String patientId;
        @c_2("serviceType")
        @a_2
        private String serviceType;
        /**
         * The list is stored by reference in both the constructor and setSymptoms, with no copy,
         * so later changes to the caller's list appear here. Nothing checks it, so it may also be
         * null or empty.
         */
        @c_2("symptoms")
        @a_2
        private List<String> symptoms;
        @c_2("requestor")
        @a_2
        private String requestor;

        /**
         * Order is patientId, serviceType, symptoms, requestor. The three String arguments can be
         * swapped without a compile error.
         */
        public Params(String patientId, String serviceType, List<String> symptoms, String requestor) {
            this.patientId = patientId;
            this.serviceType = serviceType;
            this.symptoms = symptoms;
            this.requestor = requestor;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getRequestor() {
            return requestor;
        }

        public String getServiceType() {
            return serviceType;
        }

        public List<String> getSymptoms() {
            return symptoms;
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

        public void setSymptoms(List<String> symptoms) {
            this.symptoms = symptoms;
        }
    }
}
