/*
 * Stand-in for Dialogflow's SessionsClient (com.google.cloud.dialogflow.v2.SessionsClient)
 * together with the NLU server it calls, which
 * cannot be reached from here. detectIntent checks that the session belongs to the project of
 * the service account the client was created with, then answers from the agent (NluAgent): the
 * matched intent's display name and its fulfillment text.
 */
package com.google.cloud.dialogflow.v2;

import com.google.auth.Credentials;
import com.google.auth.oauth2.ServiceAccountCredentials;

import java.io.IOException;
import java.util.UUID;

public class SessionsClient implements AutoCloseable {

    private final String projectId;
    private final NluAgent agent = new NluAgent();
    private boolean closed;

    private SessionsClient(String projectId) {
        this.projectId = projectId;
    }

    /** IOException when the settings carry no service-account credentials. */
    public static SessionsClient create(SessionsSettings settings) throws IOException {
        Credentials credentials = settings.getCredentialsProvider() == null ? null
                : settings.getCredentialsProvider().getCredentials();
        if (!(credentials instanceof ServiceAccountCredentials)) {
            throw new IOException("The Dialogflow client needs service-account credentials");
        }
        return new SessionsClient(((ServiceAccountCredentials) credentials).getProjectId());
    }

    public DetectIntentResponse detectIntent(DetectIntentRequest request) {
        if (closed) {
            throw new IllegalStateException("client is closed");
        }
        SessionName session = SessionName.parse(request.getSession());
        if (!session.getProject().equals(projectId)) {
            throw new IllegalStateException("PERMISSION_DENIED: session of project " + session.getProject());
        }
        String text = request.getQueryInput().getText().getText();
        NluAgent.Match match = agent.detect(text);
        return DetectIntentResponse.newBuilder()
                .setResponseId(UUID.randomUUID().toString())
                .setQueryResult(QueryResult.newBuilder()
                        .setQueryText(text)
                        .setLanguageCode(request.getQueryInput().getText().getLanguageCode())
                        .setFulfillmentText(match.reply)
                        .setIntentDetectionConfidence((float) match.confidence)
                        .setIntent(Intent.newBuilder().setDisplayName(match.intent).build())
                        .build())
                .build();
    }

    @Override
    public void close() {
        closed = true;
    }
}
