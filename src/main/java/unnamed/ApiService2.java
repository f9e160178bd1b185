package unnamed;

import com.belvivio.app.MainApplication;

import okhttp3.Request;

import java.util.Map;

/**
 * Holds the host and the Client-Type and Authorization headers sent with every request. Set them
 * before calling login or joinVideo; a null host makes URLs start with "null".
 */
public class ApiService2 {

    public static ApiService2 instance;

    public String host;

    public String authorization;

    public String clientType;

    /**
     * Double-checked lazy creation under the class lock.
     */
    public static ApiService2 getInstance() {
        if (instance == null) {
            synchronized (ApiService2.class) {
                if (instance == null) {
                    instance = new ApiService2();
                }
            }
        }
        return instance;
    }

    /**
     * host should not end with '/', since every path starts with one.
     */
    public final String resolveUrl(String path) {
        return MainApplication.backendUrl(host + path);
    }

    public void joinVideo(Map<String, String> param, TokenCallback callback) {
        // Built like login except for the extra get() step; both send parameters in the query
        // string.
        Request request = new Request.Builder()
                .addHeader("Client-Type", clientType)
                .addHeader("Authorization", authorization)
                .url(UrlBuilder.buildUrl(resolveUrl(ApiConstants.joinVideoPath), param))
                .get().build();
        HttpClient.getInstance().execute(request, callback);
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void login(Map<String, String> param, TokenCallback callback) {
        Request request = new Request.Builder()
                .addHeader("Client-Type", clientType)
                .addHeader("Authorization", authorization)
                .url(UrlBuilder.buildUrl(resolveUrl(ApiConstants.loginPath), param))
                .build();
        HttpClient.getInstance().execute(request, callback);
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
