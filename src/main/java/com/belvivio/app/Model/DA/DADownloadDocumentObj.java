/*
 * Request envelope of params, isProd and url that identifies one document of a consultation. Its
 * Params name the patient, the consult, the document and the requestor, plus an optional referral
 * document id. The two Params constructors differ only in whether referralDocId is set; the
 * four-argument one leaves it null, which Gson omits by default. Gson then writes the whole object
 * under params, isProd and url keys.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DADownloadDocumentObj {
    public DADownloadDocumentObj(Params params, Boolean isProd, String url) {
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

    public void setParams(DADownloadDocumentObj.Params params) {
        this.params = params;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Expose
    @SerializedName("params")
    private DADownloadDocumentObj.Params params;
    @Expose
    @SerializedName("isProd")
    private Boolean isProd;
    @Expose
    @SerializedName("url")
    private String url;

    public static class Params {
        /**
         * Leaves referralDocId null; use this form when no referral id applies, and under default
         * Gson settings the referralDocId key is then absent from the JSON.
         */
        public Params(String patientId, String consultId, String documentName, String requestor) {
            this.patientId = patientId;
            this.consultId = consultId;
            this.documentName = documentName;
            this.requestor = requestor;
        }

        /**
         * Takes requestor fourth and referralDocId fifth, the opposite of
         * DAEmailDocumentObj.Params, whose five String arguments end with referralDocId then
         * requestor; since all are Strings, copying a call between the two swaps the values
         * without a compile error.
         */
        public Params(String patientId, String consultId, String documentName, String requestor, String referralDocId) {
            this.patientId = patientId;
            this.consultId = consultId;
            this.documentName = documentName;
            this.requestor = requestor;
            this.referralDocId = referralDocId;
        }

        public String getConsultId() {
            return consultId;
        }

        public String getDocumentName() {
            return documentName;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getReferralDocId() {
            return referralDocId;
        }

        public String getRequestor() {
            return requestor;
        }

        public void setConsultId(String consultId) {
            this.consultId = consultId;
        }

        public void setDocumentName(String documentName) {
            this.documentName = documentName;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setReferralDocId(String referralDocId) {
            this.referralDocId = referralDocId;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }

        @Expose
        @SerializedName("patientId")
        private String patientId;
        @Expose
        @SerializedName("consultId")
        private String consultId;
        @Expose
        @SerializedName("documentName")
        private String documentName;
        @Expose
        @SerializedName("requestor")
        private String requestor;
        /**
         * Null unless it is set by the five-argument constructor or by setReferralDocId.
         */
        @Expose
        @SerializedName("referralDocId")
        private String referralDocId;

    }

}
