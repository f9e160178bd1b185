/*
 * Request envelope of params, isProd and url, whose Params carry only a requestor; Gson writes it
 * as {"params":{"requestor":...},"isProd":...,"url":...}.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DACountryListObj {

    /**
     * Takes the nested Params already built; passing null params leaves the params key out under
     * Gson defaults rather than sending an empty object.
     */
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

    @Expose
    @SerializedName("params")
    private DACountryListObj.Params params;
    /**
     * Boxed Boolean, so it can be null, and under Gson defaults a null omits the isProd key
     * instead of sending false.
     */
    @Expose
    @SerializedName("isProd")
    private Boolean isProd;
    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Static nested, so it can be built as new DACountryListObj.Params(requestor) without an outer
     * instance.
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


        @Expose
        @SerializedName("requestor")
        private String requestor;

    }

}
