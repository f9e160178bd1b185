/*
 * Gson-mapped user profile made of plain strings and four nested static classes, Address,
 * DeliveryAddress, EmergencyContact and Company. These become nested JSON objects under the keys
 * address, deliveryAddress, emergencyContact and company. An instance is built in one step through
 * the fifteen-argument constructor, and each part can later be read or replaced with getters and
 * setters.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FullerUser {

    /**
     * Every field here and in the nested classes has both Expose and SerializedName. A Gson built
     * with excludeFieldsWithoutExposeAnnotation still maps the whole object.
     */
    @Expose
    @SerializedName("fullName")
    private String fullName;

    @Expose
    @SerializedName("certificateType")
    private String certificateType;

    @Expose
    @SerializedName("certificate")
    private String certificate;

    /**
     * birthday is stored as a plain string; nothing here parses it or checks its format.
     */
    @Expose
    @SerializedName("birthday")
    private String birthday;

    @Expose
    @SerializedName("gender")
    private String gender;

    /**
     * countryCode and mobile are kept apart, so a number's country code and digits are stored and
     * sent as two keys. Nothing here joins or checks them.
     */
    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * A null address is allowed. Under Gson's default settings the key address is then left out of
     * the serialized JSON rather than written as null.
     */
    @Expose
    @SerializedName("address")
    private Address address;

    /**
     * DeliveryAddress has the same four fields and SerializedName strings as Address but is a separate type.
     * One cannot be passed where the other is expected.
     */
    @Expose
    @SerializedName("deliveryAddress")
    private DeliveryAddress deliveryAddress;

    @Expose
    @SerializedName("emergencyContact")
    private EmergencyContact emergencyContact;

    /**
     * company may come from either Company constructor; the two-argument one leaves companyCode
     * null.
     */
    @Expose
    @SerializedName("company")
    private Company company;

    @Expose
    @SerializedName("scene")
    private String scene;

    @Expose
    @SerializedName("drugAllergy")
    private String drugAllergy;

    @Expose
    @SerializedName("nationality")
    private String nationality;


    /**
     * Stores each argument as given, in parameter order, with no null or format checks. The nested
     * objects are kept by reference, so changing one after the call changes this user. For
     * example, after passing addr as address, addr.setAddressLine1("x") makes
     * getAddress().getAddressLine1() return "x".
     */
    public FullerUser(String fullName, String certificateType, String certificate, String birthday, String gender, String countryCode, String mobile, String email, Address address, DeliveryAddress deliveryAddress, EmergencyContact emergencyContact, Company company, String scene, String drugAllergy, String nationality) {
        this.fullName = fullName;
        this.certificateType = certificateType;
        this.certificate = certificate;
        this.birthday = birthday;
        this.gender = gender;
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.email = email;
        this.address = address;
        this.deliveryAddress = deliveryAddress;
        this.emergencyContact = emergencyContact;
        this.company = company;
        this.scene = scene;
        this.drugAllergy = drugAllergy;
        this.nationality = nationality;
    }

    /**
     * Getters return the held nested object itself, so setters called on it write through to this
     * user.
     */
    public Address getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public Company getCompany() {
        return company;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public DeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDrugAllergy() {
        return drugAllergy;
    }

    public String getEmail() {
        return email;
    }

    public EmergencyContact getEmergencyContact() {
        return emergencyContact;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNationality() {
        return nationality;
    }

    public String getScene() {
        return scene;
    }

    /**
     * Setters replace the field wholesale. setAddress(null) drops the whole address, and the
     * argument is stored by reference.
     */
    public void setAddress(Address address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeliveryAddress(DeliveryAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDrugAllergy(String drugAllergy) {
        this.drugAllergy = drugAllergy;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmergencyContact(EmergencyContact emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    /**
     * All four address fields carry both Expose and SerializedName.
     */
    public static
    class Address {

        /**
         * Fields are declared postal code first, but the constructor takes line1, line2, line3,
         * then postal code. Calls must follow the constructor's order, not the field order.
         */
        @Expose
        @SerializedName("addressPostalCode")
        private String addressPostalCode;

        @Expose
        @SerializedName("addressLine3")
        private String addressLine3;

        @Expose
        @SerializedName("addressLine2")
        private String addressLine2;

        @Expose
        @SerializedName("addressLine1")
        private String addressLine1;

        /**
         * Values are stored without trimming or checks. Empty strings stay as given, and null
         * lines are omitted from the JSON under Gson's default settings.
         */
        public Address(String addressLine1, String addressLine2, String addressLine3, String addressPostalCode) {
            this.addressLine1 = addressLine1;
            this.addressLine2 = addressLine2;
            this.addressLine3 = addressLine3;
            this.addressPostalCode = addressPostalCode;
        }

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

        public void setAddressLine1(String addressLine1) {
            this.addressLine1 = addressLine1;
        }

        public void setAddressLine2(String addressLine2) {
            this.addressLine2 = addressLine2;
        }

        public void setAddressLine3(String addressLine3) {
            this.addressLine3 = addressLine3;
        }

        public void setAddressPostalCode(String addressPostalCode) {
            this.addressPostalCode = addressPostalCode;
        }
    }

    /**
     * Company has no no-arg constructor. Its two constructors differ only in setting companyCode,
     * and both take companyId before companyName, the reverse of the field order.
     */
    public static
    class Company {

        @Expose
        @SerializedName("companyCode")
        private String companyCode;

        @Expose
        @SerializedName("companyName")
        private String companyName;

        @Expose
        @SerializedName("companyId")
        private String companyId;

        /**
         * Leaves companyCode null. Under Gson's default settings that key is then absent from
         * serialized JSON, so new Company("7", "Name") writes only companyName and companyId.
         */
        public Company(String companyId, String companyName) {
            this.companyId = companyId;
            this.companyName = companyName;
        }

        public Company(String companyId, String companyName, String companyCode) {
            this.companyId = companyId;
            this.companyName = companyName;
            this.companyCode = companyCode;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
    }

    /**
     * The constructor argument order matches Address, so the two can be built from the same four
     * values. For example, new DeliveryAddress(a.getAddressLine1(), a.getAddressLine2(),
     * a.getAddressLine3(), a.getAddressPostalCode()) builds a separate object from an Address a.
     */
    public static
    class DeliveryAddress {

        @Expose
        @SerializedName("addressPostalCode")
        private String addressPostalCode;

        @Expose
        @SerializedName("addressLine3")
        private String addressLine3;

        @Expose
        @SerializedName("addressLine2")
        private String addressLine2;

        @Expose
        @SerializedName("addressLine1")
        private String addressLine1;

        /**
         * Stores the four values as given. Later changes to this object do not affect an Address
         * built from the same strings, since the two objects share no fields.
         */
        public DeliveryAddress(String addressLine1, String addressLine2, String addressLine3, String addressPostalCode) {
            this.addressLine1 = addressLine1;
            this.addressLine2 = addressLine2;
            this.addressLine3 = addressLine3;
            this.addressPostalCode = addressPostalCode;
        }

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

        public void setAddressLine1(String addressLine1) {
            this.addressLine1 = addressLine1;
        }

        public void setAddressLine2(String addressLine2) {
            this.addressLine2 = addressLine2;
        }

        public void setAddressLine3(String addressLine3) {
            this.addressLine3 = addressLine3;
        }

        public void setAddressPostalCode(String addressPostalCode) {
            this.addressPostalCode = addressPostalCode;
        }
    }

    /**
     * countryCode and mobile here use the same SerializedName strings as FullerUser's own fields, but they
     * belong to the contact person.
     */
    public static
    class EmergencyContact {

        /**
         * relationship is a free string; nothing here restricts it to a fixed set of values.
         */
        @Expose
        @SerializedName("relationship")
        private String relationship;


        @Expose
        @SerializedName("countryCode")
        private String countryCode;

        @Expose
        @SerializedName("mobile")
        private String mobile;

        /**
         * name is declared last but is the first constructor argument.
         */
        @Expose
        @SerializedName("name")
        private String name;

        /**
         * Takes name, relationship, countryCode and mobile in that order. All four are strings, so
         * swapping any two compiles and stores them under the wrong keys.
         */
        public EmergencyContact(String name, String relationship, String countryCode, String mobile) {
            this.name = name;
            this.relationship = relationship;
            this.countryCode = countryCode;
            this.mobile = mobile;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getRelationship() {
            return relationship;
        }

        /**
         * These setters change only the contact's own countryCode and mobile. FullerUser's
         * top-level fields with the same keys are never touched.
         */
        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }
    }


}
