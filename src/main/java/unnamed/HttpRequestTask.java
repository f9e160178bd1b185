package unnamed;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Runs one request on its own thread with the shared client. The callback parses the reply on that
 * thread, then hears the outcome on the main thread: onSuccess with the parsed content for a 2xx
 * reply, onFailure with the HTTP message or the I/O error otherwise.
 */
public class HttpRequestTask extends Thread {

    public Request request;

    public BaseCallback callback;

    public HttpRequestTask(Request request, BaseCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            Response response = HttpClient.getInstance().getClient().newCall(request).execute();
            if (response.isSuccessful()) {
                Object content = callback.parse(response);
                mainHandler.post(() -> callback.onSuccess(content));
            } else {
                String message = response.code() + " " + response.message();
                response.close();
                mainHandler.post(() -> callback.onFailure(message));
            }
        } catch (IOException e) {
            String message = e.getMessage();
            mainHandler.post(() -> callback.onFailure(message));
        }
    }
}
