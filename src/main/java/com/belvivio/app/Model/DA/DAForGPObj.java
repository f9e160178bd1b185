/*
 * Request envelope of params, isProd and url whose Params carry patientId, consultId and
 * requestor; Gson writes those camelCase keys nested under params.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DAForGPObj {
    /**
     * Takes Params already built, so the usual order is new Params(patientId, consultId,
     * requestor) followed by this constructor with the flag and url.
     */
    public DAForGPObj(Params params, Boolean isProd, String url) {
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

    public void setParams(DAForGPObj.Params params) {
        this.params = params;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Expose
    @SerializedName("params")
    private DAForGPObj.Params params;
    /**
     * Boxed Boolean: a null isProd is omitted under Gson defaults, and unboxing getIsProd in a
     * condition would throw NullPointerException.
     */
    @Expose
    @SerializedName("isProd")
    private Boolean isProd;
    @Expose
    @SerializedName("url")
    private String url;

    public static class Params {
        /**
         * patientId, consultId and requestor are all Strings, so their argument order is the only
         * thing that keeps them from being swapped.
         */
        public Params(String patientId, String consultId, String requestor) {
            this.patientId = patientId;
            this.consultId = consultId;
            this.requestor = requestor;
        }

        public String getConsultId() {
            return consultId;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getRequestor() {
            return requestor;
        }

        public void setConsultId(String consultId) {
            this.consultId = consultId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }

        @Expose
        @SerializedName("patientId")
        private String patientId;
        @Expose
        @SerializedName("consultId")
        private String consultId;
        @Expose
        @SerializedName("requestor")
        private String requestor;
    }
}
