/*
 * Gson maps the reply's code, message and data keys onto this class and the profile object under
 * data onto the nested Data. Data's two address blocks parse into the separate Address and
 * DeliveryAddress classes, which have identical keys, while the emergency contact and company
 * reuse FullerUser's nested types. Every member is read-only except drugAllergy, which callers can
 * overwrite on the parsed object. A key absent from the reply leaves its field null.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of query/user/info: the member's profile on the tele-consult service.
 */
public class LFUserInfoReturnObj {
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Null when the reply has no data key or sends data as JSON null; toString then prints
     * data=null.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * code is wrapped in single quotes but message is not, and data prints through Object.toString
     * because Data defines no toString of its own. For example, code 0 and message OK print as
     * LFUserInfoReturnObj{code='0', message=OK,
     * data=com.belvivio.app.Model.LFUserInfoReturnObj$Data@ followed by a hash.
     */
    @Override
    public String toString() {
        // A null data prints as data=null, which the callers look for.
        return "LFUserInfoReturnObj{" +
                "code='" + code + '\'' +
                ", message=" + message +
                ", data=" + data +
                '}';
    }

    /**
     * The profile, with the same keys as FullerUser, which saves it back.
     */
    public static class Data {
        @SerializedName("fullName")
        @Expose
        private String fullName;
        @SerializedName("certificateType")
        @Expose
        private String certificateType;
        @SerializedName("certificate")
        @Expose
        private String certificate;
        /**
         * Kept as the reply's text; no date parsing happens here, so its format is whatever the
         * service sends.
         */
        @SerializedName("birthday")
        @Expose
        private String birthday;
        @SerializedName("gender")
        @Expose
        private String gender;
        /**
         * countryCode and mobile come as separate keys, and nothing in this class joins them.
         */
        @SerializedName("countryCode")
        @Expose
        private String countryCode;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        @SerializedName("email")
        @Expose
        private String email;
        /**
         * address and deliveryAddress carry the same four keys but are two distinct classes, so
         * one cannot be assigned to the other without copying field by field.
         */
        @SerializedName("address")
        @Expose
        private Address address;
        @SerializedName("deliveryAddress")
        @Expose
        private DeliveryAddress deliveryAddress;
        /**
         * These use FullerUser's nested types, so any change to those classes also changes how
         * these two keys parse here.
         */
        @SerializedName("emergencyContact")
        @Expose
        private FullerUser.EmergencyContact emergencyContact;
        @SerializedName("company")
        @Expose
        private FullerUser.Company company;
        @SerializedName("drugAllergy")
        @Expose
        private String drugAllergy;
        @SerializedName("nationality")
        @Expose
        private String nationality;

        public String getFullName() {
            return fullName;
        }

        public String getCertificateType() {
            return certificateType;
        }

        public String getCertificate() {
            return certificate;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getGender() {
            return gender;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public Address getAddress() {
            return address;
        }

        public DeliveryAddress getDeliveryAddress() {
            return deliveryAddress;
        }

        public FullerUser.EmergencyContact getEmergencyContact() {
            return emergencyContact;
        }

        public FullerUser.Company getCompany() {
            return company;
        }

        public String getDrugAllergy() {
            return drugAllergy;
        }

        /**
         * The only setter in the class; it changes this parsed object only and sends nothing to
         * the service.
         */
        public void setDrugAllergy(String drugAllergy) {
            this.drugAllergy = drugAllergy;
        }

        public String getNationality() {
            return nationality;
        }

        /**
         * Filled from the address object; any of its four keys that is missing leaves that field
         * null.
         */
        public static class Address {
            @SerializedName("addressLine1")
            @Expose
            private String addressLine1;
            @SerializedName("addressLine2")
            @Expose
            private String addressLine2;
            @SerializedName("addressLine3")
            @Expose
            private String addressLine3;
            @SerializedName("addressPostalCode")
            @Expose
            private String addressPostalCode;

            public String getAddressLine1() {
                return addressLine1;
            }

            public String getAddressLine2() {
                return addressLine2;
            }

            public String getAddressLine3() {
                return addressLine3;
            }

            public String getAddressPostalCode() {
                return addressPostalCode;
            }
        }

        /**
         * Same shape as Address, kept as its own type for the deliveryAddress key.
         */
        public static class DeliveryAddress {
            @SerializedName("addressLine1")
            @Expose
            private String addressLine1;
            @SerializedName("addressLine2")
            @Expose
            private String addressLine2;
            @SerializedName("addressLine3")
            @Expose
            private String addressLine3;
            @SerializedName("addressPostalCode")
            @Expose
            private String addressPostalCode;

            public String getAddressLine1() {
                return addressLine1;
            }

            public String getAddressLine2() {
                return addressLine2;
            }

            public String getAddressLine3() {
                return addressLine3;
            }

            public String getAddressPostalCode() {
                return addressPostalCode;
            }
        }
    }
}
