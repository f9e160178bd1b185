/*
 * Gson builds this class from the getPatient reply, and also from the JSON kept in the preference,
 * so both sources depend on the same @SerializedName keys. Renaming a key breaks reading the
 * server reply and any copy already stored. There are only getters. The nested Address and
 * PhoneNumber are null when the JSON lacks them, so chained calls such as getAddress().getCity()
 * need a null check first.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A DA patient profile, as getPatient returns it and as it is kept in the "da_m_get"
 * preference.
 */
public class DAGetPatientReturnObj {
    @SerializedName("patientId")
    @Expose
    private String patientId;
    /**
     * Kept as text and not parsed here, so the server's value arrives unchanged.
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
     * A plain string in whatever format the server sends. Nothing here checks or converts it.
     */
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * Uses the same JSON keys as DACreatePatientObj.Params.Address, but it is a separate class,
     * and only this one has getters.
     */
    @SerializedName("address")
    @Expose
    private Address address;
    @SerializedName("phoneNumber")
    @Expose
    private PhoneNumber phoneNumber;

    public String getPatientId() {
        return patientId;
    }

    public String getProfileUpdated() {
        return profileUpdated;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getCountryOfCitizenship() {
        return countryOfCitizenship;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public Address getAddress() {
        return address;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Any field missing from the JSON makes its getter return null.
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

        public String getStreet1() {
            return street1;
        }

        public String getStreet2() {
            return street2;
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
    }

    /**
     * Holds the dialling code and the number separately. Callers that show a full number join the
     * two themselves.
     */
    public static class PhoneNumber {
        @SerializedName("countryCode")
        @Expose
        private String countryCode;
        @SerializedName("phoneNumber")
        @Expose
        private String phoneNumber;

        public String getCountryCode() {
            return countryCode;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}
