/*
 * Describes an OTP send request that Gson serializes inside the shared params/isProd/url envelope.
 * Params names the patient and requestor and nests a PhoneNumber object. The phone therefore
 * arrives as "phoneNumber":{"countryCode":...,"phoneNumber":...}, with the phoneNumber key
 * repeated one level down.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DASendOTPListObj {
    @SerializedName("params")
    @Expose
    private Params params;
    @SerializedName("isProd")
    @Expose
    private Boolean isProd;
    @SerializedName("url")
    @Expose
    private String url;

    public DASendOTPListObj(Params mParams, Boolean misProd, String mUrl){
        // Only references are kept, so setter calls made on Params or its PhoneNumber after this
        // constructor still reach the serialized output.
        params = mParams;
        isProd = misProd;
        url = mUrl;
    }

    public static class Params {

        /**
         * Country code and number are kept as two separate strings. Nothing here strips a leading
         * plus sign or zero, so the caller decides whether +27 or 27 goes into countryCode.
         */
        public static class PhoneNumber {
            @SerializedName("countryCode")
            @Expose
            private String countryCode;
            @SerializedName("phoneNumber")
            @Expose
            private String phoneNumber;

            //Constructor
            public PhoneNumber(String mCountryCode, String mPhoneNumber){
                countryCode = mCountryCode;
                phoneNumber = mPhoneNumber;
            }

            //Getters and setters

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

        @SerializedName("patientId")
        @Expose
        private String patientId;
        @SerializedName("requestor")
        @Expose
        private String requestor;
        @SerializedName("phoneNumber")
        @Expose
        private PhoneNumber phoneNumber;

        //Contructor
        public Params(String mPatientId, String mRequestor, PhoneNumber mPhoneNumber){
            // Argument order is patient id, requestor, phone object; the two Strings can be
            // swapped without a compile error.
            patientId = mPatientId;
            requestor = mRequestor;
            phoneNumber = mPhoneNumber;
        }

        // Getters and Setters
        public String getPatientId() {
            return patientId;
        }

        public PhoneNumber getPhoneNumber() {
            return phoneNumber;
        }

        public String getRequestor() {
            return requestor;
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
    }

    // Getters and Setters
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
