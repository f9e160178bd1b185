/*
 * Builds a consult-detail request from a target url, an isProd flag and a nested Params holding
 * patientId, consultId and requestor. Each value is bound to a JSON key through @SerializedName
 * when Gson writes or reads the object. The class only stores what callers pass in and checks none
 * of the values.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DAGetConsultDetailObj {

    /*###############################################################################################
                                 bind Json to Class starts
      ##############################################################################################*/

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Boxed Boolean, so it can stay null; unboxing it in a condition such as if (getIsProd())
     * throws NullPointerException when it is unset.
     */
    @Expose
    @SerializedName("isProd")
    private Boolean isProd;

    @Expose
    @SerializedName("params")
    private DAGetConsultDetailObj.Params params;

    /*###############################################################################################
                                 bind Json to Class ends
     ###############################################################################################*/

    public DAGetConsultDetailObj(DAGetConsultDetailObj.Params params, Boolean isProd, String url) {
        // Parameters come in the order params, isProd, url, the reverse of the field order.
        // Because the three types differ, the compiler rejects a misordered call.
        this.params = params;
        this.isProd = isProd;
        this.url = url;
    }

    public Boolean getIsProd() {
        return isProd;
    }

    public DAGetConsultDetailObj.Params getParams() {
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

        @Expose
        @SerializedName("patientId")
        private String patientId;

        @Expose
        @SerializedName("requestor")
        private String requestor;

        @Expose
        @SerializedName("consultId")
        private String consultId;

        /**
         * Takes patientId, consultId, requestor, which differs from the field order patientId,
         * requestor, consultId. All three are Strings, so passing them in field order would
         * silently swap consultId and requestor.
         */
        public Params(String patientId, String consultId, String requestor) {
            this.patientId = patientId;
            this.requestor = requestor;
            this.consultId = consultId;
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


    }



}
