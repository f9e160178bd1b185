/*
 * Carries nine strings read from a JSON object, one per key named in its @SerializedName, with no
 * parsing or checks. Every field is also marked @Expose, so it is still read and written when Gson
 * is set to skip fields that lack that annotation. No constructor is declared, so the implicit
 * no-arg one leaves every field null until Gson or a setter fills it.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IHealthPalace {
    /**
     * The Java field names repeat the JSON keys, underscores included, and the accessor names are
     * built from them, as in getDialog_message.
     */
    @SerializedName("dialog_message")
    @Expose
    private String dialog_message;
    @SerializedName("cancel")
    @Expose
    private String cancel;
    @SerializedName("proceed")
    @Expose
    private String proceed;
    @SerializedName("home")
    @Expose
    private String home;
    @SerializedName("register")
    @Expose
    private String register;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email_address")
    @Expose
    private String email_address;
    @SerializedName("mobile_number")
    @Expose
    private String mobile_number;
    /**
     * Like the other eight fields, a plain String kept exactly as received; a missing key leaves
     * it null.
     */
    @SerializedName("read_agree_terms")
    @Expose
    private String read_agree_terms;

    public String getCancel() {
        return cancel;
    }

    public String getDialog_message() {
        return dialog_message;
    }

    public String getEmail_address() {
        return email_address;
    }

    public String getHome() {
        return home;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getName() {
        return name;
    }

    public String getProceed() {
        return proceed;
    }

    public String getRead_agree_terms() {
        return read_agree_terms;
    }

    public String getRegister() {
        return register;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setDialog_message(String dialog_message) {
        this.dialog_message = dialog_message;
    }

    public void setEmail_address(String email_address) {
        this.email_address = email_address;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProceed(String proceed) {
        this.proceed = proceed;
    }

    public void setRead_agree_terms(String read_agree_terms) {
        this.read_agree_terms = read_agree_terms;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    /**
     * Lists all nine fields in declaration order, each wrapped in single quotes; a null field
     * prints as the word null, so a missing key and the literal text "null" look the same here.
     */
    @Override
    public String toString() {
        return "IHealthPalace{" +
                "dialog_message='" + dialog_message + '\'' +
                ", cancel='" + cancel + '\'' +
                ", proceed='" + proceed + '\'' +
                ", home='" + home + '\'' +
                ", register='" + register + '\'' +
                ", name='" + name + '\'' +
                ", email_address='" + email_address + '\'' +
                ", mobile_number='" + mobile_number + '\'' +
                ", read_agree_terms='" + read_agree_terms + '\'' +
                '}';
    }
}
