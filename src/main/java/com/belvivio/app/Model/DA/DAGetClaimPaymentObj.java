/*
 * Request body holding only a params object with patientId and consultId. Unlike the other request
 * envelopes here it has no isProd, url or requestor, so Gson writes just
 * {"params":{"patientId":...,"consultId":...}}.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DAGetClaimPaymentObj {
    /**
     * Params is the sole content; a null argument yields an empty JSON object {} under Gson
     * defaults.
     */
    public DAGetClaimPaymentObj(Params params) {
        this.params = params;
    }

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    @Expose
    @SerializedName("params")
    private Params params;

    public static class Params {
        public Params(String patientId, String consultId) {
            this.patientId = patientId;
            this.consultId = consultId;
        }

        public String getConsultId() {
            return consultId;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setConsultId(String consultId) {
            this.consultId = consultId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        @Expose
        @SerializedName("patientId")
        private String patientId;
        @Expose
        @SerializedName("consultId")
        private String consultId;
    }
}
