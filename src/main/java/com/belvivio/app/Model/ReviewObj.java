/*
 * Builds the body of a review for an appointment: the appointment id, a nested Reviews object
 * holding a service string, and a free-text comment. Gson writes each under the key in its
 * annotation, so the nested object becomes a JSON object with a single service key.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewObj {

    @SerializedName("appointmentId")
    @Expose
    private String appointmentId;

    @SerializedName("reviews")
    @Expose
    private Reviews reviews;

    @SerializedName("comment")
    @Expose
    private String comment;

    /**
     * Takes all three values at once; the class has no no-argument constructor.
     */
    public ReviewObj(String appointmentId, Reviews reviews, String comment) {
        this.appointmentId = appointmentId;
        this.reviews = reviews;
        this.comment = comment;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public Reviews getReviews() {
        return reviews;
    }

    public void setReviews(Reviews reviews) {
        this.reviews = reviews;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public String toString() {
        return
                "ReviewObj{" +
                        "appointmentId = '" + appointmentId + '\'' +
                        "reviews = '" + reviews + '\'' +
                        "comment = '" + comment + '\'' +
                        "}";
    }

    /**
     * A static nested class, so it can be built without a ReviewObj instance and then passed into
     * the ReviewObj constructor.
     */
    public static class Reviews {
        @SerializedName("service")
        @Expose
        private String service;

        public Reviews(String service) {
            this.service = service;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

    }
}
