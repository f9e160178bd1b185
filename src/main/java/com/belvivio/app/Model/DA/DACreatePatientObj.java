/*
 * Built through its constructors and serialized by Gson for sending. It has no getters, so its
 * data only flows outward. Params nests a PhoneNumber and an Address, giving JSON shaped like
 * {"params":{"firstName":…,"phoneNumber":{"countryCode":…,"phoneNumber":…},"address":{…},…},"isProd":…,"url":…}.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of /patient/createPatient, in the same envelope as DAUpdatePatientObj: the
 * patient under params, whether the production service is meant, and the service path.
 */
public class DACreatePatientObj {
    @SerializedName("params")
    @Expose
    private Params params;
    /**
     * A primitive boolean, so it is always written as true or false and never left out.
     */
    @SerializedName("isProd")
    @Expose
    private boolean isProd;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * The arguments are stored as given, without null checks. Gson's default settings omit null
     * fields from the JSON.
     */
    public DACreatePatientObj(Params params, boolean isProd, String url) {
        this.params = params;
        this.isProd = isProd;
        this.url = url;
    }

    /**
     * The new patient, with the ID photo as Base64 and the position the request was made from.
     */
    public static class Params {
        @SerializedName("firstName")
        @Expose
        private String firstName;
        @SerializedName("lastName")
        @Expose
        private String lastName;
        @SerializedName("countryOfCitizenship")
        @Expose
        private String countryOfCitizenship;
        @SerializedName("idType")
        @Expose
        private String idType;
        @SerializedName("idNumber")
        @Expose
        private String idNumber;
        @SerializedName("dateOfBirth")
        @Expose
        private String dateOfBirth;
        @SerializedName("gender")
        @Expose
        private String gender;
        @SerializedName("phoneNumber")
        @Expose
        private PhoneNumber phoneNumber;
        /**
         * Base64 text is about four thirds the size of the raw image. For example, a 300 KB photo
         * adds roughly 400 KB to the request body.
         */
        @SerializedName("fileContent")
        @Expose
        private String fileContent;
        @SerializedName("address")
        @Expose
        private Address address;
        /**
         * Declared as a String, not a boolean, so its value is sent in quotes exactly as it was
         * passed.
         */
        @SerializedName("otpRequired")
        @Expose
        private String otpRequired;
        @SerializedName("emailAddress")
        @Expose
        private String emailAddress;
        /**
         * Latitude and longitude are primitive doubles, so they are always sent and default to
         * 0.0. With Gson's default settings, a NaN or infinite value makes serialization throw.
         */
        @SerializedName("latitude")
        @Expose
        private double latitude;
        @SerializedName("longitude")
        @Expose
        private double longitude;
        @SerializedName("requestor")
        @Expose
        private String requestor;

        /**
         * Many String parameters sit side by side (firstName and lastName, idType and idNumber).
         * The compiler cannot catch a swapped pair, so keep the argument order in step with this
         * signature.
         */
        public Params(String firstName, String lastName, String countryOfCitizenship, String idType, String idNumber, String dateOfBirth, String gender, PhoneNumber phoneNumber, String fileContent, Address address, String otpRequired, String emailAddress, double latitude, double longitude, String requestor) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.countryOfCitizenship = countryOfCitizenship;
            this.idType = idType;
            this.idNumber = idNumber;
            this.dateOfBirth = dateOfBirth;
            this.gender = gender;
            this.phoneNumber = phoneNumber;
            this.fileContent = fileContent;
            this.address = address;
            this.otpRequired = otpRequired;
            this.emailAddress = emailAddress;
            this.latitude = latitude;
            this.longitude = longitude;
            this.requestor = requestor;
        }

        /**
         * Has no constructor or setters of its own. Gson writes only the fields that are non-null.
         */
        public static class Address {
            @SerializedName("street1")
            @Expose
            private String street1;
            @SerializedName("street2")
            @Expose
            private String street2;
            @SerializedName("city")
            @Expose
            private String city;
            @SerializedName("country")
            @Expose
            private String country;
            @SerializedName("postalCode")
            @Expose
            private String postalCode;
        }

        /**
         * The inner key phoneNumber repeats the outer one, so the JSON holds
         * "phoneNumber":{"countryCode":…,"phoneNumber":…}.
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
        }
    }
}
