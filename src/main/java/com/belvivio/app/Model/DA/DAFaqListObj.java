package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

/**
 * Request wrapper for the FAQ list, holding params, an isProd flag and a url.
 */
public class DAFaqListObj {


    public DAFaqListObj(Params params, Boolean isProd, String url) {
        this.params = params;
        this.isProd = isProd;
        this.url = url;
    }

    public Boolean getIsProd() {
        return isProd;
    }

    public DAFaqListObj.Params getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public void setIsProd(Boolean isProd) {
        this.isProd = isProd;
    }

    public void setParams(DAFaqListObj.Params params) {
        this.params = params;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @a_2
    @c_2("params")
    private DAFaqListObj.Params params;
    /**
     * Boxed Boolean, so unboxing a null throws NullPointerException.
     */
    @a_2
    @c_2("isProd")
    private Boolean isProd;
    @a_2
    @c_2("url")
    private String url;

    public static class Params {

        /**
         * searchText comes first and requestor second. Both are strings, so reversed arguments
         * compile without complaint.
         */
        public Params(String searchText, String requestor) {
            this.searchText = searchText;
            this.requestor = requestor;
        }

        public String getRequestor() {
            return requestor;
        }

        public String getSearchText() {
            return searchText;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }

        public void setSearchText(String searchText) {
            this.searchText = searchText;
        }

        @a_2
        @c_2("searchText")
        private String searchText;
        @a_2
        @c_2("requestor")
        private String requestor;

    }
}
