/*
 * Holds a response body whose top-level JSON key delivery is mapped by Gson onto the nested
 * Delivery holder, which carries a price, a description, a period and a list of day strings.
 * Nothing here validates or derives values, and each setter stores its argument as given.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DAGetDeliveryReturnObj {

    @SerializedName("delivery")
    @Expose
    private Delivery delivery;

    /**
     * Gson does not call this constructor when reading JSON, because the class has no no-arg
     * constructor; it allocates the object directly, so a missing delivery key leaves the field
     * null.
     */
    public DAGetDeliveryReturnObj(Delivery delivery) {
        this.delivery = delivery;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;
    }

    public static class Delivery {

        @SerializedName("price")
        @Expose
        private Double price;
        @SerializedName("description")
        @Expose
        private String description;
        /**
         * Boxed Integer, so it is null when the key is absent, and unboxing it to int then throws
         * NullPointerException.
         */
        @SerializedName("deliveryPeriod")
        @Expose
        private Integer deliveryPeriod;
        @SerializedName("availableDays")
        @Expose
        private List<String> availableDays;

        public Delivery(Double price, String description, Integer deliveryPeriod, List<String> availableDays) {
            this.price = price;
            this.description = description;
            this.deliveryPeriod = deliveryPeriod;
            this.availableDays = availableDays;
        }

        public List<String> getAvailableDays() {
            return availableDays;
        }

        public Integer getDeliveryPeriod() {
            return deliveryPeriod;
        }

        public String getDescription() {
            return description;
        }

        public Double getPrice() {
            return price;
        }

        public void setAvailableDays(List<String> availableDays) {
            this.availableDays = availableDays;
        }

        public void setDeliveryPeriod(Integer deliveryPeriod) {
            this.deliveryPeriod = deliveryPeriod;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

    }

}
