/*
 * Request body that Gson serializes as "params", "isProd" and "url", where params holds the
 * patient id, the requestor, a nested phone number object and the otp text. No values are checked
 * here.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DAVerifyOTPObj {
    @SerializedName("params")
    @Expose
    private Params params;
    @SerializedName("isProd")
    @Expose
    private Boolean isProd;
    @SerializedName("url")
    @Expose
    private String url;

    public DAVerifyOTPObj(Params params, Boolean isProd, String url) {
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

    /**
     * Nested parameters, written as the "params" object; with default Gson settings, any null
     * field is left out.
     */
    public static class Params {
        @SerializedName("patientId")
        @Expose
        private String patientId;
        @SerializedName("requestor")
        @Expose
        private String requestor;
        @SerializedName("phoneNumber")
        @Expose
        private PhoneNumber phoneNumber;
        /**
         * Declared last, so Gson writes "otp" after "phoneNumber" in the JSON even though the
         * constructor takes it second.
         */
        @SerializedName("otp")
        @Expose
        private String otp;

        /**
         * The parameter order is patientId, otp, phoneNumber, requestor, which differs from the
         * field order; passing requestor where otp is expected still compiles, since both are
         * Strings.
         */
        public Params(String patientId, String otp, PhoneNumber phoneNumber, String requestor) {
            this.patientId = patientId;
            this.requestor = requestor;
            this.phoneNumber = phoneNumber;
            this.otp = otp;
        }

        public String getOtp() {
            return otp;
        }

        public String getPatientId() {
            return patientId;
        }

        public PhoneNumber getPhoneNumber() {
            return phoneNumber;
        }

        public String getRequestor() {
            return requestor;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setPhoneNumber(PhoneNumber phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }

        /**
         * Has the same JSON shape as DAUpdatePatientObj.Params.PhoneNumber but is a distinct
         * class, so one cannot be passed where the other is expected. For example,
         * {"countryCode":"1","phoneNumber":"5550100"} nests under the outer "phoneNumber" key.
         */
        public static class PhoneNumber {
            @SerializedName("countryCode")
            @Expose
            private String countryCode;
            @SerializedName("phoneNumber")
            @Expose
            private String phoneNumber;

            public PhoneNumber(String countryCode, String phoneNumber) {
                this.countryCode = countryCode;
                this.phoneNumber = phoneNumber;
            }

            public String getCountryCode() {
                return countryCode;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setCountryCode(String countryCode) {
                this.countryCode = countryCode;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }
        }
    }
}
