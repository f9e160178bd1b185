package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The chatbot's topic menu, read from the raw "chat" resource: each Info is a topic with its
 * choices.
 */
public class DefaultChatBot {
    @SerializedName("info")
    @Expose
    private List<Info> info;

    public List<Info> getInfo() {
        return info;
    }

    public static class Info {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("choices")
        @Expose
        private List<DefaultChatSubSelection> choices;

        public String getTitle() {
            return title;
        }

        public List<DefaultChatSubSelection> getChoices() {
            return choices;
        }
    }
}
