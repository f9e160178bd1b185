/*
 * Request body that Gson serializes as an envelope of "params", "isProd" and "url", with params
 * carrying idType, idNumber and requestor exactly as the caller passes them.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DAValidateIDObj {
    @SerializedName("params")
    @Expose
    private Params params;
    @SerializedName("isProd")
    @Expose
    private Boolean isProd;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * The only constructor; Gson does not use it when reading JSON, and with default settings a
     * null argument is omitted from the serialized output.
     */
    public DAValidateIDObj(Params params, Boolean isProd, String url) {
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
     * Nested parameters, serialized as the "params" object.
     */
    public static class Params {
        @SerializedName("idType")
        @Expose
        private String idType;
        @SerializedName("idNumber")
        @Expose
        private String idNumber;
        @SerializedName("requestor")
        @Expose
        private String requestor;

        /**
         * The order is idType then idNumber, both Strings, so reversing them compiles and sends
         * each value under the other key.
         */
        public Params(String idType, String idNumber, String requestor) {
            this.idType = idType;
            this.idNumber = idNumber;
            this.requestor = requestor;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getIdType() {
            return idType;
        }

        public String getRequestor() {
            return requestor;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public void setIdType(String idType) {
            this.idType = idType;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }
    }
}
