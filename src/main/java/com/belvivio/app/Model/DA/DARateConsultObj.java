package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

/**
 * Request wrapper in the same layout as the other request objects: params, isProd and url. Every
 * field is boxed or a reference, so any of them may be null.
 */
public class DARateConsultObj {
    @c_2("params")
    @a_2
    private Params params;
    @c_2("isProd")
    @a_2
    private Boolean isProd;
    @c_2("url")
    @a_2
    private String url;

    // Contructor
    public DARateConsultObj(Params mparams, Boolean misProd, String murl){
        // Stores the given references as they are, so later changes to the Params object show
        // through this request.
        params = mparams;
        isProd = misProd;
        url = murl;
    }
    public static class Params {
        @c_2("patientId")
        @a_2
        private String patientId;
        @c_2("consultId")
        @a_2
        private String consultId;
        @c_2("requestor")
        @a_2
        private String requestor;
        /**
         * starRating is stored without a range check, and null passes through unchanged.
         */
        @c_2("starRating")
        @a_2
        private Integer starRating;
        @c_2("comments")
        @a_2
        private String comments;
        // Contructor
        public Params(String mpatientId, String mconsultId, String mrequestor, Integer mstarRating, String mcomments){
            // The arguments are positional and all but starRating are Strings. Swapping patientId,
            // consultId or requestor still compiles, so keep the caller's order matched.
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
        // May return null, and unboxing a null into a boolean throws NullPointerException.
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
