package unnamed;

import okhttp3.Request;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * One shared, configured client. Each execute starts a new HttpRequestTask for the request.
 */
public class HttpClient {

    public static HttpClient instance;

    public OkHttpClient client;

    public HttpClient() {
        // All three builder settings use 60 seconds.
        client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).build();
    }

    /**
     * Lazy singleton without synchronization.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public void execute(Request request, BaseCallback callback) {
        new HttpRequestTask(request, callback).start();
    }

    public OkHttpClient getClient() {
        return client;
    }
}
