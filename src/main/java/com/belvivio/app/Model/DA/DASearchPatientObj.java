/*
 * Carries a patient lookup request for Gson: params holds an identity-document type and number, a
 * date of birth and the requestor, wrapped in the shared envelope as
 * {"params":{"idType":...,"idNumber":...,"dateOfBirth":...,"requestor":...},"isProd":...,"url":...}.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DASearchPatientObj {
    @SerializedName("params")
    @Expose
    private Params params;
    @SerializedName("isProd")
    @Expose
    private Boolean isProd;
    @SerializedName("url")
    @Expose
    private String url;

    // Constructor
    public DASearchPatientObj(Params mparams, Boolean mIsProd, String mURL){
        params = mparams;
        isProd = mIsProd;
        url = mURL;
    }

    public static class Params {
        @SerializedName("idType")
        @Expose
        private String idType;
        @SerializedName("idNumber")
        @Expose
        private String idNumber;
        /**
         * Kept as text with no format check in this class, so the birth date is sent exactly as
         * the caller formatted it.
         */
        @SerializedName("dateOfBirth")
        @Expose
        private String dateOfBirth;
        @SerializedName("requestor")
        @Expose
        private String requestor;

        // Constructor
        public Params(String midType, String midNumber, String mdateOfBirth, String mrequestor){
            // All four arguments are Strings, in the order type, number, birth date, requestor. A
            // swap compiles silently and sends values under the wrong keys.
            idType = midType;
            idNumber = midNumber;
            dateOfBirth = mdateOfBirth;
            requestor = mrequestor;
        }

        //Getters and Setters
        public String getDateOfBirth() {
            return dateOfBirth;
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

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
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

    //Getters and Setters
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
}
