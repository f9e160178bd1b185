package com.belvivio.app.Model;

import com.google.gson.JsonObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SymptomsObj {

    @SerializedName("faqs")
    @Expose
    private JsonObject faqs;

    /**
     * Stores the reference as given. A null argument leaves faqs null, and toString then prints
     * faqs = 'null'.
     */
    public SymptomsObj(JsonObject faqs) {
        this.faqs = faqs;
    }

    public JsonObject getFaqs() {
        return faqs;
    }

    public void setFaqs(JsonObject faqs) {
        this.faqs = faqs;
    }

    @Override
    public String toString() {
        return "SymptomsObj{" +
                "faqs = '" + faqs + '\'' +
                '}';
    }

    /**
     * This class is static, so it can be created without a SymptomsObj. Note that the faqs field
     * above is typed JsonObject, not Faqs.
     */
    public static class Faqs {
        @Expose
        private String question;

        public Faqs(String question) {
            this.question = question;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

    }

}
