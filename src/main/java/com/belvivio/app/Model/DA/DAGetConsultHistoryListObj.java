/*
 * Builds a consult-history request from a url, an isProd flag and a Params carrying patientId and
 * requestor, all bound to JSON keys through @SerializedName. It has the same layout as
 * DAGetConsultDetailObj, but its Params has no consultId.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DAGetConsultHistoryListObj {

    /*###############################################################################################
                                 bind Json to Class starts
      ##############################################################################################*/

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Boxed Boolean; unboxing it while it is null throws NullPointerException.
     */
    @Expose
    @SerializedName("isProd")
    private Boolean isProd;

    @Expose
    @SerializedName("params")
    private Params params;

    /*###############################################################################################
                                 bind Json to Class ends
     ###############################################################################################*/

    public DAGetConsultHistoryListObj(Params params, Boolean isProd, String url) {
        // Takes params, isProd, url, the reverse of the field order. The differing types stop a
        // misordered call from compiling.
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
     * A separate class from DAGetConsultDetailObj.Params, even though both share the patientId and
     * requestor keys. Code that builds one cannot pass it where the other is expected.
     */
    public static class Params {

        @Expose
        @SerializedName("patientId")
        private String patientId;

        @Expose
        @SerializedName("requestor")
        private String requestor;

        /**
         * patientId comes before requestor, matching the field order. Both are Strings, so a swap
         * compiles silently.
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
