package com.belvivio.app.Model;

import P3.Exposed;
import P3.JsonName;

/**
 * Session reply. Nothing here ties session, error or successIndicator to the value of result, and
 * all five fields may be null.
 */
public class PaymentSessionReturnObj {
    public PaymentSessionReturnObj(String merchant, String result, Session session, String successIndicator, Error error) {
        this.merchant = merchant;
        this.result = result;
        this.session = session;
        this.successIndicator = successIndicator;
        this.error = error;
    }

    /**
     * merchant is a plain String here, unlike the Merchant object with a name in
     * PaymentSessionObj.Interaction.
     */
    @Exposed
    @JsonName(value="merchant")
    private String merchant;

    @Exposed
    @JsonName(value="result")
    private String result;

    @Exposed
    @JsonName(value="session")
    private Session session;

    @Exposed
    @JsonName(value="successIndicator")
    private String successIndicator;

    @Exposed
    @JsonName(value="error")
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

    public static class Session{
        /**
         * Takes three String parameters in the order id, updateStatus, version. version is text,
         * not a number.
         */
        public Session(String id, String updateStatus, String version) {
            this.id = id;
            this.updateStatus = updateStatus;
            this.version = version;
        }

        @Exposed
        @JsonName(value="id")
        private String id;

        @Exposed
        @JsonName(value="updateStatus")
        private String updateStatus;

        @Exposed
        @JsonName(value="version")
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
     * Inside this class Error names this nested type and shadows java.lang.Error. It is also a
     * different type from PaymentRegisterResponse.Error, with four fields instead of two.
     */
    public static class Error{
        /**
         * Takes four String parameters in the order cause, explanation, field, validationType, so
         * a swap compiles unnoticed.
         */
        public Error(String cause, String explanation, String field, String validationType) {
            this.cause = cause;
            this.explanation = explanation;
            this.field = field;
            this.validationType = validationType;
        }
        @Exposed
        @JsonName(value="cause")
        private String cause;

        @Exposed
        @JsonName(value="explanation")
        private String explanation;

        @Exposed
        @JsonName(value="field")
        private String field;

        @Exposed
        @JsonName(value="validationType")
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
