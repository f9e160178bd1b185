/*
 * Builds a request envelope that Gson writes as JSON under the keys params, isProd and url, with
 * params holding just patientId and requestor. It has the same outer shape as the doctor-list
 * request but a smaller Params class, so the two nested types are not interchangeable.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DAGetPatientObj {

    @SerializedName("params")
    @Expose
    private Params params;
    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    @SerializedName("isProd")
    @Expose
    private Boolean isProd;
    @SerializedName("url")
    @Expose
    private String url;

    public DAGetPatientObj(Params params, Boolean isProd, String url) {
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
        @SerializedName("requestor")
        @Expose
        private String requestor;

        /**
         * Both values are kept as passed; a null argument is stored and, with default Gson
         * settings, omitted from the written JSON.
         */
        public Params(String patientId, String requestor) {
            this.patientId = patientId;
            this.requestor = requestor;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getRequestor() {
            return requestor;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }

    }
}
