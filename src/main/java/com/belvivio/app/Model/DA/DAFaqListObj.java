/*
 * Request envelope of params, isProd and url whose Params carry a searchText and a requestor; Gson
 * writes it as {"params":{"searchText":...,"requestor":...},"isProd":...,"url":...}.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DAFaqListObj {


    /**
     * Stores the three arguments as given with no checks; under Gson defaults a null field is
     * dropped from the JSON rather than written as null.
     */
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

    @Expose
    @SerializedName("params")
    private DAFaqListObj.Params params;
    @Expose
    @SerializedName("isProd")
    private Boolean isProd;
    @Expose
    @SerializedName("url")
    private String url;

    public static class Params {

        /**
         * searchText comes first and requestor second, and both are Strings, so a swap compiles;
         * an empty string is still written as "searchText":"", whereas null omits the key.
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

        @Expose
        @SerializedName("searchText")
        private String searchText;
        @Expose
        @SerializedName("requestor")
        private String requestor;

    }
}
