package unnamed;

import R6.A_2;
import R6.x_2;

import java.util.concurrent.TimeUnit;

/**
 * One shared, configured client. Each execute starts a new HttpRequestTask for the request.
 */
public class HttpClient {

    public static HttpClient instance;

    public x_2 client;

    public HttpClient() {
        // All three builder settings use 60 seconds.
        client = new x_2.b_2().e(60, TimeUnit.SECONDS).h(60, TimeUnit.SECONDS)
                .f(60, TimeUnit.SECONDS).b();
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

    public void execute(A_2 request, BaseCallback callback) {
        new HttpRequestTask(request, callback).start();
    }

    public x_2 getClient() {
        return client;
    }
}
