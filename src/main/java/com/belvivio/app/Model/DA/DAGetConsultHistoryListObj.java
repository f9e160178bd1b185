package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

/**
 * Same shape as DAGetConsultDetailObj, but its Params has no consultId. Both nested classes are
 * named Params, so code using both must qualify them.
 */
public class DAGetConsultHistoryListObj {

    /*###############################################################################################
                                 bind Json to Class starts
      ##############################################################################################*/

    @a_2
    @c_2("url")
    private String url;

    @a_2
    @c_2("isProd")
    private Boolean isProd;

    @a_2
    @c_2("params")
    private Params params;

    /*###############################################################################################
                                 bind Json to Class ends
     ###############################################################################################*/

    public DAGetConsultHistoryListObj(Params params, Boolean isProd, String url) {
        // The constructor takes params first and url last, the reverse of the field order.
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

    public void setParams(Params params) {
        this.params = params;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static class Params {

        @a_2
        @c_2("patientId")
        private String patientId;

        @a_2
        @c_2("requestor")
        private String requestor;

        /**
         * Both parameters are String and patientId comes first. Swapping them compiles.
         */
        public Params(String patientId, String requestor) {
            this.patientId = patientId;
            this.requestor = requestor;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getRequestor() {
            return requestor;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }


    }



}
