/*
 * A value object holding four identity strings. The constructor sets them and the getters read
 * them. Gson serializes them under the keys shown.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The identity a member enters for the DA service.
 */
public class IdentificationObj {
    @SerializedName("idNumber")
    @Expose
    private String idNumber;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("emailAddress")
    @Expose
    private String emailAddress;

    /**
     * The order here puts idNumber first, unlike DACreatePatientObj.Params, which starts with
     * firstName. Every argument is a String, so a wrong order still compiles.
     */
    public IdentificationObj(String idNumber, String firstName, String lastName, String emailAddress) {
        this.idNumber = idNumber;
        this.firstName = firstName;
        this.lastName = lastName;
        this.emailAddress = emailAddress;
    }

    public String getIdNumber() {
        return idNumber;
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
}
