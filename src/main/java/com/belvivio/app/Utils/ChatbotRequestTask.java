package com.belvivio.app.Utils;

import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.belvivio.app.View.Fragment.ChatbotFragment;

import app.config.e_2;
import app.config.f_2;
import app.config.p_2;
import app.config.x_2;
import app.config.z_2;

/**
 * Sends the chatbot request off the main thread and hands the result to the fragment on the main
 * thread.
 */
public class ChatbotRequestTask extends AsyncTask<Void, Void, f_2> {
    private Fragment fragment;
    private x_2 request;
    private z_2 client;
    private p_2 options;

    public ChatbotRequestTask(Fragment fragment, x_2 request, z_2 client, p_2 options) {
        this.fragment = fragment;
        this.request = request;
        this.client = client;
        this.options = options;
    }

    @Override
    protected f_2 doInBackground(Void... voids) {
        return fetchResponse(voids);
    }

    @Override
    protected void onPostExecute(f_2 response) {
        showResponse(response);
    }

    protected f_2 fetchResponse(Void... voids) {
        // Any exception leaves this null, so onBotReply also receives null on failure.
        f_2 response = null;
        try {
            e_2 requestMessage = e_2.B0()
                    .y0(request.toString())
                    .x0(options)
                    .b();

            response = client.c(requestMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * The fragment must be a ChatbotFragment, or this cast throws.
     */
    protected void showResponse(final f_2 response) {
        ((ChatbotFragment) fragment).onBotReply(response);
    }
}
