package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

/**
 * Request wrapper with the same params, isProd and url layout as the other request objects.
 */
public class DASendOTPListObj {
    @c_2("params")
    @a_2
    private Params params;
    @c_2("isProd")
    @a_2
    private Boolean isProd;
    @c_2("url")
    @a_2
    private String url;

    public DASendOTPListObj(Params mParams, Boolean misProd, String mUrl){
        params = mParams;
        isProd = misProd;
        url = mUrl;
    }

    public static class Params {

        /**
         * countryCode and phoneNumber are kept as separate Strings. Nothing here checks their
         * digits, a leading plus sign or their length.
         */
        public static class PhoneNumber {
            @c_2("countryCode")
            @a_2
            private String countryCode;
            @c_2("phoneNumber")
            @a_2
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

        @c_2("patientId")
        @a_2
        private String patientId;
        @c_2("requestor")
        @a_2
        private String requestor;
        /**
         * This field holds a PhoneNumber object, and it shares its name with the String inside
         * that object.
         */
        @c_2("phoneNumber")
        @a_2
        private PhoneNumber phoneNumber;

        //Contructor
        public Params(String mPatientId, String mRequestor, PhoneNumber mPhoneNumber){
            // PhoneNumber is stored by reference, so changing it afterwards changes this request.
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
