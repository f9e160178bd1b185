/*
 * Request envelope of params, isProd and url whose Params carry patientId, doctorId and requestor,
 * which Gson writes under those three keys. The accessors for doctorId are named getServiceType
 * and setServiceType. Code reading a service type through them therefore receives the doctorId
 * value.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DADoctorSlotObj {

    public DADoctorSlotObj(DADoctorSlotObj.Params params, Boolean isProd, String url) {
        this.params = params;
        this.isProd = isProd;
        this.url = url;
    }

    public Boolean getIsProd() {
        return isProd;
    }

    public DADoctorSlotObj.Params getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public void setIsProd(Boolean isProd) {
        this.isProd = isProd;
    }

    public void setParams(DADoctorSlotObj.Params params) {
        this.params = params;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Expose
    @SerializedName("params")
    private DADoctorSlotObj.Params params;
    @Expose
    @SerializedName("isProd")
    private Boolean isProd;
    @Expose
    @SerializedName("url")
    private String url;

    public static class Params {

        /**
         * Order is patientId, doctorId, requestor; all three are Strings, so a misordered call
         * still compiles.
         */
        public Params(String patientId, String doctorId, String requestor) {
            this.patientId = patientId;
            this.doctorId = doctorId;
            this.requestor = requestor;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getRequestor() {
            return requestor;
        }

        /**
         * Reads the doctorId field; there is no separate service type field, so this getter and
         * the doctorId key always hold the same value.
         */
        public String getServiceType() {
            return doctorId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }

        /**
         * Writes doctorId, so the value is sent under the doctorId key and no serviceType key
         * appears in the JSON.
         */
        public void setServiceType(String doctorId) {
            this.doctorId = doctorId;
        }

        @Expose
        @SerializedName("patientId")
        private String patientId;
        /**
         * Reached only through the constructor's second argument and the ServiceType accessors.
         */
        @Expose
        @SerializedName("doctorId")
        private String doctorId;
        @Expose
        @SerializedName("requestor")
        private String requestor;

    }
}
