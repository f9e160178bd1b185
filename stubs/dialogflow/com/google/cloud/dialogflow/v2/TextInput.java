/*
 * Stand-in for Dialogflow's TextInput (com.google.cloud.dialogflow.v2.TextInput): the text of one
 * query and its language code.
 */
package com.google.cloud.dialogflow.v2;

public final class TextInput {

    private final String text;
    private final String languageCode;

    private TextInput(String text, String languageCode) {
        this.text = text;
        this.languageCode = languageCode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getText() {
        return text;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * Setters here keep a null argument, unlike the generated protobuf builder, which throws
     * NullPointerException.
     */
    public static final class Builder {
        private String text = "";
        private String languageCode = "";

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
            return this;
        }

        public TextInput build() {
            return new TextInput(text, languageCode);
        }
    }
}
