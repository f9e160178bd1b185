/*
 * Stand-in for Dialogflow's QueryResult (com.google.cloud.dialogflow.v2.QueryResult): the query
 * text, the matched intent, the agent's reply and how sure the match is.
 */
package com.google.cloud.dialogflow.v2;

/**
 * Setters here keep a null argument, unlike the generated protobuf builder, which throws
 * NullPointerException.
 */
public final class QueryResult {

    private final String queryText;
    private final String languageCode;
    private final String fulfillmentText;
    private final float intentDetectionConfidence;
    private final Intent intent;

    private QueryResult(Builder builder) {
        this.queryText = builder.queryText;
        this.languageCode = builder.languageCode;
        this.fulfillmentText = builder.fulfillmentText;
        this.intentDetectionConfidence = builder.intentDetectionConfidence;
        this.intent = builder.intent;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getQueryText() {
        return queryText;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getFulfillmentText() {
        return fulfillmentText;
    }

    public float getIntentDetectionConfidence() {
        return intentDetectionConfidence;
    }

    public Intent getIntent() {
        return intent;
    }

    public static final class Builder {
        private String queryText = "";
        private String languageCode = "";
        private String fulfillmentText = "";
        private float intentDetectionConfidence;
        private Intent intent = Intent.newBuilder().build();

        public Builder setQueryText(String queryText) {
            this.queryText = queryText;
            return this;
        }

        public Builder setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
            return this;
        }

        public Builder setFulfillmentText(String fulfillmentText) {
            this.fulfillmentText = fulfillmentText;
            return this;
        }

        public Builder setIntentDetectionConfidence(float confidence) {
            this.intentDetectionConfidence = confidence;
            return this;
        }

        public Builder setIntent(Intent intent) {
            this.intent = intent;
            return this;
        }

        public QueryResult build() {
            return new QueryResult(this);
        }
    }
}
