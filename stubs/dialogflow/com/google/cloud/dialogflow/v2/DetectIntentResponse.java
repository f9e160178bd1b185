/*
 * Stand-in for Dialogflow's DetectIntentResponse and its QueryResult and Intent
 * (com.google.cloud.dialogflow.v2): the agent's answer to one query, with the matched intent's
 * display name.
 */
package com.google.cloud.dialogflow.v2;

/**
 * getQueryResult gives null when no result was set, unlike the protobuf message, which gives the
 * default QueryResult.
 */
public final class DetectIntentResponse {

    private final String responseId;
    private final QueryResult queryResult;

    private DetectIntentResponse(String responseId, QueryResult queryResult) {
        this.responseId = responseId;
        this.queryResult = queryResult;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getResponseId() {
        return responseId;
    }

    public QueryResult getQueryResult() {
        return queryResult;
    }

    public static final class Builder {
        private String responseId = "";
        private QueryResult queryResult;

        public Builder setResponseId(String responseId) {
            this.responseId = responseId;
            return this;
        }

        public Builder setQueryResult(QueryResult queryResult) {
            this.queryResult = queryResult;
            return this;
        }

        public DetectIntentResponse build() {
            return new DetectIntentResponse(responseId, queryResult);
        }
    }
}
