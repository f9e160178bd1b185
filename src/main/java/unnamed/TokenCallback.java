package unnamed;

import android.text.TextUtils;

public abstract class TokenCallback extends BaseCallback {

    /**
     * Unless overridden, the server message is dropped, and every failure reaches subclasses as
     * error 1001.
     */
    @Override
    public void onFailure(String message) {
        onError(1001);
    }

    public void handleResponse(String content) {
        ApiResponse response = JsonParser.parseResponse(content);
        // Only code "SUC_200" counts as success. Anything else, including an empty code, goes to
        // onFailure.
        if (TextUtils.equals("SUC_200", response.getCode())) {
            String data = response.getData();
            TokenInfo tokenInfo = JsonParser.parseTokens(data);
            onTokens(tokenInfo);
        } else {
            String message = response.getMessage();
            onFailure(message);
        }
    }

    @Override
    public void onSuccess(Object content) {
        // Assumes parse produced a String; any other type fails the cast.
        handleResponse((String) content);
    }

    public abstract void onError(int error);

    public abstract void onTokens(TokenInfo tokenInfo);
}
