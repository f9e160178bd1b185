/*
 * Builds the request body for creating a payment session. It holds an operation name, an Order and
 * an Interaction, which Gson writes using the camelCase keys given in each SerializedName. The
 * Interaction carries return and cancel URLs plus two nested blocks: DisplayControl, with three
 * String settings named for billing address, customer email and shipping, and Merchant, holding a
 * single name. Each level is filled through its constructor and the root is passed to Gson. There
 * is no validation, so a null anywhere simply drops that key under Gson's default null handling.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentSessionObj {
    public PaymentSessionObj(String apiOperation, Order order, Interaction interaction) {
        this.apiOperation = apiOperation;
        this.order = order;
        this.interaction = interaction;
    }

    /**
     * A free-form String; whatever the caller passes is sent as is.
     */
    @Expose
    @SerializedName(value="apiOperation")
    private String apiOperation;

    @Expose
    @SerializedName(value="order")
    private Order order;

    @Expose
    @SerializedName(value="interaction")
    private Interaction interaction;

    public String getApiOperation() {
        return apiOperation;
    }

    public Interaction getInteraction() {
        return interaction;
    }

    public Order getOrder() {
        return order;
    }

    public void setApiOperation(String apiOperation) {
        this.apiOperation = apiOperation;
    }

    public void setInteraction(Interaction interaction) {
        this.interaction = interaction;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * Every field is a String, so the caller controls the exact text of each value, including the
     * amount.
     */
    public static class Order{
        /**
         * Argument order is amount, currency, description, id. All four are Strings, so a swap is
         * not caught at compile time.
         */
        public Order(String amount, String currency, String description, String id) {
            this.amount = amount;
            this.currency = currency;
            this.description = description;
            this.id = id;
        }
        /**
         * Because the amount is text, new Order("10.00", ...) sends "amount":"10.00" with its
         * trailing zeros kept, whereas a Double would serialize as 10.0.
         */
        @Expose
        @SerializedName(value="amount")
        private String amount;

        @Expose
        @SerializedName(value="currency")
        private String currency;

        @Expose
        @SerializedName(value="description")
        private String description;

        @Expose
        @SerializedName(value="id")
        private String id;

        public String getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Groups the URLs and display settings that go under "interaction".
     */
    public static class Interaction{

        /**
         * The constructor takes operation, displayControl, returnUrl, cancelUrl, merchant, which
         * is a different order from the field declarations below. Match arguments against this
         * signature, not the field list.
         */
        public Interaction(String operation, DisplayControl displayControl, String returnUrl, String cancelUrl, Merchant merchant) {
            this.operation = operation;
            this.displayControl = displayControl;
            this.returnUrl = returnUrl;
            this.cancelUrl = cancelUrl;
            this.merchant = merchant;
        }

        /**
         * Both URLs are stored and sent unchanged.
         */
        @Expose
        @SerializedName(value="cancelUrl")
        private String cancelUrl;

        @Expose
        @SerializedName(value="displayControl")
        private DisplayControl displayControl;

        @Expose
        @SerializedName(value="merchant")
        private Merchant merchant;

        @Expose
        @SerializedName(value="operation")
        private String operation;

        @Expose
        @SerializedName(value="returnUrl")
        private String returnUrl;



        public String getCancelUrl() {
            return cancelUrl;
        }

        public DisplayControl getDisplayControl() {
            return displayControl;
        }

        public Merchant getMerchant() {
            return merchant;
        }

        public String getOperation() {
            return operation;
        }

        public String getReturnUrl() {
            return returnUrl;
        }

        public void setCancelUrl(String cancelUrl) {
            this.cancelUrl = cancelUrl;
        }

        public void setDisplayControl(DisplayControl displayControl) {
            this.displayControl = displayControl;
        }

        public void setMerchant(Merchant merchant) {
            this.merchant = merchant;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public void setReturnUrl(String returnUrl) {
            this.returnUrl = returnUrl;
        }

        public static class DisplayControl{
            /**
             * All three settings are Strings, in the order billingAddress, customerEmail,
             * shipping. Passing null for one omits that key from the output.
             */
            public DisplayControl(String billingAddress, String customerEmail, String shipping) {
                this.billingAddress = billingAddress;
                this.customerEmail = customerEmail;
                this.shipping = shipping;
            }

            @Expose
            @SerializedName(value="billingAddress")
            private String billingAddress;

            @Expose
            @SerializedName(value="customerEmail")
            private String customerEmail;

            @Expose
            @SerializedName(value="shipping")
            private String shipping;


            public String getBillingAddress() {
                return billingAddress;
            }

            public String getCustomerEmail() {
                return customerEmail;
            }

            public String getShipping() {
                return shipping;
            }

            public void setBillingAddress(String billingAddress) {
                this.billingAddress = billingAddress;
            }

            public void setCustomerEmail(String customerEmail) {
                this.customerEmail = customerEmail;
            }

            public void setShipping(String shipping) {
                this.shipping = shipping;
            }
        }

        /**
         * A one-field wrapper that gives "merchant":{"name":...}.
         */
        public static class Merchant{
            public Merchant(String name) {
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

}
