/*
 * Builds a request envelope that Gson writes as JSON with three keys: params, isProd and url. Here
 * params is the nested Params holder carrying patientId, serviceType and requestor strings.
 * Callers fill every value through the constructors; no field is checked or defaulted, so a null
 * passed in is kept.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DAGetDoctorsListObj {

    @SerializedName("params")
    @Expose
    private Params params;
    /**
     * Boxed Boolean, so a null passed to the constructor stays null, and a default Gson instance
     * leaves null fields out of its JSON output rather than writing false.
     */
    @SerializedName("isProd")
    @Expose
    private Boolean isProd;
    @SerializedName("url")
    @Expose
    private String url;

    public DAGetDoctorsListObj(Params params, Boolean isProd, String url) {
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

    /**
     * Each of its three fields is a plain string, serialized under the same key as its field name.
     */
    public static class Params {

        @SerializedName("patientId")
        @Expose
        private String patientId;
        @SerializedName("serviceType")
        @Expose
        private String serviceType;
        @SerializedName("requestor")
        @Expose
        private String requestor;

        public Params(String patientId, String serviceType, String requestor) {
            this.patientId = patientId;
            this.serviceType = serviceType;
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

}
