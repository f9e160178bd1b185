/*
 * Request envelope of params, isProd and url whose Params name a patient, a consult, a document, a
 * referral document id and a requestor. It has one Params constructor, which takes all five
 * values, so a missing referralDocId has to be passed as null explicitly. Gson writes the object
 * under params, isProd and url keys, with camelCase keys nested under params.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DAEmailDocumentObj {
    public DAEmailDocumentObj(Params params, Boolean isProd, String url) {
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

    public void setParams(DAEmailDocumentObj.Params params) {
        this.params = params;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The params object is held by reference, so changes made to it through getParams after
     * construction change what is serialized.
     */
    @Expose
    @SerializedName("params")
    private DAEmailDocumentObj.Params params;
    @Expose
    @SerializedName("isProd")
    private Boolean isProd;
    @Expose
    @SerializedName("url")
    private String url;

    public static class Params {
        /**
         * Order is patientId, consultId, documentName, referralDocId, requestor; for example new
         * Params(p, c, "report", null, r) sends requestor r and, under Gson defaults, no
         * referralDocId key.
         */
        public Params(String patientId, String consultId, String documentName, String referralDocId, String requestor) {
            this.patientId = patientId;
            this.consultId = consultId;
            this.documentName = documentName;
            this.referralDocId = referralDocId;
            this.requestor = requestor;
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
        /**
         * Declared before requestor, which matches this constructor's argument order but not the
         * order used by DADownloadDocumentObj.Params.
         */
        @Expose
        @SerializedName("referralDocId")
        private String referralDocId;
        @Expose
        @SerializedName("requestor")
        private String requestor;

    }

}
