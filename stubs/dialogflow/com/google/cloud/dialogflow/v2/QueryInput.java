/*
 * Stand-in for Dialogflow's QueryInput (com.google.cloud.dialogflow.v2.QueryInput): what one
 * detect-intent call asks about, a text query.
 */
package com.google.cloud.dialogflow.v2;

public final class QueryInput {

    private final TextInput text;

    private QueryInput(TextInput text) {
        this.text = text;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public TextInput getText() {
        return text;
    }

    @Override
    public String toString() {
        // Stays on one line and leaves quotes unescaped, unlike protobuf's multi-line TextFormat
        // output.
        return "text { text: \"" + text.getText() + "\" language_code: \"" + text.getLanguageCode() + "\" }";
    }

    public static final class Builder {
        private TextInput text = TextInput.newBuilder().build();

        public Builder setText(TextInput.Builder text) {
            this.text = text.build();
            return this;
        }

        public QueryInput build() {
            return new QueryInput(text);
        }
    }
}
