/*
 * Request body for a patient profile update, which Gson serializes as an envelope of a "params"
 * object, an "isProd" flag and a "url" string. Callers build it bottom-up: an Address and a
 * PhoneNumber first, then Params through its fourteen-argument constructor, then the envelope.
 * Gson writes keys in field declaration order. With default settings it leaves out any null field,
 * so an unset value is omitted rather than sent as null. Nothing here checks formats or required
 * fields; values are passed through as given.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The params/isProd/url envelope has the same shape as the other request classes in this package,
 * but each declares its own Params type, so they cannot be exchanged.
 */
public class DAUpdatePatientObj {
    @SerializedName("params")
    @Expose
    private Params params;
    @SerializedName("isProd")
    @Expose
    private Boolean isProd;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * No no-arg constructor is declared, so this is the only way to build an instance in code;
     * Gson does not call it when parsing.
     */
    public DAUpdatePatientObj(Params params, Boolean isProd, String url) {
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
        @SerializedName("patientId")
        @Expose
        private String patientId;
        /**
         * Held as a String, not a Boolean, so it is serialized as a quoted JSON string containing
         * whatever text the caller passes; the same holds for otpRequired.
         */
        @SerializedName("profileUpdated")
        @Expose
        private String profileUpdated;
        @SerializedName("firstName")
        @Expose
        private String firstName;
        @SerializedName("lastName")
        @Expose
        private String lastName;
        @SerializedName("emailAddress")
        @Expose
        private String emailAddress;
        @SerializedName("countryOfCitizenship")
        @Expose
        private String countryOfCitizenship;
        @SerializedName("idType")
        @Expose
        private String idType;
        @SerializedName("idNumber")
        @Expose
        private String idNumber;
        /**
         * No date format is enforced; the text is sent exactly as given.
         */
        @SerializedName("dateOfBirth")
        @Expose
        private String dateOfBirth;
        @SerializedName("gender")
        @Expose
        private String gender;
        /**
         * Serialized as a nested JSON object under "address"; with default Gson settings, a null
         * Address drops the key entirely.
         */
        @SerializedName("address")
        @Expose
        private Address address;
        @SerializedName("phoneNumber")
        @Expose
        private PhoneNumber phoneNumber;
        @SerializedName("otpRequired")
        @Expose
        private String otpRequired;
        @SerializedName("requestor")
        @Expose
        private String requestor;

        /**
         * Takes fourteen positional arguments, twelve of them Strings. Swapping two neighbours
         * such as firstName and lastName still compiles and sends the values under the wrong keys,
         * so match the parameter order exactly when calling. Any argument may be null; with
         * default Gson settings that key is then omitted from the JSON.
         */
        public Params(String patientId, String profileUpdated, String firstName, String lastName, String emailAddress, String countryOfCitizenship, String idType, String idNumber, String dateOfBirth, String gender, Address address, PhoneNumber phoneNumber, String otpRequired, String requestor) {
            this.patientId = patientId;
            this.profileUpdated = profileUpdated;
            this.firstName = firstName;
            this.lastName = lastName;
            this.emailAddress = emailAddress;
            this.countryOfCitizenship = countryOfCitizenship;
            this.idType = idType;
            this.idNumber = idNumber;
            this.dateOfBirth = dateOfBirth;
            this.gender = gender;
            this.address = address;
            this.phoneNumber = phoneNumber;
            this.otpRequired = otpRequired;
            this.requestor = requestor;
        }

        public Address getAddress() {
            return address;
        }

        public String getCountryOfCitizenship() {
            return countryOfCitizenship;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getEmailAddress() {
            return emailAddress;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getGender() {
            return gender;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getIdType() {
            return idType;
        }

        public String getLastName() {
            return lastName;
        }

        public String getOtpRequired() {
            return otpRequired;
        }

        public String getPatientId() {
            return patientId;
        }

        public PhoneNumber getPhoneNumber() {
            return phoneNumber;
        }

        public String getProfileUpdated() {
            return profileUpdated;
        }

        public String getRequestor() {
            return requestor;
        }

        public void setAddress(Address address) {
            this.address = address;
        }

        public void setCountryOfCitizenship(String countryOfCitizenship) {
            this.countryOfCitizenship = countryOfCitizenship;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setEmailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public void setIdType(String idType) {
            this.idType = idType;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setOtpRequired(String otpRequired) {
            this.otpRequired = otpRequired;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setPhoneNumber(PhoneNumber phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setProfileUpdated(String profileUpdated) {
            this.profileUpdated = profileUpdated;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }

        /**
         * Nested address object; only the five keys below are written, and with default settings a
         * null part such as street2 is left out of the JSON.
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

            /**
             * The order is street1, street2, city, country, postalCode; all are Strings, so the
             * compiler cannot catch a misordered call.
             */
            public Address(String street1, String street2, String city, String country, String postalCode) {
                this.street1 = street1;
                this.street2 = street2;
                this.city = city;
                this.country = country;
                this.postalCode = postalCode;
            }

            public String getCity() {
                return city;
            }

            public String getCountry() {
                return country;
            }

            public String getPostalCode() {
                return postalCode;
            }

            public String getStreet1() {
                return street1;
            }

            public String getStreet2() {
                return street2;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public void setPostalCode(String postalCode) {
                this.postalCode = postalCode;
            }

            public void setStreet1(String street1) {
                this.street1 = street1;
            }

            public void setStreet2(String street2) {
                this.street2 = street2;
            }
        }

        /**
         * Written under the outer "phoneNumber" key with its own inner "phoneNumber" field, giving
         * for example {"phoneNumber":{"countryCode":"1","phoneNumber":"5550100"}}. This class is
         * separate from DAVerifyOTPObj.Params.PhoneNumber even though the JSON shape matches.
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
