/*
 * Stand-in for Dialogflow's DetectIntentRequest (com.google.cloud.dialogflow.v2.DetectIntentRequest):
 * a query for one session.
 */
package com.google.cloud.dialogflow.v2;

/**
 * Setters here keep a null argument, unlike the generated protobuf builder, which throws
 * NullPointerException.
 */
public final class DetectIntentRequest {

    private final String session;
    private final QueryInput queryInput;

    private DetectIntentRequest(String session, QueryInput queryInput) {
        this.session = session;
        this.queryInput = queryInput;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSession() {
        return session;
    }

    public QueryInput getQueryInput() {
        return queryInput;
    }

    public static final class Builder {
        private String session = "";
        private QueryInput queryInput = QueryInput.newBuilder().build();

        public Builder setSession(String session) {
            this.session = session;
            return this;
        }

        public Builder setQueryInput(QueryInput queryInput) {
            this.queryInput = queryInput;
            return this;
        }

        public DetectIntentRequest build() {
            return new DetectIntentRequest(session, queryInput);
        }
    }
}
