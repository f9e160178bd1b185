package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

/**
 * Same shape as the other request wrappers: params, an isProd flag and a url.
 */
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

    @a_2
    @c_2("params")
    private DADisclaimerObj.Params params;
    /**
     * Boxed Boolean, so null is allowed here, and unboxing it throws NullPointerException.
     */
    @a_2
    @c_2("isProd")
    private Boolean isProd;
    @a_2
    @c_2("url")
    private String url;

    public static class Params {

        /**
         * The constructor takes requestor and then disclaimerType, while the fields are declared
         * the other way round. Both are strings, so a swap goes unnoticed.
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


        @a_2
        @c_2("disclaimerType")
        private String disclaimerType;
        @a_2
        @c_2("requestor")
        private String requestor;
    }
}
