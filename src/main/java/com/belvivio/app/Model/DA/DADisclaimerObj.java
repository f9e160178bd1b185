/*
 * Request envelope of params, isProd and url whose Params carry a requestor and a disclaimerType.
 * The caller builds Params, passes it with the flag and url to the constructor, and serializes the
 * result. Gson writes {"params":{"disclaimerType":...,"requestor":...},"isProd":...,"url":...}.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DADisclaimerObj {
    public DADisclaimerObj(Params params, Boolean isProd, String url) {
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

    public void setParams(DADisclaimerObj.Params params) {
        this.params = params;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Expose
    @SerializedName("params")
    private DADisclaimerObj.Params params;
    @Expose
    @SerializedName("isProd")
    private Boolean isProd;
    @Expose
    @SerializedName("url")
    private String url;

    public static class Params {

        /**
         * Arguments come as requestor then disclaimerType, the reverse of the field declaration
         * order; both are Strings, so a swap compiles without error.
         */
        public Params(String requestor, String disclaimerType) {
            this.requestor = requestor;
            this.disclaimerType = disclaimerType;
        }

        public String getDisclaimerType() {
            return disclaimerType;
        }

        public String getRequestor() {
            return requestor;
        }

        public void setDisclaimerType(String disclaimerType) {
            this.disclaimerType = disclaimerType;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }


        /**
         * Both keys are camelCase and match the field names; under Gson's default settings a null
         * value is dropped from the output instead of being written as null.
         */
        @Expose
        @SerializedName("disclaimerType")
        private String disclaimerType;
        @Expose
        @SerializedName("requestor")
        private String requestor;
    }
}
