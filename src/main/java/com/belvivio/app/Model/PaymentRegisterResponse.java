/*
 * Receives the reply to a payment registration. Gson fills a redirect URL and a list of
 * code/description errors from the JSON, using the hyphenated keys named on each field. Any key
 * missing from the reply leaves its field null.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentRegisterResponse {
    /**
     * Null rather than empty when the JSON has no "errors" key, so callers must null-check before
     * iterating.
     */
    @Expose
    @SerializedName(value="errors")
    private List<Error> errors;

    @Expose
    @SerializedName(value="payment-redirect-url")
    private String paymentRedirectUrl;

    public PaymentRegisterResponse(String paymentRedirectUrl, List<Error> errors) {
        this.paymentRedirectUrl = paymentRedirectUrl;
        this.errors = errors;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public String getPaymentRedirectUrl() {
        return paymentRedirectUrl;
    }

    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }

    public void setPaymentRedirectUrl(String paymentRedirectUrl) {
        this.paymentRedirectUrl = paymentRedirectUrl;
    }

    /**
     * Each entry mirrors one object in the errors array. Inside this file the name shadows
     * java.lang.Error, so other code must write PaymentRegisterResponse.Error.
     */
    public static class Error{
        public Error(String code, String description) {
            this.code = code;
            this.description = description;
        }

        @Expose
        @SerializedName(value="code")
        private String code;

        @Expose
        @SerializedName(value="description")
        private String description;

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }



}
