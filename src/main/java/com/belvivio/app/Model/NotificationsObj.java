/*
 * Holds four strings under the JSON keys event, appointmentId, title and content, with getters and
 * setters and no logic.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationsObj {

    @Expose
    @SerializedName("event")
    private String event;
    @Expose
    @SerializedName("appointmentId")
    private String appointmentId;
    @Expose
    @SerializedName("title")
    private String  title;
    @Expose
    @SerializedName("content")
    private   String  content;

    /**
     * The only constructor takes all four values in the order event, appointmentId, title,
     * content. Because all are String, swapped arguments compile and are stored in the wrong
     * fields. A field whose key is missing when Gson reads JSON stays null.
     */
    public NotificationsObj(String event, String appointmentId, String title, String content) {
        this.event = event;
        this.appointmentId = appointmentId;
        this.title = title;
        this.content = content;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getContent() {
        return content;
    }

    public String getEvent() {
        return event;
    }

    public String getTitle() {
        return title;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
