/*
 * Holds the parsed reply to a session request. Gson fills the top-level merchant, result and
 * successIndicator Strings, a Session block, and an Error block with cause, explanation, field and
 * validationType. Any key missing from the JSON leaves its field null. The class does no checking
 * of its own, so the caller decides which of session and error to read based on result.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentSessionReturnObj {
    public PaymentSessionReturnObj(String merchant, String result, Session session, String successIndicator, Error error) {
        this.merchant = merchant;
        this.result = result;
        this.session = session;
        this.successIndicator = successIndicator;
        this.error = error;
    }

    @Expose
    @SerializedName(value="merchant")
    private String merchant;

    /**
     * Stored as the raw String from the JSON; there is no enum or parsing here.
     */
    @Expose
    @SerializedName(value="result")
    private String result;

    /**
     * Null when the reply has no "session" object.
     */
    @Expose
    @SerializedName(value="session")
    private Session session;

    @Expose
    @SerializedName(value="successIndicator")
    private String successIndicator;

    /**
     * Null when the reply has no "error" object.
     */
    @Expose
    @SerializedName(value="error")
    private Error error;


    public Error getError() {
        return error;
    }

    public String getMerchant() {
        return merchant;
    }

    public String getResult() {
        return result;
    }

    public Session getSession() {
        return session;
    }

    public String getSuccessIndicator() {
        return successIndicator;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public void setSuccessIndicator(String successIndicator) {
        this.successIndicator = successIndicator;
    }

    /**
     * All three fields, including version, are Strings, so numeric-looking values are kept exactly
     * as text.
     */
    public static class Session{
        public Session(String id, String updateStatus, String version) {
            this.id = id;
            this.updateStatus = updateStatus;
            this.version = version;
        }

        @Expose
        @SerializedName(value="id")
        private String id;

        @Expose
        @SerializedName(value="updateStatus")
        private String updateStatus;

        @Expose
        @SerializedName(value="version")
        private String version;

        public String getId() {
            return id;
        }

        public String getUpdateStatus() {
            return updateStatus;
        }

        public String getVersion() {
            return version;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUpdateStatus(String updateStatus) {
            this.updateStatus = updateStatus;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * Shares its simple name with PaymentRegisterResponse.Error and with java.lang.Error. Inside
     * this file it shadows java.lang.Error, so other code must qualify it as
     * PaymentSessionReturnObj.Error.
     */
    public static class Error{
        /**
         * Arguments follow the order cause, explanation, field, validationType, all Strings.
         */
        public Error(String cause, String explanation, String field, String validationType) {
            this.cause = cause;
            this.explanation = explanation;
            this.field = field;
            this.validationType = validationType;
        }
        @Expose
        @SerializedName(value="cause")
        private String cause;

        @Expose
        @SerializedName(value="explanation")
        private String explanation;

        @Expose
        @SerializedName(value="field")
        private String field;

        @Expose
        @SerializedName(value="validationType")
        private String validationType;

        public String getCause() {
            return cause;
        }

        public String getExplanation() {
            return explanation;
        }

        public String getField() {
            return field;
        }

        public String getValidationType() {
            return validationType;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public void setExplanation(String explanation) {
            this.explanation = explanation;
        }

        public void setField(String field) {
            this.field = field;
        }

        public void setValidationType(String validationType) {
            this.validationType = validationType;
        }
    }

}
