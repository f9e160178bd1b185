/*
 * Request body that Gson serializes as "params", "isProd" and "url", where params holds a patient
 * id, a service type, a requestor and the symptom list written as a JSON array of strings. Values
 * are passed through unchecked.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DAValidateSymptomsObj {
    @SerializedName("params")
    @Expose
    private Params params;
    @SerializedName("isProd")
    @Expose
    private Boolean isProd;
    @SerializedName("url")
    @Expose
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
        @SerializedName("patientId")
        @Expose
        private String patientId;
        @SerializedName("serviceType")
        @Expose
        private String serviceType;
        /**
         * The caller's list is stored by reference, so changes to it before serialization appear
         * in the JSON. For example, ["cough","fever"] becomes "symptoms":["cough","fever"], an
         * empty list becomes [], and with default settings a null list drops the key.
         */
        @SerializedName("symptoms")
        @Expose
        private List<String> symptoms;
        @SerializedName("requestor")
        @Expose
        private String requestor;

        /**
         * The parameter order is patientId, serviceType, symptoms, requestor; the three Strings
         * can be swapped without a compile error.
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

        /**
         * Returns the stored list itself, not a copy, so edits made through it change this object.
         */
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
