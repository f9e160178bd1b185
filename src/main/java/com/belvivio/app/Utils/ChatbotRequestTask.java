/*
 * Runs one Dialogflow detect-intent call off the main thread and hands the result back to a
 * chatbot fragment on the main thread. The constructor stores the session, client and query input.
 * doInBackground builds and sends the request. onPostExecute then passes whatever came back, null
 * included, to the fragment.
 */
package com.belvivio.app.Utils;

import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.belvivio.app.View.Fragment.ChatbotFragment;

import com.google.cloud.dialogflow.v2.DetectIntentRequest;
import com.google.cloud.dialogflow.v2.DetectIntentResponse;
import com.google.cloud.dialogflow.v2.QueryInput;
import com.google.cloud.dialogflow.v2.SessionName;
import com.google.cloud.dialogflow.v2.SessionsClient;

public class ChatbotRequestTask extends AsyncTask<Void, Void, DetectIntentResponse> {
    private Fragment fragment;
    /**
     * Holds the session name, not a request; its string form becomes the session path of the
     * outgoing request.
     */
    private SessionName request;
    private SessionsClient client;
    private QueryInput options;

    public ChatbotRequestTask(Fragment fragment, SessionName request, SessionsClient client, QueryInput options) {
        this.fragment = fragment;
        this.request = request;
        this.client = client;
        this.options = options;
    }

    @Override
    protected DetectIntentResponse doInBackground(Void... voids) {
        return fetchResponse(voids);
    }

    @Override
    protected void onPostExecute(DetectIntentResponse response) {
        // Runs on the main thread after doInBackground returns, so the fragment can update its
        // views directly.
        showResponse(response);
    }

    protected DetectIntentResponse fetchResponse(Void... voids) {
        // Stays null when building or sending fails, and that null is what reaches onBotReply.
        DetectIntentResponse response = null;
        try {
            DetectIntentRequest requestMessage = DetectIntentRequest.newBuilder()
                    .setSession(request.toString())
                    .setQueryInput(options)
                    .build();

            // Blocks until the service answers, which is why it must only run from doInBackground.
            response = client.detectIntent(requestMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * The stored fragment must be a ChatbotFragment; any other type fails the cast here.
     */
    protected void showResponse(final DetectIntentResponse response) {
        ((ChatbotFragment) fragment).onBotReply(response);
    }
}
