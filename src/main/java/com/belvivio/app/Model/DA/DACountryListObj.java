package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

/**
 * Request wrapper holding params, an isProd flag and a url, all set by the constructor.
 */
public class DACountryListObj {

    public DACountryListObj(Params params, Boolean isProd, String url) {
        this.params = params;
        this.isProd = isProd;
        this.url = url;
    }

    public Boolean getIsProd() {
        return isProd;
    }

    public DACountryListObj.Params getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public void setIsProd(Boolean isProd) {
        this.isProd = isProd;
    }

    public void setParams(DACountryListObj.Params params) {
        this.params = params;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @a_2
    @c_2("params")
    private DACountryListObj.Params params;
    /**
     * Boxed Boolean, so null is accepted, and unboxing a null throws NullPointerException.
     */
    @a_2
    @c_2("isProd")
    private Boolean isProd;
    @a_2
    @c_2("url")
    private String url;

    /**
     * Carries only the requestor string.
     */
    public static class Params {

        public Params(String requestor) {
            this.requestor = requestor;
        }

        public String getRequestor() {
            return requestor;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }


        @a_2
        @c_2("requestor")
        private String requestor;

    }

}
