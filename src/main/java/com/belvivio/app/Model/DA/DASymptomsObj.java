/*
 * Describes a symptoms request that Gson serializes in the shared envelope as
 * {"params":{"requestor":...,"patientId":...,"serviceType":...},"isProd":...,"url":...}.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DASymptomsObj {
    @SerializedName("params")
    @Expose
    private Params params;
    @SerializedName("isProd")
    @Expose
    private Boolean isProd;
    @SerializedName("url")
    @Expose
    private String url;

    public DASymptomsObj(Params mParams, Boolean misProd, String mUrl){
        params = mParams;
        isProd = misProd;
        url = mUrl;
    }

    public static class Params {
        @SerializedName("requestor")
        @Expose
        private String requestor;
        @SerializedName("patientId")
        @Expose
        private String patientId;
        /**
         * Sent as free text; this class does not restrict which service types are allowed.
         */
        @SerializedName("serviceType")
        @Expose
        private String serviceType;

        public Params(String mRequestor, String mPatientId, String mServiceType){
            // The constructor takes requestor first, unlike the rating, rescheduling and OTP
            // Params constructors, which begin with patientId. All three arguments are Strings, so
            // mixing up the order compiles and sends the ids under the wrong keys.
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
