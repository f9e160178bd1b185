/*
 * Holds the JSON request body for checking a consultation's status. It uses the same outer shape
 * as DABookAppointmentObj (isProd, params, url), but its Params block has only patient id, consult
 * id and requestor. Build Params first and pass it to the outer constructor.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DACheckStatusObj {

    @Expose
    @SerializedName("isProd")
    private Boolean isProd;
    @Expose
    @SerializedName("params")
    private Params params;
    @Expose
    @SerializedName("url")
    private String url;

    public DACheckStatusObj(Params params, Boolean isProd, String url) {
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
     * Being static, it can be created without an outer instance, both by callers and by Gson; it
     * maps to the params object.
     */
    public static class Params {

        @Expose
        @SerializedName("consultId")
        private String consultId;
        @Expose
        @SerializedName("patientId")
        private String patientId;
        @Expose
        @SerializedName("requestor")
        private String requestor;

        /**
         * All three parameters are Strings, and patientId comes before consultId while the fields
         * declare consultId first, so a swapped call compiles and sends each id under the other
         * key.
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
    }
}
