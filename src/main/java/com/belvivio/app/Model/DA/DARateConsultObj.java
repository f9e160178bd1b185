/*
 * Holds a consult-rating request that Gson turns into JSON. The outer object has the keys params,
 * isProd and url, and params carries the patient and consult ids, the requestor, a star rating and
 * free-text comments. Callers build a Params first, pass it to the outer constructor, and can
 * still change any field through the setters before serializing.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DARateConsultObj {
    @SerializedName("params")
    @Expose
    private Params params;
    @SerializedName("isProd")
    @Expose
    private Boolean isProd;
    @SerializedName("url")
    @Expose
    private String url;

    // Contructor
    public DARateConsultObj(Params mparams, Boolean misProd, String murl){
        params = mparams;
        isProd = misProd;
        url = murl;
    }
    public static class Params {
        @SerializedName("patientId")
        @Expose
        private String patientId;
        @SerializedName("consultId")
        @Expose
        private String consultId;
        @SerializedName("requestor")
        @Expose
        private String requestor;
        @SerializedName("starRating")
        @Expose
        private Integer starRating;
        @SerializedName("comments")
        @Expose
        private String comments;
        // Contructor
        public Params(String mpatientId, String mconsultId, String mrequestor, Integer mstarRating, String mcomments){
            patientId = mpatientId;
            consultId = mconsultId;
            requestor = mrequestor;
            starRating = mstarRating;
            comments = mcomments;
        }

        public String getComments() {
            return comments;
        }

        public String getConsultId() {
            return consultId;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getRequestor() {
            return requestor;
        }

        public Integer getStarRating() {
            return starRating;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public void setConsultId(String consultId) {
            this.consultId = consultId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }

        public void setStarRating(Integer starRating) {
            this.starRating = starRating;
        }
    }
    // Basic Getters and Setters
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
