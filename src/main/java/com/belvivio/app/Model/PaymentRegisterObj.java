/*
 * Holds the request body for registering a payment as a tree of plain objects that Gson writes as
 * JSON with hyphenated keys. The root pairs one Payment with one Options. Payment in turn nests a
 * merchant account id, a requested amount, a list of payment methods and a ThreeD block, and each
 * of these is a small static class with its own constructor, getters and setters. Callers build
 * the tree bottom-up through the constructors and hand the root to Gson. Nothing here validates or
 * copies the values, so the references passed in are exactly what gets written.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentRegisterObj {
    public PaymentRegisterObj(Payment payment, Options options) {
        this.payment = payment;
        this.options = options;
    }

    @Expose
    @SerializedName(value="options")
    private Options options;

    @Expose
    @SerializedName(value="payment")
    private Payment payment;

    public Options getOptions() {
        return options;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public  static class Options{
        public Options(String maxRetries) {
            this.maxRetries = maxRetries;
        }

        /**
         * Kept as a String, so the value is written quoted: new Options("3") gives
         * {"max-retries":"3"}. A null value is left out of the output, because Gson skips nulls by
         * default.
         */
        @Expose
        @SerializedName(value="max-retries")
        private String maxRetries;

        public String getMaxRetries() {
            return maxRetries;
        }

        public void setMaxRetries(String maxRetries) {
            this.maxRetries = maxRetries;
        }
    }

    /**
     * Groups every per-payment setting. Each nested type below becomes one JSON object under the
     * key named on its field.
     */
    public static class Payment{
        /**
         * Takes all nine fields by position, and six of them are Strings, so swapping arguments
         * such as the success and fail URLs still compiles.
         */
        public Payment(MerchantAccountId merchantAccountId, String requestId, String transactionType, RequestedAmount requestedAmount, PaymentMethods paymentMethods, ThreeD threeD, String successRedirectUrl, String failRedirectUrl, String cancelRedirectUrl) {
            this.merchantAccountId = merchantAccountId;
            this.requestId = requestId;
            this.transactionType = transactionType;
            this.requestedAmount = requestedAmount;
            this.paymentMethods = paymentMethods;
            this.threeD = threeD;
            this.successRedirectUrl = successRedirectUrl;
            this.failRedirectUrl = failRedirectUrl;
            this.cancelRedirectUrl = cancelRedirectUrl;
        }

        /**
         * Wrapped in an object rather than a bare string, so the JSON comes out as
         * "merchant-account-id":{"value":"..."}.
         */
        @Expose
        @SerializedName(value="merchant-account-id")
        private MerchantAccountId merchantAccountId;

        @Expose
        @SerializedName(value="request-id")
        private String requestId;

        @Expose
        @SerializedName(value="transaction-type")
        private String transactionType;

        /**
         * A boxed Double, so the amount can be null and is then omitted. new RequestedAmount(12.5,
         * "USD") writes {"value":12.5,"currency":"USD"}.
         */
        @Expose
        @SerializedName(value="requested-amount")
        private RequestedAmount requestedAmount;

        /**
         * Two levels deep: a PaymentMethods holding a list with one PaymentMethod("x") writes
         * "payment-methods":{"payment-method":[{"name":"x"}]}. An empty list writes [], and a null
         * list drops the inner key.
         */
        @Expose
        @SerializedName(value="payment-methods")
        private PaymentMethods paymentMethods;

        /**
         * Holds a single String under "attempt-three-d". This class does not restrict which values
         * it accepts.
         */
        @Expose
        @SerializedName(value="three-d")
        private ThreeD threeD;

        /**
         * The three redirect URLs are plain Strings passed through unchanged, with no format check
         * here.
         */
        @Expose
        @SerializedName(value="success-redirect-url")
        private String successRedirectUrl;

        @Expose
        @SerializedName(value="fail-redirect-url")
        private String failRedirectUrl;

        @Expose
        @SerializedName(value="cancel-redirect-url")
        private String cancelRedirectUrl;

        public String getCancelRedirectUrl() {
            return cancelRedirectUrl;
        }

        public String getFailRedirectUrl() {
            return failRedirectUrl;
        }

        public MerchantAccountId getMerchantAccountId() {
            return merchantAccountId;
        }

        public PaymentMethods getPaymentMethods() {
            return paymentMethods;
        }

        public String getRequestId() {
            return requestId;
        }

        public RequestedAmount getRequestedAmount() {
            return requestedAmount;
        }

        public String getSuccessRedirectUrl() {
            return successRedirectUrl;
        }

        public ThreeD getThreeD() {
            return threeD;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public void setCancelRedirectUrl(String cancelRedirectUrl) {
            this.cancelRedirectUrl = cancelRedirectUrl;
        }

        public void setFailRedirectUrl(String failRedirectUrl) {
            this.failRedirectUrl = failRedirectUrl;
        }

        public void setMerchantAccountId(MerchantAccountId merchantAccountId) {
            this.merchantAccountId = merchantAccountId;
        }

        public void setPaymentMethods(PaymentMethods paymentMethods) {
            this.paymentMethods = paymentMethods;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setRequestedAmount(RequestedAmount requestedAmount) {
            this.requestedAmount = requestedAmount;
        }

        public void setSuccessRedirectUrl(String successRedirectUrl) {
            this.successRedirectUrl = successRedirectUrl;
        }

        public void setThreeD(ThreeD threeD) {
            this.threeD = threeD;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        /**
         * A one-field wrapper, so that the account id is nested under "value".
         */
        public static class MerchantAccountId{
            public MerchantAccountId(String value) {
                this.value = value;
            }

            @Expose
            @SerializedName(value="value")
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Amount and currency travel together as one JSON object.
         */
        public static class RequestedAmount{
            public RequestedAmount(Double value, String currency) {
                this.value = value;
                this.currency = currency;
            }

            /**
             * Gson writes a whole-number Double with a decimal point, so 10 goes out as 10.0.
             */
            @Expose
            @SerializedName(value="value")
            private Double value;

            @Expose
            @SerializedName(value="currency")
            private String currency;

            public String getCurrency() {
                return currency;
            }

            public Double getValue() {
                return value;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setValue(Double value) {
                this.value = value;
            }
        }

        /**
         * A holder object whose only member is the list. It yields the extra "payment-method"
         * nesting level.
         */
        public static class PaymentMethods{
            public PaymentMethods(List<PaymentMethod> paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public List<PaymentMethod> getPaymentMethod() {
                return paymentMethod;
            }

            /**
             * The list reference is stored as given, so later changes to the caller's list show up
             * in the serialized output.
             */
            @Expose
            @SerializedName(value="payment-method")
            private List<PaymentMethod> paymentMethod;

            public void setPaymentMethod(List<PaymentMethod> paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            /**
             * One list entry, serialized as {"name":...}.
             */
            public static class PaymentMethod{
                public PaymentMethod(String name) {
                    this.name = name;
                }

                @Expose
                @SerializedName(value="name")
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /**
         * A one-field wrapper that produces the "three-d":{"attempt-three-d":...} nesting.
         */
        public static class ThreeD{
            public ThreeD(String attemptThreeD) {
                this.attemptThreeD = attemptThreeD;
            }

            @Expose
            @SerializedName(value="attempt-three-d")
            private String attemptThreeD;

            public String getAttemptThreeD() {
                return attemptThreeD;
            }

            public void setAttemptThreeD(String attemptThreeD) {
                this.attemptThreeD = attemptThreeD;
            }
        }
    }


}
