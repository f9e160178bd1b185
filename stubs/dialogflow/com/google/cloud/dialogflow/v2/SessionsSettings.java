/*
 * Stand-in for Dialogflow's SessionsSettings (com.google.cloud.dialogflow.v2.SessionsSettings): the
 * credentials a SessionsClient signs in with.
 */
package com.google.cloud.dialogflow.v2;

import com.google.api.gax.core.CredentialsProvider;

public final class SessionsSettings {

    private final CredentialsProvider credentialsProvider;

    private SessionsSettings(CredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public CredentialsProvider getCredentialsProvider() {
        return credentialsProvider;
    }

    public static final class Builder {
        /**
         * Starts as null, unlike the real builder, which defaults to Google application-default
         * credentials.
         */
        private CredentialsProvider credentialsProvider;

        public Builder setCredentialsProvider(CredentialsProvider provider) {
            this.credentialsProvider = provider;
            return this;
        }

        public SessionsSettings build() {
            return new SessionsSettings(credentialsProvider);
        }
    }
}
