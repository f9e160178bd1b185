package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

/**
 * Unlike the other request wrappers here, this one has no isProd flag or url and holds only
 * params.
 */
public class DAGetClaimPaymentObj {
    public DAGetClaimPaymentObj(Params params) {
        this.params = params;
    }

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    @a_2
    @c_2("params")
    private Params params;

    public static class Params {
        /**
         * patientId comes before consultId. Both are strings, so a swap compiles.
         */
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

        @a_2
        @c_2("patientId")
        private String patientId;
        @a_2
        @c_2("consultId")
        private String consultId;
    }
}
